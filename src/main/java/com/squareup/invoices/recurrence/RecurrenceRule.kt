/*
 * Models a repeating invoice's schedule, pairing a repeat interval with a way to end. It turns
 * into an RFC 5545 rule string for the RecurringSchedule proto and for a compact byte form; both
 * are read back through fromRfc5545. A date end is never written into the rule string: it goes
 * into the proto's end_date field or as a trailing date in the bytes. Change methods return
 * copies, so an instance does not change once built.
 */
package com.squareup.invoices.recurrence

import com.squareup.protos.client.invoice.RecurringSchedule
import com.squareup.util.ProtoDates
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeProtoWithLength
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeUtf8WithLength
import java.io.IOException
import java.util.Date
import kotlin.jvm.JvmStatic
import okio.Buffer
import okio.ByteString
import shadow.com.squareup.protos.common.time.YearMonthDay

// Recurrence of a repeating invoice: an RFC 5545 rule plus an optional end date.
data class RecurrenceRule(
  val frequency: RecurrenceInterval,
  val recurrenceEnd: RecurrenceEnd
) {

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun fromByteString(str: ByteString): RecurrenceRule {
      // The bytes hold a length-prefixed UTF-8 rule, then an optional length-prefixed
      // YearMonthDay; the date is read only if bytes remain, matching what toByteString writes for
      // AtDate.
      val buffer = Buffer().write(str)
      val rrule = buffer.readUtf8WithLength()
      val date = if (buffer.size > 0) {
        buffer.readProtoWithLength(ProtoAdapter.get(YearMonthDay::class.java))
      } else {
        null
      }

      return fromRfc5545(rrule, date)
    }

    @JvmStatic
    fun defaultRecurrenceRule(): RecurrenceRule {
      return RecurrenceRule(
          RecurrenceInterval(1, RecurrenceInterval.IntervalUnit.MONTHS),
          RecurrenceEnd.Never
      )
    }
  }

  /**
   * Builds the rule string; for example, every 2 weeks for 5 times gives
   * "FREQ=WEEKLY;INTERVAL=2;COUNT=5", while a monthly rule ending on a date gives just
   * "FREQ=MONTHLY".
   */
  private fun toRfc5545(): String {
    return buildString {
      append("FREQ=")
      append(frequency.unit.rfcString)
      // INTERVAL is left out for 1, which the parser treats as its default, so the value survives
      // a round trip.
      if (frequency.interval > 1) {
        append(";INTERVAL=")
        append(frequency.interval)
      }
      when (recurrenceEnd) {
        is RecurrenceEnd.AfterCount -> {
          append(";COUNT=")
          append(recurrenceEnd.count)
        }
        is RecurrenceEnd.AtDate -> {
          // It appears that we do not need to use this rrule field.
          // Instead, we set the RecurringSchedule.end_date field.
        }
        is RecurrenceEnd.Never -> {
          // It's in the name, you know.
        }
      }
    }
  }

  fun toRecurringSchedule(startDate: YearMonthDay): RecurringSchedule {
    val builder = RecurringSchedule.Builder()
        .recurrence_rule(toRfc5545())
        .start_date(startDate)

    // Only AtDate sets end_date; a count end is already carried by the COUNT part of the rule
    // string.
    return when (recurrenceEnd) {
      is RecurrenceEnd.AfterCount -> {
        // end_date is left unset for count schedules
        builder.build()
      }
      is RecurrenceEnd.Never -> {
        // no end_date for a never-ending schedule
        builder.build()
      }
      is RecurrenceEnd.AtDate -> {
        val yearMonthDay = ProtoDates.dateToYmd(recurrenceEnd.date)
        builder.end_date(yearMonthDay).build()
      }
    }
  }

  fun changeInterval(interval: RecurrenceInterval): RecurrenceRule {
    return this.copy(frequency = interval)
  }

  /**
   * Returns 1 when the rule does not end after a count, so callers get a count even for date and
   * never ends.
   */
  val endCount: Int
    get() {
      return if (this.recurrenceEnd is RecurrenceEnd.AfterCount) {
        this.recurrenceEnd.count
      } else {
        1
      }
    }

  val isFrequencyMonthly: Boolean
    get() = this.frequency.unit == RecurrenceInterval.IntervalUnit.MONTHS

  fun endNever(): RecurrenceRule {
    return this.copy(recurrenceEnd = RecurrenceEnd.Never)
  }

  fun endDate(date: Date): RecurrenceRule {
    return this.copy(recurrenceEnd = RecurrenceEnd.AtDate(date))
  }

  fun endCount(count: Int): RecurrenceRule {
    return this.copy(recurrenceEnd = RecurrenceEnd.AfterCount(count))
  }

  @Throws(IOException::class)
  fun toByteString(): ByteString {
    val buffer = Buffer()
    buffer.writeUtf8WithLength(toRfc5545())

    // Only a date end adds bytes after the rule string; the other ends leave the buffer holding
    // just the rule, which is how fromByteString knows no date follows.
    when (recurrenceEnd) {
      is RecurrenceEnd.AfterCount -> {
        // noop
      }
      is RecurrenceEnd.Never -> {
        // noop
      }
      is RecurrenceEnd.AtDate -> {
        buffer.writeProtoWithLength(ProtoDates.dateToYmd(recurrenceEnd.date))
      }
    }

    // Reading the buffer drains all of it, giving the rule string and any date in one ByteString.
    return buffer.readByteString()
  }
}
