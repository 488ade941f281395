/*
 * Shows the teenager-mode layout in place of the feed; besides inflating its binding lazily, it
 * has no view setup, data loading or click handling.
 */
package app.teenager

import android.view.View
import app.base.BaseFragment
import app.databinding.TeenagerModeBinding

class TeenagerModeFragment : BaseFragment<TeenagerModeBinding>() {

    override val binding: TeenagerModeBinding by lazyBinding(TeenagerModeBinding::inflate)

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }
}
