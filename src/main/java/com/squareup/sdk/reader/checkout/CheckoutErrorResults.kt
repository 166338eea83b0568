package com.squareup.sdk.reader.checkout

import com.squareup.api.ApiErrorResult

/** Reads the error an API request ended with as a checkout's error. */
object CheckoutErrorResults {
  @JvmStatic
  fun parse(errorResult: ApiErrorResult): CheckoutErrorResult = when {
    errorResult.isCancellation -> CheckoutErrorResult.CANCELED
    errorResult == ApiErrorResult.USER_NOT_LOGGED_IN -> CheckoutErrorResult.NOT_AUTHORIZED
    else -> CheckoutErrorResult.INVALID_REQUEST
  }
}
