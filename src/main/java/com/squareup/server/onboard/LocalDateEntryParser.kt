/*
 * Turns a property map entry's string value into a LocalDate using DATE_FORMATTER, and gives null
 * when the text fails to parse.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.PropertyMapEntry
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

internal object LocalDateEntryParser : (PropertyMapEntry) -> LocalDate? {
  override fun invoke(entry: PropertyMapEntry) = try {
    LocalDate.parse(entry.string_value, DATE_FORMATTER)
  } catch (e: DateTimeParseException) {
    null
  }
}
