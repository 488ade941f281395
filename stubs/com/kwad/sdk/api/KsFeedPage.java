// A plain stand-in for the ad-content SDK, not the SDK.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** Keeps the listeners it is given; nothing ever calls them. */
public final class KsFeedPage {
    private final Fragment fragment;
    private KsContentPage.VideoListener videoListener;
    private KsContentPage.PageListener pageListener;
    private ShareListener shareListener;

    KsFeedPage(KsScene scene) {
        fragment = PageFragment.create("feed page", scene);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setVideoListener(KsContentPage.VideoListener listener) {
        videoListener = listener;
    }

    public void setPageListener(KsContentPage.PageListener listener) {
        pageListener = listener;
    }

    public void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    public interface ShareListener {
        void onShare(KsContentPage.ContentItem item);
    }
}
