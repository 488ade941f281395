/*
 * Receives playback callbacks for content-feed videos: start, pause, resume, completion and error.
 * Every handler is empty, so the playback events are accepted but nothing is done with them.
 */
package app.feed

import com.kwad.sdk.api.KsContentPage

class FeedVideoListener : KsContentPage.VideoListener {
    override fun onVideoPlayPaused(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayStart(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayCompleted(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayResume(item: KsContentPage.ContentItem) {

    }

    override fun onVideoPlayError(
        item: KsContentPage.ContentItem,
        what: Int,
        extra: Int
    ) {

    }
}
