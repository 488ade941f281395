/*
 * Runs a numbered step machine for setting or entering a teenager-mode passcode. init picks step 1
 * (set) when no passcode is stored and step 3 (enter) otherwise. Step 1 keeps the first entry and
 * moves to step 2 to confirm it, and Back from step 2 returns to step 1 with that entry restored.
 * The text listener enables the action button only once at least four characters are entered, and
 * a successful step 2 or 3 posts an EventBus event and finishes.
 */
package com.jalsatra.candyswipe.cheer.ui.teenagermode

import android.view.View
import androidx.core.content.ContextCompat
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.databinding.ActivityTeenagerModeVerifactionBinding
import com.jalsatra.candyswipe.cheer.widget.LatticeInputBoxView
import app.tracking.ToastUtil
import org.greenrobot.eventbus.EventBus
import prefs.enableTeenagerMode
import prefs.getTeenagerModePassword
import prefs.isTeenagerModeEnabled
import prefs.setTeenagerModePassword
import app.util.ShowKeyboardRunnable
import util.holder.IndexedValue

class TeenagerModeVerificationActivity : BaseActivity<ActivityTeenagerModeVerifactionBinding>() {
    /**
     * Stays at STEP_NONE (0) only until init assigns 1 or 3; at 0, clicks on the action button
     * match no branch and do nothing.
     */
    private var step = STEP_NONE

    /**
     * Holds the step 1 entry while step 2 asks for confirmation; it is cleared when Back leaves
     * step 2.
     */
    private var firstPassword = ""

    override val binding by lazyBinding(ActivityTeenagerModeVerifactionBinding::inflate)

    override fun initData() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.tvTeenagerModeIntroducer.setOnClickListener(this)

        binding.inputEditView.onTextChangeListener = LatticeInputBoxView.OnTextChangeListener {
            // Four or more characters relabel and enable the button for the current step; for
            // example, three characters at step 2 go to resetNextButton, which disables it again.
            if (it.length >= 4) {
                when (step) {
                    1 -> binding.tvTeenagerModeIntroducer.text = "下一步"

                    2 -> binding.tvTeenagerModeIntroducer.text = "开始使用"

                    3 -> binding.tvTeenagerModeIntroducer.text = "完成"
                }
                binding.tvTeenagerModeIntroducer.isEnabled = true
                binding.tvTeenagerModeIntroducer.background = ContextCompat.getDrawable(this, R.drawable.stroke_solid_ffffff_ff00ce_20)
            } else {
                resetNextButton()
            }
        }
    }

    override fun init() {
        // Push the toolbar below the status bar
        val toolBar = binding.toolbar.flToolBar
        val context = toolBar.context
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        toolBar.setPadding(0, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.toolbar.tvTitle.text = "青少年模式验证"
        // Makes the button start disabled before any input has been typed.
        if (binding.inputEditView.content.isEmpty()) {
            resetNextButton()
        }

        val password = getSharedPreferences("sp_basic_config", MODE_PRIVATE).getString("teenager_mode_password", "")

        // isNullOrEmpty treats both a missing key and a passcode reset to an empty string as not
        // set, so both cases start at step 1.
        if (password.isNullOrEmpty()) {
            binding.tvTheOrderProcess.text = "设置密令"
            step = 1
        } else {
            binding.tvTheOrderProcess.text = "输入密令"
            step = 3
        }
    }

    private fun resetNextButton() {
        binding.tvTeenagerModeIntroducer.text = "下一步"
        binding.tvTeenagerModeIntroducer.isEnabled = false
        binding.tvTeenagerModeIntroducer.background = ContextCompat.getDrawable(this, R.drawable.stroke_solid_ffffff_ff00ce_20_half)

        // Each reset also schedules the keyboard to be shown on the input box 200 ms later.
        binding.inputEditView.postDelayed(ShowKeyboardRunnable(binding.inputEditView), 200L)
    }

    override fun onBackPressed() {
        when (step) {
            2 -> {
                step = 1
                binding.tvTheOrderProcess.text = "设置密令"
                // Putting the first entry back lets the user edit it instead of retyping it; every
                // other step uses the normal Back behaviour.
                binding.inputEditView.content = firstPassword
                firstPassword = ""
            }

            else -> super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.tv_teenager_mode_introducer -> {
                when (step) {
                    1 -> {
                        // The first entry is kept only in memory; nothing is written until step 2
                        // confirms it.
                        firstPassword = binding.inputEditView.content
                        binding.inputEditView.content = ""
                        binding.tvTheOrderProcess.text = "确认密令"
                        step = 2
                    }

                    2 -> {
                        // On a mismatch the screen stays at step 2 with the typed text and shows a
                        // toast, so the user can retry the confirmation.
                        if (firstPassword == binding.inputEditView.content) {
                            val content = binding.inputEditView.content
                            val editor = getSharedPreferences("sp_basic_config", MODE_PRIVATE).edit()
                            editor.putString("teenager_mode_password", content)
                            editor.apply()
                            val modeEditor = getSharedPreferences("sp_basic_config", MODE_PRIVATE).edit()
                            modeEditor.putBoolean("teenager_mode", true)
                            modeEditor.apply()
                            ToastUtil.show("青少年模式已经开启")

                            EventBus.getDefault().post(IndexedValue<Any?>(3000001, null))
                            finish()
                        } else {
                            ToastUtil.show("确认密令与设置密令不一致，请您重新输入~")
                        }
                    }

                    3 -> {
                        // On a match the mode is toggled; when it is turned off, the stored
                        // passcode is set to empty, so the next visit starts again at step 1.
                        if (getTeenagerModePassword(this) == binding.inputEditView.content) {
                            setTeenagerModePassword(this, binding.inputEditView.content)
                            if (isTeenagerModeEnabled(this)) {
                                enableTeenagerMode(this, false)
                                ToastUtil.show("青少年模式已经关闭")
                                setTeenagerModePassword(this, "")
                            } else {
                                enableTeenagerMode(this, true)
                                ToastUtil.show("青少年模式已经开启")
                            }

                            EventBus.getDefault().post(IndexedValue<Any?>(3000001, null))
                            finish()
                        } else {
                            ToastUtil.show("您的密令不正确，请您重新输入~")
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val STEP_NONE = 0
    }
}
