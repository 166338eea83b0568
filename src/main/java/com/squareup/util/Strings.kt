package com.squareup.util

import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer
import java.util.regex.Pattern
import kotlin.math.min

const val ALLOWED_THRESHOLD = 3

/** The non-breaking space character. */
const val NBSP = "\u00A0"

@JvmField val UTF_8: Charset = Charset.forName("UTF-8")

@JvmField val US_ASCII: Charset = Charset.forName("US-ASCII")

/**
 * If the given string is null or only whitespace, return defaultValue. Otherwise return the string
 * itself.
 */
fun valueOrDefault(
  value: String?,
  defaultValue: String?
): String? {
  return value.takeUnless { isBlank(it) } ?: defaultValue
}

/**
 * If the given string is null or only whitespace, return defaultValue. Otherwise return the string
 * itself.
 */
@JvmName("valueOrDefault")
inline fun valueOrDefault(
  value: String?,
  defaultValue: () -> String
): String {
  // The default lambda runs only when value is null or blank.
  return value.takeUnless { isBlank(it) } ?: defaultValue()
}

fun CharSequence?.isEmpty(): Boolean {
  return this == null || length == 0
}

fun CharSequence?.nullIfBlank(): CharSequence? {
  return if (isNullOrBlank()) null else this
}

fun CharSequence?.valueOrEmpty(): String {
  return this?.toString() ?: ""
}

fun String?.nullIfBlank(): String? {
  return if (isNullOrBlank()) null else this
}

/** Returns true if the string is null or empty or contains only whitespace. */
fun isBlank(string: CharSequence?): Boolean {
  return when {
    // This calls the nullable isEmpty defined here, which is true for null, so the !! below never
    // sees null.
    string.isEmpty() -> true
    else -> string!!.all { Character.isWhitespace(it) }
  }
}

/** Converts this string to bytes using UTF-8. */
inline fun String.getBytes(): ByteArray {
  return toByteArray(UTF_8)
}

/** Converts these bytes to a string using UTF-8. */
inline fun ByteArray.getString(): String {
  return String(this, UTF_8)
}

/** Creates a hash for this string using MD5. MD5 is insecure but fast. */
fun String.createMD5Hash(): String {
  return createHash(this, "MD5")
}

/** Creates a hash for this string using SHA-1. SHA-1 is insecure but fast. */
fun String.createSHA1Hash(): String {
  return createHash(this, "SHA-1")
}

/** Generates a dotted-quad IPv4 address, or null, from an integer. */
fun ipAddressToString(ipAddress: Int): String? {
  val byteBuffer = ByteBuffer.allocate(4)
      .order(ByteOrder.LITTLE_ENDIAN)
  byteBuffer.putInt(ipAddress)
  try {
    return InetAddress.getByAddress(byteBuffer.array())
        .hostAddress
  } catch (ignored: UnknownHostException) {
    return null
  }

}

private fun createHash(
  text: String,
  algorithm: String
): String {
  try {
    val messageDigest = MessageDigest.getInstance(algorithm)
    messageDigest.update(text.getBytes())
    val bytes = messageDigest.digest()
    val stringBuilder = StringBuilder()
    for (b in bytes) {
      // The mask turns the signed byte into 0..255, and toHexString adds no zero padding, so 0x0A
      // gives "a" rather than "0a" and the digest text has no fixed length.
      stringBuilder.append(Integer.toHexString(b.toInt() and 0xFF))
    }
    return stringBuilder.toString()
  } catch (e: NoSuchAlgorithmException) {
    throw AssertionError("Unable to construct MessageDigest for $algorithm")
  }

}

/**
 * Returns `false` if both strings are blank, `true` if only one of them is blank, and otherwise
 * whether the two strings are not equal.
 */
infix fun String?.hasTextDifference(thatVal: String?): Boolean {
  val thisEmpty = isBlank(this)
  val thatEmpty = isBlank(thatVal)

  // If either basic check passes, our answer is based on their
  // existence or non-existence.
  if (thatEmpty && thisEmpty) {  // equal anyway
    return false
  } else if (thisEmpty) {
    // other is not empty
    return true
  } else if (thatEmpty) {
    // this is not empty
    return true
  }

  return this != thatVal
}

