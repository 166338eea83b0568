package com.squareup.consent.status.analytics

import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.v2.AppEvent

/** Decides which event stream v2 events are sent, by the user's consent. */
interface Es2EventFilterPolicy : EventFilterPolicy<AppEvent>
