/*
 * Builds a Context whose configuration reports a different density while rescaling screen width,
 * height and smallest width in dp, so the pixel size stays the same. It can also wrap such a
 * context again with its earlier configuration. adjustDensity refuses any source that
 * getDensityAdjustedContext already recognizes, and resetDensity uses the same lookup to find the
 * saved base configuration.
 */
package com.squareup.util

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

/**
 * Adjusts the density of a [Context].
 */
object SystemDensityCorrector {
  const val HODOR_PHYSICAL_DISPLAY_DENSITY = DisplayMetrics.DENSITY_DEFAULT

  @JvmStatic fun adjustDensity(
    source: Context,
    adjustedDensityDpi: Int,
  ): Context {
    // Throws IllegalStateException for a source already recognized as adjusted, so resetDensity
    // only ever has one base configuration to restore.
    check(getDensityAdjustedContext(source) == null) {
      "Trying to adjust a Context with DensityAdjuster that has already been adjusted. " +
        "Nested adjustments are not allowed at this time."
    }

    val baseConfiguration = source.configuration
    val adjustedConfiguration = Configuration().apply {
      densityDpi = adjustedDensityDpi
      screenWidthDp =
          scaleForNewDensity(baseConfiguration, adjustedDensityDpi, baseConfiguration.screenWidthDp)

      screenHeightDp =
          scaleForNewDensity(baseConfiguration, adjustedDensityDpi, baseConfiguration.screenHeightDp)

      smallestScreenWidthDp = scaleForNewDensity(
          baseConfiguration, adjustedDensityDpi, baseConfiguration.smallestScreenWidthDp
      )
    }

    return DensityAdjustedContext(source, adjustedConfiguration, baseConfiguration)
  }

  private fun scaleForNewDensity(
    baseConfiguration: Configuration,
    adjustedDensityDpi: Int,
    currentValue: Int
  ): Int {
    // Multiplies before dividing so integer division truncates once: 1280dp at 160dpi becomes
    // 1280*160/240 = 853dp at 240dpi. An adjustedDensityDpi of zero throws ArithmeticException.
    return currentValue * baseConfiguration.densityDpi / adjustedDensityDpi
  }

  /**
   * Wraps [adjusted] with the configuration it had before [adjustDensity]. If [adjusted] carries
   * no base configuration, [adjusted] is returned as is.
   */
  fun resetDensity(adjusted: Context): Context {
    val baseConfiguration =
      getDensityAdjustedContext(adjusted)?.baseConfiguration ?: return adjusted

    return DensityAdjustedContext(adjusted, baseConfiguration, null)
  }
}
