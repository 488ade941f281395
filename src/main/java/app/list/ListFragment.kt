/*
 * Loads one SDK content page during view setup and keeps it for reuse. Each time the page is
 * chosen, the teenager_mode preference decides whether the container shows that page or a new
 * TeenagerModeFragment.
 */
package app.list

import android.content.Context
import android.view.View
import app.base.BaseFragment
import app.databinding.DashboardBinding
import app.teenager.TeenagerModeFragment
import com.jalsatra.candyswipe.cheer.R
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import util.holder.IndexedValue

/**
 * Bottom page 1: the SDK's content page, or the teenager mode placeholder while that mode is on.
 */
class ListFragment : BaseFragment<DashboardBinding>() {

    override val binding by lazyBinding(DashboardBinding::inflate)

    private var contentPage: KsContentPage? = null

    override fun initView() {
        // Must run before showContent, which reads this page with !!.
        contentPage = KsAdSDK.getLoadManager().loadContentPage(KsScene.Builder(0L).build())
        showContent()
    }

    override fun initData() {
    }

    override fun onEvent(event: IndexedValue<Any?>) {
        // Event 3000001: teenager mode changed, so the page is chosen again.
        if (event.index == 3000001) {
            showContent()
        }
    }

    private fun showContent() {
        // With no attached context nothing is replaced. A missing preference reads as false, so
        // the content page shows.
        context?.let {
            val teenagerMode = it.getSharedPreferences("sp_basic_config", Context.MODE_PRIVATE)
                .getBoolean("teenager_mode", false)
            // Allowing state loss lets the swap still commit after the fragment's state was saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, if (teenagerMode) TeenagerModeFragment() else contentPage!!.fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
    }
}
