package com.squareup.payment

/** For apps that never store payments offline: store and forward stays off. */
object StoreAndForwardDisabled : StoreAndForwardEnabledSetting {
  override fun enabled(): Boolean = false
}
