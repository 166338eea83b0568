/*
 * Describes how a screen is to be shown (view type, orientation per phone and tablet, keyboard
 * mode, spot, status bar and master visibility, analytics name) and carries it across Android
 * parcels. The primary constructor sets every field. The secondary constructor fixes the type to
 * LAYOUT with defaults, and forDialog presets a DIALOG hint. writeToParcel and CREATOR must handle
 * the fields in the same order, and enums travel as ordinals.
 */
package com.squareup.workflow.pos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.Orientation.UNLOCKED
import com.squareup.workflow.pos.PosViewBuilder.ViewType
import com.squareup.workflow.pos.SoftInputMode.RESIZE
import com.squareup.workflow.pos.SoftInputMode.UNSPECIFIED
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class ScreenHint(
  val viewType: ViewType,
  val phoneOrientation: Orientation,
  val tabletOrientation: Orientation,
  val isMaster: Boolean,
  val section: Class<*>?,
  val phoneSoftInputMode: SoftInputMode,
  val spot: Spot?,
  val hideStatusBar: Boolean,
  val hideMaster: Boolean,
  val analyticsName: String,
  val useMarketDesign: Boolean,
  val isDraggable: Boolean
) : Parcelable {

  /** Builds a hint for a [ViewType.LAYOUT] screen. */
  constructor(
    phoneOrientation: Orientation = UNLOCKED,
    tabletOrientation: Orientation = UNLOCKED,
    isMaster: Boolean = false,
    section: Class<*>? = null,
    phoneSoftInputMode: SoftInputMode = RESIZE,
    spot: Spot? = null,
    hideStatusBar: Boolean = false,
    hideMaster: Boolean = false,
    analyticsName: String = "",
    useMarketDesign: Boolean = false,
    isDraggable: Boolean = false
  ) : this(
      ViewType.LAYOUT, phoneOrientation, tabletOrientation, isMaster, section, phoneSoftInputMode,
      spot, hideStatusBar, hideMaster, analyticsName, useMarketDesign, isDraggable
  )

  /**
   * Gives a LAYOUT hint with every default: UNLOCKED on both device kinds, RESIZE keyboard, no
   * section or spot, and an empty analytics name.
   */
  constructor() : this(UNLOCKED)

  /**
   * Returns 0 because the hint writes no file descriptors into the parcel.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Enums are stored by ordinal, so reordering or inserting constants in ViewType, Orientation
    // or SoftInputMode changes what previously written parcels decode to.
    parcel.writeInt(viewType.ordinal)
    parcel.writeInt(phoneOrientation.ordinal)
    parcel.writeInt(tabletOrientation.ordinal)
    // Booleans are written as 1 or 0, and the reader treats only 1 as true.
    parcel.writeInt(if (isMaster) 1 else 0)
    // The section Class is written as a Serializable and may be null.
    parcel.writeSerializable(section)
    parcel.writeInt(phoneSoftInputMode.ordinal)
    parcel.writeParcelable(spot, flags)
    parcel.writeInt(if (hideStatusBar) 1 else 0)
    parcel.writeInt(if (hideMaster) 1 else 0)
    // The reader asserts this string is non-null with !!.
    parcel.writeString(analyticsName)
    parcel.writeInt(if (useMarketDesign) 1 else 0)
    parcel.writeInt(if (isDraggable) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ScreenHint> = object : Parcelable.Creator<ScreenHint> {
      // Reads fields in exactly the order writeToParcel wrote them. An ordinal outside an enum's
      // range throws ArrayIndexOutOfBoundsException.
      override fun createFromParcel(parcel: Parcel): ScreenHint =
        ScreenHint(
            viewType = ViewType.values()[parcel.readInt()],
            phoneOrientation = Orientation.values()[parcel.readInt()],
            tabletOrientation = Orientation.values()[parcel.readInt()],
            isMaster = parcel.readInt() == 1,
            section = parcel.readSerializable() as Class<*>?,
            phoneSoftInputMode = SoftInputMode.values()[parcel.readInt()],
            spot = parcel.readParcelable(ScreenHint::class.java.classLoader),
            hideStatusBar = parcel.readInt() == 1,
            hideMaster = parcel.readInt() == 1,
            analyticsName = parcel.readString()!!,
            useMarketDesign = parcel.readInt() == 1,
            isDraggable = parcel.readInt() == 1
        )

      override fun newArray(size: Int): Array<ScreenHint?> = arrayOfNulls(size)
    }

    /**
     * Unlike the layout default, this uses the DIALOG type, UNSPECIFIED keyboard mode and
     * Spots.HERE.
     */
    @JvmStatic fun forDialog(): ScreenHint =
      ScreenHint(
          viewType = ViewType.DIALOG,
          phoneOrientation = UNLOCKED,
          tabletOrientation = UNLOCKED,
          isMaster = false,
          section = null,
          phoneSoftInputMode = UNSPECIFIED,
          spot = Spots.HERE,
          hideStatusBar = false,
          hideMaster = false,
          analyticsName = "",
          useMarketDesign = false,
          isDraggable = false
      )
  }
}
