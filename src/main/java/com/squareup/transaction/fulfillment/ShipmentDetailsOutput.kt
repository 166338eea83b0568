/*
 * Outcome of shipment details editing: Cancel carries nothing, Done returns contact, optional fee,
 * shipping info and address choice.
 */
package com.squareup.transaction.fulfillment

import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money

sealed class ShipmentDetailsOutput {
  object Cancel : ShipmentDetailsOutput()
  data class Done(
    val contact: Contact,
    val shippingFee: Money?,
    val shippingInfo: ShippingInfo,
    val isAlternateAddressSelected: Boolean
  ) : ShipmentDetailsOutput()
}
