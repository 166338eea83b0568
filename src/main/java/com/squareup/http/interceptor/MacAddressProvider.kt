/*
 * Reads the Wi-Fi MAC address once per app scope and caches it; the value is null when connection
 * info is missing.
 */
package com.squareup.http.interceptor

import android.net.wifi.WifiManager
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

@SingleIn(AppScope::class)
class MacAddressProvider @Inject constructor(
  private val wifiManager: WifiManager
) {

  val macAddress by lazy {
    // A SecurityException yields the fixed string "unavailable", and that string is cached too.
    try {
      wifiManager.connectionInfo?.macAddress
    } catch (e: SecurityException) {
      "unavailable"
    }
  }
}
