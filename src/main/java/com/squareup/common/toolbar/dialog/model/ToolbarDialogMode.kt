/*
 * Lists three ways a toolbar dialog can be shown, and each one writes itself to a Parcel. Card and
 * BottomSheet are singletons that each write one placeholder int and read it back. Popover writes
 * only its anchor's fields. None of them writes a marker saying which mode it is, so whoever reads
 * the parcel must use the CREATOR that matches the mode that was written.
 */
package com.squareup.common.toolbar.dialog.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/** Top level sealed type for the presentation mode of a toolbar dialog. */
public sealed class ToolbarDialogMode : Parcelable {
  /**
   * Card presentation mode.
   */
  public object Card : ToolbarDialogMode() {
    @JvmField
    public val CREATOR: Creator<Card> = object : Creator<Card> {
      // Reads the placeholder int so the next value in the Parcel is read from the correct
      // position, then returns the single Card instance.
      override fun createFromParcel(source: Parcel): Card = Card.also { source.readInt() }

      override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Writes the placeholder int that createFromParcel consumes. The value 1 itself is never
      // checked.
      dest.run { writeInt(1) }
    }
  }

  /**
   * Bottom sheet presentation mode.
   */
  public object BottomSheet : ToolbarDialogMode() {
    @JvmField
    public val CREATOR: Creator<BottomSheet> = object : Creator<BottomSheet> {
      // Reads the placeholder int written by writeToParcel so later reads stay aligned, then
      // returns the single BottomSheet instance.
      override fun createFromParcel(source: Parcel): BottomSheet = BottomSheet.also {
        source.readInt()
      }

      override fun newArray(size: Int): Array<BottomSheet?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.run { writeInt(1) }
    }
  }

  /**
   * Popover presentation mode, anchored at [anchor].
   */
  public data class Popover(val anchor: PopoverAnchor) : ToolbarDialogMode() {
    public companion object {
      @JvmField
      public val CREATOR: Creator<Popover> = object : Creator<Popover> {
        // The anchor's fields sit directly in the Parcel with no header of their own, so they are
        // read back through PopoverAnchor's CREATOR.
        override fun createFromParcel(source: Parcel): Popover = Popover(
          PopoverAnchor.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<Popover?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Writes the anchor's fields into this Parcel rather than writing the anchor as a nested
      // Parcelable, which keeps it in step with createFromParcel.
      anchor.writeToParcel(dest, flags)
    }
  }
}
