/*
 * Tells whether something was voided: either a singleton with no data or a value holding a
 * TextData description. Each subtype brings its own Parcelable creator. Neither writes a tag
 * saying which subtype follows, so the reader must already know which creator to use.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable

sealed class VoidData : Parcelable {

  object NotVoided : VoidData() {

    @JvmField
    val CREATOR: Parcelable.Creator<NotVoided> =
      object : Parcelable.Creator<NotVoided> {
        override fun createFromParcel(`in`: Parcel): NotVoided {
          `in`.readInt() // Placeholder written by writeToParcel.
          return NotVoided
        }

        override fun newArray(size: Int): Array<NotVoided?> {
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

  data class Voided(val description: TextData) : VoidData() {

    companion object CREATOR : Parcelable.Creator<Voided> {
      override fun createFromParcel(parcel: Parcel): Voided {
        return Voided(
            parcel.readParcelable(Voided::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<Voided?> {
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
      // writeParcelable stores the nested object's class name with it, so createFromParcel can
      // rebuild it with this class's loader.
      dest.writeParcelable(description, flags)
    }
  }
}
