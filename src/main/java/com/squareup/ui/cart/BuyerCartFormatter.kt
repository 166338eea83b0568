package com.squareup.ui.cart

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.payment.OfflineModeMonitor
import com.squareup.payment.Transaction
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Percentage
import javax.inject.Inject

/** The transaction's cart as the buyer sees it on their side of the device. */
class BuyerCartFormatter @Inject constructor(
  private val features: Features,
  private val transaction: Transaction,
  private val perUnitFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) {
  /**
   * The items not voided, each with its variation when it has several. An item sold by a unit of
   * measure counts once, its quantity and unit put in its name ("Coffee beans 1.5 kg").
   */
  fun createDisplayItems(): List<DisplayItem> = transaction.notVoidedItems.map { item ->
    val variation = item.selectedVariation
    val name = if (item.shouldShowVariationName() && variation != null) {
      "${item.itemName} (${variation.displayName})"
    } else {
      item.itemName
    }
    if (variation?.isUnitPriced == true) {
      val quantity = perUnitFormatter
          .quantityAndPrecision(item.quantity, variation.quantityPrecision)
          .unit(variation.unitAbbreviation)
          .format()
      DisplayItem(client_id = item.idPair?.client_id, name = "$name $quantity", quantity = 1)
    } else {
      DisplayItem(client_id = item.idPair?.client_id, name = name, quantity = item.quantity.toInt())
    }
  }
}
