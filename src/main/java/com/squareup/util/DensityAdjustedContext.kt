package com.squareup.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

/**
 * A context whose resources use [configuration] over its base's. [baseConfiguration] is the
 * configuration it had before, for undoing the adjustment; null for a context that undoes one.
 */
class DensityAdjustedContext(
  base: Context,
  private val configuration: Configuration,
  val baseConfiguration: Configuration?
) : ContextWrapper(base) {
  private val adjustedResources: Resources by lazy {
    base.createConfigurationContext(configuration).resources
  }

  override fun getResources(): Resources = adjustedResources
}

/** The nearest [DensityAdjustedContext] that [context] is or wraps, if any. */
internal fun getDensityAdjustedContext(context: Context): DensityAdjustedContext? {
  var current: Context? = context
  while (current != null) {
    if (current is DensityAdjustedContext) return current
    current = (current as? ContextWrapper)?.baseContext
  }
  return null
}
