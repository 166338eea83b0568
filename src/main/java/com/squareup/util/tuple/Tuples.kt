/*
 * Immutable holders of three, four, five or seven values; as data classes they compare by value
 * and destructure in field order.
 */
package com.squareup.util.tuple

data class Triplet<out A, out B, out C>(val first: A, val second: B, val third: C)

data class Quartet<out A, out B, out C, out D>(
  val first: A,
  val second: B,
  val third: C,
  val fourth: D
)

data class Quintuple<out A, out B, out C, out D, out E>(
  val first: A,
  val second: B,
  val third: C,
  val fourth: D,
  val fifth: E
)

data class Septuple<out A, out B, out C, out D, out E, out F, out G>(
  val first: A,
  val second: B,
  val third: C,
  val fourth: D,
  val fifth: E,
  val sixth: F,
  val seventh: G
)
