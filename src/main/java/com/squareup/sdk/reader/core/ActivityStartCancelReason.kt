/*
 * Maps each reason an activity start was canceled to a debug code and a debug-message string
 * resource, and turns that pair into an error `Result` for one of three operations. Each public
 * converter passes `toResultError` a debug prefix, an operation name and that operation's
 * usage-error code. `toResultError` then builds a developer message around the prefixed debug
 * code, plus a debug message that names the operation. For example, CONTEXT_NULL converted for
 * checkout reports the debug code "checkout_context_null".
 */
package com.squareup.sdk.reader.core

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.checkout.Card
import com.squareup.sdk.reader.checkout.CheckoutErrorCode
import com.squareup.sdk.reader.checkout.CheckoutResult
import com.squareup.sdk.reader.crm.StoreCustomerCardErrorCode
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode
import com.squareup.util.Res

import java.util.Locale

/**
 * Holds the information needed to communicate why an activity start was canceled.
 */
enum class ActivityStartCancelReason(
  val debugCode: DebugCode,
  val debugMessageResourceId: Int
) {
  ACTIVITY_DESTROYED_BEFORE_COMMIT(
      DebugCode.ACTIVITY_DESTROYED_BEFORE_COMMIT,
      R.string.debug_message_activity_destroyed_before_commit
  ),
  CONTEXT_NOT_WRAPPING_ACTIVITY(
      DebugCode.CONTEXT_NOT_WRAPPING_ACTIVITY,
      R.string.debug_message_context_not_wrapping_activity
  ),
  CONTEXT_NULL(DebugCode.CONTEXT_NULL, R.string.debug_message_context_null),
  CONTEXT_LOOP(DebugCode.CONTEXT_LOOP, R.string.debug_message_context_loop),
  /**
   * The debug code here differs from the constant's own name, so for store card this reason
   * reports "storecard_duplicate_start_activity_call", not anything built from
   * OVERRIDE_PENDING_COMMAND.
   */
  OVERRIDE_PENDING_COMMAND(
      DebugCode.DUPLICATE_START_ACTIVITY_CALL,
      R.string.debug_message_duplicate_start_activity_call
  ),
  START_ON_DESTROYED_ACTIVITY(
      DebugCode.START_ON_DESTROYED_ACTIVITY,
      R.string.debug_message_activity_destroyed
  ),
  UNEXPECTED_RESULT_FRAGMENT(
      DebugCode.UNEXPECTED_RESULT_FRAGMENT,
      R.string.debug_message_unexpected_result_fragment
  );

  private fun prefixedName(debugCode: DebugCode, prefix: String): String {
    return prefix + debugCode.name.lowercase(Locale.US)
  }

  fun toCheckoutResultError(res: Res): Result<CheckoutResult, ResultError<CheckoutErrorCode>> {
    return toResultError(
        debugPrefix = "checkout_",
        operationName = "CheckoutManager#startCheckoutActivity",
        res = res,
        errorCode = CheckoutErrorCode.USAGE_ERROR
    )
  }

  fun toStoreCardResultError(res: Res): Result<Card, ResultError<StoreCustomerCardErrorCode>> {
    return toResultError(
        debugPrefix = "storecard_",
        operationName = "CustomerCardManager#startStoreCardActivity",
        res = res,
        errorCode = StoreCustomerCardErrorCode.USAGE_ERROR
    )
  }

  fun toReaderSettingsResultError(res: Res): Result<Void, ResultError<ReaderSettingsErrorCode>> {
    return toResultError(
        debugPrefix = "reader_settings_",
        operationName = "ReaderManager#startReaderSettingsActivity",
        res = res,
        errorCode = ReaderSettingsErrorCode.USAGE_ERROR
    )
  }

  /**
   * S is only the success type of the returned `Result`; no success value is ever built here. The
   * prefixed debug code is computed twice, once inside the message and once as the error's debug
   * code, and both give the same string.
   */
  private fun <S, E> toResultError(
    debugPrefix: String,
    operationName: String,
    res: Res,
    errorCode: E
  ): Result<S, ResultError<E>> {
    val message = res.phrase(R.string.developer_error_message)
        .put("debug_code", prefixedName(debugCode, debugPrefix))
        .format()
        .toString()
    val debugMessage = res.phrase(debugMessageResourceId)
        .put("operation_name", operationName)
        .format()
        .toString()
    return Result.newError(
        ResultError(
            errorCode,
            message,
            prefixedName(debugCode, debugPrefix),
            debugMessage
        )
    )
  }

  /**
   * These names are lowercased and prefixed to form the reported debug code strings, so renaming a
   * constant changes what developers see.
   */
  enum class DebugCode {
    ACTIVITY_DESTROYED_BEFORE_COMMIT,
    CONTEXT_NOT_WRAPPING_ACTIVITY,
    CONTEXT_LOOP,
    CONTEXT_NULL,
    DUPLICATE_START_ACTIVITY_CALL,
    START_ON_DESTROYED_ACTIVITY,
    UNEXPECTED_RESULT_FRAGMENT
  }
}
