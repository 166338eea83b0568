/*
 * Holds a latitude and longitude at Float precision, read and written by LocationInfoJsonAdapter.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfo(val latitude: Float, val longitude: Float)
