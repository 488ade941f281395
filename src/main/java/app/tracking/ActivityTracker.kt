/*
 * Groups the application, the lifecycle listener and the toast style. application is lateinit and
 * throws if it is read before it is set.
 */
package app.tracking

import android.app.Application
import style.ToastStyle

class ActivityTracker {
    lateinit var application: Application
    var callbacks: ActivityCallbacks? = null
    var toastView: ToastStyle? = null
}
