package com.squareup.text.durationformatter

import androidx.annotation.StringRes
import com.squareup.util.Res
import org.threeten.bp.Duration

/**
 * Writes a duration as its hours, minutes and seconds, leaving out the units that are zero:
 * "1 hour 30 minutes". A duration of nothing is written as zero minutes.
 */
abstract class UnitsDurationFormatter(private val res: Res) : DurationFormatter {
  /** A unit's patterns for one of it and for any other count (with a "count" key). */
  protected class UnitStrings(@StringRes val one: Int, @StringRes val many: Int)

  protected abstract val hours: UnitStrings
  protected abstract val minutes: UnitStrings
  protected abstract val seconds: UnitStrings

  override fun format(duration: Duration, hoursAndMinutesOnly: Boolean): CharSequence {
    val parts = mutableListOf<CharSequence>()
    val hourCount = duration.toHours()
    val minuteCount = duration.toMinutes() % 60
    val secondCount = duration.seconds % 60
    if (hourCount != 0L) parts += unit(hours, hourCount)
    if (minuteCount != 0L) parts += unit(minutes, minuteCount)
    if (secondCount != 0L && !hoursAndMinutesOnly) parts += unit(seconds, secondCount)
    if (parts.isEmpty()) parts += unit(minutes, 0L)
    return parts.joinToString(" ")
  }

  private fun unit(strings: UnitStrings, count: Long): CharSequence =
    res.phrase(if (count == 1L) strings.one else strings.many)
        .putOptional("count", count.toString())
        .format()
}
