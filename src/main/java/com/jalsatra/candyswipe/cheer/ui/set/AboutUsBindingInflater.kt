/*
 * Builds an AboutUsBinding by hand from the activity_about_us layout. It inflates the layout with
 * no parent, looks up each required child by ID and throws through missingErrorView as soon as one
 * is absent. The binding keeps only the root, the toolbar and four text views. The three divider
 * views and view_top are looked up only so that a layout missing them fails here.
 */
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
import com.jalsatra.candyswipe.cheer.R

object AboutUsBindingInflater : (LayoutInflater) -> AboutUsBinding {

    override fun invoke(inflater: LayoutInflater): AboutUsBinding {

        val rootView = inflater.inflate(R.layout.activity_about_us, null, false)

        val toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: rootView.missingErrorView(R.id.toolbar))

        // If a view with this ID exists but is not a TextView, the cast throws ClassCastException
        // rather than the missing-view error.
        val tvCheckUpdate = ViewBindings.findChildViewById<View>(rootView, R.id.tv_check_for_update) as TextView? ?: rootView.missingErrorView(R.id.tv_check_for_update)

        val tvPrivacyPolicy = ViewBindings.findChildViewById<View>(rootView, R.id.tv_privacy_policy) as TextView? ?: rootView.missingErrorView(R.id.tv_privacy_policy)

        val tvUserAgreement = ViewBindings.findChildViewById<View>(rootView, R.id.tv_user_agreement) as TextView? ?: rootView.missingErrorView(R.id.tv_user_agreement)

        val tvVersionName = ViewBindings.findChildViewById<View>(rootView, R.id.tv_version_name) as TextView? ?: rootView.missingErrorView(R.id.tv_version_name)

        // The divider binding returned here is not kept, and the call only makes sure the view
        // exists.
        ViewDivider.bind(ViewBindings.findChildViewById<View>(rootView, R.id.view_check_for_update_line) ?: rootView.missingErrorView(R.id.view_check_for_update_line))

        ViewDivider.bind(ViewBindings.findChildViewById<View>(rootView, R.id.view_privacy_policy_line) ?: rootView.missingErrorView(R.id.view_privacy_policy_line))

        // This is a presence check only, and the found view is discarded.
        if (ViewBindings.findChildViewById<View>(rootView, R.id.view_top) == null) rootView.missingErrorView(R.id.view_top)

        ViewDivider.bind(ViewBindings.findChildViewById<View>(rootView, R.id.view_user_agreement_line) ?: rootView.missingErrorView(R.id.view_user_agreement_line))
        // Assumes the layout's top element is a ConstraintLayout; anything else makes this cast
        // throw ClassCastException.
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

/**
 * Always throws, so its Nothing return type lets it stand on the right of ?: in place of a view.
 * The message names the full resource, for example com.jalsatra.candyswipe.cheer:id/toolbar.
 */
private fun View.missingErrorView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
