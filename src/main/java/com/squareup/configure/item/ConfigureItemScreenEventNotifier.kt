package com.squareup.configure.item

/** Told as the configure-item screens open and close, for whoever follows the flow. */
interface ConfigureItemScreenEventNotifier {
  fun detailStarted()
  fun detailCommitted()
  fun detailCancelled()
  fun detailDeleted()
  fun detailUncomped()
  fun priceStarted()
  fun priceCommitted()

  /** [detailShown]: whether the detail screen came before the price screen. */
  fun priceCancelled(detailShown: Boolean)
}
