/*
 * Immutable login result whose token AppStartTest expects to reappear in the LoginEvent.
 */
package com.air.stepward.business.net.bean.account;

public class LoginResultBean {
    private final String token;

    public LoginResultBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
