package com.squareup.ui.internal.utils.themes

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Extension for [Context.obtainStyledAttributes] with [recycle] built into a lambda function block.
 */
inline fun <T> Context.withStyledAttributes(
  set: AttributeSet?,
  attrs: IntArray,
  @AttrRes defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
  block: (TypedArray) -> T
): T {
  // Zero for defStyleAttr or defStyleRes means no default style is looked up.
  val typedArray = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
  return try {
    block(typedArray)
  } finally {
    // Recycled in finally, even if block throws. block must not return the TypedArray or keep it,
    // since it is invalid after recycle.
    typedArray.recycle()
  }
}

/**
 * Extension for [Resources.Theme.obtainStyledAttributes] with [recycle] built into a lambda function block.
 */
inline fun <T> Resources.Theme.withStyledAttributes(
  attrs: IntArray,
  block: (TypedArray) -> T
): T {
  val typedArray = obtainStyledAttributes(attrs)
  return try {
    block(typedArray)
  } finally {
    typedArray.recycle()
  }
}

/**
 * Extension for [Resources.Theme.obtainStyledAttributes] with [recycle] built into a lambda function block.
 */
inline fun <T> Resources.Theme.withStyledAttributes(
  attributeSet: AttributeSet?,
  attrs: IntArray,
  defStyleAttr: Int,
  defStyleRes: Int,
  block: (TypedArray) -> T
): T {
  val typedArray = obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes)
  return try {
    block(typedArray)
  } finally {
    typedArray.recycle()
  }
}

/**
 * Extension to return a new [Resources.Theme] with the applied style.
 */
fun Context.styleAsTheme(@StyleRes styleId: Int) = resources.styleAsTheme(styleId)

/**
 * Extension to return a new [Resources.Theme] with the applied style.
 */
fun Resources.styleAsTheme(@StyleRes styleId: Int) = newTheme().apply {
  // force = true lets this style overwrite attributes that are already set in the theme.
  applyStyle(styleId, true)
}
