/*
 * Carries a list of discovered devices and an error flag across a Parcel. The list is written as a
 * count, then each device's fields, then the flag as an int, and createFromParcel reads them back
 * in that same order.
 */
package com.squareup.btscan

import android.os.Parcel
import android.os.Parcelable

data class DiscoveredDevices(
  val discoveredDevices: List<DiscoveredDevice>,
  val error: Boolean = false
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(discoveredDevices.size)
    for (value: DiscoveredDevice in discoveredDevices) {
      value.writeToParcel(out, flags)
    }
    out.writeInt(if (error) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoveredDevices> {
      override fun createFromParcel(parcel: Parcel): DiscoveredDevices {
        val size = parcel.readInt()
        val devices = ArrayList<DiscoveredDevice>(size)
        for (i in 0 until size) {
          devices.add(DiscoveredDevice.CREATOR.createFromParcel(parcel))
        }
        return DiscoveredDevices(
            devices,
            parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<DiscoveredDevices?> {
        return arrayOfNulls(size)
      }
    }
  }
}
