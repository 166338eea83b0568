package com.squareup.text

/**
 * Scrubs any string in such a way that only characters that match the given pattern are allowed.
 * This pattern supports (#)digits and (A)lphabetic characters, with everything else allowed as-is.
 * To escape a pattern character, escape it with a backslash ('\').
 */
public class PatternScrubber(private val pattern: String) : Scrubber {
  public override fun scrub(proposed: String): String {
    // Empty input stays empty, so leading literals are never shown on their own.
    if (proposed.length == 0) {
      return ""
    }

    val result = StringBuilder()
    val literals = StringBuilder()
    // Leading literals are collected but only written once a matching input character follows.
    var postLiteralIndex = consumeLiterals(0, literals)
    // Each input character fills at most one pattern slot; a character that doesn't match is
    // dropped and the pattern position doesn't move.
    for (index in proposed.toCharArray().indices) {
      if (postLiteralIndex == pattern.length) {
        break
      }
      if (isEscape(postLiteralIndex)) {
        postLiteralIndex++
        if (postLiteralIndex == pattern.length) {
          break
        }
        literals.append(pattern[postLiteralIndex])
        postLiteralIndex++
      } else if (isMatch(postLiteralIndex, proposed[index])) {
        // Pending literals go out just before the character that follows them. For example, "(###)
        // ###" with "1234" gives "(123) 4".
        result.append(literals)
        literals.setLength(0)

        result.append(proposed[index])
        postLiteralIndex++
      }

      postLiteralIndex = consumeLiterals(postLiteralIndex, literals)
    }

    // Trailing literals are added only once every pattern slot is filled, e.g. "(###)" with "123"
    // gives "(123)".
    if (postLiteralIndex == pattern.length) {
      // Include any trailing literals.
      result.append(literals)
    }

    return result.toString()
  }

  private fun isEscape(index: Int): Boolean {
    return index < pattern.length && pattern[index] == '\\'
  }

  private fun isLiteral(index: Int): Boolean {
    // Backslash also counts as a literal here, so callers must check isEscape first.
    return index < pattern.length && pattern[index] != '#' && pattern[index] != 'A'
  }

  private fun isMatch(index: Int, inputChar: Char): Boolean {
    var isMatch = false
    if (index < pattern.length) {
      val patternChar = pattern[index]
      if (patternChar == '#') {
        // Character.isDigit and isLetter accept any Unicode digit or letter, not only ASCII.
        isMatch = Character.isDigit(inputChar)
      } else if (patternChar == 'A') {
        isMatch = Character.isLetter(inputChar)
      }
    }
    return isMatch
  }

  /**
   * Consume and append the literals at this index until we hit a pattern character or end of
   * chars.
   *
   * @return The index after the literals.
   */
  private fun consumeLiterals(
    index: Int,
    literals: StringBuilder
  ): Int {
    var currentIndex = index
    while (true) {
      if (isEscape(currentIndex)) {
        // Escaped chars must always be treated as a literal.
        // If we are escaping off the end of the string, do nothing.
        currentIndex++
        if (currentIndex == pattern.length) {
          break
        }
        literals.append(pattern[currentIndex])
        currentIndex++
      } else if (!isLiteral(currentIndex)) {
        // All non-literals must break as soon as we find them so we can append the pattern chars to
        // the result in isMatch.
        break
      } else {
        // Plain old literal, just append and keep marching along.
        literals.append(pattern[currentIndex])
        currentIndex++
      }
    }
    return currentIndex
  }
}
