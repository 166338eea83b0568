/*
 * Parcelable props that choose which payout-instrument change warning to show. One is a debit card
 * warning that carries whether it came from the balance applet. The other is a single bank account
 * warning object.
 */
package com.squareup.banklinking

import android.os.Parcel
import android.os.Parcelable

sealed class ChangeInstrumentWarningProps : Parcelable {

  data class ChangeDebitCardWarning(val fromBalanceApplet: Boolean = false) :
      ChangeInstrumentWarningProps() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) = parcel.writeInt(if (fromBalanceApplet) 1 else 0)

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ChangeDebitCardWarning> {
        override fun createFromParcel(parcel: Parcel) =
          ChangeDebitCardWarning(parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<ChangeDebitCardWarning>(size)
      }
    }
  }

  object ChangeBankAccountWarning : ChangeInstrumentWarningProps() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) = parcel.writeInt(1)

    @JvmField val CREATOR = object : Parcelable.Creator<ChangeBankAccountWarning> {
      override fun createFromParcel(parcel: Parcel): ChangeBankAccountWarning {
        // Reads the placeholder int that writeToParcel wrote, so that reads stay aligned, then
        // returns the single shared object.
        parcel.readInt()
        return ChangeBankAccountWarning
      }

      override fun newArray(size: Int) = arrayOfNulls<ChangeBankAccountWarning>(size)
    }
  }
}
