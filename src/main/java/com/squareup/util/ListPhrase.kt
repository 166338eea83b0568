package com.squareup.util

import android.view.View
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase

/**
 * Joins the items of a list into one text with the separators of the locale's list pattern: two
 * items get [twoSeparator] ("A and B"), longer lists [nonFinalSeparator] between all but the last
 * two and [finalSeparator] before the last ("A, B, and C").
 */
class ListPhrase private constructor(
  private val twoSeparator: CharSequence,
  private val nonFinalSeparator: CharSequence,
  private val finalSeparator: CharSequence
) {
  fun format(items: Iterable<*>): CharSequence {
    val list = items.map { it as? CharSequence ?: it.toString() }
    if (list.size == 2) return StringBuilder(list[0]).append(twoSeparator).append(list[1])
    val text = StringBuilder()
    list.forEachIndexed { index, item ->
      when {
        index == 0 -> Unit
        index == list.lastIndex -> text.append(finalSeparator)
        else -> text.append(nonFinalSeparator)
      }
      text.append(item)
    }
    return text
  }

  companion object {
    /** Puts [separator] between every two items. */
    @JvmStatic fun from(separator: CharSequence): ListPhrase = ListPhrase(separator, separator, separator)

    /** Puts the formatted [separator] between every two items. */
    @JvmStatic fun from(separator: Phrase): ListPhrase = from(separator.format())

    @JvmStatic fun from(
      twoSeparator: CharSequence,
      nonFinalSeparator: CharSequence,
      finalSeparator: CharSequence
    ): ListPhrase = ListPhrase(twoSeparator, nonFinalSeparator, finalSeparator)

    /** Puts the string [separatorId] between every two items. */
    @JvmStatic fun from(view: View, @StringRes separatorId: Int): ListPhrase =
      from(view.resources.getString(separatorId))
  }
}
