/*
 * Picks a time of day with hour, minute and, in 12-hour mode, AM/PM wheels, limited to minTime
 * through maxTime. Setting currentTime or either bound, or moving a wheel, reruns
 * recalculateMaxPickerValues, which narrows each wheel's range. In 12-hour mode the hour wheel
 * holds 0 to 11 and PM adds 12.
 */
package com.squareup.noho

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.sdk.reader.api.R
import com.squareup.util.Views
import java.text.DateFormatSymbols
import kotlin.properties.Delegates
import org.threeten.bp.LocalTime

class NohoTimePicker @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val hourPicker: NohoNumberPicker
  private val colon: NohoNumberPicker
  private val minutePicker: NohoNumberPicker
  private val amPmPicker: NohoNumberPicker
  private val use24Hour: Boolean

  var minTime: LocalTime by Delegates.observable(LocalTime.of(0, 0)) { _, _, _ -> recalculateMaxPickerValues() }
  var maxTime: LocalTime by Delegates.observable(LocalTime.of(23, 59)) { _, _, _ -> recalculateMaxPickerValues() }

  init {
    Views.inflate(R.layout.noho_time_picker_contents, this, true)
    hourPicker = Views.findById(this, R.id.hour_picker)
    colon = Views.findById(this, R.id.colon)
    minutePicker = Views.findById(this, R.id.minute_picker)
    amPmPicker = Views.findById(this, R.id.ampm_picker)
    use24Hour = DateFormat.is24HourFormat(context)

    val time = LocalTime.now()
    updatePickers(time.hour, time.minute)
    setupListeners()
    recalculateMaxPickerValues()
  }

  var currentTime: LocalTime
    get() {
      var time = LocalTime.of(hourPicker.value, minutePicker.value)
      // Hour 3 with PM gives 15:00.
      if (!use24Hour && amPmPicker.value == 1) {
        time = time.plusHours(12)
      }
      return time
    }
    set(time) {
      // Widening minutes first lets a minute outside the previous hour's limits be set before
      // ranges are recalculated.
      minutePicker.minValue = 0
      minutePicker.maxValue = 59
      updatePickers(time.hour, time.minute)
      recalculateMaxPickerValues()
    }

  private fun setupListeners() {
    val listener = NohoNumberPicker.OnValueChangeListener { _, _, _ ->
      recalculateMaxPickerValues()
    }

    // Hour 0 shows as 12 in 12-hour mode; 24-hour mode pads, so 7 shows as 07.
    hourPicker.setFormatter {
      if (use24Hour) {
        "%02d".format(it)
      } else if (it == 0) {
        "12"
      } else {
        it.toString()
      }
    }
    hourPicker.setOnValueChangedListener(listener)

    // Hour and minute separated by a colon.
    colon.minValue = 0
    // A single fixed value makes this wheel a static separator styled like the others.
    colon.maxValue = 0
    colon.setFormatter { colon.resources.getString(R.string.noho_time_picker_hour_minute_separator) }

    minutePicker.setFormatter { "%02d".format(it) }
    minutePicker.setOnValueChangedListener(listener)

    amPmPicker.minValue = 0
    amPmPicker.maxValue = 1
    // Index 0 is the default locale's AM string and 1 its PM string.
    val amPmStrings = DateFormatSymbols().amPmStrings
    amPmPicker.setFormatter { amPmStrings[it] }
    amPmPicker.setOnValueChangedListener(listener)
    Views.setVisibleOrGone(amPmPicker, !use24Hour)
  }

  private fun updatePickers(hour: Int, minute: Int) {
    hourPicker.value = to12Or24Hour(hour)
    minutePicker.value = minute
    amPmPicker.value = if (hour < 12) 0 else 1
  }

  private fun recalculateMaxPickerValues() {
    // AM is offered only if minTime is before noon, PM only if maxTime is at or after noon.
    amPmPicker.minValue = if (minTime.hour < 12) 0 else 1
    amPmPicker.maxValue = if (maxTime.hour < 12) 0 else 1

    if (use24Hour) {
      hourPicker.minValue = minTime.hour
      hourPicker.maxValue = maxTime.hour

    } else {
      if (amPmPicker.value == 0) {
        hourPicker.minValue = to12Or24Hour(minTime.hour)
        hourPicker.maxValue = if (maxTime.hour < 12) maxTime.hour else 11

      } else {
        // With minTime 09:30, maxTime 17:45 and PM, hours run 0 to 5, shown as 12 to 5.
        hourPicker.minValue = to12Or24Hour(if (minTime.hour >= 12) minTime.hour else 0)
        hourPicker.maxValue = to12Or24Hour(maxTime.hour)
      }
    }

    // Minutes are limited only at the first or last allowed hour: 5 PM gives hourOf24 17, so
    // minutes run 0 to 45.
    val hourOf24 = to24Hour(hourPicker.value)
    minutePicker.minValue = if (hourOf24 == minTime.hour) minTime.minute else 0
    minutePicker.maxValue = if (hourOf24 == maxTime.hour) maxTime.minute else 59
  }

  private fun to12Or24Hour(hour: Int) = if (!use24Hour) hour % 12 else hour

  private fun to24Hour(hour: Int): Int = if (!use24Hour && amPmPicker.value == 1) hour + 12 else hour
}