fun <T> join(
  separator: String,
  vararg values: T
): String? {
  // The separator comes first here and second in the array overloads.
  return join(values, separator)
}

fun <T> join(
  array: Array<out T>?,
  separator: String
): String? {
  if (array == null) {
    return null
  }
  return join(array, separator, 0, array.size)
}

fun <T> join(
  array: Array<out T>?,
  separator: String,
  startIndex: Int,
  endIndex: Int
): String? {
  if (array == null) {
    return null
  }
  val count = endIndex - startIndex
  // An empty or reversed range gives "", not null.
  if (count <= 0) {
    return ""
  }

  val sampleValue = array[startIndex]
  // The first element's length only sizes the builder; a null first element is assumed to be 16
  // characters.
  var len = if (sampleValue == null) 16 else sampleValue.toString().length
  len += 1  // for separator.

  val builder = StringBuilder(len * count)
  for (i in startIndex until endIndex) {
    if (i > startIndex) {
      builder.append(separator)
    }
    // A null element adds nothing but keeps its separators, so ["a", null, "b"] with "," gives
    // "a,,b".
    if (array[i] == null) {
      continue
    }
    builder.append(array[i])
  }
  return builder.toString()
}

/**
 * Returns a new String constructed by repeating `original`, with the text
 * of `separator` between each pair of the constructed value.  Returns the empty
 * string if `times` is zero.
 */
fun joinRepeated(
  original: CharSequence,
  separator: CharSequence,
  times: Int
): String {
  val builder = StringBuilder()
  var i = times
  while (i > 0) {
    builder.append(original)
    // No separator follows the last copy; ("ab", "-", 3) gives "ab-ab-ab", and a zero or negative
    // count gives "".
    if (i > 1) {
      builder.append(separator)
    }
    i--
  }
  return builder.toString()
}

/**
 * Compares this string to [s2], counting the characters that match at aligned positions. After a
 * mismatch, fewer than [ALLOWED_THRESHOLD] characters may be skipped in either string to realign.
 *
 * @return Half the combined length of both strings minus the number of matching characters, or
 * the length of the other string if either one is empty.
 */
infix fun String.getDistance(s2: String): Int {
  if (isEmpty()) {
    return if (s2.isEmpty()) 0 else s2.length
  } else if (s2.isEmpty()) {
    return length
  }

  var score = 0
  var index = 0

  var skip_word1 = 0
  var skip_word2 = 0

  while (index + skip_word1 < length && index + skip_word2 < s2.length) {
    if (this[index + skip_word1] == s2[index + skip_word2]) {
      score++
    } else {
      // After a mismatch the lookahead measures from the shared index, so any earlier realignment
      // offset is dropped.
      skip_word1 = 0
      skip_word2 = 0
      // Look a few characters ahead in either word for a character that realigns them.
      for (skip in 0 until ALLOWED_THRESHOLD) {
        // Checked before the other direction, so a skip in this string wins when both strings
        // could realign at the same distance.
        if (index + skip < length && this[index + skip] == s2[index]) {
          skip_word1 = skip
          break
        }
        if (index + skip < s2.length && this[index] == s2[index + skip]) {
          skip_word2 = skip
          break
        }
      }
    }
    index++
  }

  // Infix shr binds looser than +, so this is (length + s2.length) / 2; "abc" against "abd" scores
  // 2 and returns 3 - 2 = 1.
  return (length + s2.length shr 1) - score
}

private val WHITESPACE = Pattern.compile("\\s")

/**
 * Returns the first two code points of this string with all whitespace removed, or the empty
 * string if this string is `null`.
 */
fun String?.abbreviate(): String {
  if (this == null) return ""
  val basis = removePattern(WHITESPACE)

  val abbrev = StringBuilder()
  var count = 0
  var i = 0
  // Counts code points, so a surrogate pair is kept whole; " a b c" gives "ab".
  val total = min(basis.codePointCount(0, basis.length), 2)
  while (count < total) {
    count++
    abbrev.appendCodePoint(basis.codePointAt(i))
    i = basis.offsetByCodePoints(i, 1)
  }

  return abbrev.toString()
}

/**
 * Returns a string whose value is this string as the offset of the first
 * character that isn't whitespace until the offset of the last character that
 * isn't whitespace.
 *
 * @param string The `String` to trim.
 */
