/*
 * Inflates the privacy-policy dialog layout detached from any parent and turns it into a
 * DialogPrivatePolicyBinding. It first verifies five children in order: scroll view, cancel,
 * content, OK and title. missingId is updated just before each lookup, so a missing child is
 * reported by its resource name in a NullPointerException. The scroll view and title must exist
 * but are not passed on; the binding receives the root FrameLayout and the cancel, content and OK
 * text views. A lazily created shared instance is the factory the splash dialog builder uses.
 */
package privacydialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import databinding.DialogPrivatePolicyBinding
import androidx.viewbinding.ViewBindings
import com.jalsatra.candyswipe.cheer.R

/**
 * description: 隐私政策协议提示弹窗
 */

class PrivacyDialogInflater : Function1<LayoutInflater, DialogPrivatePolicyBinding> {
    /**
     * The layout root is cast to FrameLayout when the binding is built, so a different root type
     * throws ClassCastException instead of the NullPointerException below.
     */
    override fun invoke(layoutInflater: LayoutInflater): DialogPrivatePolicyBinding =
        layoutInflater.inflate(R.layout.dialog_private_policy, null, false).let {
            // id of the first required child that turns out to be missing
            var missingId = R.id.sv_content
            if ((ViewBindings.findChildViewById<View>(it, R.id.sv_content) as ScrollView?) != null) {
                missingId = R.id.tv_cancel
                val tvCancel = ViewBindings.findChildViewById<View>(it, R.id.tv_cancel) as TextView?
                if (tvCancel != null) {
                    missingId = R.id.tv_content
                    val tvContent = ViewBindings.findChildViewById<View>(it, R.id.tv_content) as TextView?
                    if (tvContent != null) {
                        missingId = R.id.tv_ok
                        val tvOk = ViewBindings.findChildViewById<View>(it, R.id.tv_ok) as TextView?
                        if (tvOk != null) {
                            missingId = R.id.tv_title
                            if ((ViewBindings.findChildViewById<View>(it, R.id.tv_title) as TextView?) != null) {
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
            // Example: with sv_content present but tv_cancel absent, missingId holds
            // R.id.tv_cancel and the message names that id.
            throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
        }

    companion object {
        /**
         * Created once on first access and then shared by every dialog built with this factory.
         */
        val instance by lazy {
            PrivacyDialogInflater()
        }
    }
}
