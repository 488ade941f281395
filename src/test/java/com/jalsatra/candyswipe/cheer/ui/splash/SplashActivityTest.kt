/*
 * Drives the splash screen, which the manifest names as the launcher. Without stored consent, it
 * shows a consent dialog that ignores back and outside taps. Agreeing stores the flag, starts the
 * ad SDK and opens MainActivity; refusing finishes the screen with nothing started; the two links
 * in the text open the web screen and come back. With consent already stored, no dialog appears,
 * and MainActivity opens after a delay on the main looper.
 */
package com.jalsatra.candyswipe.cheer.ui.splash

import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.TextView
import com.jalsatra.candyswipe.cheer.MainActivity
import com.jalsatra.candyswipe.cheer.R
import com.jalsatra.candyswipe.cheer.openNext
import com.jalsatra.candyswipe.cheer.resetProcessState
import com.jalsatra.candyswipe.cheer.turn
import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Preferences file and key where consent is kept; the returning-start test writes the same
     * pair.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("sp_basic_config", 0)
    private val consent = "the_user_agrees_the_privacy_agreement"

    @Before
    fun setUp() = resetProcessState()

    private fun launch(): ActivityController<SplashActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher is not the splash screen.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    @Test
    fun agreeingAfterATurnStoresConsentStartsSdkAndOpensMain() {
        val splash = launch()
        // Rotating first checks that the dialog is shown again after recreation; the filter keeps
        // only showing dialogs, and single fails if two are up.
        splash.turn()
        val dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }.single()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_content).text.contains("《隐私政策》"))
        assertTrue(dialog.findViewById<TextView>(R.id.tv_cancel).isShown)
        // Agreeing must store the flag, start the SDK with the app name and finish the splash
        // before MainActivity opens.
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()

        assertTrue(prefs.getBoolean(consent, false))
        assertNotNull(KsAdSDK.config)
        assertEquals(app.getString(R.string.app_name), KsAdSDK.config.appName)
        assertTrue(splash.get().isFinishing)
        assertTrue(splash.openNext().get() is MainActivity)
    }

    @Test
    fun disagreeingClosesDialogAndLeavesWithoutConsent() {
        val splash = launch()
        val dialog = dialog()
        // Refusing leaves no key at all, not a false value, and starts no activity.
        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()

        assertFalse(dialog.isShowing)
        assertFalse(prefs.contains(consent))
        assertNull(KsAdSDK.config)
        assertTrue(splash.get().isFinishing)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun consentDialogIgnoresBackAndOutsideTaps() {
        val splash = launch()
        val dialog = dialog()
        // Back and a touch outside the dialog at negative coordinates must both be swallowed,
        // leaving the dialog up and the splash running.
        dialog.onBackPressed()
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10f, -10f, 0))

        assertTrue(dialog.isShowing)
        assertFalse(splash.get().isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPagesAndBackCloses() {
        val splash = launch()
        val content = dialog().findViewById<TextView>(R.id.tv_content)
        for ((title, url) in listOf(
            "用户协议" to "http://203.0.113.10/lssAgreement.html",
            "隐私政策" to "http://203.0.113.10/lssPrivacyPolicy.html"
        )) {
            // Each link word sits inside book-title marks; the single clickable span at the first
            // mark is fired directly, as a tap would.
            val text = content.text as Spanned
            val at = text.indexOf("《$title》")
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)

            val web = splash.openNext()
            val page = web.get()
            assertEquals(title, page.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.wv)).lastLoadedUrl)
            page.findViewById<android.view.View>(R.id.iv_back).performClick()
            assertTrue(page.isFinishing)
            // Hands control back as a device does: the web screen pauses, the splash restarts and
            // resumes, then the web screen is torn down, so the same dialog text serves the next
            // link.
            web.pause()
            splash.restart().start().resume()
            web.stop().destroy()
        }
        // Opening the links must not count as consent.
        assertFalse(prefs.contains(consent))
    }

    @Test
    fun returningStartOpensMainAfterDelay() {
        prefs.edit().putBoolean(consent, true).commit()
        val splash = launch()

        assertNull(ShadowDialog.getLatestDialog())
        // Right after launch the splash is still open, so the wait does not block; one second of
        // main-looper time then finishes it and starts MainActivity.
        assertFalse("the wait must not block the main thread", splash.get().isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.get().isFinishing)
        assertTrue(splash.openNext().get() is MainActivity)
    }
}
