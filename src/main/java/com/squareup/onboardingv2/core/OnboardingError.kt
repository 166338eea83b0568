/*
 * A sealed, Parcelable hierarchy of onboarding failures, so a when over the variants is exhaustive
 * and each variant can be saved and restored through a Parcel. Each data-class variant writes its
 * two fields in order, and its nested CREATOR reads them back in that same order. GenericError is
 * a singleton that writes one placeholder int and hands back the same object when read.
 */
package com.squareup.onboardingv2.core

import android.os.Parcel
import android.os.Parcelable

sealed class OnboardingError : Parcelable {
  /**
   * Both fields may be null; readString gives back a null that was written.
   */
  data class ServerError(val title: String?, val message: String?) : OnboardingError() {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(title)
      parcel.writeString(message)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerError> {
      override fun createFromParcel(parcel: Parcel): ServerError {
        return ServerError(parcel)
      }

      override fun newArray(size: Int): Array<ServerError?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class CustomError(val title: String, val message: String) : OnboardingError() {
    /**
     * Unlike ServerError, a null string read here throws at the !! instead of producing a
     * CustomError.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(title)
      parcel.writeString(message)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomError> {
      override fun createFromParcel(parcel: Parcel): CustomError {
        return CustomError(parcel)
      }

      override fun newArray(size: Int): Array<CustomError?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Both values are plain ints, written and read in title-then-message order.
   */
  data class CustomStringResError(val title: Int, val message: Int) : OnboardingError() {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(title)
      parcel.writeInt(message)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomStringResError> {
      override fun createFromParcel(parcel: Parcel): CustomStringResError {
        return CustomStringResError(parcel)
      }

      override fun newArray(size: Int): Array<CustomStringResError?> {
        return arrayOfNulls(size)
      }
    }
  }

  object GenericError : OnboardingError() {
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The creator below reads and discards this int, so both sides must change together or later
      // reads from the same parcel shift.
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField val CREATOR: Parcelable.Creator<GenericError> = object : Parcelable.Creator<GenericError> {
      override fun createFromParcel(parcel: Parcel): GenericError {
        parcel.readInt()
        return GenericError
      }

      override fun newArray(size: Int): Array<GenericError?> {
        return arrayOfNulls(size)
      }
    }
  }
}
