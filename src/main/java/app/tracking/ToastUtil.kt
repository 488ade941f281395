/*
 * Builds and shows custom toasts from one shared ToastStyle. show gets the style's view, puts the
 * text into its android.R.id.message TextView, and copies the gravity, offsets and margins onto a
 * new Toast.
 */
package app.tracking

import android.app.Application
import android.widget.TextView
import android.widget.Toast
import style.ToastStyle

object ToastUtil {
    var toastView: ToastStyle? = null
    lateinit var application: Application
    var tracker: ActivityTracker? = null

    /**
     * Shows a short toast built from toastView, which App sets up in onCreate.
     */
    @Suppress("DEPRECATION")
    fun show(text: CharSequence) {
        // Throws NullPointerException if toastView was never set. The cast below throws if the
        // style's view has no message TextView.
        val style = toastView!!
        val view = style.createView(application)
        (view.findViewById(android.R.id.message) as TextView).text = text
        val toast = Toast(application)
        toast.view = view
        toast.setGravity(style.gravity, style.xOffset, style.yOffset)
        toast.setMargin(style.horizontalMargin, style.verticalMargin)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
