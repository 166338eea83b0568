package com.squareup.log

import com.squareup.CountryCode

/** The merchant's country, for crash reports. */
interface CrashReportingCountryCodeProvider {
  fun getCountryCode(): CountryCode
}
