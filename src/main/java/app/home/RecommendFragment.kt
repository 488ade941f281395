/*
 * Recommend page that shows, in its flHome container, either a teenager-mode screen or a content
 * page loaded from KsAdSDK. The choice is made once in initView and again whenever event 3000001
 * arrives.
 */
package app.home

import android.content.Context
import android.view.View
import app.base.BaseFragment
import app.teenager.TeenagerModeFragment
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.jalsatra.candyswipe.cheer.R
import databinding.FragmentRecommendBinding
import util.holder.IndexedValue

class RecommendFragment: BaseFragment<FragmentRecommendBinding>() {

    private var contentPage: KsContentPage? = null
    override val binding by lazyBinding(RecommendBindingInflater)

    override fun initView() {
        // position id of the Kuaishou content page
        val scene = KsScene.Builder(0L).build()
        // Loaded before showContent runs, since showContent only shows the page when it is
        // non-null.
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene)
        showContent()
    }

    override fun initData() {
    }

    override fun onEvent(event: IndexedValue<Any?>) {
        super.onEvent(event)
        if (event.index == 3000001) {
            showContent()
        }
    }

    fun showContent() {
        // Does nothing when the fragment is detached and has no context.
        context?.let {
            // The teenager_mode flag defaults to false when it was never stored, and when set it
            // takes priority over the content page. If the flag is off and no page was loaded,
            // flHome keeps its current child.
            if (it.getSharedPreferences("sp_basic_config", Context.MODE_PRIVATE)
                    .getBoolean("teenager_mode", false)) {
                // commitAllowingStateLoss lets this run after the state is saved without throwing,
                // though the change can then be lost on restore.
                childFragmentManager.beginTransaction()
                    .replace(R.id.flHome, TeenagerModeFragment())
                    .commitAllowingStateLoss()
            }else if (contentPage != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flHome, contentPage!!.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
    override fun onClick(v: View?) {
    }
}
