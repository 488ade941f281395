/*
 * Drives the settings screen, which shows the cache size and the teenager-mode state read from
 * shared preferences. Its rows open teenager mode, about-us or a cache-clearing dialog. The cache
 * label text set in init is read back in onClick to decide whether clearing is offered. Event
 * index 3000001 from the base class re-reads the preference, which refreshes the teenager-mode
 * label while this screen stays open.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.view.View
import androidx.core.content.ContextCompat
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.ui.teenagermode.TeenagerModeActivity
import cachedialog.CacheDialogBuilder
import app.util.ActivityNavigator
import app.util.CacheManager
import app.dialog.ConfiguredDialogFragment
import app.tracking.ToastUtil
import y2.SetBinding
import util.holder.IndexedValue
import com.jalsatra.candyswipe.cheer.R

class SetActivity : BaseActivity<SetBinding>() {

    override val binding by lazyBinding(SetBindingInflater)

    override fun initData() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.tvTeenagermode.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.tvAboutUs.setOnClickListener(this)
    }

    override fun init() {
        // Push the toolbar content below the status bar
        val flToolBar = binding.toolbar.flToolBar
        val context = flToolBar.context
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        flToolBar.setPadding(0, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.toolbar.tvTitle.text = "设置"

        val cacheManager = CacheManager.instance
        // Null, empty and "0.00MB" all display as "0.00MB" in the grey text_9 colour. Any other
        // size text, such as "3.25MB", is shown exactly as returned in the _1a4dcd colour.
        if (cacheManager.getCacheSizeText(this).isNullOrEmpty() || cacheManager.getCacheSizeText(this) == "0.00MB") {
            binding.tvCacheData.text = "0.00MB"
            binding.tvCacheData.setTextColor(ContextCompat.getColor(this, R.color.text_9))
        } else {
            binding.tvCacheData.text = cacheManager.getCacheSizeText(this)
            binding.tvCacheData.setTextColor(ContextCompat.getColor(this, R.color._1a4dcd))
        }

        refreshTeenagerModeText()
    }

    override fun onEvent(event: IndexedValue<Any>) {
        // The base handling runs first. Only index 3000001 refreshes the label, and every other
        // index is ignored here.
        super.onEvent(event)
        when(event.index) {
            3000001 -> {
                refreshTeenagerModeText()
            }
            else -> {}
        }
    }

    /**
     * Reads the teenager_mode boolean from the sp_basic_config preferences, defaulting to false. A
     * key that was never written therefore shows the off text in grey.
     */
    fun refreshTeenagerModeText() {
        if (getSharedPreferences("sp_basic_config", MODE_PRIVATE)
            .getBoolean("teenager_mode", false)) {
            binding.tvTeenagermodeSwitch.text = "已开启"
            binding.tvTeenagermodeSwitch.setTextColor(ContextCompat.getColor(this, R.color._1a4dcd))
        } else {
            binding.tvTeenagermodeSwitch.text = "未开启"
            binding.tvTeenagermodeSwitch.setTextColor(ContextCompat.getColor(this, R.color.text_9))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_teenagermode -> ActivityNavigator.startTopActivity(TeenagerModeActivity::class.java)
            R.id.tv_clearcache -> {
                // Decides from the label text written in init instead of asking CacheManager
                // again. The exact string "0.00MB" is what counts as no cache.
                if (binding.tvCacheData.text == "0.00MB") {
                    ToastUtil.show("当前没有缓存，不需要清理")
                } else {
                    // The dialog is only offered when the label showed a non-zero size.
                    ConfiguredDialogFragment.show(this, CacheDialogBuilder(this))
                }
            }
            R.id.tv_about_us -> ActivityNavigator.startTopActivity(AboutUsActivity::class.java)
        }
    }
}
