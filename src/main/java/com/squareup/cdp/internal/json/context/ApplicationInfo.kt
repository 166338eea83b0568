/*
 * Holds an app name and two version strings, all required and non-null.
 */
package com.squareup.cdp.internal.json.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApplicationInfo(
  val appName: String,
  val applicationVersionVersioncode: String,
  val applicationVersionVersion: String
)
