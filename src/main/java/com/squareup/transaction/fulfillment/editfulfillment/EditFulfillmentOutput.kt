/*
 * Results the edit-fulfillment workflow can emit: an edited order, a request to remove the
 * fulfillment details, or no edits.
 */
package com.squareup.transaction.fulfillment.editfulfillment

import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import com.squareup.transaction.fulfillment.ShippingInfo

sealed class EditFulfillmentOutput {
  /**
   * Holds the values passed into EditFulfillmentProps, except locationName, which an edit does not
   * return.
   */
  data class EditOrder(
    val contact: Contact,
    val orderFulfillmentType: OrderFulfillmentType,
    val pickupTime: String?,
    val shippingInfo: ShippingInfo?,
    val shippingFee: Money?,
    val isAlternateAddressSelected: Boolean
  ) : EditFulfillmentOutput()

  object RemoveFulfillmentDetails : EditFulfillmentOutput()

  object NoEdits : EditFulfillmentOutput()
}
