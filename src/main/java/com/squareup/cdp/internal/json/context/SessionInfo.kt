/*
 * Pairs a session token with a Long start time, both required, for serialization through Moshi.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionInfo(val token: String, val startTimeMsec: Long)
