package com.squareup.consent.status.analytics

import com.squareup.cdp.messages.CdpMessage

/** Sends every CDP message: there is no consent to ask for. */
object AlwaysLogCdpEventFilterPolicy : CdpEventFilterPolicy {
  override fun shouldLog(event: CdpMessage): Boolean = true
}
