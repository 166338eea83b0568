/*
 * Holds a country code and a language; Moshi generates its JSON adapter.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LocaleInfo(
  val countryCode: String,
  val language: String
)
