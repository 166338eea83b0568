package com.squareup.text

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode

/**
 * A structured version of a phone number.
 *
 * A PhoneNumber represents a user-input phone number. It is mostly untyped and makes
 * few guarantees about validity.
 *
 * It is not possible to tell if a PhoneNumber is valid outside of the context of a [PhoneNumberHelper]
 * because validity checking depends on the country code.
 */
public data class PhoneNumber(
  val countryCode: CountryCode,
  val rawPhone: String
) : Parcelable {
  /**
   * No file descriptors are written, so no content flags are reported.
   */
  public override fun describeContents(): Int {
    return 0
  }

  public override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Write order must match the read order in createFromParcel: country code name first, then the
    // raw phone.
    parcel.writeString(countryCode.name)
    parcel.writeString(rawPhone)
  }

  public companion object {
    @JvmField public val CREATOR: Parcelable.Creator<PhoneNumber> = object : Parcelable.Creator<PhoneNumber> {
      public override fun createFromParcel(parcel: Parcel): PhoneNumber {
        // valueOf throws if the parceled name is not a current CountryCode constant, so renaming a
        // constant breaks unparceling of saved numbers.
        return PhoneNumber(
          CountryCode.valueOf(parcel.readString()!!),
          parcel.readString()!!
        )
      }

      public override fun newArray(size: Int): Array<PhoneNumber?> {
        return arrayOfNulls(size)
      }
    }
  }
}
