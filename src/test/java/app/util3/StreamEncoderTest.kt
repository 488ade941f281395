/*
 * Exercises three roles of StreamEncoder. As a Glide encoder, it copies a stream to a file through
 * a buffer borrowed from an array pool and returns the buffer whether or not the write succeeds.
 * As a result callback, it counts down the ad initializer's latch. As a holder of named float
 * arrays, it reads the first value of an entry.
 */
package app.util3

import ads.init.AdInitHolder
import ads.init.AdInitializer
import ads.init.ResultCallback
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.DeviceProvider
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class StreamEncoderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun encodeCopiesThroughPooledBufferAndReturnsIt() {
        val pool = LruArrayPool()
        // The only 64 KiB array in the pool, so the buffer the encoder borrows can only be this
        // one.
        val buf = ByteArray(65536).also { pool.put(it) }
        val enc = StreamEncoder(pool)
        val data = ByteArray(70000) { (it + 1).toByte() }
        val f = File(tmp.root, "out")
        assertTrue(enc.encode(data.inputStream(), f, Options()))
        assertArrayEquals(data, f.readBytes())
        // 70,000 bytes need two reads into the 65,536-byte buffer; the second read writes bytes
        // from 65,536 on into its start, so buf[0] equals data[65536].
        assertEquals(data[65536], buf[0])
        assertSame(buf, pool.get(65536, ByteArray::class.java))

        pool.put(buf)
        // A directory as the target makes the write fail and encode returns false, yet the same
        // buffer must still be back in the pool.
        assertFalse(enc.encode(data.inputStream(), tmp.root, Options()))
        assertSame(buf, pool.get(65536, ByteArray::class.java))
    }

    @Test
    fun onResultReleasesTheWaiterAndKeepsTheKeyOnFailure() {
        val init = AdInitializer().apply { latch = CountDownLatch(2) }
        AdInitHolder.instance = init
        AdInitializer.namespaceKey = "KWE_NS"
        val failed = object : DeviceProvider {
            override fun isReady() = true
            override fun isSupported() = false
            override fun connect(callback: ResultCallback?) {}
            override fun getId() = "STALE-ID"
            override fun release() {}
        }
        // Each onResult counts the latch down once, whether the result succeeded or failed.
        StreamEncoder(init).onResult(true, null)
        assertEquals(1, init.latch.count)
        StreamEncoder(init).onResult(false, failed)
        assertEquals(0, init.latch.count)
        // After a failed, unsupported provider, the stored namespace key is unchanged by the
        // provider's id.
        assertEquals("KWE_NS", AdInitializer.namespaceKey)
    }

    @Test
    fun getFloatValueGivesFirstValueOrNaN() {
        val enc = StreamEncoder()
        @Suppress("UNCHECKED_CAST")
        (enc.holder as HashMap<Any, Any>)["s"] = hashMapOf("a" to floatArrayOf(2f, 3f), "e" to FloatArray(0))
        assertEquals(2f, enc.getFloatValue("s", "a"))
        // Missing outer key, missing inner key and empty array each give NaN.
        assertTrue(enc.getFloatValue("x", "a").isNaN())
        assertTrue(enc.getFloatValue("s", "b").isNaN())
        assertTrue(enc.getFloatValue("s", "e").isNaN())
    }
}
