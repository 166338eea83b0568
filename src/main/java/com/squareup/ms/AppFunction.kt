/*
 * Maps integer app-function ids to named values, and turns any id that matches none of them into
 * VALUE_NOT_SUPPORTED.
 */
package com.squareup.ms

enum class AppFunction(val value: Int) {
  VALUE_NOT_SUPPORTED(0),
  SECURE_SESSION(1),
  CARD_NOT_PRESENT(2);

  companion object {
    @JvmStatic
    fun fromInteger(value: Int): AppFunction = values().firstOrNull { it.value == value } ?: VALUE_NOT_SUPPORTED
  }
}
