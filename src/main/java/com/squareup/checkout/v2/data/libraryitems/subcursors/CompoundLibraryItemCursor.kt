/*
 * Presents several child cursors as one cursor over their items laid end to end, for both random
 * access by overall index and sequential iteration. Random access walks the children and sums
 * their sizes to find the child that owns an index. Iteration advances currentCursorIndex across
 * the children. get also moves that index, so next continues from the child last read. Closing is
 * shared both ways: when any child closes, this cursor closes, which closes every child and fires
 * this cursor's single callback.
 */
package com.squareup.checkout.v2.data.libraryitems.subcursors

import androidx.annotation.VisibleForTesting
import com.squareup.checkout.v2.data.libraryitems.LibraryItemCursor
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem

@Deprecated(message = "Prefer com.squareup.checkout.v2.librarylist.pagination.LibraryItemsPaginator")
class CompoundLibraryItemCursor(
    @VisibleForTesting internal val cursors: List<LibraryItemCursor>
) : LibraryItemCursor {
    /**
     * Holds one callback. A later onClosed call replaces it, and close clears it after running it
     * once.
     */
    private var onClosed: (() -> Unit)? = null

    private var _isClosed: Boolean = false
    override val isClosed: Boolean
        get() = _isClosed

    override val sectionStartIndices: List<Int>
        get() = if (isClosed) listOf() else cachedSectionStartIndices

    // Mutable state for iteration
    private var currentCursorIndex = 0

    // Start index of every non-empty child cursor, computed once at construction.
    private var cachedSectionStartIndices: List<Int> = run {
        var startIndex = 0
        // Example: child sizes 3, 0 and 2 give [0, 3]. The empty child is dropped before mapping,
        // so it adds no section start.
        cursors
                .filter { it.size() > 0 }
                .map { cursor ->
                    (startIndex).also {
                        startIndex = (startIndex + cursor.size())
                    }
                }
    }

    init {
        // Close this cursor as soon as any child cursor closes.
        cursors.forEach {
            it.onClosed { this.close() }
        }
    }

    override fun get(index: Int): LibraryItem {
        if (isClosed) {
            return LibraryItem.Empty
        }

        // An index outside every child yields Empty rather than throwing.
        val (cursorIndex, indexInCursor) = getCoordinateForItemIndex(index) ?: return LibraryItem.Empty
        currentCursorIndex = cursorIndex
        return cursors[currentCursorIndex].get(indexInCursor) ?: LibraryItem.Empty
    }

    /**
     * The sizes are summed over the children on every call.
     */
    override fun size(): Int = if (isClosed) 0 else cursors.sumBy(LibraryItemCursor::size)

    override fun reset() {
        currentCursorIndex = 0
        cursors.forEach(LibraryItemCursor::reset)
    }

    override fun onClosed(block: () -> Unit) {
        onClosed = block
    }

    override fun hasNext(): Boolean {
        if (isClosed) {
            return false
        }
        val currentCursorHasNext = cursors[currentCursorIndex].hasNext()
        // All later children are checked so that empty or exhausted children in between do not end
        // iteration early.
        val nextCursorHasNext =
                (currentCursorIndex + 1 until cursors.size).any { cursors[it].hasNext() }
        return currentCursorHasNext || nextCursorHasNext
    }

    override fun next(): LibraryItem {
        if (!hasNext()) {
            throw IllegalStateException("Cannot get next(), reached the end!")
        }

        val currentCursor = cursors[currentCursorIndex]
        return if (currentCursor.hasNext()) {
            currentCursor.next()
        } else {
            // hasNext has confirmed a later child has an item. Iteration skips children that have
            // none left.
            do { currentCursorIndex++ } while (!cursors[currentCursorIndex].hasNext())
            cursors[currentCursorIndex].next()
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    override fun close() {
        if (isClosed) {
            return
        }
        _isClosed = true
        // _isClosed is set before the children are closed, so when a child's callback calls back
        // into close, it returns at the guard.
        cursors.forEach(LibraryItemCursor::close)
        onClosed?.invoke()
        onClosed = null
    }

    override fun plus(other: LibraryItemCursor): LibraryItemCursor =
            CompoundLibraryItemCursor(cursors = cursors + other.childrenOrSelf())

    /**
     * Traverse the index of the item we're looking for and find the exact cursor where it lives and
     * the item's index within that cursor.
     */
    private fun getCoordinateForItemIndex(itemIndex: Int): CompoundCursorCoordinate? {
        val lastCursorIndex = cursors.size - 1
        var cursorIndex = 0
        var parentCursorStartIndex = 0
        while (cursorIndex <= lastCursorIndex) {
            val cursor = cursors[cursorIndex++]
            val parentCursorEndIndex // Exclusive!
                    = parentCursorStartIndex + cursor.size()
            // Example: sizes 3, 0 and 2 with index 4. The ranges [0,3) and [3,3) miss and [3,5)
            // hits, which gives child 2 at index 1.
            if (parentCursorStartIndex <= itemIndex && itemIndex < parentCursorEndIndex) {
                return CompoundCursorCoordinate(cursorIndex = cursorIndex - 1,
                        indexInCursor = itemIndex - parentCursorStartIndex)
            }
            // Unless we returned, we're done traversing this list.
            parentCursorStartIndex = parentCursorEndIndex
        }
        // No child cursor contains this index.
        return null
    }

    private data class CompoundCursorCoordinate(val cursorIndex: Int, val indexInCursor: Int)
}
