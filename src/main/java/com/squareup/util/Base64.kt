package com.squareup.util

/**
 * Base64 with the flags of android.util.Base64, so the same calls also run off the device. By
 * default output is wrapped every 76 characters with a newline and ends in one; decoding skips
 * line breaks and other whitespace.
 */
object Base64 {
  const val DEFAULT = 0
  const val NO_PADDING = 1
  const val NO_WRAP = 2
  const val URL_SAFE = 8

  private const val LINE_LENGTH = 76

  @JvmStatic fun encodeToString(input: ByteArray, flags: Int): String {
    var encoder = if (flags and URL_SAFE != 0) java.util.Base64.getUrlEncoder() else java.util.Base64.getEncoder()
    if (flags and NO_PADDING != 0) encoder = encoder.withoutPadding()
    val encoded = encoder.encodeToString(input)
    if (flags and NO_WRAP != 0 || encoded.isEmpty()) return encoded
    return encoded.chunked(LINE_LENGTH).joinToString(separator = "\n", postfix = "\n")
  }

  /**
   * @throws IllegalArgumentException when the input is not Base64
   */
  @JvmStatic fun decode(input: String, flags: Int): ByteArray {
    val compact = input.filterNot { it.isWhitespace() }
    val decoder = if (flags and URL_SAFE != 0) java.util.Base64.getUrlDecoder() else java.util.Base64.getDecoder()
    return decoder.decode(compact)
  }
}
