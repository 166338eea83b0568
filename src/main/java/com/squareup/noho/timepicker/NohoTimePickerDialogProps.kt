/*
 * Holds the picker's start time, allowed range, clear option and optional title, and flattens them
 * to a Parcel. By default the range runs from midnight to 23:59 and clearing is off.
 */
package com.squareup.noho.timepicker

import android.os.Parcel
import android.os.Parcelable
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import org.threeten.bp.LocalTime

data class NohoTimePickerDialogProps(
  val startTime: LocalTime,
  val minTime: LocalTime = DEFAULT_MIN_TIME,
  val maxTime: LocalTime = DEFAULT_MAX_TIME,
  val allowClear: Boolean = false,
  val title: ResourceString? = ResourceString(R.string.time_picker_default_title)
) : Parcelable {

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) = with(out) {
    writeSerializable(startTime)
    writeSerializable(minTime)
    writeSerializable(maxTime)
    // The flag is written as 1 or 0, and any nonzero value reads back as true.
    writeInt(if (allowClear) 1 else 0)
    writeParcelable(title, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NohoTimePickerDialogProps> {
      // Fields are read in the same order that writeToParcel writes them, so changing one order
      // without the other breaks restoring.
      override fun createFromParcel(parcel: Parcel) =
        NohoTimePickerDialogProps(
            parcel.readSerializable() as LocalTime,
            parcel.readSerializable() as LocalTime,
            parcel.readSerializable() as LocalTime,
            parcel.readInt() != 0,
            parcel.readParcelable(NohoTimePickerDialogProps::class.java.classLoader)
        )

      override fun newArray(size: Int) = arrayOfNulls<NohoTimePickerDialogProps>(size)
    }

    private val DEFAULT_MIN_TIME = LocalTime.MIN
    /**
     * 23:59 is used instead of LocalTime.MAX, so the upper limit falls on a whole minute.
     */
    private val DEFAULT_MAX_TIME = LocalTime.of(23, 59)
  }
}
