/*
 * Reports whether a string contains any character from a Unicode block in a combined set of
 * Japanese, Chinese and Korean blocks, built once from three overlapping sets.
 */
@file:JvmName("LanguagesKt")

package com.squareup.util

private val JAPANESE_UNICODE_BLOCKS = setOf(
  Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
  Character.UnicodeBlock.HIRAGANA,
  Character.UnicodeBlock.KATAKANA,
  Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS,
  Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
)

private val CHINESE_UNICODE_BLOCKS = setOf(
  Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
  Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
  Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,
  Character.UnicodeBlock.CJK_COMPATIBILITY,
  Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
  Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
)

private val KOREAN_UNICODE_BLOCKS = setOf(
  Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
  Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO,
  Character.UnicodeBlock.HANGUL_JAMO,
  Character.UnicodeBlock.HANGUL_SYLLABLES
)

/**
 * The unions collapse the CJK_UNIFIED_IDEOGRAPHS entry that all three sets share into one.
 */
private val CJK_BLOCKS = JAPANESE_UNICODE_BLOCKS union CHINESE_UNICODE_BLOCKS union KOREAN_UNICODE_BLOCKS

/**
 * Checks each char's block and stops at the first match; an empty string gives false.
 */
fun String.containsChineseJapaneseOrKoreanCharacter(): Boolean = toCharArray().any {
  CJK_BLOCKS.contains(Character.UnicodeBlock.of(it))
}
