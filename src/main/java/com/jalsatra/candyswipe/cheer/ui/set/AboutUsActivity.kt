/*
 * Runs the about screen, which shows the toolbar title, the installed version name and three
 * tappable rows. Every click goes to the single onClick. The two document rows put a WebInfo in
 * the shared CompatUtils.webInfo field before they start WebViewActivity.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.model.WebInfo
import app.tracking.ToastUtil
import app.util.ActivityNavigator
import app.util2.CompatUtils
import y2.AboutUsBinding
import com.jalsatra.candyswipe.cheer.R

class AboutUsActivity : BaseActivity<AboutUsBinding>() {

    override val binding by lazyBinding(AboutUsBindingInflater)

    override fun initData() {
        // The activity is the listener for all four views, and onClick tells them apart by view
        // ID.
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.tvCheckUpdate.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
    }

    override fun init() {
        // Push the toolbar content below the status bar
        val flToolBar = binding.toolbar.flToolBar
        val context = flToolBar.context
        // Looks up the platform status_bar_height dimension by name. An identifier of 0 means it
        // was not found, so the top padding falls back to 0 instead of failing.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        flToolBar.setPadding(0, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.toolbar.tvTitle.text = "关于我们"
        binding.tvVersionName.text = "当前版本 v${getVersionName(this)}"
    }

    /**
     * Reads versionName from this app's own PackageInfo. If the package lookup throws
     * NameNotFoundException, the stack trace is printed and the initial empty string is returned,
     * so the label then ends right after the "v".
     */
    private fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageManager = context.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // No update check is made here, and this row always shows the same toast.
            R.id.tv_check_for_update -> ToastUtil.show("当前已是最新版本")
            R.id.tv_user_agreement -> {
                // The page to open is handed over through CompatUtils.webInfo, so this value must
                // be assigned before WebViewActivity is started.
                CompatUtils.webInfo = WebInfo(title = "用户协议", url = "http://203.0.113.10/lssAgreement.html")
                ActivityNavigator.startTopActivity(WebViewActivity::class.java)
            }
            R.id.tv_privacy_policy -> {
                CompatUtils.webInfo = WebInfo(title = "隐私政策", url = "http://203.0.113.10/lssPrivacyPolicy.html")
                ActivityNavigator.startTopActivity(WebViewActivity::class.java)
            }
        }
    }

}
