package com.squareup.register.widgets

import android.os.Parcelable
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import shadow.flow.Flow

/**
 * Opens the date picker dialog for a [LegacyNohoDatePickerView] and hands the picked date back to
 * every view; each view keeps the results that carry its token.
 */
@SingleIn(ActivityScope::class)
class LegacyNohoDatePickerRunner @Inject constructor(
  private val flow: Flow
) {
  private val picked = PublishRelay.create<DatePicked>()

  fun showDatePickerDialog(args: DatePickerArgs) {
    flow.set(LegacyNohoDatePickerDialogScreen(args))
  }

  fun datePicked(): Observable<DatePicked> = picked

  /** A null [date] clears the picker's field. */
  fun onDatePickedFromDialog(token: Long, date: LocalDate?) {
    flow.goBack()
    picked.accept(DatePicked(token, date))
  }

  fun onDialogCancelled() {
    flow.goBack()
  }

  @Parcelize
  data class DatePickerArgs(
    val token: Long,
    val currentDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val allowClear: Boolean
  ) : Parcelable

  data class DatePicked(val token: Long, val date: LocalDate?)
}
