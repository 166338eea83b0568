package com.squareup.payment.surcharge

import com.squareup.checkout.Adjustment
import com.squareup.checkout.Surcharge.CustomSurcharge

/** Edits the custom surcharges of an order, each addressed by its index in the order's list. */
interface SurchargeAdapter {
  fun addCustomSurcharge(surcharge: CustomSurcharge)

  /** A negative index replaces the custom surcharge with the same id. */
  fun replaceSurcharge(surcharge: CustomSurcharge, index: Int)

  fun getCustomSurchargeIdByIndex(index: Int): String

  fun removeCustomSurcharge(index: Int, deletedByMerchant: Boolean)

  /** Returns whether any custom surcharge lost a tax. */
  fun removeTaxesFromCustomSurcharges(taxes: Map<String, Adjustment>): Boolean

  fun reapplyTaxToCustomSurcharges(taxId: String)
}
