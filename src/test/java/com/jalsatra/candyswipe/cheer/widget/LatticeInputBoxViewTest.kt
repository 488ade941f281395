/*
 * Exercises the digit box from the verification screen. Input arrives three ways: commitText on an
 * input connection, a clipboard paste through the text context-menu action, and DEL key events.
 * Every value the box reports through onTextChangeListener is recorded in changes. The tests pin
 * three rules: only digits are kept, the box holds at most four of them, and one change is
 * reported per edit that alters the content, with none for edits that are ignored.
 */
package com.jalsatra.candyswipe.cheer.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.jalsatra.candyswipe.cheer.resetProcessState
import com.jalsatra.candyswipe.cheer.ui.teenagermode.TeenagerModeVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LatticeInputBoxViewTest {
    private lateinit var box: LatticeInputBoxView
    private val changes = mutableListOf<String>()

    @Before
    fun setUp() {
        resetProcessState()
        // The verification screen's box, four cells (vc_count 4).
        box = Robolectric.buildActivity(TeenagerModeVerificationActivity::class.java).setup().get().binding.inputEditView
        // Appends each reported content, so the list shows both the values and how many events
        // fired.
        box.onTextChangeListener = LatticeInputBoxView.OnTextChangeListener { changes += it }
    }

    /**
     * Commits the whole string in one call, unlike the per-digit entry in the teenager-mode tests.
     */
    private fun type(text: String) = box.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)

    private fun paste(text: String) {
        box.context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, text))
        // Puts plain text on the system clipboard, then triggers the paste menu action as a
        // long-press menu would.
        box.onTextContextMenuItem(android.R.id.paste)
    }

    private fun key(action: Int) = box.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DEL))

    @Test
    fun typingPastingAndDeletingEditTheDigits() {
        type("1")
        type("2")
        paste("3-45-67")
        // The DEL key on ACTION_DOWN removes the last digit.
        key(KeyEvent.ACTION_DOWN)
        assertEquals("123", box.content)
        // Trace: "1" gives "1", and "2" gives "12". The paste "3-45-67" drops the dashes and keeps
        // only the 3 and 4 that fit the two free cells, giving "1234" in a single event. DEL then
        // gives "123".
        assertEquals(listOf("1", "12", "1234", "123"), changes)
    }

    @Test
    fun nonDigitsAndDigitsPastTheMaxAreIgnored() {
        type("a")
        // A letter alone changes nothing and reports no event.
        assertEquals("", box.content)
        // "9x87654" drops the x and stops at four digits, giving "9876" in one event.
        type("9x87654")
        type("3")
        paste("2")
        // A DEL key with ACTION_UP does not delete. With the box already full, the typed "3" and
        // the pasted "2" are ignored too.
        key(KeyEvent.ACTION_UP)
        assertEquals("9876", box.content)
        assertEquals(listOf("9876"), changes)
    }
}
