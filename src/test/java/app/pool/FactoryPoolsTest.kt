/*
 * Checks a pool of capacity one over a counting factory: acquire creates or reuses items, and
 * release stores them.
 */
package app.pool

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryPoolsTest {
    class P : FactoryPools.Poolable {
        /**
         * Starts true so the assertion after acquire shows that acquire cleared it.
         */
        val s = PoolState.PoolableState().apply { inPool = true }
        override fun getState() = s
    }

    @Test
    fun acquireCreatesOrReusesAndReleaseTracksInPool() {
        var made = 0
        val pool = FactoryPools.create(1) { made++; P() }
        val a = pool.acquire()!!
        val b = pool.acquire()!!
        assertEquals(2, made)
        assertFalse(a.s.inPool)
        assertTrue(pool.release(a))
        assertTrue(a.s.inPool)
        // Capacity is one and a already fills it, so b is refused.
        assertFalse(pool.release(b))
        assertSame(a, pool.acquire())
        assertFalse(a.s.inPool)
        assertEquals(2, made)
    }
}
