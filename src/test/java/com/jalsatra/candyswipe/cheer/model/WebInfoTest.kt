/*
 * Writes a WebInfo into a Parcel and reads it back through CREATOR, once with both strings set and
 * once with both null, expecting an equal object.
 */
package com.jalsatra.candyswipe.cheer.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebInfoTest {
    @Test
    fun parcelRoundTripKeepsFieldsAndNulls() {
        for (w in listOf(WebInfo(2, "t", "u"), WebInfo(1, null, null))) {
            val p = Parcel.obtain()
            w.writeToParcel(p, 0)
            // Rewinds the parcel so CREATOR reads from the start of what was written.
            p.setDataPosition(0)
            assertEquals(w, WebInfo.CREATOR.createFromParcel(p))
            p.recycle()
        }
    }
}
