/*
 * Pairs a locale with its display text so it can cross Android parcels. writeToParcel writes the
 * locale as a Serializable and then the text, and CREATOR reads them back in that same order.
 */
package com.squareup.buyer.language

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Locale

data class LocaleAndDisplayText(val locale: Locale, val displayText: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeSerializable(locale as Serializable)
    out.writeString(displayText)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<LocaleAndDisplayText> {
      override fun createFromParcel(parcel: Parcel): LocaleAndDisplayText {
        // readString is non-null-asserted, so a parcel carrying a null string throws here.
        return LocaleAndDisplayText(
            locale = parcel.readSerializable() as Locale,
            displayText = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<LocaleAndDisplayText?> {
        return arrayOfNulls(size)
      }
    }
  }
}
