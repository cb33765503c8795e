/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.data;

/**
 * The platform's config at init, and the config of each ad call.
 */
public class SuperAdConfig {
    private AdInitConfig commonConfig;
    private ToutiaoAdConfig toutiaoAdConfig;
    private TenxunAdConfig tenxunAdConfig;

    public void setCommonConfig(AdInitConfig commonConfig) {
        this.commonConfig = commonConfig;
    }

    public ToutiaoAdConfig getToutiaoAdConfig() {
        return toutiaoAdConfig;
    }

    public void setToutiaoAdConfig(ToutiaoAdConfig toutiaoAdConfig) {
        this.toutiaoAdConfig = toutiaoAdConfig;
    }

    public TenxunAdConfig getTenxunAdConfig() {
        return tenxunAdConfig;
    }

    public void setTenxunAdConfig(TenxunAdConfig tenxunAdConfig) {
        this.tenxunAdConfig = tenxunAdConfig;
    }

    public static class AdInitConfig {
        private String appName;
        private boolean debugMode;
        private boolean useTextureView;

        public static class Builder {
            private final AdInitConfig config = new AdInitConfig();

            public Builder appName(String appName) {
                config.appName = appName;
                return this;
            }

            public Builder debugMode(boolean debugMode) {
                config.debugMode = debugMode;
                return this;
            }

            public Builder useTextureView(boolean useTextureView) {
                config.useTextureView = useTextureView;
                return this;
            }

            public AdInitConfig build() {
                return config;
            }
        }
    }

    /**
     * Plugin type 1. The second value is taken as SuperAdSDK passes it; the stand-in has no use for it.
     */
    public static class ToutiaoAdConfig {
        private final String appId;

        public ToutiaoAdConfig(String appId, int unused) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    /**
     * Plugin type 2.
     */
    public static class TenxunAdConfig {
        private final String appId;

        public TenxunAdConfig(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    /**
     * The ad's code (position) id, and its size where the call has one.
     */
    public static class AdCodeConfig {
        String codeID;
        int width;
        int height;

        public AdCodeConfig(String codeID) {
            this.codeID = codeID;
        }

        public String getCodeID() {
            return codeID;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    abstract static class SizedBuilder<C extends AdCodeConfig, B extends SizedBuilder<C, B>> {
        protected final C config;

        SizedBuilder(C config) {
            this.config = config;
        }

        @SuppressWarnings("unchecked")
        public B codeID(String codeID) {
            config.codeID = codeID;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B width(int width) {
            config.width = width;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B height(int height) {
            config.height = height;
            return (B) this;
        }

        public C build() {
            return config;
        }
    }

    public static class AdBannerConfig extends AdCodeConfig {
        private int pos;
        private int intervalSeconds;

        private AdBannerConfig() {
            super(null);
        }

        /**
         * A Gravity value: where the banner stands in the activity's content.
         */
        public int getPos() {
            return pos;
        }

        public static class Builder extends SizedBuilder<AdBannerConfig, Builder> {
            public Builder() {
                super(new AdBannerConfig());
            }

            public Builder pos(int pos) {
                config.pos = pos;
                return this;
            }

            public Builder intervalSeconds(int intervalSeconds) {
                config.intervalSeconds = intervalSeconds;
                return this;
            }
        }
    }

    public static class AdPopupConfig extends AdCodeConfig {
        private AdPopupConfig() {
            super(null);
        }

        public static class Builder extends SizedBuilder<AdPopupConfig, Builder> {
            public Builder() {
                super(new AdPopupConfig());
            }
        }
    }

    public static class AdVideoConfig extends AdCodeConfig {
        private String orientation;
        private String itemName;
        private int itemNum;

        private AdVideoConfig() {
            super(null);
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemNum() {
            return itemNum;
        }

        public static class Builder extends SizedBuilder<AdVideoConfig, Builder> {
            public Builder() {
                super(new AdVideoConfig());
            }

            public Builder orientation(String orientation) {
                config.orientation = orientation;
                return this;
            }

            public Builder itemName(String itemName) {
                config.itemName = itemName;
                return this;
            }

            public Builder itemNum(int itemNum) {
                config.itemNum = itemNum;
                return this;
            }
        }
    }

    public static class AdNativeConfig extends AdCodeConfig {
        private int adType;
        private int count;

        private AdNativeConfig() {
            super(null);
        }

        public int getCount() {
            return count;
        }

        public static class Builder extends SizedBuilder<AdNativeConfig, Builder> {
            public Builder() {
                super(new AdNativeConfig());
            }

            /**
             * The height, under the name the platform gives it.
             */
            public Builder heigth(int height) {
                return height(height);
            }

            public Builder adType(int adType) {
                config.adType = adType;
                return this;
            }

            public Builder count(int count) {
                config.count = count;
                return this;
            }
        }
    }
}
