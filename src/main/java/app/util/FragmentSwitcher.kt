/*
 * Switches which fragment from a fixed list is visible in container R.id.fl by hiding and showing
 * instead of replacing, so an added fragment keeps its state. currentFragment tracks the visible
 * one. The first call only adds its fragment; later calls hide the current one and then add or
 * show the target. Asking for the current fragment again does nothing.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jalsatra.candyswipe.cheer.R

class FragmentSwitcher(private val fragmentManager: FragmentManager, private val fragments: List<Fragment>) {

    private var currentFragment: Fragment? = null

    private val containerId: Int = R.id.fl

    fun showFragment(index: Int) {
        // An index outside the list throws before any transaction starts.
        val fragment = fragments.get(index)
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (currentFragment == null) {
            currentFragment = fragment
            transaction.add(containerId, fragment).commitAllowingStateLoss()
        } else if (currentFragment != fragment) {
            transaction.hide(currentFragment!!)
            currentFragment = fragment
            if (!fragment.isAdded) { // 先判断是否被add过
                transaction.add(containerId, fragment).commitAllowingStateLoss()
            } else {
                transaction.show(fragment).commitAllowingStateLoss() // 隐藏当前的Fragment，显示下一个
            }
        }
    }
}
