/*
 * Builds a DATE_PICKER onboarding component with a label, a placeholder hint under
 * placeholder_date, and optional default, minimum and maximum dates held as LocalDate property
 * entries.
 */
package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType
import org.threeten.bp.LocalDate

class DatePicker : ComponentBuilder(ComponentType.DATE_PICKER) {
  var label: String? by stringPropertyEntry()
  var hint: String? by stringPropertyEntry("placeholder_date")
  var defaultDate: LocalDate? by localDatePropertyEntry("default_date")
  var minDate: LocalDate? by localDatePropertyEntry("min_date")
  var maxDate: LocalDate? by localDatePropertyEntry("max_date")
}
