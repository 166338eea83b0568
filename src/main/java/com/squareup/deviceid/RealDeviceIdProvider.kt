/*
 * Resolves a device id by trying the telephony id first, then the id saved in preferences, then
 * the installation id. A telephony id that is found is written to preferences. A telephony or
 * stored id is cached in a volatile field so that later calls return early. The installation id is
 * the last resort; it is never cached or stored, and a blank one raises AssertionError.
 */
package com.squareup.deviceid

import android.app.Application
import android.os.Build
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.deviceid.DeviceId.Companion.isValidDeviceId
import com.squareup.settings.DeviceSettings
import com.squareup.settings.InstallationId
import com.squareup.systempermissions.SystemPermission
import javax.inject.Inject
import javax.inject.Provider
import shadow.com.squareup.anvil.annotations.ContributesBinding
import android.telephony.TelephonyManager

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class RealDeviceIdProvider @Inject constructor(
  private val application: Application,
  private val telephonyManager: TelephonyManager,
  @InstallationId private val installationIdProvider: @JvmSuppressWildcards Provider<String>,
  @DeviceSettings preferences: RxSharedPreferences
) : DeviceIdProvider {

  private val deviceIdStorage: Preference<String> = preferences.getString(DEVICE_ID)
  /**
   * Volatile makes the cached value visible across threads, but nothing locks, so concurrent first
   * calls may each run the lookup.
   */
  @Volatile private var cachedDeviceId: DeviceId? = null

  override val deviceId: DeviceId
    get() {
      var deviceId = cachedDeviceId
      if (!deviceId.isValidDeviceId()) {
        // Telephony is tried only when the phone permission is held and the SDK is below Q.
        if (SystemPermission.PHONE.hasPermission(application) &&
            // getDeviceId requires READ_PHONE_STATE.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        ) {
          try {
            val hardwareId = telephonyManager.deviceId
            if (!hardwareId.isNullOrBlank()) {
              deviceId = DeviceId.HardwareId(hardwareId)
            }
          } catch (ignored: Exception) { // Fall back to the stored or installation id.
          }
        }

        if (!deviceId.isValidDeviceId()) {
          val storedValue = deviceIdStorage.get()
          if (storedValue.isNotBlank()) {
            // Stored values are wrapped as HardwareId.
            deviceId = DeviceId.HardwareId(storedValue)
          }
        } else {
          // This branch is reached only with a fresh telephony id, which is persisted so that
          // later calls without permission, or on Q and above, can read it back.
          deviceIdStorage.set(deviceId!!.id)
        }

        if (!deviceId.isValidDeviceId()) {
          val installationId = installationIdProvider.get()
          if (installationId.isNullOrBlank()) {
            throw AssertionError("blank installationId")
          }
          // The installation id is returned without being cached.
          return DeviceId.InstallationId(installationId)
        }

        cachedDeviceId = deviceId
      }
      return deviceId!!
    }

  companion object {
    private const val DEVICE_ID = "device-id"
  }
}
