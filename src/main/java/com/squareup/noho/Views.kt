/*
 * Stateless helpers for custom views. They read enum attributes from a TypedArray, sum a view's
 * edges through its ancestors up to a host, and convert dp to pixels.
 */
package com.squareup.noho

import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup

internal object Views {

  fun <E : Enum<E>> getEnum(
    a: TypedArray,
    styleableIndex: Int,
    values: List<E>,
    defaultValue: E?
  ): E {
    // -1 means the attribute is unset. Otherwise the integer is used as an index into values, so
    // value 2 returns values[2]. When the attribute is unset and defaultValue is null, the call
    // throws.
    val value = a.getInteger(styleableIndex, -1)
    return (if (value >= 0) values[value] else defaultValue)
      ?: throw IllegalStateException("Null is not allowed.")
  }

  /**
   * Include the translation values of the container,
   * to support containers with animated translations.
   */
  fun getLeftRelativeToHost(contained: View, host: ViewGroup): Int {
    // The walk stops only on reaching host, so contained must be a descendant of it. For example,
    // a child at left 10 inside a parent at left 20 with translationX 5 gives 35.
    var current = contained
    var offset = 0
    do {
      offset += (current.left + current.translationX).toInt()
      current = current.parent as View
    } while (current !== host)
    return offset
  }

  fun getRightRelativeToHost(contained: View, host: ViewGroup): Int {
    var current = contained
    var offset = 0
    do {
      offset += (current.right + current.translationX).toInt()
      current = current.parent as View
    } while (current !== host)
    return offset
  }

  fun getTopRelativeToHost(contained: View, host: ViewGroup): Int {
    // The same walk as getLeftRelativeToHost, adding top and translationY at each level.
    var current = contained
    var offset = 0
    do {
      offset += (current.top + current.translationY).toInt()
      current = current.parent as View
    } while (current !== host)
    return offset
  }

  fun getBottomRelativeToHost(contained: View, host: ViewGroup): Int {
    var current = contained
    var offset = 0
    do {
      offset += (current.bottom + current.translationY).toInt()
      current = current.parent as View
    } while (current !== host)
    return offset
  }

  /** Convert dp to px using sneaky-round. */
  fun dpToPxRounded(
    dp: Float,
    densityDpi: Int
  ): Int {
    // 160 dpi is the baseline density. Adding 0.5 before truncating rounds halves up for positive
    // values: 3dp at 240 dpi gives 4.5 + 0.5, which is 5.
    val density = densityDpi / 160f
    return (dp * density + 0.5f).toInt()
  }

}
