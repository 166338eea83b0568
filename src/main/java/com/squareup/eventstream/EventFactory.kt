package com.squareup.eventstream

/**
 * Turns an app's event into the event the server takes, with the state (common properties,
 * subject, location) that every event carries.
 */
interface EventFactory<ServerEventT, AppEventT, StateT> {
  fun create(eventToLog: AppEventT, enqueuedAtMillis: Long, uptimeMillis: Long): ServerEventT

  fun state(): StateT
}
