// A plain stand-in for the ad-content SDK, not the SDK.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    /** The context and config of the last init call; both null until then. */
    public static Context context;
    public static SdkConfig config;
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        KsAdSDK.context = context;
        KsAdSDK.config = config;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
