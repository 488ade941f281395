/*
 * Builds the home screen: a top bar padded below the status bar, a tab row filled from AppConfig,
 * and a two-page pager holding ChoicenessFragment and RecommendFragment, kept in step with the
 * tabs. Tab selection is handled by HomeTabListener, which calls back into applyTabColors to
 * restyle the bar. The search button and the event handler exchange the topBarEnabled flag over
 * EventBus as IndexedValue messages.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.model.AppConfig
import databinding.FragmentHomeBinding
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import util.holder.IndexedValue

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    public override val binding by lazyBinding(HomeBindingInflater)
    var topBarEnabled = false

    override fun initView() {
        val topLayout = binding.flTopLayout
        // Looks up the platform's status bar height resource by name. getIdentifier returns 0 when
        // it is absent, so the top padding then falls back to 0.
        val statusBarHeightId = topLayout.context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0)
            topLayout.context.resources.getDimensionPixelSize(statusBarHeightId) else 0
        topLayout.setPadding(0, statusBarHeight, 0, 0)

        val homePageTabConfig = AppConfig.getHomePageTabConfig()
        for (tab in homePageTabConfig.tabs) {
            binding.tabLayout.apply {
                val newTab = newTab()
                newTab.text = tab.title
                // Only the first tab added is selected on insertion, since tabCount is 0 only
                // then; later tabs are added unselected.
                addTab(newTab, tabCount == 0)
            }
        }

        val viewPager = binding.viewPager
        val list = mutableListOf<Fragment>().apply {
            add(ChoicenessFragment())
            add(RecommendFragment())
        }
        val adapter = HomePagerAdapter(list, childFragmentManager)
        viewPager.adapter = adapter
        // With two pages, a limit of 2 keeps both fragments alive while switching between them.
        viewPager.offscreenPageLimit = 2

        val tabLayout = binding.tabLayout
        // Swipes on the pager update the tab row, and tab taps go through HomeTabListener, which
        // moves the pager and restyles the bar. Both links are set up before the initial selection
        // below, so the styling for that selection runs.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        binding.tabLayout.addOnTabSelectedListener(HomeTabListener(this))
        // Opens on the second page, the RecommendFragment.
        viewPager.currentItem = 1
        binding.tabLayout.getTabAt(1)?.select()
    }

    override fun initData() {
        binding.ivSearch.setOnClickListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards the hidden change only to the first child that is added and visible. The return
        // inside the inline forEach leaves onHiddenChanged itself, not just the loop.
        childFragmentManager.fragments.forEach {
            if (it.isAdded && it.isVisible) {
                it.onHiddenChanged(hidden)
                return
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSearch -> {
                // The event carries the current topBarEnabled value, which onEvent keeps up to
                // date.
                EventBus.getDefault().post(IndexedValue(2000001, topBarEnabled))
            }
        }
    }

    override fun onEvent(event: IndexedValue<Any?>) {
        when(event.index) {
            2000002 -> {
                // Precondition: events with index 2000002 must carry a Boolean, or the cast
                // throws.
                topBarEnabled = event.value as Boolean
            }
        }
    }

    companion object {
        /**
         * Takes color resource ids, not color values, and returns without changes if the fragment
         * is detached and has no context. The background color is applied to the top layout, the
         * root and the tab row alike. The search icon is tinted with the tabIcon color state list,
         * and the indicator uses tabSelected.
         */
        @JvmStatic
        fun applyTabColors(
            homeFragment: HomeFragment,
            topBackground: Int,
            tabUnselected: Int,
            tabSelected: Int,
            tabIcon: Int,
        ) {
            val context = homeFragment.context ?: return
            homeFragment.binding.flTopLayout.setBackgroundColor(
                ContextCompat.getColor(context, topBackground)
            )
            homeFragment.binding.root.setBackgroundColor(
                ContextCompat.getColor(context, topBackground)
            )
            homeFragment.binding.tabLayout.setBackgroundColor(
                ContextCompat.getColor(context, topBackground)
            )

            val icon = context.getDrawable(R.mipmap.ic_home_tab_search)
            icon?.let {
                val drawable = DrawableCompat.wrap(it)
                drawable.setTintList(ContextCompat.getColorStateList(context, tabIcon))
                homeFragment.binding.ivSearch.setImageDrawable(drawable)
            }
            homeFragment.binding.tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(context, tabSelected)
            )

            // Text colors are assigned by index, not by the current selection: the first tab's
            // text gets tabUnselected and the second gets tabSelected. This relies on the tab
            // strip being the TabLayout's first child, with each tab view holding its TextView at
            // child 1; any other layout makes the casts throw.
            val tabStrip = homeFragment.binding.tabLayout.getChildAt(0) as LinearLayout
            (tabStrip.getChildAt(0) as LinearLayout).apply {
                (getChildAt(1) as TextView).apply {
                    setTextColor(ContextCompat.getColor(context, tabUnselected))
                }
            }

            (tabStrip.getChildAt(1) as LinearLayout).apply {
                (getChildAt(1) as TextView).apply {
                    setTextColor(ContextCompat.getColor(context, tabSelected))
                }
            }
        }
    }

}
