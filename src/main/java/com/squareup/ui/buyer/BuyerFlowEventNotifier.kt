package com.squareup.ui.buyer

/** Told whenever a buyer flow starts. */
interface BuyerFlowEventNotifier {
  fun buyerFlowStarted()
}
