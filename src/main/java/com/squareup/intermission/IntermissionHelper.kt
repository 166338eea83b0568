package com.squareup.intermission

import org.threeten.bp.Duration

/** Helps edit a service's intermissions (gap times): opens the duration picker for one of its spans. */
interface IntermissionHelper {
  /** Opens the duration picker at [duration]; the picked duration comes back with the returned token. */
  fun startDurationPicker(duration: Duration): Long
}
