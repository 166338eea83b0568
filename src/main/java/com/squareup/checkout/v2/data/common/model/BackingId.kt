/*
 * Names a backing record either by a string value or as unknown, and makes both forms Parcelable.
 * Id writes its string and reads it back. UnknownId writes one int, so its creator has a value to
 * consume. requireValue in the same package turns UnknownId into an IllegalStateException.
 */
package com.squareup.checkout.v2.data.common.model

import android.os.Parcel
import android.os.Parcelable

sealed class BackingId : Parcelable {

  data class Id(val value: String) : BackingId() {

    init {
      // Runs on every construction, createFromParcel included. For example, a parcel holding "  "
      // fails on read with IllegalArgumentException.
      require(value.isNotBlank()) { "ID must be a valid string." }
    }

    companion object CREATOR : Parcelable.Creator<Id> {
      override fun createFromParcel(parcel: Parcel): Id {
        return Id(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<Id?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(value)
    }
  }

  object UnknownId : BackingId() {
    override fun toString(): String {
      // Returns the plain simple class name instead of the default name plus hash.
      return UnknownId.javaClass.simpleName
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnknownId> =
      object : Parcelable.Creator<UnknownId> {
        override fun createFromParcel(`in`: Parcel): UnknownId {
          `in`.readInt() // Placeholder written by writeToParcel.
          return UnknownId
        }

        override fun newArray(size: Int): Array<UnknownId?> {
          return arrayOfNulls(size)
        }
      }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeInt(1) // Placeholder; the singleton carries no data.
    }
  }
}
