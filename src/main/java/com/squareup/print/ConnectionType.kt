package com.squareup.print

/** How a printer is reached. */
enum class ConnectionType {
  /** Plugged into the device's USB port. */
  USB,

  /** On the network, reached over TCP. */
  TCP,

  /** Paired over Bluetooth. */
  BT,

  /** Built into the device. */
  INTERNAL,

  /** A built-in printer simulated for testing. */
  FAKE_INTERNAL
}
