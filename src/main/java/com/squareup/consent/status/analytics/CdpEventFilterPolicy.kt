package com.squareup.consent.status.analytics

import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.EventFilterPolicy

/** Decides which CDP messages are sent, by the user's consent. */
interface CdpEventFilterPolicy : EventFilterPolicy<CdpMessage>
