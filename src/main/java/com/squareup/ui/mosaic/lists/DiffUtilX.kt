package com.squareup.ui.mosaic.lists

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [DiffUtil] (without move detection) over lists that are only described by their sizes and
 * a [Comparator], and reports the result to [Results]. Besides the positions in the list being
 * updated, changes and insertions also carry the positions of the affected items in the new list.
 */
internal object DiffUtilX {

  /**
   * @param resultsCallback Callback to dispatch the results to. Note that the indices in the
   * new list are NOT the same as those passed to [ListUpdateCallback].
   */
  fun <T> calculateDiff(
    comparator: Comparator,
    resultsCallback: Results<T>
  ) {
    /**
     * Item in a synthetic list used to keep track of and look for specific positions of items
     * in intermediate list operations.
     *
     * @param finalPos Position of this item in the final output list.
     */
    data class SomeItem(
      var finalPos: Int = RecyclerView.NO_POSITION
    )

    val diffUtilComparator = object : DiffUtil.Callback() {
      override fun getOldListSize(): Int = comparator.oldListSize

      override fun getNewListSize(): Int = comparator.newListSize

      override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
      ): Boolean = comparator.areItemsTheSame(oldItemPosition, newItemPosition)

      override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
      ): Boolean = comparator.areContentsTheSame(oldItemPosition, newItemPosition)
    }

    // Move detection is off, so both passes below treat `onMoved` as impossible and throw.
    val diffResult = DiffUtil.calculateDiff(diffUtilComparator, false)

    // One placeholder item for each entry of the old list. Both lists share the same items, so
    // positions assigned after the first pass are visible through rhsItems too.
    val lhsItems = (0 until comparator.oldListSize).map { SomeItem() }.toMutableList()
    // This is a new list holding the same item objects, so a finalPos written through lhsItems is
    // seen here.
    val rhsItems = lhsItems.toMutableList()

    // Newly inserted items, in the order the first pass sees them.
    val insertedLhsItems = mutableListOf<SomeItem>()

    // The first pass applies the diff to lhsItems, so that afterwards lhsItems is laid out like
    // the new list.
    diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
      override fun onInserted(
        position: Int,
        count: Int
      ) {
        // Fresh items stand in for new-list entries so that they also receive a finalPos.
        val newItems = (0 until count).map { SomeItem() }.toList()
        insertedLhsItems += newItems
        lhsItems.addAll(position, newItems)
      }

      override fun onRemoved(
        position: Int,
        count: Int
      ) {
        // Each removal shifts later items down, so the same index is removed count times.
        repeat(count) { lhsItems.removeAt(position) }
      }

      override fun onMoved(
        fromPosition: Int,
        toPosition: Int
      ) {
        throw UnsupportedOperationException(
            "Moves detection is disabled (this should not happen). See " +
                "https://go/mosaicdesigndoc # Diffing model lists, for an explanation."
        )
      }

      override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
      ) {
        // We don't keep track of item contents, so we don't distinguish between onChanged and
        // no-op items.
      }
    })

    // After the first pass, an item's index in lhsItems is its index in the new list. For example,
    // [old0, inserted, old2] gets finalPos 0, 1 and 2.
    lhsItems.forEachIndexed { i, item -> item.finalPos = i }

    // The second pass replays the diff on rhsItems and reports each update together with the
    // final positions of the affected items. Inserted items are handed out in the same order
    // the first pass created them.
    val nextRawInsertion = insertedLhsItems.iterator()

    diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
      override fun onInserted(
        position: Int,
        count: Int
      ) {
        // Both dispatches of one diffResult must report the same insertions in the same order.
        // Otherwise `next()` runs out or hands back the wrong items.
        val insertions = (1..count).map { nextRawInsertion.next() }
        val insertionIndices = insertions.map { it.finalPos }.toIntArray()

        // Report this result.
        resultsCallback.onInserted(position, insertionIndices)
        // Mirroring each update into rhsItems keeps its indices aligned with the positions passed
        // to later callbacks.
        rhsItems.addAll(position, insertions)
      }

      override fun onRemoved(
        position: Int,
        count: Int
      ) {
        resultsCallback.onRemoved(position, count)
        repeat(count) { rhsItems.removeAt(position) }
      }

      override fun onMoved(
        fromPosition: Int,
        toPosition: Int
      ) {
        throw UnsupportedOperationException("Move detected, but move detection is disabled!")
      }

      override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
      ) {
        // Changed items are old-list items still in rhsItems, so each one's finalPos was set after
        // the first pass.
        val positions = rhsItems.subList(position, position + count)
            .map { it.finalPos }
            .toIntArray()
        resultsCallback.onChanged(position, positions)
      }
    })
  }

  interface Comparator {
    val oldListSize: Int
    val newListSize: Int
    fun areItemsTheSame(
      oldPos: Int,
      newPos: Int
    ): Boolean

    fun areContentsTheSame(
      oldPos: Int,
      newPos: Int
    ): Boolean
  }

  /**
   * `position` refers to the list being updated, while positionsInNewList index into the new list.
   */
  interface Results<T> {
    fun onInserted(
      position: Int,
      positionsInNewList: IntArray
    )

    fun onRemoved(
      position: Int,
      count: Int
    )

    fun onChanged(
      position: Int,
      positionsInNewList: IntArray
    )
  }
}
