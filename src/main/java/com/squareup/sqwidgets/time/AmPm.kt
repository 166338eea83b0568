/*
 * Pairs AM and PM with their indexes into the default locale's am/pm strings. Entries are looked
 * up by display text or by index, and IllegalArgumentException is thrown when nothing matches.
 */
package com.squareup.sqwidgets.time

import java.text.DateFormatSymbols
import kotlin.LazyThreadSafetyMode

// Maps to DateFormatSymbols#getAmPmStrings
enum class AmPm(
  val id: Int
) {
  AM(0),
  PM(1);

  /** The row value to display to the users. */
  val displayName: String = DateFormatSymbols.getInstance().amPmStrings[id]

  companion object {
    /**
     * The list is computed once, on first use, without synchronization.
     */
    val allDisplayNames: List<String> by lazy(LazyThreadSafetyMode.NONE) {
      values().map { it.displayName }
    }

    fun forDisplayName(name: String) =
      values().singleOrNull { it.displayName == name }
        ?: throw IllegalArgumentException("Unexpected name: $name")

    fun forId(id: Int) =
      values().singleOrNull { it.id == id }
        ?: throw IllegalArgumentException("Unexpected id: $id")
  }
}
