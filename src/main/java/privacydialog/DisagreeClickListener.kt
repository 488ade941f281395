package privacydialog

import android.view.View
import app.dialog.ConfiguredDialogFragment
import com.jalsatra.candyswipe.cheer.ui.splash.SplashActivity

/**
 * Declining the privacy dialog closes it and leaves the app; no consent is written.
 */
class DisagreeClickListener(
    private val activity: SplashActivity,
    private val fragment: ConfiguredDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismiss()
        activity.finish()
    }
}
