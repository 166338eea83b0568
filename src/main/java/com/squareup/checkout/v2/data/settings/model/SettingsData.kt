package com.squareup.checkout.v2.data.settings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Checkout relevant settings information
 */
data class SettingsData(
  /**
   * Details about what product the settings pertain to
   */
  val productIntent: ProbableProductIntent,

  /**
   * Name of the subunit the setting pertains to
   */
  val subunitName: String,

  /**
   * Whether skipping the review sale screen when checking out is enabled.
   */
  val isSkipReviewSaleEnabled: Boolean,

  /**
   * Whether or not the OpenTickets setting is enabled.
   */
  val isOpenTicketsEnabled: Boolean = false
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Write order must match the read order in createFromParcel exactly; the intent goes first, as
    // its name.
    productIntent.writeToParcel(dest, flags)
    dest.writeString(this.subunitName)
    // Booleans travel as ints: 1 for true, 0 for false; any nonzero value reads back as true.
    dest.writeInt(if (isSkipReviewSaleEnabled) 1 else 0)
    dest.writeInt(if (isOpenTicketsEnabled) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SettingsData> {
      override fun createFromParcel(source: Parcel): SettingsData {
        // Arguments are read in the same order they were written; a null subunit name throws
        // NullPointerException.
        return SettingsData(
            ProbableProductIntent.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<SettingsData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
