/*
 * Resolves drawables by resource id through DrawableLoader, which receives a class loader, the
 * resources and a theme. The Context variant also hands the application context to any drawable
 * that implements NeedsApplicationContext.
 */
@file:JvmName("ContextExtensions")

package com.squareup.ui.mosaic.drawables

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.squareup.noho.NeedsApplicationContext

/**
 * Returns a Drawable by resource id with Mosaic's ability to handle custom drawable resource
 * files.
 */
@JvmOverloads
public fun Context.getCustomDrawable(
  id: Int,
  themeOverride: Resources.Theme? = null
): Drawable {
  val resources = resources
  val classLoader = classLoader
  // Without an override, the context's own theme is used.
  val theme = themeOverride ?: theme
  val drawable = resources.getCustomDrawable(classLoader, id, theme)
  if (drawable is NeedsApplicationContext) {
    drawable.applicationContext = applicationContext
  }
  return drawable
}

public fun Resources.getCustomDrawable(
  classLoader: ClassLoader,
  id: Int,
  theme: Resources.Theme
): Drawable {
  return DrawableLoader.getDrawable(classLoader, id, this, theme)
}
