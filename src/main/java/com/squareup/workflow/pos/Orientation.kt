/*
 * Pairs each orientation choice with its Android ActivityInfo screen-orientation constant, exposed
 * as androidOrientation.
 */
package com.squareup.workflow.pos

import android.content.pm.ActivityInfo

/**
 * Provides `ActivityInfo` constants that can be used interchangeably.
 */
enum class Orientation(val androidOrientation: Int) {
  PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
  SENSOR_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT),
  LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
  SENSOR_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE),
  /**
   * Unlocked uses the unspecified constant, which leaves the orientation to the system.
   */
  UNLOCKED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
}
