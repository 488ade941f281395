/*
 * When run, it makes the view focusable (also in touch mode), requests focus for it and asks the
 * input method manager to show the soft keyboard for that view.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }
}
