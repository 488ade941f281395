/*
 * Checks PriorityHeap as a min-heap of nodes that carry their own position: insert fills it, check
 * walks the backing array and drain polls it empty to read the order back.
 */
package app.heap

import org.junit.Assert.*
import org.junit.Test

class PriorityHeapTest {
    class N(val v: Int) : HeapNode(), Comparable<N> {
        override fun compareTo(other: N) = v.compareTo(other.v)
    }

    private fun heapOf(vararg v: Int) = PriorityHeap<N>().apply { v.forEach { insert(N(it)) } }

    /**
     * Casts to a star projection to reach the backing array, drops empty slots and casts each node
     * back; the !! fails the test if no array is there.
     */
    private fun PriorityHeap<N>.nodes() = (this as PriorityHeap<*>).items!!.filterNotNull().map { it as N }

    private fun PriorityHeap<N>.check() = nodes().let { ns ->
        ns.forEachIndexed { i, n ->
            assertEquals(i, n.index)
            assertSame(this, n.heap)
            // The parent of slot i is (i - 1) / 2, so slots 3 and 4 compare with slot 1 and slots
            // 5 and 6 with slot 2.
            if (i > 0) assertTrue(ns[(i - 1) / 2].v <= n.v)
        }
    }

    /**
     * generateSequence stops at the first null from poll, so the list ends exactly when the heap
     * is empty.
     */
    private fun PriorityHeap<N>.drain() = generateSequence { poll() }.map { it.v }.toList()

    @Test
    fun pollGivesAscendingOrderAcrossGrowth() {
        val h = heapOf(7, 3, 9, 1, 8, 2, 6, 4, 5)
        h.check()
        assertEquals((1..9).toList(), h.drain())
        assertNull(h.poll())
        assertTrue(h.isEmpty())
    }

    @Test
    fun removeAtMiddleNodeSiftsUpOrDownAndDetaches() {
        // Insertion gives [1,10,2,11,12,3,4] and [1,10,2,11,12,3,4,13,14]; refilling slot 3 with 4
        // must rise past 10, while refilling slot 2 with 14 must sink below 3.
        for ((vals, gone) in listOf(listOf(1, 10, 2, 11, 12, 3, 4) to 11, listOf(1, 10, 2, 11, 12, 3, 4, 13, 14) to 2)) {
            val h = heapOf(*vals.toIntArray())
            val n = h.nodes().first { it.v == gone }
            assertSame(n, h.removeAt(n.index))
            assertNull(n.heap)
            assertEquals(-1, n.index)
            h.check()
            assertEquals(vals.sorted() - gone, h.drain())
        }
    }
}
