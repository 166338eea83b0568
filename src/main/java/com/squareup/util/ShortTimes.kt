package com.squareup.util

import com.squareup.sdk.reader.api.R
import java.util.concurrent.TimeUnit

/** The time between two moments, told in its largest whole unit: "5m", "3 hours", "2 days". */
object ShortTimes {
  /** The largest unit a time since is told in: a longer time is told as a count of this unit. */
  enum class MaxUnit {
    MINUTE,
    HOUR,
    DAY
  }

  /**
   * The time from [sinceMillis] to [nowMillis] in its largest whole unit up to [maxUnit]. Under a
   * minute it is told in seconds when [showSeconds], else as 0 minutes. With [longForm] the unit is
   * written out ("3 hours"), else abbreviated ("3h"); days are always written out. A moment in the
   * future counts as now.
   */
  @JvmStatic fun shortTimeSince(
    res: Res,
    nowMillis: Long,
    sinceMillis: Long,
    showSeconds: Boolean,
    maxUnit: MaxUnit,
    longForm: Boolean
  ): String {
    val elapsed = (nowMillis - sinceMillis).coerceAtLeast(0)
    val days = TimeUnit.MILLISECONDS.toDays(elapsed)
    val hours = TimeUnit.MILLISECONDS.toHours(elapsed)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed)
    return when {
      maxUnit == MaxUnit.DAY && days > 0 ->
        if (days == 1L) res.getString(R.string.one_day) else count(res, R.string.plural_days, days)
      maxUnit != MaxUnit.MINUTE && hours > 0 -> when {
        !longForm -> count(res, R.string.duration_hours_short, hours)
        hours == 1L -> res.getString(R.string.duration_hour_long)
        else -> count(res, R.string.duration_hours_long, hours)
      }
      minutes > 0 || !showSeconds -> when {
        !longForm -> count(res, R.string.duration_minutes_short, minutes)
        minutes == 1L -> res.getString(R.string.duration_minute_long)
        else -> count(res, R.string.duration_minutes_long, minutes)
      }
      else -> when {
        !longForm -> count(res, R.string.duration_seconds_short, seconds)
        seconds == 1L -> res.getString(R.string.duration_second_long)
        else -> count(res, R.string.duration_seconds_long, seconds)
      }
    }
  }

  private fun count(
    res: Res,
    pattern: Int,
    count: Long
  ): String = res.phrase(pattern).put("count", count.toString()).format().toString()
}
