/*
 * Checks that RevealAnimatorListener attached to an animator builds a CircularRevealFrameLayout's
 * reveal cache when the animation starts and destroys it when the animation ends. W overrides the
 * two cache methods to count calls.
 */
package ui.reveal

import android.animation.ValueAnimator
import android.os.Looper
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RevealAnimatorListenerTest {
    /**
     * Counting overrides replace the real cache work, so only the number of calls is observed.
     */
    class W : CircularRevealFrameLayout(RuntimeEnvironment.getApplication()) {
        var built = 0
        var destroyed = 0
        override fun buildCircularRevealCache() { built++ }
        override fun destroyCircularRevealCache() { destroyed++ }
    }

    @Test
    fun animatorStartBuildsAndEndDestroysCache() {
        val w = W()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 50
            addListener(RevealAnimatorListener(w))
            start()
        }
        // start() runs the listener's start callback synchronously, so the cache is built once
        // before the animation has advanced.
        assertEquals(1 to 0, w.built to w.destroyed)
        // Advancing the main looper by 200 ms passes the 50 ms duration, which fires the end
        // callback exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1 to 1, w.built to w.destroyed)
    }
}
