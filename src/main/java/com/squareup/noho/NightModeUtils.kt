/*
 * Helpers that build contexts forced into the night UI mode, for loading resources and inflating
 * views.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.LayoutRes
import com.squareup.sdk.reader.api.R

/**
 * The new Configuration sets only uiMode, which createConfigurationContext applies over the
 * current configuration; no theme is added.
 */
fun Context.nightMode(): Context {
  val configuration = Configuration().apply {
    uiMode = Configuration.UI_MODE_NIGHT_YES
  }
  return createConfigurationContext(configuration)
}

/**
 * The override must be applied before the wrapper's resources are first used, so it comes straight
 * after construction. The Noho theme supplies the inflated views' attributes.
 */
fun Context.nohoNightMode(): Context {
  val contextThemeWrapper = ContextThemeWrapper(this, R.style.Theme_Noho)
  val configuration = Configuration().apply {
    uiMode = Configuration.UI_MODE_NIGHT_YES
  }
  contextThemeWrapper.applyOverrideConfiguration(configuration)
  return contextThemeWrapper
}

fun View.inflateViewInNightMode(
  @LayoutRes layoutId: Int
): View {
  // The view is inflated with no parent, so no layout params are attached; this view's context
  // serves only as the base for the night context.
  val nightContext = context.nohoNightMode()
  return View.inflate(nightContext, layoutId, null)
}
