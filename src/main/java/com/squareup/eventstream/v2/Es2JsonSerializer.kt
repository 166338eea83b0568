package com.squareup.eventstream.v2

/** Writes an event's fields, the common properties and the device's state as the event's JSON. */
@ExperimentalEsV2
interface Es2JsonSerializer {
  fun serializeJsonData(
    event: AppEvent,
    properties: Map<String, String>,
    deviceState: AndroidEvent
  ): String
}
