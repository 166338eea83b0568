/*
 * Either no tax at all, or a TotalTaxes amount for the whole cart; both can be parceled.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.parcelize.Parcelize

sealed class TaxesApplied : Parcelable {
  @Parcelize
  object NoTaxes : TaxesApplied()

  /** The cart's total tax. */
  @Parcelize
  data class TotalTaxes(val amount: Money) : TaxesApplied()
}
