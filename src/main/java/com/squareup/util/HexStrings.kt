package com.squareup.util

import java.util.Random

private const val HEX_CHARS = "0123456789ABCDEF"

/**
 * return random string of hex.
 */
@JvmOverloads
fun Random.randomHexString(
  length: Int = 10
): String = generateSequence { HEX_CHARS[nextInt(HEX_CHARS.length)] }.take(length)
    .joinToString("")

/**
 * returns null if string is invalid length or if the input string contains a non hex character.
 */
fun String.hexStringToByteArray(): ByteArray? {
  val length = this.length
  // An odd length returns null here, so this[i + 1] below never goes past the end. An empty string
  // yields an empty array.
  if (length % 2 == 1) {
    return null
  }

  val data = ByteArray(length / 2)

  var i = 0
  while (i < length) {
    val high = HEX_CHARS.indexOf(this[i], ignoreCase = true)
    val low = HEX_CHARS.indexOf(this[i + 1], ignoreCase = true)
    if (high < 0 || low < 0) {
      return null
    }

    // For "A5": high 10, low 5, giving 0xA5, which is stored as the signed byte -91.
    data[i shr 1] = (high shl 4 or low).toByte()
    i += 2
  }
  return data
}
