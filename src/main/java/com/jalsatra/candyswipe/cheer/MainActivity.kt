/*
 * Hosts the main screen: a three-column icon selector, a fragment area switched among three
 * fragments, and a navigation drawer whose header toggles it. State changes arrive through
 * onEvent, keyed by an integer index, which opens or closes the drawer or switches the status bar,
 * navigation bar and selector colours between light and dark. Touch events are offered to
 * registered listeners before normal dispatch, and pressing back twice within two seconds ends the
 * process. The binding property reads bindingLazy.value on every access.
 */
package com.jalsatra.candyswipe.cheer

import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.FeedFragment
import app.home.HomeFragment
import app.list.ListFragment
import app.listeners.DrawerToggleListener
import app.listeners.NavigationItemListener
import app.listeners.StatusBarThemeListener
import app.tracking.ToastUtil
import app.util.FragmentSwitcher
import com.jalsatra.candyswipe.cheer.base.BaseActivity
import com.jalsatra.candyswipe.cheer.databinding.ActivityMainBinding
import ui.selector.IconSelectorAdapter
import util.holder.IndexedValue
import viewext.setOnClick
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>() {
    // 延迟创建的页面ViewBinding
    private val bindingLazy = lazyBinding(ActivityMainBinding::inflate)

    // fragment切换器
    val fragmentSwitcher: FragmentSwitcher = FragmentSwitcher(
        supportFragmentManager, mutableListOf(
            HomeFragment(),
            ListFragment(),
            FeedFragment()
        )
    )

    // selector的adapter
    val selectorAdapter: IconSelectorAdapter = IconSelectorAdapter(this)
    /**
     * Listeners run in registration order. Null entries are skipped by the safe call, and a
     * listener added twice is called twice.
     */
    val touchListeners = ArrayList<TouchListener?>()

    // 当前状态栏的风格--0代表Light风格 1代表Dark风格
    var statusBarMode: Int = 0
    private var lastBackPressTime: Long = 0
    /**
     * Every listener sees the event before super dispatches it. Their Boolean results are ignored,
     * so a listener cannot consume the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in touchListeners) {
            listener?.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化数据格式
     */
    override fun init() {
        with(binding.contentMain.rv) {
            // Three items per row. The item animator is removed so that selection changes redraw
            // without animation.
            layoutManager = GridLayoutManager(this@MainActivity, 3)
            itemAnimator = null
            adapter = selectorAdapter
        }
        selectorAdapter.apply {
            // Selecting item 0 and showing fragment 0 together makes the selector and the visible
            // page start at the same position.
            setSelectedIndex(0)
        }
        fragmentSwitcher.showFragment(0)
        binding.apply {
            selectorAdapter.itemClickListener = StatusBarThemeListener(this@MainActivity)
            val navHeader =
                navView.inflateHeaderView(R.layout.nav_header)
            val headerLayout =
                navHeader.findViewById<ConstraintLayout>(R.id.header_root_layout)
            val headerTitle =
                navHeader.findViewById<TextView?>(R.id.txt_header_title)
            // The title view may be absent, so the text is set only when it is found. The text is
            // the app name followed by a fixed slogan.
            headerTitle?.let{
                it.text =
                    "${getString(R.string.app_name)}\uFF0C越刷越开心~"
            }
            // Clicking the drawer header is routed to DrawerToggleListener.
            headerLayout.setOnClick(DrawerToggleListener(this@MainActivity))
        }
    }

    override fun onBackPressed() {
        // A second press within 2000 ms of the previous one exits the process with code 0.
        // Otherwise a toast asks for another press and the time is recorded. Because
        // lastBackPressTime starts at 0, the first press always takes the else branch.
        if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
            exitProcess(0)
        } else {
            ToastUtil.show("再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        }
    }

    /**
     * 回调接收总线数据
     *
     * @param event
     */
    override fun onEvent(event: IndexedValue<Any>) {
        when (event.index) {
            //打开或关闭侧边栏
            2000001 -> {
                // True closes the drawer and false opens it from the start edge. A value that is
                // not a Boolean throws ClassCastException.
                if (event.value as Boolean) {
                    binding.drawerLayout.close()
                } else {
                    binding.drawerLayout.openDrawer(Gravity.START)
                }
            }
            //切换状态栏主题
            2000004 -> {
                // Mode 1 applies the dark colours. Every other value, such as 0 or 2, takes the
                // light branch.
                statusBarMode = event.value as Int
                if (statusBarMode == 1) {
                    //将状态栏图标和字体置为白色
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    //将导航栏颜色置为深色主题色
                    window.navigationBarColor = ContextCompat.getColor(
                        this@MainActivity,
                        R.color.dark_theme
                    )
                    binding.contentMain.rv.setBackgroundColor(
                        ContextCompat.getColor(
                            this@MainActivity,
                            R.color.dark_theme
                        )
                    )
                    // Only the first visible child of the selector is recoloured, and its second
                    // child must be a TextView. The casts throw if the list has no children or the
                    // item layout differs.
                    val itemView: View =
                        (binding.contentMain.rv.getChildAt(0) as ConstraintLayout).getChildAt(1)
                    (itemView as TextView).setTextColor(
                        ContextCompat.getColor(
                            this@MainActivity,
                            R.color.white
                        )
                    )
                } else {
                    //将状态栏图标和字体置为黑色
                    window.decorView.systemUiVisibility =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    //将导航栏颜色置为白色
                    window.navigationBarColor = ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    )
                    // In this branch the light-status-bar flag is used only on API 23 and above,
                    // where it exists. Older versions get only the stable and fullscreen layout
                    // flags.
                    binding.contentMain.rv.setBackgroundColor(
                        ContextCompat.getColor(
                            this@MainActivity,
                            R.color.white
                        )
                    )
                    // This is the same first-child recolour as in the dark branch, here using
                    // primary_black.
                    val itemView: View =
                        (binding.contentMain.rv.getChildAt(0) as ConstraintLayout).getChildAt(1)
                    (itemView as TextView).setTextColor(
                        ContextCompat.getColor(
                            this@MainActivity,
                            R.color.primary_black
                        )
                    )
                }
            }
        }
    }

    override fun initData() {
        // 为navigation设置监听
        binding.navView.setNavigationItemSelectedListener(NavigationItemListener(this))
    }

    override val binding: ActivityMainBinding get() {
        return bindingLazy.value
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
    }

    interface TouchListener {
        fun onTouch(ev: MotionEvent): Boolean
    }

    fun registerMyOnTouchListener(myOnTouchListener: TouchListener?) {
        // Nothing prevents duplicate registrations, so the same listener can be added more than
        // once.
        touchListeners.add(myOnTouchListener)
    }

    fun unRegisterMyOnTouchListener(myOnTouchListener: TouchListener?) {
        // ArrayList.remove drops only the first matching entry, so a listener registered twice
        // must be unregistered twice.
        touchListeners.remove(myOnTouchListener)
    }
}
