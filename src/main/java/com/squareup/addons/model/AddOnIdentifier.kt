/*
 * Identifies an add-on as a parcelable sealed type. The FirstParty case stores only its
 * SquareAddOn enum name. When it is written with writeParcelable, the class name recorded ahead of
 * it selects this CREATOR on read.
 */
package com.squareup.addons.model

import android.os.Parcel
import android.os.Parcelable

public sealed class AddOnIdentifier : Parcelable {
  public data class FirstParty(val addOn: SquareAddOn) : AddOnIdentifier() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(addOn.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<FirstParty> =
        object : Parcelable.Creator<FirstParty> {
          override fun createFromParcel(parcel: Parcel): FirstParty {
            return FirstParty(SquareAddOn.valueOf(parcel.readString()!!))
          }

          override fun newArray(size: Int): Array<FirstParty?> = arrayOfNulls(size)
        }
    }
  }
}
