package com.squareup.eventstream.es1.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.eventstream.v1.Es1JsonSerializer
import com.squareup.eventstream.v1.EventStreamEvent

/** Writes the raw data of ES1 events with Gson: the event's own fields, then the properties. */
class GsonEs1JsonSerializer(private val gson: Gson) : Es1JsonSerializer {
  override fun serializeRawData(
    event: EventStreamEvent,
    eventProperties: Map<String, String>,
    hasRawData: Boolean
  ): String {
    val json = if (hasRawData) gson.toJsonTree(event).asJsonObject else JsonObject()
    for ((name, value) in eventProperties) {
      json.addProperty(name, value)
    }
    return gson.toJson(json)
  }
}
