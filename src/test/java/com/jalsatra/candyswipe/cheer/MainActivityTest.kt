/*
 * Drives MainActivity's bottom navigation, side drawer and back handling. Each test starts a fresh
 * activity after clearing process state. Helpers read bottom rows from the recycler view, a row
 * icon's tint through reflection, the single attached fragment of a type, and the status bar's
 * light flag. Switching pages must hide and show one fragment per page rather than add more, and a
 * right swipe opens the drawer only while the home page is visible with its first tab selected.
 */
package com.jalsatra.candyswipe.cheer

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.feed.FeedFragment
import app.home.HomeFragment
import app.list.ListFragment
import com.jalsatra.candyswipe.cheer.ui.set.FeedbackActivity
import com.jalsatra.candyswipe.cheer.ui.set.SetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var a: MainActivity

    @Before
    fun setUp() {
        resetProcessState()
        // setup runs create, start and resume; idle then runs posted work so the fragments and
        // rows exist before any assertion.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        a = main.get()
        idle()
    }

    /**
     * The !! fails the test if the row at that position is not laid out.
     */
    private fun row(i: Int) = a.binding.contentMain.rv.findViewHolderForAdapterPosition(i)!!.itemView

    private fun tap(i: Int) {
        row(i).performClick()
        idle()
    }

    private fun tint(i: Int): Int? {
        // The icon's tint is not public on the drawable, so it is read from the mTint field of its
        // constant state; a row that is not current has no tint and gives null.
        val state = row(i).findViewById<ImageView>(R.id.icon).drawable.constantState!!
        val tint = state.javaClass.getDeclaredField("mTint").apply { isAccessible = true }.get(state)
        return (tint as ColorStateList?)?.defaultColor
    }

    /**
     * single also fails if a page was added twice.
     */
    private inline fun <reified T : Fragment> page() = a.supportFragmentManager.fragments.single { it is T }

    private fun home() = page<HomeFragment>() as HomeFragment

    /**
     * True when the light status bar flag is set, which asks for dark status bar icons.
     */
    private fun light() = a.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

    private fun drawerOpen(): Boolean {
        // The drawer slides as frames are drawn: draw some.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            a.window.decorView.draw(Canvas())
        }
        return a.binding.drawerLayout.isDrawerOpen(Gravity.START)
    }

    private fun fling(dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        for ((k, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // Down, move and up come 40 ms apart from (100, 600), each step adding half the
            // offset, so fling(300f, 10f) ends at (400, 610): a 300 px horizontal move with 10 px
            // of drift.
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * k, action, 100 + dx * k / 2, 600 + dy * k / 2, 0))
        }
        idle()
    }

    @Test
    fun bottomItemsSwitchPageTintAndStatusBar() {
        val blue = ContextCompat.getColor(a, R.color._1a4dcd)
        assertTrue(page<HomeFragment>().isVisible)
        assertEquals(blue, tint(0))

        tap(1)
        assertTrue(page<ListFragment>().isVisible)
        assertTrue(page<HomeFragment>().isHidden)
        assertEquals(blue, tint(1))
        assertNull(tint(0))
        assertTrue(light())

        tap(2)
        assertTrue(page<FeedFragment>().isVisible)
        assertTrue(page<ListFragment>().isHidden)
        assertEquals(blue, tint(2))
        assertTrue(light())

        tap(0)
        assertTrue(page<HomeFragment>().isVisible)
        assertTrue(page<FeedFragment>().isHidden)
        // Back on home, the status bar turns dark: mode 1, light flag cleared, a black header bar
        // and a white label in the current row.
        assertEquals(1, a.statusBarMode)
        assertFalse(light())
        assertEquals(ContextCompat.getColor(a, R.color.black), (a.binding.header.statusBar.background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(a, R.color.white), ((row(0) as ViewGroup).getChildAt(1) as TextView).currentTextColor)
    }

    @Test
    fun pageShownAgainIsNotAddedTwice() {
        // Tapping the current row again and coming back later must reuse the ListFragment already
        // added.
        tap(1)
        tap(1)
        tap(0)
        tap(1)
        assertEquals(1, a.supportFragmentManager.fragments.count { it is ListFragment })
        assertTrue(page<ListFragment>().isVisible)
        assertTrue(page<HomeFragment>().isHidden)
    }

    @Test
    fun homeIconOpensDrawerAndHeaderTapClosesIt() {
        home().binding.ivSearch.performClick()
        assertTrue(drawerOpen())
        a.binding.navView.getHeaderView(0).performClick()
        assertFalse(drawerOpen())
    }

    @Test
    fun rightSwipeOnChoicenessOpensDrawer() {
        // The home page starts on its second tab, which must ignore the swipe.
        fling(300f, 10f)
        assertFalse("推荐 takes no swipe", drawerOpen())
        home().binding.tabLayout.getTabAt(0)!!.select()
        idle()
        // A left swipe, and a right swipe with a large vertical part, must not open the drawer
        // either.
        fling(-300f, 10f)
        fling(300f, 200f)
        assertFalse(drawerOpen())
        tap(1)
        // With another page shown and the activity paused and resumed, the hidden home page with
        // its first tab selected must still ignore the swipe.
        main.pause().resume()
        fling(300f, 10f)
        assertFalse("the hidden 精选 takes no swipe after a pause", drawerOpen())
        tap(0)
        fling(300f, 10f)
        assertTrue(drawerOpen())
    }

    @Test
    fun drawerMenuOpensFeedbackAndSettings() {
        val menu = a.binding.navView.menu
        // performIdentifierAction runs the menu listener as a tap would; nextStartedActivity takes
        // the recorded intent off the queue, so the second check reads the next start.
        menu.performIdentifierAction(R.id.nav_feedback, 0)
        assertEquals(FeedbackActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.nav_setting, 0)
        assertEquals(SetActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstBackOnlyWarns() {
        // One back press only shows the warning toast; the activity keeps running.
        a.onBackPressed()
        assertEquals("再按一次退出程序", latestToastText())
        assertFalse(a.isFinishing)
    }
}
