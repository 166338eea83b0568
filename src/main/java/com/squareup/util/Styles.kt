package com.squareup.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.StyleableRes

/**
 * Simple wrapper around [Context.obtainStyledAttributes] and [TypedArray.recycle]
 */
inline fun <T> Context.withStyledAttributes(
  set: AttributeSet?,
  attrs: IntArray,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
  block: TypedArray.() -> T
): T {
  // Recycling in finally returns the TypedArray even if block throws. Because the function is
  // inline, a return from block also passes through it.
  val typedArray = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
  try {
    return typedArray.block()
  } finally {
    typedArray.recycle()
  }
}

/**
 * Simple wrapper around [Resources.Theme.obtainStyledAttributes] and [TypedArray.recycle]
 */
inline fun <T> Resources.Theme.withStyledAttributes(
  attrs: IntArray,
  block: TypedArray.() -> T
): T {
  val typedArray = obtainStyledAttributes(attrs)
  return try {
    typedArray.block()
  } finally {
    typedArray.recycle()
  }
}

/**
 * Simple wrapper around [Resources.Theme.obtainStyledAttributes] and [TypedArray.recycle]
 */
inline fun <T> Resources.Theme.withStyledAttributes(
  attributeSet: AttributeSet?,
  attrs: IntArray,
  defStyleAttr: Int,
  defStyleRes: Int,
  block: TypedArray.() -> T
): T {
  val typedArray = obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes)
  return try {
    typedArray.block()
  } finally {
    typedArray.recycle()
  }
}

/**
 * Returns a fully styled [Resources.Theme] -- that is, one with attributes already set.
 */
fun Context.getStyleResAsTheme(@StyleableRes attrId: Int): Resources.Theme {
  // With no AttributeSet and zero default style and resource, attrId is resolved only from this
  // context's theme.
  val styleId = obtainStyledAttributes(null, intArrayOf(attrId), 0, 0).run {
    try {
      // Index 0 is the single requested attribute. The result is 0 when the theme does not define
      // it.
      getResourceId(0, 0)
    } finally {
      recycle()
    }
  }
  return styleAsTheme(styleId)
}

/**
 * Returns a fully styled [Resources.Theme] -- that is, one with attributes already set.
 */
fun Context.styleAsTheme(styleId: Int): Resources.Theme = resources.styleAsTheme(styleId)

/**
 * Returns a fully styled [Resources.Theme] -- that is, one with attributes already set.
 */
fun Resources.styleAsTheme(styleId: Int): Resources.Theme = newTheme().apply {
  // Overwrite lets the style's values replace any value the theme already holds.
  applyStyle(styleId, /* overwrite */ true)
}

/** The helpers above in the static form: `Styles.styleAsTheme(resources, styleId)`. */
object Styles {
  @JvmStatic fun getStyleResAsTheme(context: Context, @StyleableRes attrId: Int): Resources.Theme =
    context.getStyleResAsTheme(attrId)

  @JvmStatic fun styleAsTheme(context: Context, styleId: Int): Resources.Theme =
    context.styleAsTheme(styleId)

  @JvmStatic fun styleAsTheme(resources: Resources, styleId: Int): Resources.Theme =
    resources.styleAsTheme(styleId)
}
