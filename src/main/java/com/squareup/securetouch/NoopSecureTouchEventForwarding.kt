package com.squareup.securetouch

import javax.inject.Inject

/** For apps without secure touch: there is nothing to forward. */
class NoopSecureTouchEventForwarding @Inject constructor() : SecureTouchEventForwarding {
  override fun startForwardingEvents() = Unit

  override fun stopForwardingEvents() = Unit
}
