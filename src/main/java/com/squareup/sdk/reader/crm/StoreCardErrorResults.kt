package com.squareup.sdk.reader.crm

import com.squareup.api.ApiErrorResult

/** Reads the error an API request ended with as a store card error. */
object StoreCardErrorResults {
  @JvmStatic
  fun parse(errorResult: ApiErrorResult): StoreCardErrorResult = when {
    errorResult.isCancellation -> StoreCardErrorResult.CANCELED
    errorResult == ApiErrorResult.USER_NOT_LOGGED_IN -> StoreCardErrorResult.NOT_AUTHORIZED
    else -> StoreCardErrorResult.INVALID_REQUEST
  }
}
