/*
 * Builds an alert dialog around a NohoDatePicker for the first emitted screen, seeds the picker
 * from that screen's state and reports the user's choice through the screen's callbacks. A
 * checkable row switches the year on or off. Switching it off moves the date into a fixed leap
 * year and limits the picker to that year. Switching it back on restores the saved year, clamped
 * to the state's bounds. The picker gets its first values before the toggle is applied, because
 * the toggle reads the picker's current date.
 */
package com.squareup.noho.datepicker

import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoDatePicker
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.widgets.dialog.internal.AlertController
import com.squareup.workflow.pos.AbstractPosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * Builds a dialog around a [NohoDatePicker] for the first emitted [NohoDatePickerDialogScreen],
 * optionally letting the user pick a date without a year.
 */
internal class NohoDatePickerDialogFactory(
  private val screens: Observable<Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<out Dialog> {
    // Only the first screen is used; if the stream completes without emitting, the Single fails
    // with an error.
    return screens.firstOrError().map { screen ->
      val datePickerDialogScreen = screen.unwrapLayerRendering as NohoDatePickerDialogScreen
      val state = datePickerDialogScreen.state

      val view = View.inflate(context, R.layout.noho_date_picker_dialog_optional_year, null)
      // Out-of-range dates are clamped, e.g. 1850-05-01 with the default minimum becomes
      // 1900-01-01.
      val initialDate = state.currentDate.coerceIn(state.minDate, state.maxDate)
      // Holds the year to restore when the year is switched back on.
      var savedYear = initialDate.year

      // Set initial values without taking year settings into account.
      val datePicker = view.findViewById<NohoDatePicker>(R.id.date_picker)
      datePicker.currentDate = initialDate
      datePicker.minDate = state.minDate
      datePicker.maxDate = state.maxDate

      // Does nothing when the state is unchanged, so repeated calls leave the date alone.
      val updateYearEnabled = { enabled: Boolean ->
        if (datePicker.yearEnabled != enabled) {
          datePicker.yearEnabled = enabled
          if (!enabled) {
            // Using a leap year keeps Feb 29, e.g. 2024-02-29 becomes 2000-02-29 instead of
            // collapsing to Feb 28.
            val newDate = datePicker.currentDate.withYear(DEFAULT_LEAP_YEAR)
            savedYear = datePicker.currentDate.year
            datePicker.minDate = LocalDate.of(DEFAULT_LEAP_YEAR, Month.JANUARY, 1)
            datePicker.maxDate = LocalDate.of(DEFAULT_LEAP_YEAR, Month.DECEMBER, 31)
            datePicker.currentDate = newDate
          } else {
            // withYear clamps invalid days, e.g. 2000-02-29 with savedYear 2023 becomes
            // 2023-02-28, then is coerced into bounds.
            val newDate = datePicker.currentDate.withYear(savedYear)
                .coerceIn(state.minDate, state.maxDate)

            datePicker.minDate = state.minDate
            datePicker.maxDate = state.maxDate
            datePicker.currentDate = newDate
          }
        }
      }

      val allowYearCheck = view.findViewById<NohoCheckableRow>(R.id.allow_year_check)
      Views.setVisibleOrGone(allowYearCheck, state.allowNoYear)
      // When the row is hidden the year is always shown; shouldShowYear only matters if
      // allowNoYear is true.
      val actualYearEnabled = !state.allowNoYear || state.shouldShowYear
      allowYearCheck.isChecked = actualYearEnabled
      allowYearCheck.onCheckedChange = { _, checked -> updateYearEnabled(checked) }
      // Now, when everything set up, we can update it with year settings.
      updateYearEnabled(actualYearEnabled)

      ThemedAlertDialog.Builder(context)
          .setView(view)
          // Required to avoid dialog taking all the screen height.
          .setDialogContentLayout(AlertController.DialogContentLayout.MATCH_DIALOG)
          .setCancelable(true)
          .setOnCancelListener {
            datePickerDialogScreen.onClose()
          }
          .setPositiveButton(R.string.date_picker_ok) { _, _ ->
            datePickerDialogScreen.onUpdate(datePicker.currentDate, datePicker.yearEnabled)
          }
          .apply {
            if (state.allowClear) {
              // Allows the user to clear the time stored by sending a RemoveTime event to workflow.
              setNegativeButton(R.string.date_picker_remove) { _, _ ->
                datePickerDialogScreen.onRemove()
              }
            } else {
              setNegativeButton(R.string.date_picker_cancel) { _, _ ->
                datePickerDialogScreen.onClose()
              }
            }
          }
          .create()
    }
  }

  companion object : AbstractPosViewBuilder.DialogBinding<NohoDatePickerDialogScreen, Nothing> by AbstractPosViewBuilder.bindDialog(
      NohoDatePickerDialogScreen::class,
      { NohoDatePickerDialogFactory(it) }) {
    // 2000 is divisible by 400, so it is a leap year.
    const val DEFAULT_LEAP_YEAR = 2000
  }
}
