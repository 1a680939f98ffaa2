/*
 * Login state for subscribers: a type code and a token, which is empty after logout in
 * AppStartTest.
 */
package unnamed;

public class LoginEvent {
    public final int type;
    public final String token;

    public LoginEvent(int type, String token) {
        this.type = type;
        this.token = token;
    }
}
