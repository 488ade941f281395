package app.tracking

import android.app.Application
import style.ProviderContract

class ActivityTracker {
    lateinit var application: Application
    var callbacks: ActivityCallbacks? = null
    var toastView: ProviderContract? = null
}
