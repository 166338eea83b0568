/*
 * An app event with no fields of its own, sent under one fixed catalog name.
 */
package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent

class FirstEvent : AppEvent(CATALOG_NAME) {
  companion object {
    private const val CATALOG_NAME = "android_first_event"
  }
}
