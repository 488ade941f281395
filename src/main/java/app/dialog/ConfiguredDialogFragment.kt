package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content, window settings and view setup all come from a Builder.
 */
class ConfiguredDialogFragment : DialogFragment() {

    class Builder<B : ViewBinding> {
        var bindingFactory: ((LayoutInflater) -> B)? = null
        val args = Bundle()
        var viewBoundCallback: ((ConfiguredDialogFragment, View, B?) -> Unit)? = null
    }

    private var builder: Builder<ViewBinding>? = null
    private var binding: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the fragment manager (e.g. after a turn) without its builder: nothing to show.
        if (builder == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = builder?.bindingFactory?.invoke(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        dialog?.window?.setWindowAnimations(args.getInt("anim_res"))
        isCancelable = args.getBoolean("dialog_cancelable")
        dialog?.setCanceledOnTouchOutside(args.getBoolean("is_cancelable_outside"))
        builder?.viewBoundCallback?.invoke(this, view, binding)
    }

    companion object {
        fun <B : ViewBinding> show(activity: FragmentActivity, configure: (Builder<B>) -> Unit) {
            val builder = Builder<B>()
            configure(builder)
            val fragment = ConfiguredDialogFragment()
            // The fragment only hands the factory's own binding back to the callback.
            @Suppress("UNCHECKED_CAST")
            fragment.builder = builder as Builder<ViewBinding>
            fragment.arguments = builder.args
            fragment.show(activity.supportFragmentManager, "ConfiguredDialogFragment")
        }
    }
}
