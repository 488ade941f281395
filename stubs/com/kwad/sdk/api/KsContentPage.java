// A plain stand-in for the ad-content SDK, not the SDK.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public final class KsContentPage {
    private final Fragment fragment;

    KsContentPage(KsScene scene) {
        // Unlike the SDK's content page, this fragment shows only a text label naming the page and
        // the scene.
        fragment = PageFragment.create("content page", scene);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class ContentItem {
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageLeave(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageResume(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayStart(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
