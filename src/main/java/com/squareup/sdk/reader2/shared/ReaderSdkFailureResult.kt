/*
 * Turns an ErrorCode into a Result.Failure for developers. The failure carries a debug code built
 * from the error code's class and name, a user-facing message and a debug message read from
 * resources. Usage errors get a generic developer message with the debug code embedded. Their
 * debug code also uses this result's own subclass name instead of the error code's name.
 */
package com.squareup.sdk.reader2.shared

import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.core.ErrorCode
import com.squareup.sdk.reader2.core.Result
import com.squareup.util.Res
import java.util.Locale

/**
 * Failure results reported to developers.
 */
open class ReaderSdkFailureResult<C : ErrorCode>(
  private val errorCode: C,
  @StringRes private val errorMessageId: Int = -1,
  @StringRes private val debugMessageId: Int
) {
  private val errorClass = javaClass.simpleName

  /**
   * For example, an error code of class PaymentErrorCode with name TIMEOUT that is not a usage
   * error yields "payment_timeout".
   */
  private fun createDebugCode(): String {
    return buildString {
      append(errorCode.javaClass.simpleName.replace("ErrorCode", "").lowercase(Locale.US))
      append("_")
      if (errorCode.isUsageError) {
        append(camelCaseToUnderscores(this@ReaderSdkFailureResult.javaClass.simpleName))
      } else {
        append(errorCode.name.lowercase(Locale.US))
      }
    }
  }

  protected open fun createDebugMessage(res: Res): String {
    return res.getString(debugMessageId)
  }

  fun <S> toApiFailure(res: Res): Result.Failure<S, C> {
    val debugCode = createDebugCode()

    return Result.Failure(
      errorCode,
      if (errorCode.isUsageError) {
        res.phrase(R.string.sqrsdk2_developer_error_message)
            .put("debug_code", debugCode)
            .format()
            .toString()
      } else {
        res.getString(errorMessageId)
      },
      debugCode,
      createDebugMessage(res)
    )
  }

  /**
   * Puts an underscore before each uppercase letter except the first character and lowercases it,
   * so "InvalidAmount" becomes "invalid_amount".
   */
  private fun camelCaseToUnderscores(camelCase: String): String {
    return buildString {
      camelCase.forEach {
        if (it.isUpperCase()) {
          if (this.isNotEmpty()) {
            append('_')
          }
          append(it.lowercaseChar())
        } else {
          append(it)
        }
      }
    }
  }
}
