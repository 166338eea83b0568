/*
 * Caches the device's real display size in a process-wide singleton and hands it out already
 * oriented for the caller's current orientation. Both sides are read once, on the first call, and
 * the orientation at that moment is recorded so later calls can tell whether the axes need
 * swapping.
 */
package com.squareup.noho

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager

internal object ScreenParameters {
  /**
   * -1 marks "not yet measured" and triggers initDimens on the next getScreenDimens call.
   */
  private var screenWidth = -1
  private var screenHeight = -1
  private var generatedInPortrait = false

  fun getScreenDimens(context: Context): Point {
    if (screenWidth == -1 || screenHeight == -1) {
      initDimens(context)
    }

    // Checks if the orientation has changed since screen dimens were first fetched  and adjusts
    // width and height accordingly.
    return if (generatedInPortrait == context.isPortrait) {
      Point(screenWidth, screenHeight)
    } else {
      // For example, a size cached as 1080x1920 in portrait is returned as 1920x1080 when asked
      // from a landscape context.
      Point(screenHeight, screenWidth)
    }
  }

  private fun initDimens(context: Context) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    windowManager.defaultDisplay.getRealSize(size)
    screenWidth = size.x
    screenHeight = size.y

    generatedInPortrait = context.isPortrait
  }

  private val Context.isPortrait get() =
    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
