package com.squareup.consent.status.analytics

import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.v1.EventStreamEvent

/** Decides which event stream v1 events are sent, by the user's consent. */
interface Es1EventFilterPolicy : EventFilterPolicy<EventStreamEvent>
