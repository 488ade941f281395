/*
 * Builds a FeedbackBinding from the activity_feedback layout by finding each required child by ID.
 * It throws with the resource name when one is missing. The label views tv_des and tv_phone are
 * checked but not kept. The binding holds the root, both edit fields, the toolbar binding, the
 * count label and the submit view.
 */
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
import com.jalsatra.candyswipe.cheer.R

object FeedbackBindingInflater : (LayoutInflater) -> FeedbackBinding {

    override fun invoke(inflater: LayoutInflater): FeedbackBinding {

        val rootView = inflater.inflate(R.layout.activity_feedback, null, false)

        // If a view with this ID exists but is not an EditText, the cast throws
        // ClassCastException.
        val edtDes = ViewBindings.findChildViewById<View>(rootView, R.id.edt_des) as EditText? ?: rootView.missingErrorView(R.id.edt_des)

        val edtPhone = ViewBindings.findChildViewById<View>(rootView, R.id.edt_phone) as EditText? ?: rootView.missingErrorView(R.id.edt_phone)

        val toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: rootView.missingErrorView(R.id.toolbar))

        // This only checks that the label exists, and the view itself is dropped.
        if ((ViewBindings.findChildViewById<View>(rootView, R.id.tv_des) as TextView?) == null) rootView.missingErrorView(R.id.tv_des)

        val tvDesCount = ViewBindings.findChildViewById<View>(rootView, R.id.tv_des_count) as TextView? ?: rootView.missingErrorView(R.id.tv_des_count)

        if ((ViewBindings.findChildViewById<View>(rootView, R.id.tv_phone) as TextView?) == null) rootView.missingErrorView(R.id.tv_phone)

        val tvSubmit = ViewBindings.findChildViewById<View>(rootView, R.id.tv_submit) as TextView? ?: rootView.missingErrorView(R.id.tv_submit)
        // The root must be a ConstraintLayout or the cast throws.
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

/**
 * It is private to this file, so each inflater file can declare its own copy under the same name
 * without a clash.
 */
private fun View.missingErrorView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