fun trim(string: String): String {
  var start = 0
  var end = string.length
  // Character.isWhitespace does not count NBSP, so leading and trailing non-breaking spaces are
  // kept.
  while (start < end &&
      Character.isWhitespace(string[start])) {
    ++start
  }
  while (start < end &&
      Character.isWhitespace(
          string[end - 1])) {
    --end
  }
  return string.substring(start, end)
}

/**
 * Returns a string whose value is this string as the offset of the first
 * character that isn't whitespace until the offset of the last character that
 * isn't whitespace.
 *
 * @param charSequence The `CharSequence` to trim.
 */
fun trim(charSequence: CharSequence): CharSequence {
  var start = 0
  var end = charSequence.length
  while (start < end && Character.isWhitespace(charSequence[start])) {
    ++start
  }
  while (start < end && Character.isWhitespace(charSequence[end - 1])) {
    --end
  }
  return charSequence.subSequence(start, end)
}

/**
 * This method forces [String] to title case, an operation which is
 * locale-agnostic.
 */
fun String?.forceTitleCase(): String? {
  if (this == null) {
    return null
  }

  val result = StringBuilder(length)
  var makeTitle = true

  for (c in this) {
    if (makeTitle) {
      // root locale, not suitable for use with user data
      result.append(Character.toUpperCase(c))
      makeTitle = false
    } else {
      // root locale, not suitable for use with user data
      result.append(Character.toLowerCase(c))
    }

    // Only the plain space starts a new word, not tabs or other whitespace; "hELLO wORLD" gives
    // "Hello World".
    if (c == ' ') {
      makeTitle = true
    }
  }

  return result.toString()
}

/**
 * Removes all ASCII control characters (character codes < 0x20, and 0x7f (DEL))
 * from the string.
 */
fun String?.removeAsciiControlCharacters(): String? {
  if (this == null) {
    return null
  }
  val result = StringBuilder(length)
  for (c in this) {
    if (!c.isAsciiControl()) {
      result.append(c)
    }
  }
  return result.toString()
}

/**
 * Precompiled, optimized utility to replace all instances of regex
 * `regularExpression` with the given `replacement` string.
 */
fun CharSequence.replaceAll(
  regularExpression: Pattern,
  replacement: String
): String {
  val matcher = regularExpression.matcher(this)
  return matcher.replaceAll(replacement)
}

/**
 * Precompiled, optimized utility to remove all instances of the given
 * regular expression from this [CharSequence].
 */
fun CharSequence.removePattern(pattern: Pattern): String {
  return replaceAll(pattern, "")
}

private val NON_DIGIT = Pattern.compile("[^0-9]")

/** Strips all non-digit characters from the [CharSequence].  */
fun CharSequence.removeNonDigits(): String {
  return removePattern(NON_DIGIT)
}

private val SPACE = Pattern.compile(" ")

/** Strips all space characters from the String and returns the result.  */
fun CharSequence.removeSpaces(): String {
  return removePattern(SPACE)
}

private val UPPERCASE = Pattern.compile("\\p{Lu}")
private val NOT_UPPERCASE_OR_WHITESPACE = Pattern.compile("[[^\\p{Lu}]&&[\\S]]")

/**
 * Replaces all uppercase letters with X's and all other non-whitespace characters with x's
 */
fun CharSequence.redactAlpha(): String {
  // X is uppercase, so the second pattern leaves the X's from this step alone; "Ab 1" becomes "Xx
  // x".
  return this.replaceAll(UPPERCASE, "X")
      .replaceAll(NOT_UPPERCASE_OR_WHITESPACE, "x")
}

private val NON_PRINTABLE_ASCII = Pattern.compile("[^\\x20-\\x7E]")
private val DIACRITICAL_MARK = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")

/**
 * Removes all diacritical marks and replaces all characters outside the space..tilde
 * range with the given `replacement` string.
 *
 * @param replacement The string to replace characters outside the printable ASCII range with.
 *
 * @return A new string with all bad characters replaced if necessary.
 */
