/*
 * Displays a page in a WebView under a toolbar. init sets the toolbar's top padding, fills the
 * title and loads the url from the shared webInfo, and loads nothing when webInfo or its url is
 * null. initData makes the back button finish the activity.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.view.View
import app.util2.CompatUtils
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.databinding.ActivityWebViewBinding

/**
 * Shows the page named by CompatUtils.webInfo, which the caller sets before starting this screen.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override val binding by lazyBinding(ActivityWebViewBinding::inflate)

    override fun initData() {
        binding.toolbar.ivBack.setOnClickListener(this)
    }

    override fun init() {
        // Push the toolbar content below the status bar
        val flToolBar = binding.toolbar.flToolBar
        val context = flToolBar.context
        // status_bar_height is looked up by name among the platform's dimensions. A result of 0
        // means it was not found, so the top padding falls back to 0.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        flToolBar.setPadding(0, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.toolbar.tvTitle.text = CompatUtils.webInfo?.title
        CompatUtils.webInfo?.url?.let { binding.wv.loadUrl(it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }
}
