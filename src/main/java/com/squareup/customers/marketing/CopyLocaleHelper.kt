package com.squareup.customers.marketing

import com.squareup.util.LocaleHelper
import java.util.Locale

/**
 * @param [localeMapper] given T return the locale String that represents T.
 */
fun <T> List<T>.toBestMatchingCopyFor(
  buyerLocale: Locale,
  fallbackLocale: String? = "en",
  localeMapper: (T) -> String
): T? {
  // We have the following options when searching for the best copy:
  // - The language and region both match
  val value = LocaleHelper.getDelimitedStringFromLocale(buyerLocale)
  var localizedCopy = find { localeMapper(it) == value }
  // - The language matches but the region doesn't
  val language = buyerLocale.language
  if (localizedCopy == null) {
    // Prefix match, first in list order: for language "en", an "en_GB" copy listed before "en_US"
    // wins.
    localizedCopy = find { localeMapper(it).startsWith(language) }
  }
  // - Nothing matches the buyer's language, so use the copy for the fallback locale
  if (localizedCopy == null && fallbackLocale != null) {
    localizedCopy = find { localeMapper(it).startsWith(fallbackLocale) }
  }
  // Null when the list is empty or nothing matches, including when fallbackLocale is null.
  return localizedCopy
}