fun String?.sanitizeTextToAsciiLetters(
  replacement: String
): String? {
  if (this == null) {
    return null
  }

  // Unfortunately there is no specific list possible. Unicode defines
  // multiple sub ranges for combining diacritical marks so the best way
  // to avoid them is to convert special characters to their base
  // form and nuke the diacritical marks.
  val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
  return normalized.removePattern(DIACRITICAL_MARK)
      .replaceAll(NON_PRINTABLE_ASCII, replacement)
}

/**
 * Replaces all whitespace in the CharSequence with a NBSP character, never the normal space character
 */
fun CharSequence.replaceWhitespaceWithNBSP(): String {
  return Regex("\\s").replace(this, NBSP)
}

/**
 * Replaces all NBSP characters in the CharSequence with a "normal" space character
 */
fun CharSequence.replaceNBSPWithSimpleSpace(): String {
  return Regex(NBSP).replace(this, " ")
}

/**
 * Returns an empty string for an empty string, otherwise returns a substring of all
 * characters in the string except the last character.
 */
fun String.removeLast(): String {
  return if (this.isEmpty()) this else this.substring(0, this.length - 1)
}

/**
 * Given a string and a suffix, ensure that the string ends with the suffix, appending the
 * separator and the suffix if not. A blank suffix leaves the string unchanged.
 */
inline fun String.ensureSuffix(
  separator: String,
  suffix: String?
): String {
  var ret = this
  if (!isBlank(suffix)) {
    // Only the suffix is checked, not the separator, so "ab".ensureSuffix("/", "b") stays "ab",
    // while "a" becomes "a/b".
    if (!this.endsWith(suffix!!)) {
      ret += "$separator$suffix"
    }
  }
  return ret
}

/**
 * Given a string, a separator and a suffix, removes the separator followed by the suffix from the
 * end of the string if it ends with them.
 */
inline fun removeSuffix(
  input: String,
  separator: String,
  suffix: String?
): String {
  var ret = input

  // Unlike ensureSuffix, a whitespace-only suffix still counts here because only an empty or null
  // one is skipped.
  if (!suffix.isEmpty()) {
    // Removes only the full separator plus suffix; removeSuffix("a.b", ".", "b") gives "a".
    if (input.endsWith(separator + suffix!!)) {
      ret = input.substring(
          0, input.length - separator.length - suffix.length)
    }
  }
  return ret
}

/** Returns true if `this` is equal to one of [tests]*/
inline fun String.equalsOneOf(vararg tests: String): Boolean {
  return tests.any { this == it }
}

/**
 * Returns true if [charSequence] ends with [endChar], after ignoring any trailing
 * space chars.
 */
fun endsWithCharIgnoringSpaces(
  charSequence: CharSequence,
  endChar: Char
): Boolean {
  // Trimming would strip a space end character itself, so it is checked against the untrimmed
  // text.
  if (endChar.isSpaceChar()) {
    return charSequence.endsWith(endChar)
  }

  // With '.', "a. " counts as ending in '.'.
  return charSequence.trimEnd { Character.isSpaceChar(it) }
      .endsWith(endChar)
}

/** Returns a string of concatenated elements of the [strs] array.  */
@JvmName("concatenate")
inline fun concatenate(vararg strs: String): String {
  val concatStringBuilder = StringBuilder()
  for (str in strs) {
    concatStringBuilder.append(str)
  }
  return concatStringBuilder.toString()
}

/**
 * Returns true if all characters in the
 * string are numbers or letters
 */
inline fun CharSequence.isAlphanumeric(): Boolean {
  return all { it.isLetterOrDigit() }
}

/**
 * Returns true if all characters in the
 * string are numbers.
 */
inline fun CharSequence.isNumeric(): Boolean {
  return all { it.isDigit() }
}

private fun Char.isSpaceChar(): Boolean {
  return Character.isSpaceChar(this)
}

fun String.padStart(
  minLength: Int,
  padChar: Char
): String {
  if (this.length >= minLength) {
    return this
  }
  // "7".padStart(3, '0') gives "007".
  return StringBuilder(minLength)
      .apply { for (index in this@padStart.length until minLength) append(padChar) }
      .append(this)
      .toString()
}

fun String.lastSegment(segmentingChar: Char): String {
  val lastDotIndex = this.lastIndexOf(segmentingChar)
  // A trailing separator gives "", and a string without it comes back whole.
  return if (lastDotIndex == -1) this else this.substring(lastDotIndex + 1)
}

