package com.squareup.tmn

/** One step of a TMN transaction as [RealTmnTimings] records it. */
data class Event(
  val what: What,
  val phase: Phase,
  val startedAtNanos: Long
)
