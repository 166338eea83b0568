package com.squareup.notifications

import com.squareup.protos.common.Money

/** Tells the seller that an authorization was voided for them. */
interface AutoVoidNotifier {
  /** The app died between authorizing and capturing; the authorization was voided at restart. */
  fun notifyVoidOnCrash(amount: Money)

  /** The payment waited too long for its capture and was voided. */
  fun notifyVoidOnTimeout(amount: Money)
}
