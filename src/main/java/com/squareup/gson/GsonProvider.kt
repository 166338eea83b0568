package com.squareup.gson

import com.google.gson.Gson

/**
 * The app's Gson, for what it keeps and hands around as JSON (bundles, preferences). Those
 * objects hold Wire messages, which a plain Gson would rebuild without their defaults (null lists
 * and unknown fields), so it is the same Wire-aware Gson as [WireGsonProvider]'s.
 */
object GsonProvider {
  @JvmStatic fun gson(): Gson = WireGsonProvider.gson()
}
