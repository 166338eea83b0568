package com.squareup.features.connected.peripheral.monitoring

/**
 * How urgently a peripheral event needs the seller's attention, from none to most.
 */
enum class EventPriority {
  /** The peripheral works; nothing to do. */
  READY,

  /** The peripheral works in part, or will soon need attention. */
  WARNING,

  /** The peripheral can't be used until the seller acts. */
  CRITICAL,
}
