package com.squareup.cardreader

/** What the native power feature reports: the battery, with its mode as a CrsBatteryMode value. */
interface PowerFeature {
  fun onPowerStatus(
    percentage: Int,
    current: Int,
    voltage: Int,
    temperature: Int,
    isCritical: Boolean,
    batteryStatus: Int
  )
}
