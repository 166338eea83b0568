package com.squareup.transaction.fulfillment.addfulfillment

import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails

sealed class AddFulfillmentOutput {
  /** The seller backed out; the transaction keeps no new fulfillment. */
  object Cancel : AddFulfillmentOutput()

  /** The fulfillment the seller set up, to be put on the transaction. */
  data class FulfillmentAdded(val creationDetails: FulfillmentCreationDetails) : AddFulfillmentOutput()
}
