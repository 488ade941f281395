/*
 * Reacts to home tab changes by moving the pager, broadcasting the new position as event 2000004,
 * and restyling the top bar through HomeFragment.applyTabColors. It also bolds the selected tab's
 * text and restores the default typeface on the tab being left.
 */
package app.home

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.jalsatra.candyswipe.cheer.R
import org.greenrobot.eventbus.EventBus
import util.holder.IndexedValue

class HomeTabListener(private val home: HomeFragment): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val viewPager = home.binding.viewPager
        tab.let {
            viewPager.currentItem = it.position
            EventBus.getDefault().post(IndexedValue(2000004, it.position))
            // Position 1 drops the pager's top padding. For example, the first tab's text becomes
            // color_black_alpha60 and the second's kuro, while any other position sets white for
            // both.
            if (it.position == 1) {
                viewPager.setPadding(0, 0, 0, 0)
                HomeFragment.applyTabColors(
                    home,
                    R.color.color_black_11_transparent,
                    R.color.color_black_alpha60,
                    R.color.kuro,
                    R.color.color_black_alpha60
                )
            } else {
                // keep the page content below the top bar
                viewPager.setPadding(0, home.binding.flTopLayout.height + 3, 0, 0)
                HomeFragment.applyTabColors(
                    home,
                    R.color.kuro,
                    R.color.white,
                    R.color.white,
                    R.color.white_alpha60
                )
            }
            // Reaches the tab's TextView at child index 1 inside the strip's tab view, the same
            // layout assumption that applyTabColors makes.
            val tabStrip = home.binding.tabLayout.getChildAt(0) as LinearLayout
            val targetTab = tabStrip.getChildAt(it.position) as LinearLayout
            val targetText = targetTab.getChildAt(1)  as TextView
            targetText.typeface = Typeface.DEFAULT_BOLD
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.let {
            val tabStrip = home.binding.tabLayout.getChildAt(0) as LinearLayout
            val prevTab = tabStrip.getChildAt(it.position) as LinearLayout
            val textView = prevTab.getChildAt(1) as TextView
            textView.typeface = Typeface.DEFAULT
        }
    }
    /**
     * Reselecting the current tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

}
