package app.util3

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StreamEncoderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun encodeCopiesThroughPooledBufferAndReturnsIt() {
        val pool = LruArrayPool()
        val buf = ByteArray(65536).also { pool.put(it) }
        val enc = StreamEncoder(pool)
        val data = ByteArray(70000) { (it + 1).toByte() }
        val f = File(tmp.root, "out")
        assertTrue(enc.encode(data.inputStream(), f, Options()))
        assertArrayEquals(data, f.readBytes())
        assertEquals(data[65536], buf[0])
        assertSame(buf, pool.get(65536, ByteArray::class.java))

        pool.put(buf)
        assertFalse(enc.encode(data.inputStream(), tmp.root, Options()))
        assertSame(buf, pool.get(65536, ByteArray::class.java))
    }

    @Test
    fun getFloatValueGivesFirstValueOrNaN() {
        val enc = StreamEncoder()
        @Suppress("UNCHECKED_CAST")
        (enc.holder as HashMap<Any, Any>)["s"] = hashMapOf("a" to floatArrayOf(2f, 3f), "e" to FloatArray(0))
        assertEquals(2f, enc.getFloatValue("s", "a"))
        assertTrue(enc.getFloatValue("x", "a").isNaN())
        assertTrue(enc.getFloatValue("s", "b").isNaN())
        assertTrue(enc.getFloatValue("s", "e").isNaN())
    }
}
