/*
 * Supplies the abbreviated unit strings for UnitsDurationFormatter.
 */
package com.squareup.text.durationformatter

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** Abbreviates the units: "1h 30m". */
class ShortDurationFormatter @Inject constructor(res: Res) : UnitsDurationFormatter(res) {
  /**
   * One resource fills both slots, so a count of one and any other count share one pattern, as in
   * "1h" and "2h".
   */
  override val hours = UnitStrings(R.string.duration_hours_short, R.string.duration_hours_short)
  override val minutes = UnitStrings(R.string.duration_minutes_short, R.string.duration_minutes_short)
  override val seconds = UnitStrings(R.string.duration_seconds_short, R.string.duration_seconds_short)
}
