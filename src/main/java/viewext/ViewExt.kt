package viewext

import android.view.View

/**
 * Adapts a Kotlin lambda to View.OnClickListener, replacing any listener already set.
 */
fun View.setOnClick(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}
