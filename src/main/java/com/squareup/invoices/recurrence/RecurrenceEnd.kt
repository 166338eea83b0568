package com.squareup.invoices.recurrence

import java.util.Date

/** When a repeating invoice stops. */
sealed class RecurrenceEnd {
  object Never : RecurrenceEnd()

  /** After [count] invoices. */
  data class AfterCount(val count: Int) : RecurrenceEnd()

  /** On [date]. */
  data class AtDate(val date: Date) : RecurrenceEnd()
}
