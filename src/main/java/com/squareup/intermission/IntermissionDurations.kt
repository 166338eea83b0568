package com.squareup.intermission

import com.squareup.api.items.Intermission
import org.threeten.bp.Duration

/*
 * A service with a gap runs in three spans: the initial time, the gap (when the staff member is
 * free) and the final time; the service's duration is their sum. Each update keeps the other two
 * spans and returns the intermission with the service's new duration.
 */

val Intermission.initialDuration: Duration get() = Duration.ofMillis(start_after_duration ?: 0L)

val Intermission.gapDuration: Duration get() = Duration.ofMillis(gap_duration ?: 0L)

/** What is left of [duration] after the initial time and the gap (never below zero). */
fun Intermission.getFinalDuration(duration: Duration): Duration =
  duration.minus(initialDuration).minus(gapDuration).takeUnless { it.isNegative } ?: Duration.ZERO

fun Intermission.updateInitialTime(initial: Duration, duration: Duration): Pair<Intermission, Duration> =
  newBuilder().start_after_duration(initial.toMillis()).build() to
      initial.plus(gapDuration).plus(getFinalDuration(duration))

fun Intermission.updateGapTime(gap: Duration, duration: Duration): Pair<Intermission, Duration> =
  newBuilder().gap_duration(gap.toMillis()).build() to
      initialDuration.plus(gap).plus(getFinalDuration(duration))

fun Intermission.updateFinalTime(final: Duration): Pair<Intermission, Duration> =
  this to initialDuration.plus(gapDuration).plus(final)

/**
 * The intermissions of a service of this duration once its gap is turned on (one empty gap at the
 * end, for the seller to place) or off (none); the duration stays.
 */
fun Duration.gapTimeToggled(on: Boolean): Pair<List<Intermission>, Duration> =
  (if (on) listOf(Intermission(toMillis(), 0L)) else emptyList()) to this

/** The three spans of a service with a gap, as its gap rows show them. */
data class GapTimeInfo(
  val initialDuration: Duration,
  val gapDuration: Duration,
  val finalDuration: Duration
)
