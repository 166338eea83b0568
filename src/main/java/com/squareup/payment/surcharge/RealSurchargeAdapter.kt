package com.squareup.payment.surcharge

import com.squareup.checkout.Adjustment
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.payment.Order
import com.squareup.settings.server.Features

/** Works on a copy of the order's custom surcharges and writes the list back after each change. */
class RealSurchargeAdapter(
  private val order: Order,
  private val features: Features
) : SurchargeAdapter {
  private fun edit(block: (MutableList<CustomSurcharge>) -> Unit) {
    val surcharges = order.customSurcharges.toMutableList()
    block(surcharges)
    order.setCustomSurcharges(surcharges)
  }

  override fun addCustomSurcharge(surcharge: CustomSurcharge) = edit { it.add(surcharge) }

  override fun replaceSurcharge(surcharge: CustomSurcharge, index: Int) = edit { surcharges ->
    val at = if (index >= 0) index else surcharges.indexOfFirst { it.id() == surcharge.id() }
    if (at >= 0) surcharges[at] = surcharge else surcharges.add(surcharge)
  }

  override fun getCustomSurchargeIdByIndex(index: Int): String =
    order.customSurcharges[index].id()

  /** A surcharge the merchant deleted stays in the list, marked deleted. */
  override fun removeCustomSurcharge(index: Int, deletedByMerchant: Boolean) = edit {
    if (deletedByMerchant) it[index] = it[index].setDeleted() as CustomSurcharge else it.removeAt(index)
  }

  /** Each surcharge that loses a tax is noted under the tax in the order's deleted-tax map. */
  override fun removeTaxesFromCustomSurcharges(taxes: Map<String, Adjustment>): Boolean {
    var changed = false
    edit { surcharges ->
      surcharges.forEachIndexed { i, surcharge ->
        val removed = surcharge.appliedTaxes().keys.filter { it in taxes }
        if (removed.isNotEmpty()) {
          surcharges[i] = surcharge.withoutTaxes(taxes.keys) as CustomSurcharge
          removed.forEach { taxId ->
            order.deletedTaxSurcharges.getOrPut(taxId) { mutableListOf() }.add(surcharge.id())
          }
          changed = true
        }
      }
    }
    return changed
  }

  /** Only the surcharges noted as having lost the tax get it back. */
  override fun reapplyTaxToCustomSurcharges(taxId: String) = edit { surcharges ->
    val lost = order.deletedTaxSurcharges[taxId] ?: return@edit
    surcharges.forEachIndexed { i, surcharge ->
      if (lost.remove(surcharge.id())) {
        surcharges[i] = surcharge.withReappliedTax(taxId) as CustomSurcharge
      }
    }
  }
}
