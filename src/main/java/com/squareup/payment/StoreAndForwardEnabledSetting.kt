package com.squareup.payment

/** Whether the merchant lets payments be stored while offline and forwarded later. */
interface StoreAndForwardEnabledSetting {
  fun enabled(): Boolean
}
