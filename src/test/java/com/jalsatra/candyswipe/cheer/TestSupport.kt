package com.jalsatra.candyswipe.cheer

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.widget.TextView
import app.util.ActivityNavigator
import app.util2.CompatUtils
import com.kwad.sdk.api.KsAdSDK
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Clears the process-wide state that outlives one Robolectric test (the event bus, the activity
 * stack, the page that the web screen reads, the ad SDK's record), so each test starts as a new
 * process does.
 */
fun resetProcessState() {
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    ActivityNavigator.activityStack.clear()
    CompatUtils.webInfo = null
    KsAdSDK.context = null
    KsAdSDK.config = null
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Starts the activity that this one asked for, as a device does: this one is paused and stopped,
 * the next one created, started and resumed.
 */
fun ActivityController<out Activity>.openNext(): ActivityController<Activity> {
    val intent = shadowOf(get()).nextStartedActivity ?: error("no activity was started")
    pause().stop()
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup()
}

/** Turns the phone to landscape: the activity is recreated from its saved state, as a device does. */
fun ActivityController<out Activity>.turn() {
    configurationChange(Configuration(get().resources.configuration).apply {
        orientation = Configuration.ORIENTATION_LANDSCAPE
    })
    idle()
}

/** Text of the newest toast, read from the view that the app's toast style made. */
fun latestToastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
