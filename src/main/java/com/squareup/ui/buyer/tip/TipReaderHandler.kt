package com.squareup.ui.buyer.tip

/**
 * While registered, decides what card reader events mean while the buyer is choosing a tip: a
 * dip is not a new payment, and losing the reader of the payment drops it.
 */
interface TipReaderHandler {
  fun register()

  fun unregister()
}
