package com.squareup

import com.google.gson.Gson

/**
 * Reads Wire messages that were stored field by field, before they were stored as proto bytes.
 */
object LegacyMessageGsonProvider {
  private val gson: Gson by lazy { Gson() }

  @JvmStatic fun gson(): Gson = gson
}
