package com.squareup.customreport.data.util

import com.squareup.customreport.data.ReportConfig
import org.threeten.bp.LocalDateTime

/** Where the report's range starts: the start date's midnight for an all-day report. */
val ReportConfig.startDateTime: LocalDateTime
  get() = if (allDay) startDate.atStartOfDay() else startDate.atTime(startTime)

/**
 * Where the report's range ends, exclusive: the midnight after the end date for an all-day report.
 */
val ReportConfig.endDateTime: LocalDateTime
  get() = if (allDay) endDate.plusDays(1).atStartOfDay() else endDate.atTime(endTime)

/** [reportConfig] moved to the range its comparison range names, at the same times of day. */
fun comparisonConfig(reportConfig: ReportConfig): ReportConfig = with(reportConfig) {
  copy(startDate = comparisonRange.date(startDate), endDate = comparisonRange.date(endDate))
}
