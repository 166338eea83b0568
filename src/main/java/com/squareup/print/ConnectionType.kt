package com.squareup.print

/** How a printer is reached; [analyticsName] names it in analytics. */
enum class ConnectionType(val analyticsName: String) {
  /** Plugged into the device's USB port. */
  USB("usb"),

  /** On the network, reached over TCP. */
  TCP("tcp"),

  /** Paired over Bluetooth. */
  BT("bluetooth"),

  /** Built into the device. */
  INTERNAL("internal"),

  /** A built-in printer simulated for testing. */
  FAKE_INTERNAL("fake_internal")
}
