/*
 * Drives the home screen under Robolectric: the tab strip must list the configured titles, start
 * on the second tab and stay in step with the view pager both ways, with the top bar colour
 * following the tab. A second test swaps the JSON reader so the tab list arrives reversed, and
 * checks that the config call still returns the tabs sorted by index.
 */
package app.home

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.idle
import com.jalsatra.candyswipe.cheer.model.AppConfig
import com.jalsatra.candyswipe.cheer.model.HomePageTab
import com.jalsatra.candyswipe.cheer.resetProcessState
import json.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun setUp() = resetProcessState()

    @Test
    fun tabsFollowConfigAndStayInStepWithPager() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single fails unless exactly one HomeFragment is attached.
        val home = a.supportFragmentManager.fragments.single { it is HomeFragment } as HomeFragment
        val tabs = home.binding.tabLayout
        val pager = home.binding.viewPager
        // The cast fails if the top layout's background is not a plain colour drawable.
        fun top() = (home.binding.flTopLayout.background as ColorDrawable).color
        assertEquals(listOf("精选", "推荐"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(1, pager.currentItem)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(ContextCompat.getColor(a, R.color.color_black_11_transparent), top())

        // A tab selection must move the pager to the same page and switch the top bar to the first
        // tab's colour.
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(0, pager.currentItem)
        assertEquals(ContextCompat.getColor(a, R.color.kuro), top())

        // The opposite direction: moving the pager must reselect the matching tab and restore the
        // second tab's colour.
        pager.currentItem = 1
        idle()
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(ContextCompat.getColor(a, R.color.color_black_11_transparent), top())
    }

    @Test
    fun tabsAreSortedByIndexWhenListedOutOfOrder() {
        // The parsed tabs live in a static field of AppConfig; clearing it forces a fresh read
        // through the replaced reader.
        val cache = AppConfig::class.java.getDeclaredField("homePageTab").apply { isAccessible = true }
        // Reads the file with its tabs reversed.
        GsonUtils.gson = GsonBuilder().registerTypeAdapter(HomePageTab::class.java, JsonDeserializer { json, _, _ ->
            Gson().fromJson(json, HomePageTab::class.java).apply { tabs.reverse() }
        }).create()
        cache.set(null, null)
        try {
            assertEquals(listOf(0 to "精选", 1 to "推荐"), AppConfig.getHomePageTabConfig().tabs.map { it.index to it.title })
        } finally {
            // The finally block clears the cached tabs and the replaced reader even when the
            // assertion fails, so later tests do not see reversed tabs.
            cache.set(null, null)
            GsonUtils.gson = null
        }
    }
}
