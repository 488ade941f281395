// A plain stand-in for the ad-content SDK, not the SDK.
package com.kwad.sdk.api;

public final class SdkConfig {
    public final String appId;
    public final String appName;
    public final String nightThemeStyleAssetsFileName;
    public final boolean showNotification;
    public final boolean debug;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        nightThemeStyleAssetsFileName = builder.nightThemeStyleAssetsFileName;
        showNotification = builder.showNotification;
        debug = builder.debug;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private String nightThemeStyleAssetsFileName;
        private boolean showNotification;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder nightThemeStyleAssetsFileName(String fileName) {
            this.nightThemeStyleAssetsFileName = fileName;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
