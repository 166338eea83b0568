package com.squareup.ui.mosaic.lists

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

/**
 * Keeps one [ViewRef] per model of a list. [bind] diffs a new list against the current one (items
 * are the same when [sameIdentityAs] holds and their ref accepts the new model), updates
 * [subViews] and reports each change to [changes] so the owner can update its Android views.
 */
class ModelsList<M : UiModel<P>, P : IdParams>(
  private val context: Context,
  private val changes: Changes<M>
) {
  /** Callbacks for the owner of the Android views, in the order the changes are applied. */
  interface Changes<M> {
    /** Every item is gone. */
    fun onCleared()

    /** The items at [position] have new models, already bound to their existing views. */
    fun onChanged(
      position: Int,
      newItems: List<M>
    )

    /** [newItems] were inserted at [position], with their new views. */
    fun onInserted(
      position: Int,
      newItems: List<M>,
      newAndroidViews: Sequence<View>
    )

    /** [count] items at [position] were removed. */
    fun onRemoved(
      position: Int,
      count: Int
    )

    /** An item kept its view and an equal model. */
    fun onUnchanged(
      oldPosition: Int,
      oldItem: M,
      newPosition: Int,
      newItem: M
    )
  }

  private var models: List<M> = emptyList()

  /** The refs of the current models, in list order. */
  val subViews: MutableList<ViewRef<*, *>> = mutableListOf()

  fun bind(newModels: List<M>) {
    val oldModels = models
    val newList = newModels.toList()
    models = newList

    if (newList.isEmpty()) {
      if (oldModels.isNotEmpty()) {
        subViews.clear()
        changes.onCleared()
      }
      return
    }

    val oldRefs = subViews.toList()
    // Final position of each new item that was changed or inserted; the others are unchanged.
    val touched = BooleanArray(newList.size)

    DiffUtilX.calculateDiff(
      object : DiffUtilX.Comparator {
        override val oldListSize: Int get() = oldModels.size
        override val newListSize: Int get() = newList.size

        override fun areItemsTheSame(
          oldPos: Int,
          newPos: Int
        ): Boolean = oldModels[oldPos] sameIdentityAs newList[newPos] &&
          oldRefs[oldPos].canAccept(newList[newPos])

        override fun areContentsTheSame(
          oldPos: Int,
          newPos: Int
        ): Boolean = oldModels[oldPos] == newList[newPos]
      },
      object : DiffUtilX.Results<M> {
        override fun onInserted(
          position: Int,
          positionsInNewList: IntArray
        ) {
          val items = positionsInNewList.map { newList[it] }
          val refs = items.map { it.toView(context) }
          positionsInNewList.forEach { touched[it] = true }
          subViews.addAll(position, refs)
          changes.onInserted(position, items, refs.asSequence().map { it.androidView })
        }

        override fun onRemoved(
          position: Int,
          count: Int
        ) {
          repeat(count) { subViews.removeAt(position) }
          changes.onRemoved(position, count)
        }

        override fun onChanged(
          position: Int,
          positionsInNewList: IntArray
        ) {
          val items = positionsInNewList.map { newList[it] }
          items.forEachIndexed { i, item ->
            touched[positionsInNewList[i]] = true
            subViews[position + i].castAndBind(item)
          }
          changes.onChanged(position, items)
        }
      }
    )

    // What is left untouched kept its ref: the old refs still in the list, in order.
    var oldPosition = 0
    newList.forEachIndexed { newPosition, newItem ->
      if (!touched[newPosition]) {
        val ref = subViews[newPosition]
        while (oldRefs[oldPosition] !== ref) oldPosition++
        changes.onUnchanged(oldPosition, oldModels[oldPosition], newPosition, newItem)
        // Rebinding an equal model keeps the ref's model the current instance.
        ref.castAndBind(newItem)
      }
    }
  }

  /** The state of each item's views, in list order, or null when the list is empty. */
  fun saveInstanceState(): State? {
    if (subViews.isEmpty()) return null
    return State(subViews.map { it.saveInstanceState() })
  }

  /** Restores the items that exist now from a [State] made by [saveInstanceState]. */
  fun restoreInstanceState(parcelable: Parcelable) {
    if (parcelable !is State) return
    parcelable.items.zip(subViews).forEach { (state, ref) ->
      state?.let(ref::restoreInstanceState)
    }
  }

  class State(
    val items: List<Parcelable?>
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(items.size)
      items.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<State> {
      override fun createFromParcel(parcel: Parcel): State = State(
        List(parcel.readInt()) { parcel.readParcelable<Parcelable>(State::class.java.classLoader) }
      )

      override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
    }
  }
}
