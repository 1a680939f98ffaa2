// Stand-in for the maker's ad core (not served): the kinds of ad source.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    FEED
}
