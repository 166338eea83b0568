package com.squareup.eventstream.v1

/** Writes an event's own fields and the common properties as the JSON raw data of an event. */
interface Es1JsonSerializer {
  /**
   * @param hasRawData whether the event has fields of its own to write; without them only the
   *   properties are written.
   */
  fun serializeRawData(
    event: EventStreamEvent,
    eventProperties: Map<String, String>,
    hasRawData: Boolean
  ): String
}
