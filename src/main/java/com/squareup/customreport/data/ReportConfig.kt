/*
 * Holds a parcelable custom-report setup (date and time range, device and employee filters, range
 * and comparison choices) and checks on construction that the range is ordered.
 */
package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@Parcelize data class ReportConfig(
  val startDate: LocalDate,
  val endDate: LocalDate,
  val startTime: LocalTime,
  val endTime: LocalTime,
  val allDay: Boolean,
  val thisDeviceOnly: Boolean,
  val employeeFiltersSelection: EmployeeFiltersSelection,
  val rangeSelection: RangeSelection,
  val comparisonRange: ComparisonRange
) : Parcelable {

  init {
    // A failed check throws IllegalStateException.
    check(endDate >= startDate) {
      "endDate($endDate) should be after startDate($startDate)"
    }

    // Times are compared only on a single-day range, so a range from 20:00 one day to 08:00 the
    // next still passes.
    if (startDate == endDate) {
      check(startTime <= endTime) {
        "endTime($endTime) should be after startTime($startTime) on the same date($startDate)"
      }
    }
  }

  companion object {
    val DEFAULT_START_TIME: LocalTime = LocalTime.of(8, 0)
    val DEFAULT_END_TIME: LocalTime = LocalTime.of(20, 0)
  }
}
