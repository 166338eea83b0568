/*
 * Runs SystemDensityCorrector against Robolectric's application context. It halves the density,
 * refuses a second adjustment on top of the first, and then restores the original configuration.
 */
package com.squareup.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SystemDensityCorrectorTest {
  @Test fun anAdjustedDensityKeepsPixelSizesAndCanBeUndoneButNotNested() {
    val context = RuntimeEnvironment.getApplication()
    val base = context.resources.configuration
    val halfDensity = base.densityDpi / 2

    val adjusted = SystemDensityCorrector.adjustDensity(context, halfDensity)

    assertEquals(halfDensity, adjusted.resources.configuration.densityDpi)
    // Pixels equal dp × dpi / 160, so at half the dpi twice the dp keeps the same width: 360 dp at
    // 320 dpi and 720 dp at 160 dpi are both 720 px.
    assertEquals(base.screenWidthDp * 2, adjusted.resources.configuration.screenWidthDp)
    // A context that has already been adjusted can't be adjusted again.
    assertThrows(IllegalStateException::class.java) {
      SystemDensityCorrector.adjustDensity(adjusted, halfDensity)
    }
    // Resetting brings both the density and the width back to the base configuration.
    val reset = SystemDensityCorrector.resetDensity(adjusted)
    assertEquals(base.densityDpi, reset.resources.configuration.densityDpi)
    assertEquals(base.screenWidthDp, reset.resources.configuration.screenWidthDp)
  }
}
