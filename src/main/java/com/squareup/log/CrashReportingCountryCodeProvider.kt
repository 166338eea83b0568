package com.squareup.log

/** The merchant's country, for crash reports. */
interface CrashReportingCountryCodeProvider {
  /** The country code's name, or null while the merchant has none. */
  fun getCountryCode(): String?
}
