/*
 * Keeps nodes in a binary min-heap stored in a growable array, where each node records its array
 * slot in index and its owner in heap so that it can later be removed from the middle with
 * removeAt. insert appends a node and sifts it up, and removeAt swaps the target with the last
 * live slot and then sifts the moved node up or down. poll removes the root while holding a lock
 * on the heap. swap updates array slots and node indexes together, which keeps every node's index
 * equal to its array position.
 */
package app.heap

/**
 * 优先队列，基于二叉堆实现。（需要中途删除节点可用）
 *
 * @param T 节点类型 需要是HeapNode的子类并且要实现Comparable
 */
open class PriorityHeap<T> where T : HeapNode, T : Comparable<T> {
    /**
     * 存放二叉堆元素的数组
     */
    @JvmField
    var items: Array<T?>? = null

    /**
     * Count of live elements. Slots at size and beyond are null or spare capacity.
     */
    @Volatile
    private var size = 0

    /**
     * 往二叉堆中插入数据
     *
     * @param t 要插入的数据
     */
    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun insert(t: T) {
        t.heap = this
        var items = items
        if (items == null) {
            items = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.items = items
        } else if (size >= items.size) {
            // Doubles the capacity when the array is full: a full array of 4 grows to 8, then to
            // 16.
            this.items = items.copyOf(size * 2)
            items = this.items
        }
        items!![size++] = t
        // The index is set before siftUp so that swap can keep it in step as the node rises.
        t.index = size - 1
        siftUp(size - 1)
    }

    /**
     * 移除指定下标的节点。
     *
     * @param index 要移除的数据下标
     */
    @PublishedApi
    internal fun removeAt(index: Int): T {
        val items = items!!
        size--
        var movedUp = false
        // 只有当前移除的节点不是最后一个才需要进行删除和重新组成树的操作
        if (index < size) {
            // Puts the node being removed into the last live slot, where it is detached below, and
            // moves the former last node to index.
            swap(index, size)
            // 删除后，原来的最后一个节点的父节点
            val parent = (index - 1) / 2
            // 这里表示当前节点比父节点要小，需要往上进行筛选
            if (index > 0 && items[index]!! < items[parent]!!) {
                movedUp = true
                swap(index, parent)
                siftUp(parent)
            }
            // 当前节点比子节点大或者等于的时候，需要往下进行筛选
            if (!movedUp) {
                // Sift-down: for i = 1 the children are 3 and 4, and the node swaps with the
                // smaller one. The loop stops once 2*i+1 reaches size or the node is no larger
                // than that child.
                var i = index
                while (true) {
                    var leftChild = 2 * i + 1
                    if (leftChild >= size) {
                        break
                    }
                    val rightChild = leftChild + 1
                    // 取出较小的子节点
                    if (rightChild < size && items[rightChild]!! < items[leftChild]!!) {
                        leftChild = rightChild
                    }
                    // 当前节点比较小的子节点要小，则不需要下移
                    if (items[i]!! <= items[leftChild]!!) {
                        break
                    }
                    swap(i, leftChild)
                    i = leftChild
                }
            }
        }
        // After the swap the removed node sits in the old last slot. Clearing heap, index and the
        // slot leaves no link between the node and this array.
        val node = items[size]!!
        node.heap = null
        node.index = -1
        items[size] = null
        return node
    }

    /**
     * 弹出最小的数据（在二叉堆的顶部）
     */
    fun poll(): T? {
        // Returns null on an empty heap instead of throwing.
        synchronized(this) { return if (size > 0) removeAt(0) else null }
    }

    /**
     * 往二叉堆中插入数据时或者弹出数据时，逐步进行筛选
     *
     * @param index 开始往上筛选的节点
     */
    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val items = items!!
            val parent = (i - 1) / 2
            if (items[parent]!! <= items[i]!!) {
                return
            }
            swap(i, parent)
            i = parent
        }
    }

    /**
     * 交换两个元素
     */
    fun swap(i1: Int, i2: Int) {
        val items = items!!
        val item1 = items[i1]!!
        val item2 = items[i2]!!
        items[i1] = item2
        items[i2] = item1
        item2.index = i1
        item1.index = i2
    }

    /**
     * 返回二叉堆顶部的元素，但并不移除
     */
    @PublishedApi
    internal fun peek(): T? {
        // Reads slot 0 without checking size. An empty heap whose slot was cleared by removeAt
        // gives null, and so does a null array.
        return items?.get(0)
    }

    /**
     * 当前二叉堆是否为空
     */
    fun isEmpty(): Boolean {
        return size == 0
    }
}
