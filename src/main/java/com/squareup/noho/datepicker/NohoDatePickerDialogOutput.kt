package com.squareup.noho.datepicker

import org.threeten.bp.LocalDate

/** What the date picker dialog reports when it closes. */
sealed class NohoDatePickerDialogOutput {
  /** A date was picked; [yearEnabled] is false when the date was picked without a year. */
  data class DateChanged(
    val newDate: LocalDate,
    val yearEnabled: Boolean
  ) : NohoDatePickerDialogOutput()

  /** The dialog was closed without a change. */
  object DateCanceled : NohoDatePickerDialogOutput()

  /** The date was cleared. */
  object DateRemoved : NohoDatePickerDialogOutput()
}
