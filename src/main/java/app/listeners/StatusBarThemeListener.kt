/*
 * Handles a tap on a selector item. It shows the fragment for that position, restyles the status
 * bar only when the tapped page was not already selected, and then records the new selection. Page
 * 0 depends on statusBarMode. Pages 1 and 2 switch to a white status bar, use the light-status-bar
 * flag from API 23, and post IndexedValue(2000003, false), which subscribers such as
 * BaseFragment.onEvent receive on the main thread.
 */
package app.listeners

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.databinding.ItemMainBinding
import util.holder.IndexedValue
import org.greenrobot.eventbus.EventBus
import com.jalsatra.candyswipe.cheer.R

/**
 * 页面切换的时候执行
 * 切换状态栏样式和背景颜色
 * */
internal class StatusBarThemeListener(private val activity: MainActivity) :
    Function4<View, ItemMainBinding, Any?, Int, Unit> {
    override fun invoke(view: View, binding: ItemMainBinding, item: Any?, position: Int) {
        // The fragment is switched even when the current item is tapped again; only the restyling
        // is skipped.
        activity.fragmentSwitcher.showFragment(position)
        when (position) {
            0 -> {
                val selectedIndex = activity.selectorAdapter.selectedIndex
                // This compares against the old selection, which is only updated at the end, so
                // tapping the current page again leaves the status bar unchanged.
                if (selectedIndex == null || selectedIndex != position) {
                    // Page 0 depends on statusBarMode. Mode 1 sets the layout and colours here,
                    // mode 0 only posts the event, and other modes change nothing.
                    if (activity.statusBarMode == 1) {
                        activity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // The status bar gets a black background. The clicked row view is assumed
                        // to be a ConstraintLayout whose second child is a TextView, and that
                        // label is turned white.
                        activity.binding.header.statusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.black))
                        ((view as ConstraintLayout).getChildAt(1) as TextView).setTextColor(
                            ContextCompat.getColor(activity, R.color.white)
                        )
                    }
                    if (activity.statusBarMode == 0) {
                        EventBus.getDefault().post(IndexedValue(2000003, true))
                    }
                }
            }
            1 -> {
                val selectedIndex = activity.selectorAdapter.selectedIndex
                if (selectedIndex == null || selectedIndex != position) {
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M). Older devices get
                    // the stable fullscreen layout flags without dark status icons.
                    activity.window.decorView.systemUiVisibility =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    activity.binding.header.statusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                    EventBus.getDefault().post(IndexedValue(2000003, false))
                }
            }
            2 -> {
                val selectedIndex = activity.selectorAdapter.selectedIndex
                if (selectedIndex == null || selectedIndex != position) {
                    activity.window.decorView.systemUiVisibility =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    activity.binding.header.statusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                    EventBus.getDefault().post(IndexedValue(2000003, false))
                }
            }
        }
        // Updating the selection last keeps the checks above comparing against the previous page.
        activity.selectorAdapter.setSelectedIndex(position)
    }
}
