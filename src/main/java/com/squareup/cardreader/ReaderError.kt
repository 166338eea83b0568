package com.squareup.cardreader

/**
 * All known ReaderErrors the reader may report over the cardreader stack.
 */
enum class ReaderError {
  /**
   * Any new entry also needs a branch in isError and toPosEnum. Both use a when with no else.
   */
  FUEL_GAUGE_CONFIGURATION,

  K400_MISSING_MANIFEST,

  USB_PLUG_EVENT_OVERFLOW,

  TOUCH_PANEL_SECURITY_EVENT,

  SQUID_TOUCH_DRIVER_DISABLE,

  K450_CPU0_MISSING_MANIFEST,

  /** Reader disconnected. Informational. */
  DISCONNECT_FWUP_RESET,

  /** Reader disconnected. Informational. */
  DISCONNECT_DAILY_RESET,

  /** Reader disconnected. Informational. */
  DISCONNECT_CRITICAL_BATTERY_POWER_OFF,

  /** Reader disconnected. Informational. */
  DISCONNECT_IDLE_TIMEOUT_POWER_OFF,

  /** Reader disconnected. Informational. */
  DISCONNECT_POWER_RESET,

  /** Reader disconnected. Informational. */
  DISCONNECT_POWER_OFF,

  /** Reader disconnected. Informational. */
  DISCONNECT_BLE_PAIRING,

  /** Reader disconnected. Informational. */
  DISCONNECT_BLE_UNPAIR
}
