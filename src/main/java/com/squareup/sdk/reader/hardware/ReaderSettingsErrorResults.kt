package com.squareup.sdk.reader.hardware

import com.squareup.api.ApiErrorResult

/** Reads the error an API request ended with as the reader settings' error. */
object ReaderSettingsErrorResults {
  @JvmStatic
  fun parse(errorResult: ApiErrorResult): ReaderSettingsErrorResult = when (errorResult) {
    ApiErrorResult.USER_NOT_LOGGED_IN -> ReaderSettingsErrorResult.NOT_AUTHORIZED
    else -> ReaderSettingsErrorResult.INVALID_REQUEST
  }
}
