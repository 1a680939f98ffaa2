// Stand-in for the maker's ad core (not served): an ad position's configuration.
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
        private final String sourceType;

        public PositionConfigItem(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }
}
