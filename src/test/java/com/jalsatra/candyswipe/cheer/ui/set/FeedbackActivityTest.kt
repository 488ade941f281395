/*
 * Checks the feedback form: a counter shows typed characters out of 200, submit needs a
 * description and a phone of four digits rather than three, and a submit shows the thanks toast
 * and finishes the screen.
 */
package com.jalsatra.candyswipe.cheer.ui.set

import com.jalsatra.candyswipe.cheer.latestToastText
import com.jalsatra.candyswipe.cheer.resetProcessState
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Before
    fun setUp() = resetProcessState()

    @Test
    fun countsTextEnablesSubmitWithPhoneAndSubmits() {
        val a = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = a.binding
        assertFalse(b.tvSubmit.isEnabled)
        b.edtDes.setText("很好用")
        assertEquals("3/200", b.tvDesCount.text.toString())
        b.edtPhone.setText("123")
        assertFalse(b.tvSubmit.isEnabled)
        b.edtPhone.setText("1234")
        assertTrue(b.tvSubmit.isEnabled)
        // Clearing the description resets the count and disables submit again, though the phone
        // still holds four digits.
        b.edtDes.setText("")
        assertEquals("0/200", b.tvDesCount.text.toString())
        assertFalse(b.tvSubmit.isEnabled)
        // The phone from before is kept, so a two-letter description is enough to submit.
        b.edtDes.setText("ok")
        b.tvSubmit.performClick()
        assertEquals("感谢您的反馈，我们正在努力为您提最优质的服务~", latestToastText())
        assertTrue(a.isFinishing)
    }
}
