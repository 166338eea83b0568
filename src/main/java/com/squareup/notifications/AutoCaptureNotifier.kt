package com.squareup.notifications

import com.squareup.protos.common.Money

/** Tells the seller that a payment of [amount] was captured on its own, without the buyer. */
interface AutoCaptureNotifier {
  fun show(amount: Money)
}
