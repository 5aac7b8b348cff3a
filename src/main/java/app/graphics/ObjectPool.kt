/*
 * Keeps up to maxItems reusable objects in a fixed array used as a stack. release pushes an
 * object, and acquire pops the most recently released one or returns null when the pool is empty.
 */
package app.graphics

open class ObjectPool<T>(maxItems: Int) {
    private val items: Array<Any?>
    private var size = 0

    open fun acquire(): T? {
        var index = size
        return if (index > 0) {
            index -= 1
            val item = items[index]
            items[index] = null
            size = index
            item as T?
        } else {
            null
        }
    }

    operator fun contains(item: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === item) {
                return true
            }
        }

        return false
    }

    /**
     * Releasing an object the pool already holds, compared by identity, throws. When the pool is
     * full, release returns false and does not keep the object.
     */
    open fun release(item: T): Boolean {
        if (contains(item)) {
            throw IllegalStateException("Already in the pool!")
        } else if (size < items.size) {
            items[size] = item
            ++size
            return true
        }
        return false
    }

    init {
        if (maxItems <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxItems)
    }
}
