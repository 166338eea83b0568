package com.squareup.btscan

import android.os.Parcel
import android.os.Parcelable

/**
 * Models a bluetooth device discovered during a scan. The `address` is unique, and is the best
 * way to identify the device in future communications over bluetooth.
 */
data class DiscoveredDevice(
  val address: String,
  val name: String,
  val type: Int
) : Parcelable {

  /**
   * Field order must match createFromParcel: address, name, then type.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(address)
    out.writeString(name)
    out.writeInt(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoveredDevice> {
      override fun createFromParcel(parcel: Parcel): DiscoveredDevice {
        // Reads in write order; a null string here throws, because address and name are non-null.
        return DiscoveredDevice(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<DiscoveredDevice?> {
        return arrayOfNulls(size)
      }
    }
  }
}
