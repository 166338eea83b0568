package com.squareup.sdk.reader2.core

/**
 * The kind of a [Result.Failure]. Each manager's error codes are an enum implementing this, so
 * [name] is the constant's name.
 */
interface ErrorCode {
  val name: String

  /**
   * True when the failure comes from how the app called the SDK rather than from the reader, the
   * network or the server; its message is then the generic developer error with a debug code.
   */
  val isUsageError: Boolean
}
