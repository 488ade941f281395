/*
 * Checks the About Us screen: it shows its version line and an up-to-date toast, and each of its
 * agreement and policy rows stores a page in CompatUtils.webInfo and starts the web screen. That
 * screen must show the row's title in its toolbar and load the row's page.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import android.widget.TextView
import app.util2.CompatUtils
import com.jalsatra.candyswipe.cheer.latestToastText
import com.jalsatra.candyswipe.cheer.openNext
import com.jalsatra.candyswipe.cheer.resetProcessState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y2.AboutUsBinding

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @Before
    fun setUp() = resetProcessState()

    private fun open() = Robolectric.buildActivity(AboutUsActivity::class.java).setup()

    @Test
    fun showsVersionAndUpToDateToast() {
        val a = open().get()
        assertEquals("当前版本 v1.0.0", a.binding.tvVersionName.text.toString())
        a.binding.tvCheckUpdate.performClick()
        assertEquals("当前已是最新版本", latestToastText())
    }

    @Test
    fun agreementAndPolicyOpenWebScreen() {
        val rows = listOf<Triple<(AboutUsBinding) -> TextView, String, String>>(
            Triple({ it.tvUserAgreement }, "用户协议", "http://203.0.113.10/lssAgreement.html"),
            Triple({ it.tvPrivacyPolicy }, "隐私政策", "http://203.0.113.10/lssPrivacyPolicy.html"),
        )
        // State is reset every round so webInfo from the previous row cannot satisfy the checks.
        for ((row, title, url) in rows) {
            resetProcessState()
            val about = open()
            row(about.get().binding).performClick()
            assertEquals(title, CompatUtils.webInfo!!.title)
            // openNext pauses and stops About Us and builds the started activity from its intent,
            // so the web screen reads webInfo as it would on a device.
            val web = about.openNext().get() as WebViewActivity
            assertEquals(title, web.binding.toolbar.tvTitle.text.toString())
            assertEquals(url, shadowOf(web.binding.wv).lastLoadedUrl)
        }
    }
}
