package com.squareup.settings.server

import com.google.gson.Gson
import com.squareup.server.account.status.Preferences
import com.squareup.util.Percentage

/** Converts the custom tip percentages between the preferences and the app. */
object TipHelper {
  private val gson = Gson()

  /** The percentages as a JSON array of numbers, as the preferences request takes them. */
  @JvmStatic
  fun tipsToJsonNumberArray(tips: List<Percentage>): String = gson.toJson(tips.map { it.toDouble() })

  /** The custom percentages the preferences hold, or null when they hold none. */
  @JvmStatic
  fun getCustomTippingPercentages(preferences: Preferences): List<Percentage>? =
    preferences.tipping_custom_percentages
      .takeIf { it.isNotEmpty() }
      ?.map { Percentage.fromDouble(it) }
}
