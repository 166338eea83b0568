package com.squareup.sdk.reader2.core

/**
 * The outcome of an SDK call: a [Success] with its value, or a [Failure] with its error code, a
 * message for the buyer or seller, and a debug code and message for the app's developer.
 */
sealed class Result<out S, out C : ErrorCode> {
  data class Success<out S, out C : ErrorCode>(val value: S) : Result<S, C>()

  data class Failure<out S, out C : ErrorCode>(
    val errorCode: C,
    val errorMessage: String,
    val debugCode: String,
    val debugMessage: String
  ) : Result<S, C>()
}
