package app.feed

import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsFeedPage

/**
 * A no-op; sharing from the feed changes nothing in the app.
 */
object FeedShareListener : KsFeedPage.ShareListener {
    override fun onShare(item: KsContentPage.ContentItem) {

    }
}
