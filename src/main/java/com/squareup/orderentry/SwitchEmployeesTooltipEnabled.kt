package com.squareup.orderentry

/** Whether the switch-employees tooltip may be shown on this device. */
enum class SwitchEmployeesTooltipEnabled {
  ENABLED,
  DISABLED
}
