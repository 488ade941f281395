/*
 * Shows a short-video content feed from KsAdSDK inside the binding's container, which is padded
 * down by the status bar height. initView builds the feed page from a KsScene and attaches the
 * video, page and share listeners. It then calls showFeedFragment, which reads the "teenager_mode"
 * preference and puts either TeenagerModeFragment or the SDK feed page's fragment into the
 * container. An event with index 3000001 runs that choice again. showFeedFragment relies on
 * feedPage having been set by initView first.
 */
package app.feed

import android.content.Context
import android.view.View
import androidx.fragment.app.commit
import app.base.BaseFragment
import app.databinding.NotificationsBinding
import app.teenager.TeenagerModeFragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedPage
import com.kwad.sdk.api.KsScene
import com.jalsatra.candyswipe.cheer.R
import util.holder.IndexedValue

//内容流
class FeedFragment : BaseFragment<NotificationsBinding>() {

    override val binding by lazyBinding(NotificationsBinding::inflate)

    private var feedPage: KsFeedPage? = null

    override fun initView() {
        //顶部留出状态栏高度
        val container = binding.container
        val context = container.context
        // getIdentifier returns 0 when the platform has no dimen by that name, so the top padding
        // then falls back to 0 instead of failing the lookup.
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        container.setPadding(
            0,
            if (statusBarHeightId > 0) context.resources.getDimensionPixelSize(statusBarHeightId) else 0,
            0,
            0
        )

        //获取内容流页面对象，构建此对象需传入内容流配置信息。
        val ksScene = KsScene.Builder(
            7325000256
        ) // 内容流代码位 ID
            .build()
        feedPage = KsAdSDK.getLoadManager().loadFeedPage(ksScene)
        feedPage!!.setVideoListener(FeedVideoListener())
        feedPage!!.setPageListener(FeedPageListener())
        feedPage!!.setShareListener(FeedShareListener)
        showFeedFragment()
    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }

    fun showFeedFragment() {
        // When the fragment is not attached, context is null and nothing is swapped.
        context?.let { context ->

            val pref = context.getSharedPreferences("sp_basic_config", Context.MODE_PRIVATE)

            val teenagerMode = pref.getBoolean("teenager_mode", false)

            if (teenagerMode) {
                // Each branch calls replace, so the container only ever holds one child, whichever
                // branch ran last.
                childFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.container, TeenagerModeFragment())
                }
            } else {
                childFragmentManager.commit(allowStateLoss = true) {
                    replace(R.id.container, feedPage!!.fragment)
                }
            }

        }


    }

    override fun onEvent(event: IndexedValue<Any?>) {
        when (event.index) {
            3000001 -> {
                showFeedFragment()
            }
        }
    }

}
