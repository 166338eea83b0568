package com.squareup.server.onboard

import com.squareup.protos.client.onboard.ComponentType

/**
 * A free-form component in which users can type text.
 */
class Text : ComponentBuilder(ComponentType.TEXT_FIELD) {
  /** The label of the text component. */
  var label: String? by stringPropertyEntry()

  /** The placeholder text of the text component. */
  var hint: String? by stringPropertyEntry("placeholder_text")

  /** The format of the text component. */
  var format: String? by stringPropertyEntry()

  /** The default text content of the text component. */
  var default: String? by stringPropertyEntry("default_text")

  /** The maximum length the text component will accept. */
  var maxLength: Int? by intPropertyEntry("max_length")

  /** If true, the text component will expand vertically instead of just horizontally. */
  var isMultiline: Boolean? by booleanPropertyEntry("is_multiline")

  /** If true, the text component will obfuscate its displayed value. */
  var isPassword: Boolean? by booleanPropertyEntry("is_password")

  /** If true, the text component will only accept numeric input. */
  var isNumeric: Boolean? by booleanPropertyEntry("is_numeric")

  /** If true, the text component will accept a negative sign. */
  var isNumericSigned: Boolean? by booleanPropertyEntry("is_numeric_signed")

  /** If true, the text component will accept a decimal separator. */
  var isNumericDecimal: Boolean? by booleanPropertyEntry("is_numeric_decimal")
}
