/*
 * Reports how the picker ended: a newly chosen time, or the time removed.
 */
package com.squareup.noho.timepicker

import org.threeten.bp.LocalTime

sealed class NohoTimePickerDialogResult {
  data class TimeChanged(val newTime: LocalTime) : NohoTimePickerDialogResult()
  object TimeRemoved : NohoTimePickerDialogResult()
}
