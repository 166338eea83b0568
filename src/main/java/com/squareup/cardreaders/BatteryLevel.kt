package com.squareup.cardreaders

/**
 * This represents a discretized view of the opaque percentage-based values
 * provided by the Cardreader framework.
 */
enum class BatteryLevel {
  /**
   * The battery level is unknown.
   */
  UNKNOWN,

  /**
   * The reader is currently charging.
   */
  CHARGING,

  /**
   * The battery is critically-low.
   */
  CRITICAL,

  /**
   * The battery is dead.
   */
  DEAD,

  /**
   * The battery is full.
   */
  FULL,

  /**
   * The battery is nearly-full.
   */
  HIGH,

  /**
   * This is a mid-tier battery level
   */
  MID,

  /**
   * This is a low battery level
   */
  LOW
}