/**
 * Removes every package name starting with `com.squareup` from this string, keeping the class
 * names that follow them.
 */
fun String.stripSquarePackage(): String {
  val TARGET_PACKAGE = "com.squareup"

  var index = 0
  var matchedList: MutableList<Int>? = null

  do {
    index = indexOf(TARGET_PACKAGE, index)
    if (index <= -1) {
      break
    }
    if (matchedList == null) {
      matchedList = ArrayList()
    }
    matchedList.add(index)
    // Searching again from one past the match also finds overlapping occurrences.
    index++
  } while (index < length)

  if (matchedList == null) {
    return this
  }
  val sb = StringBuilder()
  var cursor = 0
  for (matchedPos in matchedList) {
    sb.append(substring(cursor, matchedPos))
    cursor = matchedPos

    // Skip the package part: lowercase ASCII letters, digits and dots.
    while (this[cursor] in 'a'..'z'
        || this[cursor] in '0'..'9'
        || this[cursor] == '.') {
      cursor++
      if (cursor >= length) {
        break
      }
    }
  }
  sb.append(substring(cursor))
  return sb.toString()
}

fun String.capitalize(): String {
  if (this.isNotEmpty()) {
    // Title case differs from upper case for some digraph letters.
    return this.first()
        .titlecaseChar()
        .toString() + this.substring(1)
  }
  return this
}

fun String.decapitalize(): String {
  if (this.isNotEmpty()) {
    return this.first()
        .lowercaseChar()
        .toString() + this.substring(1)
  }
  return this
}

/** ASCII control characters are the codes below 0x20 and DEL (0x7f). */
private fun Char.isAsciiControl(): Boolean {
  // Covers codes 0 through 31 plus 127.
  return this <= 31.toChar() || this == 127.toChar()
}

fun String?.nullToEmpty() = this ?: ""

/**
 * The helpers above in the static form that Java callers and some Kotlin callers use:
 * `Strings.isBlank(text)`.
 */
object Strings {
  @JvmField val UTF_8: Charset = com.squareup.util.UTF_8

  @JvmStatic fun isBlank(string: CharSequence?): Boolean = com.squareup.util.isBlank(string)

  @JvmStatic fun isEmpty(string: CharSequence?): Boolean = string.isEmpty()

  @JvmStatic fun isNumeric(string: CharSequence): Boolean = string.isNumeric()

  @JvmStatic fun nullIfBlank(string: CharSequence?): CharSequence? = string.nullIfBlank()

  @JvmStatic fun nullIfBlank(string: String?): String? = string.nullIfBlank()

  @JvmStatic fun nullToEmpty(string: String?): String = string.nullToEmpty()

  @JvmStatic fun valueOrEmpty(string: CharSequence?): String = string.valueOrEmpty()

  @JvmStatic fun trim(string: String): String = com.squareup.util.trim(string)

  @JvmStatic fun <T> join(array: Array<out T>?, separator: String): String? =
    com.squareup.util.join(array, separator)

  @JvmStatic fun getBytes(string: String): ByteArray = string.getBytes()

  @JvmStatic fun createMD5Hash(string: String): String = string.createMD5Hash()

  @JvmStatic fun createSHA1Hash(string: String): String = string.createSHA1Hash()

  @JvmStatic fun hasTextDifference(thisVal: String?, thatVal: String?): Boolean =
    thisVal hasTextDifference thatVal

  @JvmStatic fun forceTitleCase(string: String?): String? = string.forceTitleCase()

  @JvmStatic fun capitalize(string: String): String = string.capitalize()

  @JvmStatic fun removePattern(string: CharSequence, pattern: Pattern): String =
    string.removePattern(pattern)

  @JvmStatic fun removeNonDigits(string: CharSequence): String = string.removeNonDigits()

  @JvmStatic fun removeAsciiControlCharacters(string: String?): String? =
    string.removeAsciiControlCharacters()

  @JvmStatic fun redactAlpha(string: CharSequence): String = string.redactAlpha()

  @JvmStatic fun sanitizeTextToAsciiLetters(string: String?, replacement: String): String? =
    string.sanitizeTextToAsciiLetters(replacement)

  @JvmStatic fun stripSquarePackage(string: String): String = string.stripSquarePackage()
}
