package com.squareup.eventstream.es2.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.eventstream.v2.AndroidEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.eventstream.v2.Es2JsonSerializer
import com.squareup.eventstream.v2.ExperimentalEsV2

/**
 * Writes ES2 events with Gson as one flat JSON object: the event's own fields, the common
 * properties, then the device state's catalogs.
 */
@OptIn(ExperimentalEsV2::class)
class GsonEs2JsonSerializer(private val gson: Gson) : Es2JsonSerializer {
  override fun serializeJsonData(
    event: AppEvent,
    properties: Map<String, String>,
    deviceState: AndroidEvent
  ): String {
    val json: JsonObject = gson.toJsonTree(event).asJsonObject
    for ((name, value) in properties) {
      json.addProperty(name, value)
    }
    for (catalog in deviceState.catalogs) {
      for ((name, value) in gson.toJsonTree(catalog).asJsonObject.entrySet()) {
        json.add(name, value)
      }
    }
    return gson.toJson(json)
  }
}
