/*
 * Receives page enter, leave, pause and resume callbacks for content-feed items; every handler is
 * empty, so these events are ignored.
 */
package app.feed

import com.kwad.sdk.api.KsContentPage

class FeedPageListener : KsContentPage.PageListener {
    override fun onPageEnter(item: KsContentPage.ContentItem) {

    }

    override fun onPageLeave(item: KsContentPage.ContentItem) {

    }

    override fun onPagePause(item: KsContentPage.ContentItem) {

    }

    override fun onPageResume(item: KsContentPage.ContentItem) {

    }
}
