package app.listeners

import android.view.View
import com.jalsatra.candyswipe.cheer.MainActivity

internal class DrawerToggleListener(private val activity: MainActivity) : Function1<View, Unit> {
    /**
     * Every click closes the drawer without checking its state.
     */
    override fun invoke(view: View) {
        activity.binding.drawerLayout.close()
    }
}
