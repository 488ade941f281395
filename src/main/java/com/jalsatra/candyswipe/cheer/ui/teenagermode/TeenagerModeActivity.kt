/*
 * Shows the teenager-mode settings screen, whose button opens the verification screen and whose
 * label shows the "teenager_mode" flag in "sp_basic_config". The label is set in init and again in
 * onResume, so it is refreshed when the user comes back after the verification screen finishes.
 */
package com.jalsatra.candyswipe.cheer.ui.teenagermode

import android.view.View
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.databinding.ActivityTeenagerModeBinding
import app.util.ActivityNavigator

class TeenagerModeActivity : BaseActivity<ActivityTeenagerModeBinding>() {
    override val binding by lazyBinding(ActivityTeenagerModeBinding::inflate)

    override fun initData() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.tvOpenTeenagerMode.setOnClickListener(this)
    }

    override fun init() {
        // Push the toolbar below the status bar
        val toolBar = binding.toolbar.flToolBar
        val context = toolBar.context
        // getIdentifier returns 0 when the system dimension is absent, and then the top padding
        // falls back to 0.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        toolBar.setPadding(0, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.toolbar.tvTitle.text = "青少年模式"
        if (getSharedPreferences("sp_basic_config", MODE_PRIVATE).getBoolean("teenager_mode", false)) {
            binding.tvOpenTeenagerMode.text = "关闭青少年模式"
        } else {
            binding.tvOpenTeenagerMode.text = "开启青少年模式"
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_open_teenager_mode -> {
                ActivityNavigator.startTopActivity(TeenagerModeVerificationActivity::class.java)
            }
        }
    }

    /**
     * Repeats the label check from init because the flag may have changed while the verification
     * screen was on top.
     */
    override fun onResume() {
        super.onResume()

        if (getSharedPreferences("sp_basic_config", MODE_PRIVATE).getBoolean("teenager_mode", false)) {
            binding.tvOpenTeenagerMode.text = "关闭青少年模式"
        } else {
            binding.tvOpenTeenagerMode.text = "开启青少年模式"
        }
    }
}
