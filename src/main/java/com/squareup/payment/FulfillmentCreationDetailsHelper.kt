package com.squareup.payment

import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails

object FulfillmentCreationDetailsHelper {
  /** The fulfillment (pickup, delivery, shipment) the order details ask to create; null for none. */
  @JvmStatic fun fulfillmentCreationDetails(orderDetails: OrderDetails?): FulfillmentCreationDetails? =
    orderDetails?.fulfillment_creation_details?.firstOrNull()
}
