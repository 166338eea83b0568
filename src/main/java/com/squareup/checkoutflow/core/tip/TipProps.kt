/*
 * Carries the inputs for the tip step (amount due, auto gratuity, card-linked discount, buyer
 * locale, tip options, custom tip cap and country) and makes them Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep, because each field is read
 * back in exactly the order it was written. Adding or reordering a property needs matching edits
 * on both sides.
 */
package com.squareup.checkoutflow.core.tip

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.protos.common.Money
import com.squareup.protos.common.tipping.TipOption
import java.util.Locale

data class TipProps(
  val amountDue: Money,
  val autoGratuity: PaymentTypeInfo.AutoGratuity,
  val cardLinkedDiscountedAmount: PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount,
  val isUsingCustomAmounts: Boolean,
  val buyerLocale: Locale,
  val tipOptions: List<TipOption>,
  val customTipMaxMoney: Money,
  val countryCode: CountryCode
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Field order here defines the format that createFromParcel reads back. Money, Locale and each
   * TipOption go through Java serialization, while the two PaymentTypeInfo values are nested
   * parcelables.
   */
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeSerializable(amountDue)
    out.writeParcelable(autoGratuity, flags)
    out.writeParcelable(cardLinkedDiscountedAmount, flags)
    // The boolean is stored as an int, 1 for true, and the reader treats any nonzero value as
    // true.
    out.writeInt(if (isUsingCustomAmounts) 1 else 0)
    out.writeSerializable(buyerLocale)
    // Tip options are written as a size followed by each option.
    out.writeInt(tipOptions.size)
    for (tipOption in tipOptions) {
      out.writeSerializable(tipOption)
    }
    out.writeSerializable(customTipMaxMoney)
    // Country is stored by enum name, and createFromParcel restores it with valueOf, which throws
    // if the name matches no CountryCode constant.
    out.writeString(countryCode.name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TipProps> =
      object : Parcelable.Creator<TipProps> {
        override fun createFromParcel(parcel: Parcel): TipProps {
          // Arguments follow the constructor order, which is also the write order. The tip options
          // are rebuilt as a list of the written size, so a size of 0 gives an empty list, and the
          // !! on readParcelable and readString throws if a null was read.
          return TipProps(
            parcel.readSerializable() as Money,
            parcel.readParcelable<PaymentTypeInfo.AutoGratuity>(TipProps::class.java.classLoader)!!,
            parcel.readParcelable<PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount>(
              TipProps::class.java.classLoader
            )!!,
            parcel.readInt() != 0,
            parcel.readSerializable() as Locale,
            List(parcel.readInt()) { parcel.readSerializable() as TipOption },
            parcel.readSerializable() as Money,
            CountryCode.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<TipProps?> {
          return arrayOfNulls(size)
        }
      }
  }
}
