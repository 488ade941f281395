/*
 * Base activity that sets a lazily inflated view binding as its content and applies status-bar
 * styling. It tracks itself in ActivityNavigator.activityStack and stays subscribed to the default
 * EventBus from onCreate to onDestroy. Subclasses supply binding, init and initData.
 */
package com.jalsatra.candyswipe.cheer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ActivityNavigator
import app.util.setStatusBarImmersive
import app.util.setStatusBarLight
import util.holder.IndexedValue

abstract class BaseActivity<B : ViewBinding> : FragmentActivity(), View.OnClickListener {
    /**
     * The inflate lambda runs only when the returned Lazy is first read, and it uses this
     * activity's layoutInflater.
     */
    fun <T> lazyBinding(inflate: (LayoutInflater) -> T): Lazy<T> {
        return lazy {
            inflate(layoutInflater)
        }
    }

    abstract val binding: B

    /**
     * Final so that subclasses cannot reorder setup. Reading binding.root here is what first
     * inflates the binding.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarImmersive()
        setStatusBarLight()
        ActivityNavigator.activityStack.add(this)
        // EventBus refuses a second register of the same subscriber, so the check skips it. The
        // @Subscribe onEvent below gives every subclass at least one subscriber method, which
        // register requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // init runs before initData, and both run after the content view is set and the activity
        // is registered.
        init()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityNavigator.activityStack.remove(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    abstract fun initData()
    abstract fun init()

    // Subclasses override this to handle posted events
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: IndexedValue<Any>) {

    }
}
