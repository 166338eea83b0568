/*
 * Describes the rectangle a popover is anchored to, as left, top, right and bottom edges in
 * pixels, plus the direction in which it expands. The constructor rejects rectangles with no width
 * or height. anchorToView builds the rectangle from a view's position in its window, and
 * withParentOffset moves it into a parent's coordinates by subtracting the parent's origin. The
 * fields are written to a Parcel and read back from it in one fixed order: four ints, then the
 * direction's name.
 */
package com.squareup.common.toolbar.dialog.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.view.View

/**
 * Information about the anchor location for a dialog rendered in
 * [ToolbarDialogMode.Popover] mode.
 */
public data class PopoverAnchor(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
  val direction: ExpansionDirection,
) : Parcelable {
  /**
   * check throws IllegalStateException. For example, a view laid out at x 0 with width 0 gives
   * left 0 and right 0, which fails the first check.
   */
  init {
    check(right > 0 && right > left) { "right must be positive and > left" }
    check(bottom > 0 && bottom > top) { "bottom must be positive and > top" }
  }

  /** Output [PopoverAnchor] with the same dimensions but with coordinates offset by the specified
   * amounts. */
  public fun withParentOffset(
    leftOffset: Int,
    topOffset: Int
  ): PopoverAnchor =
    copy(
      left = left - leftOffset,
      top = top - topOffset,
      right = right - leftOffset,
      bottom = bottom - topOffset
    )

  public companion object {
    /** Compute [PopoverAnchor] data from the [View] to which it will be anchored. */
    public fun anchorToView(
      view: View,
      direction: ExpansionDirection
    ): PopoverAnchor {
      // The window position gives the top-left corner, and the view's size sets the far edges. For
      // example, a 50x30 view at (100, 200) gives (100, 200, 150, 230).
      val (left, top) = view.getLocationInWindow()

      return PopoverAnchor(left, top, left + view.width, top + view.height, direction)
    }

    @JvmField
    public val CREATOR: Creator<PopoverAnchor> = object : Creator<PopoverAnchor> {
      // Reads must follow the same order as writeToParcel, because the Parcel stores only raw
      // values with no field names.
      override fun createFromParcel(source: Parcel): PopoverAnchor =
        PopoverAnchor(
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readInt(),
          ExpansionDirection.valueOf(source.readString()!!)
        )

      // Fills the array with nulls, as the Parcelable contract requires.
      override fun newArray(size: Int): Array<PopoverAnchor?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.run {
      writeInt(left)
      writeInt(top)
      writeInt(right)
      writeInt(bottom)
      // The enum is stored by name. valueOf throws when reading a name that no longer exists, and
      // the !! throws when the string is null.
      writeString(direction.name)
    }
  }
}

/**
 * Wraps the platform's out-array call so the caller can destructure the x and y window coordinates
 * as a pair.
 */
private fun View.getLocationInWindow(): Pair<Int, Int> {
  val location = IntArray(2)
  getLocationInWindow(location)
  return location[0] to location[1]
}
