/*
 * Shared fixtures for account status tests: a successful logged-in status response, an encryptor
 * created after the Android key store is installed, a fixed clock, and StatusServiceOnDisk, which
 * wires a PersistentAccountStatusService over a LogInResponseCache in a given directory. Two
 * StatusServiceOnDisk instances over the same directory share what is on disk, and tests use this
 * to model an app restart. The device id is always "device-1", any status fetch throws, and the
 * thread enforcer always reports being on the target thread.
 */
package com.squareup.accountstatus

import androidkeystore.AndroidKeyStore
import com.squareup.account.LogInResponseCache
import com.squareup.crash.CrashUserIdentifierRelay
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.encryption.KeystoreEncryptor
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Clock
import dagger.Lazy
import java.io.File

/** A successful status of a logged-in merchant, as the server sends it. */
fun loggedInStatus(userToken: String = "user-1"): AccountStatusResponse =
  AccountStatusResponse.Builder()
    .success(true)
    .user(
      User.Builder()
        .id("id-$userToken")
        .token(userToken)
        .merchant_token("merchant-1")
        .locale(User.Locale.Builder().country_code("ca").build())
        .build()
    )
    .features(FlagsAndPermissions.Builder().uses_device_profile(false).build())
    .server_time("2024-03-01T12:00:00Z")
    .build()

/** An encryptor over the Android KeyStore stand-in, as the device's gives it. */
fun keystoreEncryptor(): KeystoreEncryptor {
  // The install runs on every call, before the encryptor is built.
  AndroidKeyStore.install()
  return KeystoreEncryptor("test-key")
}

/**
 * Wall-clock time is always 0, and every elapsed reading derives from the mutable elapsed field.
 * For example, elapsed 1000 gives 1_000_000_000 nanos.
 */
class FixedClock(var elapsed: Long = 1_000L) : Clock {
  override fun getCurrentTimeMillis() = 0L
  override fun getElapsedRealtime() = elapsed
  override fun getElapsedRealtimeNanos() = elapsed * 1_000_000
  override fun getUptimeMillis() = elapsed
}

/** The status service as the app builds it, keeping its cache in [directory]. */
class StatusServiceOnDisk(directory: File, sessionToken: () -> String = { "" }) {
  val crashUserIdentifierRelay = CrashUserIdentifierRelay()
  // Each instance builds its own encryptor under the same "test-key", so a later instance over the
  // same directory can decrypt what an earlier one wrote.
  val logInResponseCache = LogInResponseCache(directory, keystoreEncryptor())
  // The session token lambda calls the constructor argument each time it is read, and that
  // argument returns an empty string by default.
  val service = PersistentAccountStatusService(
    Lazy<DeviceIdProvider> {
      object : DeviceIdProvider {
        override val deviceId: DeviceId = DeviceId.InstallationId("device-1")
      }
    },
    Lazy<AccountStatusService> { error("no status fetch expected") },
    LegacyAccountStatusResponseCache(logInResponseCache),
    crashUserIdentifierRelay,
    FixedClock(),
    { sessionToken() },
    object : ThreadEnforcer {
      override val isTargetThread = true
    }
  )
}
