package com.squareup.deviceid

/**
 * Provides a device identifier.
 */
interface DeviceIdProvider {
  /** Find an identifier for this device. */
  val deviceId: DeviceId
}
