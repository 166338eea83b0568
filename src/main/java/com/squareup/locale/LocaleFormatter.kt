package com.squareup.locale

import com.squareup.util.Strings
import java.text.Collator
import java.util.Locale

/**
 * @param locale the locale to wrap
 */
class LocaleFormatter(private val locale: Locale) : Comparable<LocaleFormatter> {
  /**
   * This reads the default locale on every call, so a runtime change to the default changes the
   * ordering.
   */
  private val isCurrentLocale get() = Locale.getDefault() == locale

  /**
   * @return this locale's language and country, both named in this locale itself
   */
  fun displayName() = "${language(locale)} (${country(locale)})"

  /**
   * @return this locale's language, named in this locale itself
   */
  fun displayLanguage() = "${language(locale)}"

  /**
   * @return this locale's language, named in this locale itself, followed by
   * the locale's upper-case country code
   */
  fun abbreviatedDisplayName() = "${language(locale)} (${countryCode(locale)})"

  /**
   * The default locale always sorts first. The rest are ordered by the collator on their language
   * codes, not their display names, so two locales that share a language compare as equal.
   */
  override fun compareTo(another: LocaleFormatter): Int {
    return if (isCurrentLocale && another.isCurrentLocale) {
      0
    } else if (isCurrentLocale && !another.isCurrentLocale) {
      -1
    } else if (!isCurrentLocale && another.isCurrentLocale) {
      1
    } else {
      collator.compare(locale.language, another.locale.language)
    }
  }

  private fun language(locale: Locale) = Strings.forceTitleCase(locale.getDisplayLanguage(locale))
  private fun country(locale: Locale) = Strings.forceTitleCase(locale.getDisplayCountry(locale))
  private fun countryCode(locale: Locale) = locale.country.uppercase(Locale.US)

  companion object {
    // The collator takes the default locale at the time it is created, not at each comparison.
    private val collator = Collator.getInstance()
  }
}
