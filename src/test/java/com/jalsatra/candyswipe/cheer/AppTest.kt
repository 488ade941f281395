/*
 * Checks App start-up and the app's toast style: the ad SDK must stay unstarted until the consent
 * flag is stored, and the back-press toast must use a centred text view on a half-transparent
 * black background.
 */
package com.jalsatra.candyswipe.cheer

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before
    fun setUp() = resetProcessState()

    @Test
    fun sdkStartsOnlyInAProcessWithStoredConsent() {
        val app = RuntimeEnvironment.getApplication() as App
        // With no stored flag, onCreate leaves the SDK's static config null.
        app.onCreate()
        assertNull(KsAdSDK.config)

        app.getSharedPreferences("sp_basic_config", 0).edit()
            .putBoolean("the_user_agrees_the_privacy_agreement", true).commit()
        // Calling onCreate again after the commit shows that the flag is read during onCreate
        // itself.
        app.onCreate()
        assertSame(app, KsAdSDK.context)
        assertEquals(app.getString(R.string.app_name), KsAdSDK.config.appName)
    }

    @Test
    fun toastsShowInTheAppsStyle() {
        Robolectric.buildActivity(MainActivity::class.java).setup().get().onBackPressed()

        val toast = ShadowToast.getLatestToast()
        val view = toast.view as TextView
        assertEquals("再按一次退出程序", latestToastText())
        assertEquals(Gravity.CENTER, toast.gravity)
        assertEquals(Gravity.CENTER, view.gravity)
        // 0x88000000 is black with alpha 0x88, about half opaque.
        assertEquals(0x88000000.toInt(), (view.background as GradientDrawable).color!!.defaultColor)
        assertEquals(5, view.maxLines)
        assertTrue(view.textSize > 0)
    }
}
