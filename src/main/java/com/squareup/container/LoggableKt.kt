/*
 * Renders any value as a terse log string: primitives, enums and strings as themselves, tuples
 * element by element through the same function, Loggable objects through their own method, and
 * anything else only by its class's logging name.
 */
@file:JvmName("LoggableKt")

package com.squareup.container

import com.squareup.util.tuple.Quartet
import com.squareup.util.tuple.Quintuple

internal fun Any?.toLogString(): String = when (this) {
  // Null matches this branch too, so a null value logs as "null".
  null, is Boolean, is Enum<*>, is Number -> toString()
  is String -> this
  is Pair<*, *> -> "Pair(${first.toLogString()}, ${second.toLogString()})"
  is Triple<*, *, *> -> "Triple(${first.toLogString()}, ${second.toLogString()}, ${third.toLogString()})"
  is Quartet<*, *, *, *> -> "Quartet(${first.toLogString()}, ${second.toLogString()}, ${third.toLogString()}, ${fourth.toLogString()})"
  is Quintuple<*, *, *, *, *> -> "Quintuple(${first.toLogString()}, ${second.toLogString()}, ${third.toLogString()}, ${fourth.toLogString()}, ${fifth.toLogString()})"
  is Loggable -> toLogString()
  else -> this::class.toLoggingName()
}
