package com.squareup.text.durationformatter

import org.threeten.bp.Duration

/** Turns a duration, such as how long a service takes, into text. */
interface DurationFormatter {
  /**
   * @param hoursAndMinutesOnly when true, leaves out units smaller than a minute
   */
  fun format(duration: Duration, hoursAndMinutesOnly: Boolean = false): CharSequence
}
