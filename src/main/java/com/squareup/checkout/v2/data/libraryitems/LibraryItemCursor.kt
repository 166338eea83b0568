/*
 * Describes a closable, mutable iterator over library items that also offers indexed access, a
 * size, a reset, section start indices and a close callback. Ranged reads and the log string are
 * built from the indexed get, size and those properties, so implementers only need to supply the
 * abstract members.
 */
package com.squareup.checkout.v2.data.libraryitems

import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.checkout.v2.data.libraryitems.subcursors.CompoundLibraryItemCursor
import com.squareup.checkout.v2.data.libraryitems.subcursors.childrenOrSelf
import com.squareup.container.Loggable
import java.io.Closeable
import kotlin.math.min
import kotlin.ranges.IntRange

interface LibraryItemCursor : MutableIterator<LibraryItem>, Closeable, Loggable {
  fun get(index: Int): LibraryItem?
  operator fun get(range: IntRange): List<LibraryItem?> {
    // Clamp the end of the range to the last available index
    val lastIndex = min(size() - 1, range.last)
    // With size 10, range 5..20 reads indices 5..9; a start past the clamped end gives an empty
    // list, and null entries from get pass through.
    return (range.first..lastIndex).map { get(it) }
  }
  fun onClosed(block: () -> Unit)
  fun size(): Int
  fun reset()

  val isClosed: Boolean
  val sectionStartIndices: List<Int>

  @Deprecated(message = "Prefer com.squareup.checkout.v2.librarylist.pagination.LibraryItemsPaginator")
  operator fun plus(other: LibraryItemCursor): LibraryItemCursor {
    return CompoundLibraryItemCursor(listOf(this) + other.childrenOrSelf())
  }

  override fun toLogString(): String {
    return "${this::class.java.simpleName}(sectionStartIndices=${sectionStartIndices}, isClosed=${isClosed})"
  }
}
