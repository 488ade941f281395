/*
 * Extension functions that make an activity draw under a transparent status bar.
 * setStatusBarImmersive clears translucency and lets the window paint the bar background
 * transparent. From API 28 it also lays content into short-edge display cutouts. setStatusBarLight
 * sets fullscreen layout flags, and from API 23 it asks for dark status bar icons.
 */
package app.util

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setStatusBarImmersive() {

    val window = this.window

    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }


}

fun FragmentActivity.setStatusBarLight() {

    val window = this.window


    // The light status bar flag exists only from API 23, so older versions get LAYOUT_STABLE with
    // fullscreen layout instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
