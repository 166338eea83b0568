/*
 * A city, state abbreviation and default-city flag that can travel through an Android Parcel.
 */
package com.squareup.server.address

import android.os.Parcel
import android.os.Parcelable

data class PostalLocation(
  val city: String,
  val state_abbreviation: String,
  val default_city: Boolean
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(city)
    parcel.writeString(state_abbreviation)
    // A Parcel has no boolean write here, so the flag is stored as 1 or 0; reading treats any
    // nonzero value as true.
    parcel.writeInt(if (default_city) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<PostalLocation> {
    /**
     * Values must be read in the order they were written: city, state, then flag. The !! throws if
     * a string slot reads back null.
     */
    override fun createFromParcel(parcel: Parcel): PostalLocation = PostalLocation(
        parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<PostalLocation?> = arrayOfNulls(size)
  }
}
