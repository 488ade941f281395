package privacydialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import databinding.DialogPrivatePolicyBinding
import androidx.viewbinding.ViewBindings

/**
 * description: 隐私政策协议提示弹窗
 */

class PrivacyDialogInflater : Function1<LayoutInflater, DialogPrivatePolicyBinding> {
    /**
     * Inflates the privacy prompt and checks five required children in a fixed order. The first
     * missing child stops inflation with an exception.
     */
    override fun invoke(layoutInflater: LayoutInflater): DialogPrivatePolicyBinding =
        layoutInflater.inflate(2131427383, null, false).let {
            // id of the first required child that turns out to be missing
            var missingId = 2131231877
            // The ScrollView here and the title view below are checked for presence only. They are
            // not part of the binding.
            if ((ViewBindings.findChildViewById<View>(it, 2131231877) as ScrollView?) != null) {
                missingId = 2131231934
                val tvCancel = ViewBindings.findChildViewById<View>(it, 2131231934) as TextView?
                if (tvCancel != null) {
                    missingId = 2131231938
                    val tvContent = ViewBindings.findChildViewById<View>(it, 2131231938) as TextView?
                    if (tvContent != null) {
                        missingId = 2131231942
                        val tvOk = ViewBindings.findChildViewById<View>(it, 2131231942) as TextView?
                        if (tvOk != null) {
                            missingId = 2131231952
                            if ((ViewBindings.findChildViewById<View>(it, 2131231952) as TextView?) != null) {
                                return@let DialogPrivatePolicyBinding(
                                    it as FrameLayout,
                                    tvCancel,
                                    tvContent,
                                    tvOk
                                )
                            }
                        }
                    }
                }
            }
            // missingId holds the id of the lookup that returned null, because each step records
            // its id before looking.
            throw NullPointerException("Missing required view with ID: " + (it as View).resources.getResourceName(missingId))
        }

    companion object {
        /**
         * One shared instance, created lazily and reused for every privacy dialog.
         */
        val instance by lazy {
            PrivacyDialogInflater()
        }
    }
}
