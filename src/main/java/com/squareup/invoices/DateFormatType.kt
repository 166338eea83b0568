package com.squareup.invoices

import com.squareup.util.Clock
import shadow.com.squareup.protos.common.time.YearMonthDay

/**
 * Each subtype carries the inputs its own format needs, so callers pick a format by choosing one.
 */
sealed class DateFormatType {
  /**
   * Whether to use past tense when formatting this type.
   */
  data class DateOnly(val usePastTense: Boolean) : DateFormatType()

  /**
   * Used to show how many days until a date.
   */
  data class DaysUntil(val sentDate: YearMonthDay, val clock: Clock) : DateFormatType()
}
