/*
 * Inputs to the link bank account workflow, made parcelable so they survive being saved and
 * restored.
 */
package com.squareup.banklinking

import android.os.Parcel
import android.os.Parcelable

data class LinkBankAccountProps(
  val instantPayoutIntent: Boolean,
  val hasDebitCard: Boolean,
  val fromBalanceApplet: Boolean,
  val warning: ChangeInstrumentWarningProps?
) : Parcelable {

  override fun describeContents(): Int = 0
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The write order here must match the read order in createFromParcel, because the parcel holds
    // unlabeled ints.
    parcel.writeInt(if (instantPayoutIntent) 1 else 0)
    parcel.writeInt(if (hasDebitCard) 1 else 0)
    parcel.writeInt(if (fromBalanceApplet) 1 else 0)
    // The warning may be null, and readParcelable needs a class loader that can find its
    // subclasses.
    parcel.writeParcelable(warning, flags)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<LinkBankAccountProps> {
      override fun createFromParcel(parcel: Parcel) = LinkBankAccountProps(
          instantPayoutIntent = parcel.readInt() != 0,
          hasDebitCard = parcel.readInt() != 0,
          fromBalanceApplet = parcel.readInt() != 0,
          warning = parcel.readParcelable(LinkBankAccountProps::class.java.classLoader)
      )

      override fun newArray(size: Int) = arrayOfNulls<LinkBankAccountProps>(size)
    }
  }
}
