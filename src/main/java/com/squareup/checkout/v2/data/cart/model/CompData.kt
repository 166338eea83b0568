/*
 * Models whether a comp is on the cart: NoComp when there is none, and CompApplied holding the
 * description text. Each subtype has its own CREATOR. A value written with writeParcelable, which
 * records the class name, is therefore rebuilt as the right subtype.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable

sealed class CompData : Parcelable {
  object NoComp : CompData() {
    @JvmField
    val CREATOR: Parcelable.Creator<NoComp> = object : Parcelable.Creator<NoComp> {
      override fun createFromParcel(parcel: Parcel): NoComp {
        // Discards the marker int that writeToParcel wrote, so the read position stays aligned
        // with the writer.
        parcel.readInt()
        return NoComp
      }

      override fun newArray(size: Int): Array<NoComp?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  data class CompApplied(
    val description: TextData
  ) : CompData() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CompApplied> = object : Parcelable.Creator<CompApplied> {
        override fun createFromParcel(parcel: Parcel): CompApplied {
          return CompApplied(
              description = parcel.readParcelable<TextData>(
                  CompApplied::class.java.classLoader
              )!!
          )
        }

        override fun newArray(size: Int): Array<CompApplied?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(description, flags)
    }
  }
}
