package com.squareup.noho.datepicker

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * minDate must not be after maxDate, or the dialog throws when clamping dates.
 */
data class NohoDatePickerDialogProps(
  val currentDate: LocalDate,
  val minDate: LocalDate = DEFAULT_MIN_DATE,
  val maxDate: LocalDate = DEFAULT_MAX_DATE,
  val allowClear: Boolean = false,
  val allowNoYear: Boolean = false,
  // Indicates whether to show year initially during setup of dialog. Has no effect when
  // allowNoYear is false.
  val shouldShowYear: Boolean = true
) {
  companion object {
    /**
     * By default, dates from 1900-01-01 through 2099-12-31 can be chosen.
     */
    val DEFAULT_MIN_DATE: LocalDate = LocalDate.of(1900, Month.JANUARY, 1)
    val DEFAULT_MAX_DATE: LocalDate = LocalDate.of(2099, Month.DECEMBER, 31)
  }
}
