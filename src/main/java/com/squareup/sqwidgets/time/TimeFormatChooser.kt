package com.squareup.sqwidgets.time

/** Tells a time picker which clock to show. */
interface TimeFormatChooser {
  /** True for a 24-hour clock, false for a 12-hour clock with an AM/PM column. */
  val is24HourFormat: Boolean
}
