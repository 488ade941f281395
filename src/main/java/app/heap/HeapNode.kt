package app.heap

/**
 * A node that knows the heap holding it and its slot there; detached, heap is null and index -1.
 */
open class HeapNode {
    var heap: PriorityHeap<*>? = null
    var index: Int = -1
}
