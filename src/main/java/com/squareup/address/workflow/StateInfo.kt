/*
 * Pairs a state's full name with its abbreviation as an immutable value with data-class equality.
 */
package com.squareup.address.workflow

data class StateInfo(
  val fullName: String,
  val abbreviation: String
)
