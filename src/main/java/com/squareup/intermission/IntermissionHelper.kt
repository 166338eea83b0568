package com.squareup.intermission

import com.squareup.api.items.Intermission
import org.threeten.bp.Duration

/** Helps edit a service's intermissions (gap times): opens the duration picker for one of its spans. */
interface IntermissionHelper {
  /** Opens the duration picker at [duration]; the picked duration comes back with the returned token. */
  fun startDurationPicker(duration: Duration): Long

  /** The spans of the service's first gap, or null when it has none. */
  fun getGapTimeInfo(intermissions: List<Intermission>, duration: Duration): GapTimeInfo?
}
