package com.squareup.util

import com.squareup.logging.RemoteLog
import java.util.Locale

/*
 * Helper methods for converting between [Locale] and delimited Strings.
 */

const val DELIMITER = '-'

/**
 * This assumes the a hyphen is the delimiter between a locale's language
 * and country ISO codes. Keep in mind that both ISO 639 and ISO 3166 allow
 * for three letter codes in addition to their traditional two letter codes.
 */
fun getLocaleFromDelimitedString(
    localeString: String,
    fallBackLocale: Locale
): Locale {
    // An empty string returns the fallback without logging a warning.
    if (Strings.isEmpty(localeString)) {
        return fallBackLocale
    }
    val localeParts =
        localeString.split(DELIMITER)

    // "en-US" and "EN-us" both give Locale("en", "US"). Three or more parts, or unknown codes,
    // fall through to the warning and the fallback.
    if (localeParts.size == 2) {
        val language =
            localeParts[0].lowercase(Locale.US)
        val country =
            localeParts[1].uppercase(Locale.US)

        if (Locale.getISOLanguages().contains(language)
            && Locale.getISOCountries().contains(country)
        ) {
            return Locale(language, country)
        }
    } else if (localeParts.size == 1) {
        val language =
            localeParts[0].lowercase(Locale.US)

        if (Locale.getISOLanguages().contains(language)) {
            return Locale(language)
        }
    }

    RemoteLog.w(
        IllegalArgumentException(
            "Unable to parse delimited string to Locale : $localeString"
        )
    )
    return fallBackLocale
}

fun getDelimitedStringFromLocale(locale: Locale): String {
    val country = locale.country
    return if (country == null || country == "") {
        locale.language
    } else {
        // Inverse of the parser: Locale("en", "US") gives "en-US", and a locale without a country
        // gives just "en".
        locale.language + DELIMITER + locale.country
    }
}

/** The helpers above in the static form: `LocaleHelper.getDelimitedStringFromLocale(locale)`. */
object LocaleHelper {
  @JvmStatic fun getDelimitedStringFromLocale(locale: Locale): String =
    com.squareup.util.getDelimitedStringFromLocale(locale)
}
