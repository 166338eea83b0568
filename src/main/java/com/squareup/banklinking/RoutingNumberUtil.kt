package com.squareup.banklinking

import android.widget.EditText
import com.squareup.sdk.reader.api.R

/** US bank routing numbers: ABA routing transit numbers. */
object RoutingNumberUtil {
  private const val ROUTING_NUMBER_LENGTH = 9
  private val WEIGHTS = intArrayOf(3, 7, 1, 3, 7, 1, 3, 7, 1)

  /**
   * True for nine digits whose weighted sum (weights 3, 7, 1 repeated) is a multiple of ten,
   * e.g. 011000015.
   */
  fun isRoutingTransitNumber(number: String): Boolean {
    if (number.length != ROUTING_NUMBER_LENGTH || !number.all { it in '0'..'9' }) return false
    val sum = number.indices.sumOf { (number[it] - '0') * WEIGHTS[it] }
    return sum % 10 == 0
  }

  /** Flags [field] with an error while it holds [number], unless that is blank or valid. */
  fun validateRoutingNumber(number: String, field: EditText) {
    field.error = if (number.isBlank() || isRoutingTransitNumber(number)) {
      null
    } else {
      field.context.getString(R.string.invalid_routing_message)
    }
  }
}
