/*
 * Defines the buyer checkout events sent to the event stream. Each one pairs a stream name, ACTION
 * for steps taken and VIEW for screens shown, with a fixed string value. Entry carries the setup
 * flags and item count as extra fields. The cart and payment prompt each have a view event and an
 * exit event, which are singletons because they carry no data.
 */
package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * What buyer checkout logs.
 */
sealed class BuyerCheckoutEventStreamEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {

  /** Buyer checkout started, with how it was set up. */
  class EnterBuyerCheckout private constructor(
    @Suppress("unused") private val default_enabled: Boolean,
    @Suppress("unused") private val skip_cart_screen_enabled: Boolean,
    @Suppress("unused") private val item_count: Int
  ) : BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Enter") {
    companion object {
      /**
       * Keeps only the size of the item list, so a cart of three display items logs item_count 3
       * and an empty cart logs 0.
       */
      fun of(
        isBuyerCheckoutDefaultEnabled: Boolean,
        isSkipCartScreenEnabled: Boolean,
        displayItems: List<DisplayItem>
      ) = EnterBuyerCheckout(
          isBuyerCheckoutDefaultEnabled, isSkipCartScreenEnabled, displayItems.size
      )
    }
  }

  object ViewBuyerCart :
    BuyerCheckoutEventStreamEvent(EventStream.Name.VIEW, "Buyer Checkout: Cart")

  object ExitBuyerCart :
    BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Exit Cart")

  object ViewPaymentPrompt :
    BuyerCheckoutEventStreamEvent(EventStream.Name.VIEW, "Buyer Checkout: Payment Prompt")

  object ExitPaymentPrompt :
    BuyerCheckoutEventStreamEvent(EventStream.Name.ACTION, "Buyer Checkout: Exit Payment Prompt")
}
