/*
 * Builds a SetBinding from the activity_set layout by finding each required child by ID. It throws
 * through missingErrorView with the resource name when one is missing. The toolbar view is wrapped
 * with ToolbarBinding.bind and the five text views are cast and kept. The two divider lines are
 * checked for presence only.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import y2.SetBinding
import y2.ToolbarBinding
import com.jalsatra.candyswipe.cheer.R

object SetBindingInflater : (LayoutInflater) -> SetBinding {

    override fun invoke(inflater: LayoutInflater): SetBinding {

        val rootView = inflater.inflate(R.layout.activity_set, null, false)

        // A missing toolbar throws before ToolbarBinding.bind is reached.
        val toolbar = ToolbarBinding.bind(ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) ?: rootView.missingErrorView(R.id.toolbar))

        val tvAboutUs = ViewBindings.findChildViewById<View>(rootView, R.id.tv_about_us) as TextView? ?: rootView.missingErrorView(R.id.tv_about_us)

        val tvCacheData = ViewBindings.findChildViewById<View>(rootView, R.id.tv_cache_data) as TextView? ?: rootView.missingErrorView(R.id.tv_cache_data)

        // A view with this ID that is not a TextView makes the cast throw ClassCastException
        // instead of the missing-view error.
        val tvClearCache = ViewBindings.findChildViewById<View>(rootView, R.id.tv_clearcache) as TextView? ?: rootView.missingErrorView(R.id.tv_clearcache)

        val tvTeenagermode = ViewBindings.findChildViewById<View>(rootView, R.id.tv_teenagermode) as TextView? ?: rootView.missingErrorView(R.id.tv_teenagermode)

        // These IDs are the same ones SetActivity.onClick matches, for example R.id.tv_clearcache for the
        // clear-cache row.
        val tvTeenagermodeSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.tv_teenagermode_switch) as TextView? ?: rootView.missingErrorView(R.id.tv_teenagermode_switch)

        // Presence check only: a layout without this line fails inflation even though the binding
        // never uses it.
        if (ViewBindings.findChildViewById<View>(rootView, R.id.view_clearcache_line) == null) rootView.missingErrorView(R.id.view_clearcache_line)

        if (ViewBindings.findChildViewById<View>(rootView, R.id.view_teenagermode_switch_line) == null) rootView.missingErrorView(R.id.view_teenagermode_switch_line)
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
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

/**
 * Always throws, with a message that names the full resource for the ID, for example
 * com.jalsatra.candyswipe.cheer:id/tv_about_us.
 */
private fun View.missingErrorView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
