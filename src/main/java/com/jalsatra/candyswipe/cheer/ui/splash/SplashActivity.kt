/*
 * Shows a splash screen that either opens the privacy dialog or waits one second and starts
 * MainActivity. The agreement flag is read from the "sp_basic_config" preferences each time init
 * runs and defaults to false, so a fresh install always lands on the dialog.
 */
package com.jalsatra.candyswipe.cheer.ui.splash

import android.view.View
import privacydialog.SplashDialogBuilder
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.databinding.ActivitySplashBinding
import app.dialog.ConfiguredDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ActivityNavigator

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    companion object {
        /**
         * Starts MainActivity, applies the enter/exit animation pair, then finishes the splash so
         * Back cannot return to it.
         */
        fun navigateToMain(context: SplashActivity) {
            ActivityNavigator.startTopActivity(MainActivity::class.java)
            context.overridePendingTransition(R.anim.enter, R.anim.exit)
            context.finish()
        }
    }

    override val binding by lazyBinding(ActivitySplashBinding::inflate)

    override fun initData() {
    }

    override fun init() {
        // Until the privacy agreement has been accepted, the dialog is shown instead of moving on
        if (!getSharedPreferences("sp_basic_config", MODE_PRIVATE).getBoolean("the_user_agrees_the_privacy_agreement", false)) {
            ConfiguredDialogFragment.show(this, SplashDialogBuilder(this))
        } else {
            // The scope is not tied to the activity, so the one-second wait still ends in
            // navigation even if the splash is left during it.
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                delay(1000)

                navigateToMain(this@SplashActivity)
            }
        }
    }

    override fun onClick(view: View?) {
    }
}
