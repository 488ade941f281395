/*
 * Sends the drawer's feedback and settings menu entries to their activities through
 * ActivityNavigator and then closes the drawer.
 */
package app.listeners

import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.R
import app.util.ActivityNavigator
import com.jalsatra.candyswipe.cheer.ui.set.FeedbackActivity
import com.jalsatra.candyswipe.cheer.ui.set.SetActivity

internal class NavigationItemListener(private val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_feedback -> {
                ActivityNavigator.startTopActivity(FeedbackActivity::class.java)
            }
            R.id.nav_setting -> {
                ActivityNavigator.startTopActivity(SetActivity::class.java)
            }
        }
        // The drawer closes for every item, including unmatched ids. Returning true shows the item
        // as selected.
        activity.binding.drawerLayout.close()
        return true
    }
}
