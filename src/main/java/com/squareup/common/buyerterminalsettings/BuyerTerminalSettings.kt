/*
 * Models whether a buyer terminal is paired: a data-less singleton for the unpaired case, or a
 * data class holding the terminal's nickname, location, serial and cart-skip flag. Only the paired
 * case is Parcelable. writeToParcel and CREATOR must keep the same field order.
 */
package com.squareup.common.buyerterminalsettings

import android.os.Parcel
import android.os.Parcelable

sealed class BuyerTerminalSettings {
  object NoPairedBuyerTerminal : BuyerTerminalSettings()
  data class PairedBuyerTerminal(
    val nickname: String,
    val locationName: String,
    val locationId: String,
    val serial: String,
    val shouldSkipItemizedCart: Boolean
  ) : BuyerTerminalSettings(), Parcelable {
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Four strings are written first and then an int, matching the read order in
      // createFromParcel.
      dest.writeString(nickname)
      dest.writeString(locationName)
      dest.writeString(locationId)
      dest.writeString(serial)
      // The Boolean travels as an int; on read, any nonzero value becomes true.
      dest.writeInt(if (shouldSkipItemizedCart) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PairedBuyerTerminal> =
        object : Parcelable.Creator<PairedBuyerTerminal> {
          override fun createFromParcel(src: Parcel): PairedBuyerTerminal {
            // Each readString() is asserted non-null, so a parcel with a null or missing string
            // throws here.
            return PairedBuyerTerminal(
                nickname = src.readString()!!,
                locationName = src.readString()!!,
                locationId = src.readString()!!,
                serial = src.readString()!!,
                shouldSkipItemizedCart = src.readInt() != 0
            )
          }

          override fun newArray(size: Int): Array<PairedBuyerTerminal?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
