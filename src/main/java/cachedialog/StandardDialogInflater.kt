package cachedialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import databinding.DialogStanardBinding
import androidx.viewbinding.ViewBindings

/**
 * Builds the standard dialog binding from its layout. It fails at once if any of the five required
 * child views is absent, so a layout change that drops one shows up when the dialog opens.
 */
class StandardDialogInflater : Function1<LayoutInflater, DialogStanardBinding> {
    override fun invoke(layoutInflater: LayoutInflater): DialogStanardBinding = layoutInflater.inflate(2131427384, null, false).let {
        // id of the first required child that turns out to be missing
        var missingId = 2131231934
        val tvCancel = ViewBindings.findChildViewById<View>(it, 2131231934) as TextView?
        if (tvCancel != null) {
            missingId = 2131231937
            val tvConfirm = ViewBindings.findChildViewById<View>(it, 2131231937) as TextView?
            if (tvConfirm != null) {
                missingId = 2131231952
                val tvTitle = ViewBindings.findChildViewById<View>(it, 2131231952) as TextView?
                if (tvTitle != null) {
                    missingId = 2131231964
                    // These two children are only checked for presence. The binding does not keep
                    // them.
                    if ((ViewBindings.findChildViewById<View>(it, 2131231964) as View?) != null) {
                        missingId = 2131231975
                        if ((ViewBindings.findChildViewById<View>(it, 2131231975) as View?) != null) {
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
        // Reached only when a lookup returned null. Each step sets missingId before it looks, so
        // the message names the view that failed.
        throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * One shared instance, created on first access.
         */
        val instance by lazy {
            StandardDialogInflater()
        }
    }
}
