package com.squareup.eventstream

/** Properties added to every event logged from now on. */
interface CommonProperties {
  fun setCommonProperty(name: String, value: String)

  fun clearCommonProperty(name: String)
}
