package com.squareup.util.threeten

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import shadow.com.squareup.protos.common.time.DateTime

/** This moment as a [DateTime] proto, in microseconds since the epoch. */
fun ZonedDateTime.toProtoDateTime(): DateTime =
  DateTime.Builder().instant_usec(ChronoUnit.MICROS.between(Instant.EPOCH, toInstant())).build()

/** The calendar day this moment falls on in UTC. */
fun DateTime.toLocalDateAtUtc(): LocalDate =
  Instant.EPOCH.plus(instant_usec, ChronoUnit.MICROS).atZone(ZoneOffset.UTC).toLocalDate()
