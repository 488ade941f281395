package app.teenager

import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.databinding.TeenagerModeBinding

/**
 * Placeholder page shown in the feed container when the teenager_mode preference is on.
 */
class TeenagerModeFragment : BaseFragment<TeenagerModeBinding>() {

    private val binding: TeenagerModeBinding by lazyBinding(TeenagerModeBinding::inflate)

    override fun getViewBinding(): ViewBinding = binding

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }
}
