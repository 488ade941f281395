// A plain stand-in for the ad-content SDK, not the SDK.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public final class KsHorizontalFeedPage {
    private final Fragment fragment;

    KsHorizontalFeedPage(KsScene scene) {
        fragment = PageFragment.create("horizontal feed page", scene);
    }

    public Fragment getFragment() {
        return fragment;
    }
}
