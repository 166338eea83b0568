/*
 * Device identifier that is either hardware-based or installation-based, with a null-safe check
 * that an id is present and non-blank.
 */
package com.squareup.deviceid

sealed class DeviceId {
  abstract val id: String

  data class HardwareId(override val id: String) : DeviceId()

  data class InstallationId(override val id: String) : DeviceId()

  companion object {
    @JvmStatic
    fun DeviceId?.isValidDeviceId(): Boolean = this != null && id.isNotBlank()
  }
}
