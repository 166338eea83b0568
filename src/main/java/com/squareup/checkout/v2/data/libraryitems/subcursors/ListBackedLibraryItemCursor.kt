/*
 * Cursor over a fixed in-memory list with no sections. It iterates with a position that starts
 * before the first item, and it runs a single callback when closed.
 */
package com.squareup.checkout.v2.data.libraryitems.subcursors

import com.squareup.checkout.v2.data.libraryitems.LibraryItemCursor
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem

class ListBackedLibraryItemCursor(private val items: List<LibraryItem>) : LibraryItemCursor {
    /**
     * -1 means nothing has been read yet. next increments first, so its first call reads index 0.
     */
    private var currentPosition: Int = -1
    private var onClosed: (() -> Unit)? = null

    private var _isClosed: Boolean = false
    override val isClosed: Boolean
        get() = _isClosed

    override val sectionStartIndices: List<Int>
        get() = listOf()

    override fun get(index: Int): LibraryItem {
        if (isClosed) {
            throw IllegalStateException("Cursor is already closed! ")
        }
        // An out-of-range index throws from the list itself.
        return items[index]
    }

    override fun size(): Int = if (isClosed) 0 else items.size

    /**
     * After close, size is 0, so hasNext returns false.
     */
    override fun hasNext(): Boolean = size() > 0 && currentPosition < size() - 1

    override fun next(): LibraryItem {
        if (isClosed) {
            throw IllegalStateException("Cursor is already closed! ")
        }
        currentPosition++
        return get(currentPosition)
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun onClosed(block: () -> Unit) {
        onClosed = block
    }

    override fun close() {
        if (isClosed) {
            return
        }
        _isClosed = true
        // The callback runs at most once, because it is cleared here and later calls return at the
        // guard.
        onClosed?.invoke()
        onClosed = null
    }

    override fun reset() {
        currentPosition = -1
    }
}
