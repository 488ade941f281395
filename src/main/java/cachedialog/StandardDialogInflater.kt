/*
 * Inflates the standard two-button dialog layout without a parent and builds a
 * DialogStanardBinding from it, checking five required children in a fixed order. missingId is
 * advanced before each lookup, so the first absent view decides which id the thrown
 * NullPointerException names. Only the cancel, confirm and title text views reach the binding; the
 * two divider lines are checked for presence alone. A lazily created shared instance serves as the
 * cache dialog's binding factory.
 */
package cachedialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import databinding.DialogStanardBinding
import androidx.viewbinding.ViewBindings
import com.jalsatra.candyswipe.cheer.R

class StandardDialogInflater : Function1<LayoutInflater, DialogStanardBinding> {
    /**
     * A null root with attachToRoot false returns the detached layout root, which must be a
     * FrameLayout or the later cast throws ClassCastException.
     */
    override fun invoke(layoutInflater: LayoutInflater): DialogStanardBinding = layoutInflater.inflate(R.layout.dialog_stanard, null, false).let {
        // id of the first required child that turns out to be missing
        var missingId = R.id.tv_cancel
        val tvCancel = ViewBindings.findChildViewById<View>(it, R.id.tv_cancel) as TextView?
        if (tvCancel != null) {
            missingId = R.id.tv_confirm
            val tvConfirm = ViewBindings.findChildViewById<View>(it, R.id.tv_confirm) as TextView?
            if (tvConfirm != null) {
                missingId = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById<View>(it, R.id.tv_title) as TextView?
                if (tvTitle != null) {
                    missingId = R.id.view_horizontal_line
                    if (ViewBindings.findChildViewById<View>(it, R.id.view_horizontal_line) != null) {
                        missingId = R.id.view_vertical_line
                        if (ViewBindings.findChildViewById<View>(it, R.id.view_vertical_line) != null) {
                            return@let DialogStanardBinding(
                                it as FrameLayout,
                                tvCancel,
                                tvConfirm,
                                tvTitle
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, if tv_title is absent, missingId was
        // last set to R.id.tv_title, so its resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * by lazy builds the instance on first access, synchronized by default, and every later
         * caller gets that same object.
         */
        val instance by lazy {
            StandardDialogInflater()
        }
    }
}
