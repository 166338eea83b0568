/*
 * Supplies the long-form strings that UnitsDurationFormatter chooses between by count: a count of
 * exactly one takes the first resource, and any other count, zero included, takes the second.
 */
package com.squareup.text.durationformatter

import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** Spells the units out: "1 hour 30 minutes". */
class LongDurationFormatter @Inject constructor(res: Res) : UnitsDurationFormatter(res) {
  override val hours = UnitStrings(R.string.duration_hour_long, R.string.duration_hours_long)
  override val minutes = UnitStrings(R.string.duration_minute_long, R.string.duration_minutes_long)
  override val seconds = UnitStrings(R.string.duration_second_long, R.string.duration_seconds_long)
}
