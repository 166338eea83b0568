/*
 * Carries one service charge on a cart and makes it Parcelable by hand. writeToParcel emits the
 * fields in a fixed sequence, and CREATOR.createFromParcel consumes them in exactly that sequence.
 * Any field that is added, removed or reordered must therefore change both methods together.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.calc.constants.CalculationPhase
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money
import java.math.BigDecimal

data class CartServiceCharge(
  val id: BackingId,
  val clientId: BackingId,
  val name: String,
  val amount: Money,
  val percentage: BigDecimal?,
  val calculationPhase: CalculationPhase,
  val appliedAmount: Money,
  val selectedTaxIds: Set<String>,
  val quantity: Int = 1
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CartServiceCharge> {
      override fun createFromParcel(parcel: Parcel): CartServiceCharge = CartServiceCharge(
          id = parcel.readParcelable<BackingId>(CartServiceCharge::class.java.classLoader)!!,
          clientId = parcel.readParcelable<BackingId>(CartServiceCharge::class.java.classLoader)!!,
          name = parcel.readString()!!,
          amount = parcel.readSerializable() as Money,
          percentage = parcel.readSerializable() as BigDecimal?,
          calculationPhase = CalculationPhase.valueOf(parcel.readString()!!),
          appliedAmount = parcel.readSerializable() as Money,
          selectedTaxIds = (0 until parcel.readInt()).map { parcel.readString()!! }.toSet(),
          quantity = parcel.readInt()
      )

      override fun newArray(size: Int): Array<CartServiceCharge?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    with(out) {
      writeParcelable(id, flags)
      writeParcelable(clientId, flags)
      writeString(name)
      writeSerializable(amount)
      writeSerializable(percentage)
      writeString(calculationPhase.name)
      writeSerializable(appliedAmount)
      writeInt(selectedTaxIds.size)
      selectedTaxIds.forEach { writeString(it) }
      writeInt(quantity)
    }
  }
}
