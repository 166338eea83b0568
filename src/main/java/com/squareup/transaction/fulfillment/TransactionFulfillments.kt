package com.squareup.transaction.fulfillment

import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails

/** Makes [details] the transaction's only fulfillment, or removes its fulfillments when null. */
fun Transaction.setFulfillmentCreationDetails(details: FulfillmentCreationDetails?) {
  val orderDetails = (orderDetails ?: OrderDetails.Builder().build()).newBuilder()
      .fulfillment_creation_details(listOfNotNull(details))
      .build()
  setOrderDetails(orderDetails)
}
