package com.squareup.sdk.reader.internal

import com.squareup.sdk.reader.checkout.CurrencyCode

/** The authorized location's currency, kept in memory while the device is authorized. */
interface CurrencyCodeMemoryCache {
  /** Null while the device is not authorized. */
  fun getCurrencyCode(): CurrencyCode?
}
