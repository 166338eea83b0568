package com.squareup.analytics

import com.squareup.eventstream.CommonProperties

/** Sets the property to [value], or clears it when there is none. */
internal fun setOrClear(properties: CommonProperties, name: String, value: String?) {
  if (value == null) {
    properties.clearCommonProperty(name)
  } else {
    properties.setCommonProperty(name, value)
  }
}
