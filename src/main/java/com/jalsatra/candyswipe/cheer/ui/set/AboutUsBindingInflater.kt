package com.jalsatra.candyswipe.cheer.ui.set

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import y2.AboutUsBinding
import y2.ToolbarBinding
import y2.ViewDivider

object AboutUsBindingInflater : (LayoutInflater) -> AboutUsBinding {

    /**
     * Every lookup is required. A missing ID throws NullPointerException naming the resource, so a
     * layout change fails on the first inflate.
     */
    override fun invoke(inflater: LayoutInflater): AboutUsBinding {

        // With a null parent and attachToRoot false, this returns the unattached root view.
        val rootView = inflater.inflate(2131427356, null, false)

        val toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(rootView, 2131231919) ?: rootView.missingErrorView(2131231919))

        val tvCheckUpdate = ViewBindings.findChildViewById<View>(rootView, 2131231935) as TextView? ?: rootView.missingErrorView(2131231935)

        val tvPrivacyPolicy = ViewBindings.findChildViewById<View>(rootView, 2131231945) as TextView? ?: rootView.missingErrorView(2131231945)

        val tvUserAgreement = ViewBindings.findChildViewById<View>(rootView, 2131231953) as TextView? ?: rootView.missingErrorView(2131231953)

        val tvVersionName = ViewBindings.findChildViewById<View>(rootView, 2131231954) as TextView? ?: rootView.missingErrorView(2131231954)

        // Dividers are bound only to check that they exist; the results are not kept.
        ViewDivider.bind(ViewBindings.findChildViewById<View>(rootView, 2131231962) ?: rootView.missingErrorView(2131231962))

        ViewDivider.bind(ViewBindings.findChildViewById<View>(rootView, 2131231968) ?: rootView.missingErrorView(2131231968))

        // This view is checked for presence only and is not part of the binding.
        if (ViewBindings.findChildViewById<View>(rootView, 2131231970) == null) rootView.missingErrorView(2131231970)

        ViewDivider.bind(ViewBindings.findChildViewById<View>(rootView, 2131231974) ?: rootView.missingErrorView(2131231974))
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return AboutUsBinding(
            rootView as ConstraintLayout,
            toolbar,
            tvCheckUpdate,
            tvPrivacyPolicy,
            tvUserAgreement,
            tvVersionName,
        )
    }

}

private fun View.missingErrorView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
