package com.squareup.consent.status.analytics

import com.squareup.eventstream.v2.AppEvent

/** Sends every event stream v2 event: there is no consent to ask for. */
object AlwaysLogEs2EventFilterPolicy : Es2EventFilterPolicy {
  override fun shouldLog(event: AppEvent): Boolean = true
}
