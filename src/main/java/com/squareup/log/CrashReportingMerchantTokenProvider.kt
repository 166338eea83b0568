package com.squareup.log

/** The signed-in merchant, for crash reports. */
interface CrashReportingMerchantTokenProvider {
  /** The merchant token, or null while nobody is signed in. */
  fun getMerchantToken(): String?
}
