package com.squareup.util

import java.util.Locale

object Locales {
  @JvmField val US_SPANISH: Locale = Locale("es", "US")

  @JvmField val AUSTRALIA: Locale = Locale("en", "AU")

  /** The value of an Accept-Language header for [locale], as a language tag: "en-US", "fr-CA". */
  @JvmStatic fun getAcceptLanguage(locale: Locale): String = locale.toLanguageTag()
}
