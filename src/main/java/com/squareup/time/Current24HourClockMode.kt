package com.squareup.time

/** Whether the device shows times on a 24-hour clock ("15:30") or a 12-hour one ("3:30 PM"). */
interface Current24HourClockMode {
  fun get24HourClock(): Boolean
}
