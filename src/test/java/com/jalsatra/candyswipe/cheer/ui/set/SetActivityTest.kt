/*
 * Drives the settings screen: the cache size label and the clear-cache flow, the teenager-mode
 * label that rereads its flag on a bus event, and the rows that start other screens. The clear
 * flow shows a ConfiguredDialogFragment found by its tag. The dialog must be gone after a
 * rotation, cancel must keep the files, and confirm must empty both cache directories, the
 * internal one possibly later, so the test polls for it.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.widget.TextView
import app.dialog.ConfiguredDialogFragment
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.idle
import com.jalsatra.candyswipe.cheer.latestToastText
import com.jalsatra.candyswipe.cheer.resetProcessState
import com.jalsatra.candyswipe.cheer.turn
import com.jalsatra.candyswipe.cheer.ui.teenagermode.TeenagerModeActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.enableTeenagerMode
import util.holder.IndexedValue
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetProcessState()

    private fun open() = Robolectric.buildActivity(SetActivity::class.java).setup().get()

    /**
     * Null when no clear-cache dialog is attached.
     */
    private fun SetActivity.dialog() =
        supportFragmentManager.findFragmentByTag("ConfiguredDialogFragment") as ConfiguredDialogFragment?

    private fun SetActivity.tapDialog(id: Int) {
        // requireView fails if the dialog has no view; idle lets the work the click posted run.
        dialog()!!.requireView().findViewById<TextView>(id).performClick()
        idle()
    }

    @Test
    fun emptyCacheShowsZeroAndToastsInsteadOfDialog() {
        val a = open()
        // With no cache files, the label shows zero in MB units, as formatSize does below 1 KB.
        assertEquals("0.00MB", a.binding.tvCacheData.text.toString())
        a.binding.tvClearCache.performClick()
        idle()
        assertEquals("当前没有缓存，不需要清理", latestToastText())
        assertNull(a.dialog())
    }

    @Test
    fun clearCacheDialogGoesOnTurnCancelKeepsAndConfirmClears() {
        // 1536 internal bytes plus 1 external byte make 1537 bytes; 1537 / 1024 is about 1.501,
        // shown as 1.50KB.
        val glide = File(app.cacheDir, "image_manager_disk_cache")
        File(glide, "d").mkdirs()
        File(glide, "d/a").writeBytes(ByteArray(1536))
        val ext = File(app.externalCacheDir, "image_manager_disk_cache")
        File(ext, "d").mkdirs()
        File(ext, "d/b").writeText("x")
        val turned = Robolectric.buildActivity(SetActivity::class.java).setup()
        turned.get().binding.tvClearCache.performClick()
        idle()
        assertNotNull(turned.get().dialog())
        // turn rebuilds the activity from saved state; the dialog must not come back, and no old
        // dialog may still be showing.
        turned.turn()
        val a = turned.get()
        assertNull(a.dialog())
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals("1.50KB", a.binding.tvCacheData.text.toString())

        a.binding.tvClearCache.performClick()
        idle()
        val title = a.dialog()!!.requireView().findViewById<TextView>(R.id.tv_title)
        assertEquals("当前缓存1.50KB，\n确认要清理吗？", title.text.toString())
        // Cancel closes the dialog and leaves both the size label and the files untouched.
        a.tapDialog(R.id.tv_cancel)
        assertNull(a.dialog())
        assertEquals("1.50KB", a.binding.tvCacheData.text.toString())
        assertTrue(File(ext, "d/b").exists())

        a.binding.tvClearCache.performClick()
        idle()
        a.tapDialog(R.id.tv_confirm)
        assertEquals("缓存已清空", latestToastText())
        assertEquals("0.00MB", a.binding.tvCacheData.text.toString())
        assertNull(a.dialog())
        // The external cache is gone right away, but the internal file may be removed later, so
        // the test waits up to ten seconds for it.
        assertFalse(ext.exists())
        val end = System.currentTimeMillis() + 10_000
        while (File(glide, "d/a").exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(File(glide, "d/a").exists())
    }

    @Test
    fun teenagerLabelFollowsFlagOnEvent3000001() {
        val a = open()
        assertEquals("未开启", a.binding.tvTeenagermodeSwitch.text.toString())
        enableTeenagerMode(app, true)
        // Event 3000002 must not refresh the label; only 3000001 makes it reread the flag just
        // enabled.
        EventBus.getDefault().post(IndexedValue(3000002, null))
        idle()
        assertEquals("未开启", a.binding.tvTeenagermodeSwitch.text.toString())
        EventBus.getDefault().post(IndexedValue(3000001, null))
        idle()
        assertEquals("已开启", a.binding.tvTeenagermodeSwitch.text.toString())
    }

    @Test
    fun rowsOpenTeenagerModeAndAboutUs() {
        val a = open()
        a.binding.tvTeenagermode.performClick()
        // nextStartedActivity takes the newest intent off the queue, so each row is checked
        // against its own start.
        assertEquals(TeenagerModeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.binding.tvAboutUs.performClick()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
