package com.squareup.sdk.reader.core

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res

/**
 * One way a Reader SDK operation can fail: the public [code], the message shown for it and the
 * debug code and message for the developer.
 */
interface ReaderSdkErrorResult<C : ErrorCode> {
  val code: C
  val messageResourceId: Int
  val debugMessageResourceId: Int
  val debugCode: String

  fun <S> toResultError(res: Res): Result<S, ResultError<C>> = toResultErrorStatic(res, this)
}

fun <S, C : ErrorCode> toResultErrorStatic(
  res: Res,
  result: ReaderSdkErrorResult<C>
): Result<S, ResultError<C>> {
  // Usage errors get the generic developer message carrying the debug code. Other errors use the
  // result's own message resource.
  val message = if (result.code.isUsageError) {
    res.phrase(R.string.developer_error_message)
        .put("debug_code", result.debugCode)
        .format()
        .toString()
  } else res.getString(result.messageResourceId)
  val debugMessage = res.getString(result.debugMessageResourceId)
  return Result.newError(
      ResultError(
          result.code,
          message,
          result.debugCode,
          debugMessage
      )
  )
}
