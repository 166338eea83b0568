/*
 * Write-only extension properties that resolve a dimension or color resource and apply it to a
 * view's top margin, padding, text color or text size. Each getter is deprecated at ERROR level so
 * reads fail to compile, and calling it anyway throws IllegalStateException through error().
 * Dimensions are read with getDimensionPixelSize, so they arrive as whole pixels.
 */
package com.squareup.util

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import kotlin.DeprecationLevel.ERROR

/**
 * Sets the top margin of a view by resource id.
 */
var View.marginTopRes: Int
  @Deprecated("Don't use this as a getter.", level = ERROR)
  get() {
    error("Don't use this as a getter.")
  }
  set(@DimenRes res) {
    // Reuses existing margin params so the other margins keep their values; any other params are
    // copied into a plain MarginLayoutParams that carries only width and height.
    val existingParams = layoutParams
    val params = if (existingParams is ViewGroup.MarginLayoutParams) {
      existingParams
    } else {
      ViewGroup.MarginLayoutParams(existingParams)
    }
    params.topMargin = resources.getDimensionPixelSize(res)
    // Assigning layoutParams again requests a new layout; changing topMargin on the existing
    // object alone would not.
    layoutParams = params
  }

/**
 * Sets the top padding of a view by resource id.
 */
var View.paddingTopRes: Int
  @Deprecated("Don't use this as a getter.", level = ERROR)
  get() {
    error("Don't use this as a getter.")
  }
  set(@DimenRes res) {
    val size = resources.getDimensionPixelSize(res)
    // Passes the current left, right and bottom padding back so only the top changes.
    setPadding(paddingLeft, size, paddingRight, paddingBottom)
  }

/**
 * Sets the right padding of a view by resource id.
 */
var View.paddingRightRes: Int
  @Deprecated("Don't use this as a getter.", level = ERROR)
  get() {
    error("Don't use this as a getter.")
  }
  set(@DimenRes res) {
    val size = resources.getDimensionPixelSize(res)
    setPadding(paddingLeft, paddingTop, size, paddingBottom)
  }

/**
 * Sets the left padding of a view by resource id.
 */
var View.paddingLeftRes: Int
  @Deprecated("Don't use this as a getter.", level = ERROR)
  get() {
    error("Don't use this as a getter.")
  }
  set(@DimenRes res) {
    setPadding(resources.getDimensionPixelSize(res), paddingTop, paddingRight, paddingBottom)
  }

var TextView.textColorRes: Int
  @Deprecated("Don't use this as a getter.", level = ERROR)
  get() = error("Don't use this as a getter.")
  set(@ColorRes newColor) {
    // Resolves the color against the view's own context, so theme-dependent colors follow that
    // context's theme.
    setTextColor(ContextCompat.getColor(context, newColor))
  }

var TextView.textSizeRes: Int
  @Deprecated("Don't use this as a getter.", level = ERROR)
  get() = error("Don't use this as a getter.")
  set(@DimenRes dimenRes) {
    // The value is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again, as the
    // default sp unit would do by the font scale.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(dimenRes).toFloat())
  }
