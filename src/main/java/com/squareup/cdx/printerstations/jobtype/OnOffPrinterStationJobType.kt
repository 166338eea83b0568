/*
 * Holds an immutable enabled flag and key for an on/off job type. disable() returns a copy with
 * the flag cleared instead of changing this instance. The key also selects the display string
 * resource. The Parcel form stores the flag as an int, followed by the key.
 */
package com.squareup.cdx.printerstations.jobtype

import android.os.Parcel
import android.os.Parcelable
import com.squareup.sdk.reader.api.R

/**
 * See [OnOffPrinterJobTypeViewModel].
 *
 * @param key the job type key, either "OrderTicketStub" or "VoidTicket"
 */
@Deprecated(message = "Implement [PrinterStationJobType] directly")
data class OnOffPrinterStationJobType(
  private val enabled: Boolean,
  private val key: String
) : PrinterStationJobType {
  override fun key() = key
  override fun enabled() = enabled
  override fun disable(): PrinterStationJobType = copy(enabled = false)
  /**
   * Only the two keys named in the class comment map to strings; any other key throws
   * IllegalArgumentException.
   */
  override fun nameResId(): Int {
    return when (key()) {
      "OrderTicketStub" -> R.string.printer_stations_order_ticket_stub_label
      "VoidTicket" -> R.string.printer_stations_void_ticket_label
      else -> throw IllegalArgumentException(
          "Unexpected OnOffPrinterStationJobType key=${key()}"
      )
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(if (enabled) 1 else 0)
    dest.writeString(key)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OnOffPrinterStationJobType> =
      object : Parcelable.Creator<OnOffPrinterStationJobType> {
        override fun createFromParcel(source: Parcel): OnOffPrinterStationJobType {
          // Reads the flag before the key, matching writeToParcel; any nonzero int means enabled.
          return OnOffPrinterStationJobType(
              source.readInt() != 0, source.readString()!!
          )
        }

        override fun newArray(size: Int): Array<OnOffPrinterStationJobType?> {
          return arrayOfNulls(size)
        }
      }
  }
}
