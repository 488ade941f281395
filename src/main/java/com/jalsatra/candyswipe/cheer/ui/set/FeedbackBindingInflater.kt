package com.jalsatra.candyswipe.cheer.ui.set

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import y2.FeedbackBinding
import y2.ToolbarBinding

object FeedbackBindingInflater : (LayoutInflater) -> FeedbackBinding {

    /**
     * Each ID is required. A missing one throws NullPointerException with the resource name, and a
     * cast throws if a view has another type.
     */
    override fun invoke(inflater: LayoutInflater): FeedbackBinding {

        val rootView = inflater.inflate(2131427357, null, false)

        val edtDes = ViewBindings.findChildViewById<View>(rootView, 2131230880) as EditText? ?: rootView.missingErrorView(2131230880)

        val edtPhone = ViewBindings.findChildViewById<View>(rootView, 2131230881) as EditText? ?: rootView.missingErrorView(2131230881)

        val toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(rootView, 2131231919) ?: rootView.missingErrorView(2131231919))

        // These two TextViews are checked for presence but not stored.
        if ((ViewBindings.findChildViewById<View>(rootView, 2131231939) as TextView?) == null) rootView.missingErrorView(2131231939)

        val tvDesCount = ViewBindings.findChildViewById<View>(rootView, 2131231940) as TextView? ?: rootView.missingErrorView(2131231940)

        if ((ViewBindings.findChildViewById<View>(rootView, 2131231944) as TextView?) == null) rootView.missingErrorView(2131231944)

        val tvSubmit = ViewBindings.findChildViewById<View>(rootView, 2131231946) as TextView? ?: rootView.missingErrorView(2131231946)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return FeedbackBinding(
            rootView as ConstraintLayout,
            edtDes,
            edtPhone,
            toolbar,
            tvDesCount,
            tvSubmit,
        )
    }

}

private fun View.missingErrorView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
