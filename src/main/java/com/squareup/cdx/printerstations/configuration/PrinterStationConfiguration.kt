/*
 * Holds a mutable station setup: an optional name, a selected hardware printer id, an internal
 * flag, and job types keyed by their key strings. Callers add or replace entries with
 * addConfiguration and query them by key. Disabling swaps in the copy returned by disable(). The
 * object writes itself to a Parcel field by field, and CREATOR reads the same fields back in the
 * same order to rebuild it.
 */
package com.squareup.cdx.printerstations.configuration

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cdx.printerstations.jobtype.PrinterStationJobType

data class PrinterStationConfiguration(
  var name: String? = null,
  var selectedHardwarePrinterId: String? = null,
  var internal: Boolean = false,
  val jobTypes: MutableMap<String, PrinterStationJobType> = mutableMapOf()
) : Parcelable {
  /**
   * A key with no entry counts as not configured, so this returns false rather than null.
   */
  fun isConfiguredFor(jobTypeKey: String): Boolean =
    getConfigurationFor(jobTypeKey)?.enabled() ?: false

  fun getConfigurationFor(jobTypeKey: String): PrinterStationJobType? = jobTypes[jobTypeKey]

  fun addConfiguration(jobType: PrinterStationJobType) {
    jobTypes[jobType.key()] = jobType
  }

  fun disableJobType(key: String) {
    // disable() returns a new job type, so the map entry is replaced with that copy; a missing key
    // leaves the map unchanged.
    jobTypes[key]?.disable()?.let { newCopy ->
      jobTypes[key] = newCopy
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(name)
    parcel.writeString(selectedHardwarePrinterId)
    parcel.writeInt(if (internal) 1 else 0)

    // The count goes first so createFromParcel knows how many key and parcelable pairs follow.
    jobTypes.let { map ->
      parcel.writeInt(map.size)
      map.forEach { entry ->
        parcel.writeString(entry.key)
        parcel.writeParcelable(entry.value, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PrinterStationConfiguration> {

      override fun createFromParcel(parcel: Parcel): PrinterStationConfiguration {
        val jobTypes = mutableMapOf<String, PrinterStationJobType>()

        val name = parcel.readString()
        val selectedHardwarePrinterId = parcel.readString()
        val internal = parcel.readInt() != 0
        val size = parcel.readInt()

        for (i in 0 until size) {
          jobTypes[parcel.readString()] =
            parcel.readParcelable<Parcelable>(PrinterStationConfiguration::class.java.classLoader)
              as PrinterStationJobType
        }
        return PrinterStationConfiguration(name, selectedHardwarePrinterId, internal, jobTypes)
      }

      override fun newArray(size: Int): Array<PrinterStationConfiguration?> {
        return arrayOfNulls(size)
      }
    }
  }
}
