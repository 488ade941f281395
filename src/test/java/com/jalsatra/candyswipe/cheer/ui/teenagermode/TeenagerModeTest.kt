/*
 * Robolectric tests that drive the teenager-mode screens the way a user would, then check the
 * saved prefs, the toasts, the button labels and the main screen's four content pages. The helpers
 * pass data along one path. enter commits digits into the verification box, and next presses the
 * step button. verify opens the verification activity from the mode screen, and openNext returns
 * that activity's controller. returnTo replays what Android does when a finished activity is
 * popped off the stack. Each test reads the "sp_basic_config" prefs, and resetProcessState clears
 * state before every test.
 */
package com.jalsatra.candyswipe.cheer.ui.teenagermode

import android.app.Activity
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.feed.FeedFragment
import app.home.ChoicenessFragment
import app.home.RecommendFragment
import app.list.ListFragment
import app.teenager.TeenagerModeFragment
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.idle
import com.jalsatra.candyswipe.cheer.latestToastText
import com.jalsatra.candyswipe.cheer.openNext
import com.jalsatra.candyswipe.cheer.resetProcessState
import com.jalsatra.candyswipe.cheer.ui.set.SetActivity
import com.kwad.sdk.api.PageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TeenagerModeTest {
    /**
     * A getter, so every read fetches the prefs again in private mode (0) and sees what the
     * activities wrote. The keys used are teenager_mode and teenager_mode_password.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("sp_basic_config", 0)

    @Before
    fun setUp() = resetProcessState()

    private fun TeenagerModeVerificationActivity.enter(digits: String) {
        // Each call asks the box for a fresh input connection, as a keyboard would. The !! makes
        // the test fail if the box offers none.
        val input = binding.inputEditView.onCreateInputConnection(EditorInfo())!!
        // Each character goes in as its own commitText, so "2580" arrives as four separate
        // one-digit commits, like typing.
        digits.forEach { input.commitText(it.toString(), 1) }
    }

    /**
     * tvTeenagerModeIntroducer is the step's button: next, confirm, or start using.
     */
    private fun TeenagerModeVerificationActivity.next() = binding.tvTeenagerModeIntroducer.performClick()

    /**
     * Throws ClassCastException if the activity that openNext started is not the verification
     * screen.
     */
    private fun ActivityController<*>.verification() = get() as TeenagerModeVerificationActivity

    /** The top activity has finished: the one below comes back, as a device does. */
    private fun ActivityController<*>.returnTo(below: ActivityController<*>) {
        // Guards that the activity really called finish before the stack is unwound by hand.
        assertTrue(get().isFinishing)
        // The order is pause the top, restart and resume the one below, then stop and destroy the
        // top, which is the lifecycle order of a real back navigation.
        pause()
        below.restart().resume()
        stop().destroy()
    }

    private fun verify(controller: ActivityController<out Activity>): ActivityController<Activity> {
        (controller.get() as TeenagerModeActivity).binding.tvOpenTeenagerMode.performClick()
        // The button click must start an activity; openNext builds a controller for it so the test
        // can drive it.
        return controller.openNext()
    }

    @Test
    fun turnsTeenagerModeOnAndOffWithThePassword() {
        val mode = Robolectric.buildActivity(TeenagerModeActivity::class.java).setup()
        val on = verify(mode)
        on.verification().apply {
            // A new verification opens on the set-passcode step because teenager mode is off.
            assertEquals("设置密令", binding.tvTheOrderProcess.text)
            enter("2580")
            next()
            assertEquals("确认密令", binding.tvTheOrderProcess.text)
            // Moving to the confirm step must clear the box, or the second entry would add to the
            // first.
            assertEquals("", binding.inputEditView.content)
            enter("2580")
            // A matching confirmation relabels the button to start using before it is pressed.
            assertEquals("开始使用", binding.tvTeenagerModeIntroducer.text)
            next()
        }
        assertTrue(prefs.getBoolean("teenager_mode", false))
        assertEquals("2580", prefs.getString("teenager_mode_password", null))
        assertEquals("青少年模式已经开启", latestToastText())
        // The verification activity finished itself, so control comes back to the mode screen,
        // which now offers to turn the mode off.
        on.returnTo(mode)
        assertEquals("关闭青少年模式", mode.get().binding.tvOpenTeenagerMode.text)

        val off = verify(mode)
        off.verification().apply {
            // With the mode on, the same button leads to a single enter-passcode step instead of
            // set and confirm.
            assertEquals("输入密令", binding.tvTheOrderProcess.text)
            enter("2580")
            next()
        }
        assertFalse(prefs.getBoolean("teenager_mode", true))
        // Turning off stores an empty string rather than removing the key, since a removed key
        // would read back as the null default.
        assertEquals("", prefs.getString("teenager_mode_password", null))
        assertEquals("青少年模式已经关闭", latestToastText())
        off.returnTo(mode)
        assertEquals("开启青少年模式", mode.get().binding.tvOpenTeenagerMode.text)
    }

    /** Settings → teenager mode → verification from the main screen, each entry then 下一步, and back to main. */
    private fun toggleFromMain(main: ActivityController<MainActivity>, vararg entries: String) {
        // Selecting the nav_setting drawer item is what opens SetActivity.
        main.get().binding.navView.menu.performIdentifierAction(R.id.nav_setting, 0)
        val set = main.openNext()
        (set.get() as SetActivity).binding.tvTeenagermode.performClick()
        val mode = set.openNext()
        val verification = verify(mode)
        // One entry per step: two entries set and confirm a passcode, which turns the mode on; one
        // entry checks it, which turns the mode off.
        entries.forEach { verification.verification().apply { enter(it); next() } }
        // Each screen is left with its toolbar back button and unwound with returnTo, so main is
        // resumed the way a user would reach it.
        verification.returnTo(mode)
        (mode.get() as TeenagerModeActivity).binding.toolbar.ivBack.performClick()
        mode.returnTo(set)
        (set.get() as SetActivity).binding.toolbar.ivBack.performClick()
        set.returnTo(main)
        // Runs the main-looper work posted on resume, so the pages are swapped before pages()
        // reads them.
        idle()
    }

    private fun MainActivity.pages(): List<Class<*>?> {
        // Takes the top-level fragments plus their direct children, which is enough to reach the
        // four host fragments.
        val fragments = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        fun child(type: Class<out Fragment>, id: Int) =
            fragments.single { type.isInstance(it) }.childFragmentManager.findFragmentById(id)
        return listOf(
            child(ChoicenessFragment::class.java, R.id.fl_choiceness),
            child(RecommendFragment::class.java, R.id.flHome),
            child(ListFragment::class.java, R.id.fl_container),
            child(FeedFragment::class.java, R.id.container),
        ).map { it?.javaClass }
    }

    @Test
    fun everyContentPageFollowsTeenagerModeAfterReturningToMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val bottom = main.get().binding.contentMain.rv
        // Clicks bottom tabs 1, 2 and then back to 0, idling after each click, so the host
        // fragments are attached before they are searched.
        listOf(1, 2, 0).forEach { bottom.getChildAt(it).performClick(); idle() }
        // With the mode off, every page is the SDK content fragment.
        assertEquals(List(4) { PageFragment::class.java }, main.get().pages())

        toggleFromMain(main, "1357", "1357")
        // After the mode is turned on and control returns to main, all four pages are swapped for
        // TeenagerModeFragment.
        assertEquals(List(4) { TeenagerModeFragment::class.java }, main.get().pages())

        toggleFromMain(main, "1357")
        assertEquals(List(4) { PageFragment::class.java }, main.get().pages())
    }

    @Test
    fun setupErrorsKeepTheUserOnTheStep() {
        val controller = Robolectric.buildActivity(TeenagerModeVerificationActivity::class.java).setup()
        controller.get().apply {
            enter("123")
            // The button stays disabled until all four cells are filled.
            assertFalse(binding.tvTeenagerModeIntroducer.isEnabled)
            enter("4")
            assertTrue(binding.tvTeenagerModeIntroducer.isEnabled)
            next()
            // "1243" differs from "1234", so confirming must fail.
            enter("1243")
            next()
            assertEquals("确认密令与设置密令不一致，请您重新输入~", latestToastText())
            assertEquals("确认密令", binding.tvTheOrderProcess.text)
            // A mismatch saves nothing, so the teenager_mode key is not even created.
            assertFalse(prefs.contains("teenager_mode"))

            // Back from the confirm step returns to the set step and restores the first entry,
            // "1234". Only a second back press finishes the activity.
            onBackPressed()
            assertEquals("设置密令", binding.tvTheOrderProcess.text)
            assertEquals("1234", binding.inputEditView.content)
            assertFalse(isFinishing)
            onBackPressed()
            assertTrue(isFinishing)
        }
    }

    @Test
    fun wrongPasswordChangesNothing() {
        // commit() writes synchronously, so the activity reads the mode as on and opens on the
        // enter-passcode step.
        prefs.edit().putBoolean("teenager_mode", true).putString("teenager_mode_password", "2580").commit()
        Robolectric.buildActivity(TeenagerModeVerificationActivity::class.java).setup().get().apply {
            enter("0852")
            next()
            assertEquals("您的密令不正确，请您重新输入~", latestToastText())
            assertFalse(isFinishing)
        }
        assertTrue(prefs.getBoolean("teenager_mode", false))
        // A wrong passcode keeps the screen open and leaves both the flag and the passcode
        // unchanged.
        assertEquals("2580", prefs.getString("teenager_mode_password", null))
    }
}
