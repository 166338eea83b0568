package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent

/** Sent in place of [AppStartEvent] when the app start could not be measured, with the reason. */
class NoAppStartDataErrorEvent(
  reason: String,
  isCrashing: Boolean = false
) : AppEvent(CATALOG_NAME) {
  val pos_android_startup_error_reason: String = reason
  val pos_android_startup_error_is_crashing: Boolean = isCrashing

  companion object {
    private const val CATALOG_NAME = "pos_android_startup_error"
  }
}
