/*
 * Builds Android ColorStateLists that map view states (disabled, pressed, focused, and a custom
 * error state) to colors. Each Long overload narrows its values to Int and passes them to the
 * matching Int overload. That overload pairs a fixed array of state sets with the colors in the
 * same order. ColorStateList uses the first state set that the view's state satisfies, so more
 * specific sets come first and the empty normal set comes last as the catch-all. When disabled is
 * omitted, it takes the normal color.
 */
package com.squareup.ui.market.ui.extensions

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.squareup.sdk.reader.api.R

internal object ColorStateLists {

  fun colorStateList(@ColorInt normal: Int): ColorStateList {
    return ColorStateList.valueOf(normal)
  }

  fun colorStateList(
    normal: Long,
    disabled: Long = normal,
    focused: Long = normal
  ): ColorStateList {
    // toInt keeps the low 32 bits, so a Long literal such as 0xFF000000L becomes the ARGB Int for
    // opaque black.
    return colorStateList(normal.toInt(), disabled.toInt(), focused.toInt())
  }

  /**
   * focused has no default, so a caller that omits disabled must pass focused by name.
   */
  fun colorStateList(
    @ColorInt normal: Int,
    @ColorInt disabled: Int = normal,
    @ColorInt focused: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_FOCUSED_NORMAL,
        intArrayOf(disabled, focused, normal)
    )
  }

  fun colorStateList(
    normal: Long,
    disabled: Long = normal,
    pressed: Long,
    focused: Long
  ): ColorStateList {
    return colorStateList(normal.toInt(), disabled.toInt(), pressed.toInt(), focused.toInt())
  }

  fun colorStateList(
    @ColorInt normal: Int,
    @ColorInt disabled: Int = normal,
    @ColorInt pressed: Int,
    @ColorInt focused: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_PRESSED_FOCUSED_NORMAL,
        intArrayOf(disabled, pressed, focused, normal)
    )
  }

  fun colorStateListWithErrorFocused(
    normal: Long,
    disabled: Long = normal,
    focused: Long,
    errorNormal: Long,
    errorFocused: Long
  ): ColorStateList {
    return colorStateListWithErrorFocused(
        normal.toInt(),
        disabled.toInt(),
        focused.toInt(),
        errorNormal.toInt(),
        errorFocused.toInt()
    )
  }

  fun colorStateListWithErrorFocused(
    @ColorInt normal: Int,
    @ColorInt disabled: Int = normal,
    @ColorInt focused: Int,
    @ColorInt errorNormal: Int,
    @ColorInt errorFocused: Int
  ): ColorStateList {
    // An enabled view that is in error and focused fails the disabled set and matches
    // errorFocused. In error but not focused, it falls through to errorNormal.
    return ColorStateList(
        STATES_DISABLED_ERRORFOCUSED_FOCUSED_ERROR_NORMAL,
        intArrayOf(disabled, errorFocused, focused, errorNormal, normal)
    )
  }

  fun colorStateListWithErrorPressed(
    normal: Long,
    disabled: Long = normal,
    pressed: Long,
    errorNormal: Long,
    errorPressed: Long
  ): ColorStateList {
    return colorStateListWithErrorPressed(
        normal.toInt(),
        disabled.toInt(),
        pressed.toInt(),
        errorNormal.toInt(),
        errorPressed.toInt()
    )
  }

  fun colorStateListWithErrorPressed(
    @ColorInt normal: Int,
    @ColorInt disabled: Int = normal,
    @ColorInt pressed: Int,
    @ColorInt errorNormal: Int,
    @ColorInt errorPressed: Int
  ): ColorStateList {
    return ColorStateList(
        STATES_DISABLED_ERRORPRESSED_PRESSED_ERROR_NORMAL,
        intArrayOf(disabled, errorPressed, pressed, errorNormal, normal)
    )
  }

  /**
   * An empty set matches any state, which is why every array below puts it last.
   */
  private val STATES_NORMAL = intArrayOf()
  /**
   * A negated attribute matches only when that state is absent, so this set matches views that are
   * not enabled.
   */
  private val STATES_DISABLED = intArrayOf(-android.R.attr.state_enabled)
  private val STATES_PRESSED = intArrayOf(android.R.attr.state_pressed)
  private val STATES_FOCUSED = intArrayOf(android.R.attr.state_focused)

  private val STATES_ERROR_NORMAL = intArrayOf(R.attr.state_error)
  private val STATES_ERROR_FOCUSED = intArrayOf(R.attr.state_error, android.R.attr.state_focused)
  private val STATES_ERROR_PRESSED = intArrayOf(R.attr.state_error, android.R.attr.state_pressed)

  private val STATES_DISABLED_FOCUSED_NORMAL =
    arrayOf(STATES_DISABLED, STATES_FOCUSED, STATES_NORMAL)
  private val STATES_DISABLED_PRESSED_FOCUSED_NORMAL =
    arrayOf(STATES_DISABLED, STATES_PRESSED, STATES_FOCUSED, STATES_NORMAL)

  private val STATES_DISABLED_ERRORPRESSED_PRESSED_ERROR_NORMAL =
    arrayOf(STATES_DISABLED, STATES_ERROR_PRESSED, STATES_PRESSED, STATES_ERROR_NORMAL, STATES_NORMAL)
  private val STATES_DISABLED_ERRORFOCUSED_FOCUSED_ERROR_NORMAL =
    arrayOf(STATES_DISABLED, STATES_ERROR_FOCUSED, STATES_FOCUSED, STATES_ERROR_NORMAL, STATES_NORMAL)
}
