package com.squareup.util

import java.util.Calendar
import java.util.Date

object Dates {
  /** A copy that later changes to [date] leave alone; null stays null. */
  @JvmStatic fun copy(date: Date?): Date? = date?.let { Date(it.time) }

  /** A calendar in the default time zone, set to [date]. */
  @JvmStatic fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}
