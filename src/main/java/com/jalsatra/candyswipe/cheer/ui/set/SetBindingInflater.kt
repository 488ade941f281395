package com.jalsatra.candyswipe.cheer.ui.set

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import y2.SetBinding
import y2.ToolbarBinding

object SetBindingInflater : (LayoutInflater) -> SetBinding {

    /**
     * Each lookup is required. A missing ID throws NullPointerException naming the resource, and
     * the TextView casts throw if a view changes type.
     */
    override fun invoke(inflater: LayoutInflater): SetBinding {

        val rootView = inflater.inflate(2131427359, null, false)

        val toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(rootView, 2131231919) ?: rootView.missingErrorView(2131231919))

        val tvAboutUs = ViewBindings.findChildViewById<View>(rootView, 2131231932) as TextView? ?: rootView.missingErrorView(2131231932)

        val tvCacheData = ViewBindings.findChildViewById<View>(rootView, 2131231933) as TextView? ?: rootView.missingErrorView(2131231933)

        val tvClearCache = ViewBindings.findChildViewById<View>(rootView, 2131231936) as TextView? ?: rootView.missingErrorView(2131231936)

        val tvTeenagermode = ViewBindings.findChildViewById<View>(rootView, 2131231948) as TextView? ?: rootView.missingErrorView(2131231948)

        // These IDs are the same ones SetActivity.onClick matches, for example 2131231936 for the
        // clear-cache row.
        val tvTeenagermodeSwitch = ViewBindings.findChildViewById<View>(rootView, 2131231950) as TextView? ?: rootView.missingErrorView(2131231950)

        // These two views are checked for presence only and are not part of SetBinding.
        if (ViewBindings.findChildViewById<View>(rootView, 2131231963) == null) rootView.missingErrorView(2131231963)

        if (ViewBindings.findChildViewById<View>(rootView, 2131231969) == null) rootView.missingErrorView(2131231969)
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return SetBinding(
            rootView as ConstraintLayout,
            toolbar,
            tvAboutUs,
            tvCacheData,
            tvClearCache,
            tvTeenagermode,
            tvTeenagermodeSwitch,
        )
    }

}

private fun View.missingErrorView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
