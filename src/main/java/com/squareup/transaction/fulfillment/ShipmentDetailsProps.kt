/*
 * Input to shipment details editing; holds Done's fields plus the location name.
 */
package com.squareup.transaction.fulfillment

import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money

data class ShipmentDetailsProps(
  val locationName: String,
  val contact: Contact,
  val shippingFee: Money?,
  val shippingInfo: ShippingInfo,
  val isAlternateAddressSelected: Boolean
)
