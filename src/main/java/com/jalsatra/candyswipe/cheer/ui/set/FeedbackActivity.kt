/*
 * Runs the feedback form, which has a description field with a live character counter and a phone
 * field. The submit view is enabled only while both fields hold acceptable input. Both text
 * watchers and init call updateSubmitButton, so the button state is right at start and after every
 * edit. Submitting only shows a thank-you toast and closes the screen.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import app.tracking.ToastUtil
import y2.FeedbackBinding
import com.jalsatra.candyswipe.cheer.R

class FeedbackActivity : BaseActivity<FeedbackBinding>() {

    override val binding by lazyBinding(FeedbackBindingInflater)

    override fun initData() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.edtDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the length after each change, so 37 characters reads 37/200. The 200 is
                // fixed text here.
                binding.tvDesCount.text = "${s.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
                // The check runs after the edit is applied, so it sees the new text.
                updateSubmitButton()
            }
        })

        binding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The phone field has no counter and only refreshes the button state.
                updateSubmitButton()
            }
        })
    }

    override fun init() {
        // Push the toolbar content below the status bar
        val flToolBar = binding.toolbar.flToolBar
        val context = flToolBar.context
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        flToolBar.setPadding(0, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0, 0, 0)
        binding.toolbar.tvTitle.text = "意见反馈"
        // Called once at start, so the button begins grey and disabled while both fields are
        // empty.
        updateSubmitButton()
    }

    /**
     * Enables the button only when the description is non-empty and the phone text has at least 4
     * characters. For example, with some description, "123" keeps it disabled and "1234" enables
     * it. The background drawable and isEnabled are always switched together.
     */
    fun updateSubmitButton() {
        if (binding.edtDes.text.toString().isNotEmpty() && binding.edtPhone.text.toString().length >= 4) {
            binding.tvSubmit.background = getDrawable(R.drawable.shape_rectangle_corner_6dp_ff1482ff)
            binding.tvSubmit.isEnabled = true
        } else {
            binding.tvSubmit.background = getDrawable(R.drawable.shape_rectangle_corner_6dp_ffe1e1e1)
            binding.tvSubmit.isEnabled = false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_submit -> {
                ToastUtil.show("感谢您的反馈，我们正在努力为您提最优质的服务~")
                // The screen closes right after the toast, so the entered text is dropped with the
                // activity.
                finish()
            }
        }
    }

}
