/*
 * Pairs a component name with an elapsed uptime in milliseconds, as one immutable value.
 */
package com.squareup.perf

data class ComponentInstantiatedEvent(
  val componentName: String,
  val elapsedUptimeMillis: Long
)
