package com.squareup.util

/**
 * Exception whose single stack trace element is derived from a hash of the message,
 * so every instance with the same message has the same stack trace.
 */
internal class StacktraceUniqueByMessage(
  messageToHash: String
) : RuntimeException() {

  /**
   * Equal messages give equal hashes, so equal stack traces group instances by message.
   */
  init {
    val hash = Strings.createSHA1Hash(messageToHash)
    val className = "Throwables-$hash"
    val methodName = "addCauseWithStacktraceUniqueByMessage-$hash"
    stackTrace = arrayOf(
        StackTraceElement(
            className,
            methodName,
            className + ".kt",
            1
        )
    )
  }

  /**
   * Skips capturing the real stack, which would be wasted work since init replaces it anyway.
   */
  override fun fillInStackTrace(): Throwable {
    return this
  }
}
