/*
 * Tracks whether the fragment is really visible to the user and turns each change into a call to
 * onFragmentResume or onFragmentPause. The visible state combines the hidden state, the
 * user-visible hint, the host lifecycle and the parent's visibility. Every lifecycle callback
 * routes through setUserVisible, which ignores repeated states, refuses to show the fragment while
 * a BaseFragment parent is invisible, and passes the new state down to eligible children.
 * Subclasses supply a lazily inflated binding plus initView and initData, and each instance stays
 * subscribed to the default EventBus from view creation until destroy.
 */
package app.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import util.holder.IndexedValue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<B : ViewBinding> : Fragment(), View.OnClickListener {
    protected abstract val binding:B
    /**
     * 初始化View
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected abstract fun initData()
    /**
     * Set in onViewCreated; until then setUserVisibleHint only records the hint.
     */
    private var viewCreated = false
    private var visible = false
    /**
     * Cleared on the first change to visible, so onResume skips fragments that are still on their
     * first visit and the first showing comes from onViewCreated instead.
     */
    private var firstVisit:Boolean = true

    /**
     * 当前 Fragment 是否可见
     *
     * @param isVisibleToUser 是否可见
     */
    private fun setUserVisible(isVisibleToUser: Boolean) {
        // 父Fragment不可见时，子Fragment不设为可见
        if (isVisibleToUser && parentFragment is BaseFragment<*> && !(parentFragment as BaseFragment<*>).visible ) {
            return
        }

        // Duplicate calls stop here, so a single real change fires only one callback. For example,
        // onHiddenChanged(false) followed by onResume does not resume twice.
        if (isVisibleToUser == visible) {
            return
        }
        visible = isVisibleToUser

        // 把可见状态传递给下一层Fragment
        if (isVisibleToUser) {
            if (firstVisit) {
                firstVisit = false
                Log.e(
                    "LifeBaseFragment",
                    "第一次可见,进行当前Fragment初始化操作"
                )
            }
            onFragmentResume()
            dispatchUserVisible(true)
        } else {
            onFragmentPause()
            dispatchUserVisible(false)
        }

    }

    /**
     * 分发用户可见
     * @param isVisible 是否可见
     */
    private fun dispatchUserVisible(isVisible: Boolean) {
        val fragments = childFragmentManager.fragments
        if (fragments.isEmpty()) {
            return
        }

        for (fragment in fragments) {
            // Children that are hidden or whose hint is false keep their own state.
            if (fragment is BaseFragment<*> && !fragment.isHidden && fragment.userVisibleHint) {
                fragment.setUserVisible(isVisible)
            }
        }
    }

    /**
     * Fragment 变为不可见时调用
     */
    open fun onFragmentPause() {
        Log.e("LifeBaseFragment", "onFragmentPause 中断网络请求，UI操作")
    }


    /**
     * Fragment 变为可见时调用
     */
    open fun onFragmentResume() {
        Log.e(
            "LifeBaseFragment",
            "onFragmentResume 执行网络请求以及，UI操作"
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lazy binding inflates only once, so every onCreateView returns the same root.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            setUserVisible(false)
        } else {
            setUserVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (visible && userVisibleHint) {
            setUserVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Brings the fragment back when the host resumes after onPause cleared visible, for
        // example on returning from another activity.
        if (!firstVisit && !isHidden && !visible && userVisibleHint) {
            setUserVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().register(this)
        }
        // Both run before the first visibility call, so onFragmentResume can rely on them.
        initView()
        initData()
        viewCreated = true
        if (!isHidden && userVisibleHint) {
            setUserVisible(true)
        }

    }

    /**
     * 事件处理
     *
     * @param event IndexedValue
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: IndexedValue<Any?>) {}


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (viewCreated) {
            if (visible && !isVisibleToUser) {
                setUserVisible(false)
            } else if (!visible && isVisibleToUser) {
                setUserVisible(true)
            }
        }
    }

    /**
     * Reads layoutInflater on first access, so the binding must not be touched before the fragment
     * is attached.
     */
    protected fun <B> lazyBinding(inflate: (LayoutInflater) -> B) = lazy {
        inflate(layoutInflater)
    }
}
