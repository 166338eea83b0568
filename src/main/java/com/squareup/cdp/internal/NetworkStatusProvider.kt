/*
 * Reports the transport types of the active network as readable names, which go into each
 * message's connection info. The companion's create picks an implementation by SDK level. From
 * Android M on, it reads the NetworkCapabilities of the active network, which can list several
 * transports at once. Older versions fall back to the single type name from NetworkInfo. Both
 * return an empty list when ACCESS_NETWORK_STATE is not granted or no network is active, and both
 * query the system again on every read.
 */
package com.squareup.cdp.internal

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_LOWPAN
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE
import android.os.Build
import com.squareup.eventstream.utils.PermissionChecker

interface NetworkStatusProvider {
  companion object {
    fun create(appContext: Context): NetworkStatusProvider {
      val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val permissionChecker = PermissionChecker.create(appContext)

      return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Latest(
            connectivityManager, permissionChecker
        )
        else -> BeforeM(connectivityManager, permissionChecker)
      }
    }

    class Latest(
      private val connectivityManager: ConnectivityManager,
      private val permissionChecker: PermissionChecker
    ) : NetworkStatusProvider {
      override val transportNames: List<String>
        get() {
          // Checked on every read rather than once, so a later grant or revocation takes effect on
          // the next message.
          if (!permissionChecker.hasBeenGrantedPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return emptyList()
          }

          // Either lookup can yield null, because there is no active network or no capabilities
          // for it, and then the list is empty.
          return connectivityManager.activeNetwork
              ?.let { network ->
                connectivityManager.getNetworkCapabilities(network)
              }
              ?.let { capabilities ->
                getAllTransports(capabilities)
              }
              ?: emptyList()
        }

      /**
       * Each transport is tested on its own, so a VPN over Wi-Fi yields ["wifi", "vpn"];
       * transports not listed here are omitted.
       */
      private fun getAllTransports(capabilities: NetworkCapabilities): List<String> {
        val activeTransports = mutableListOf<String>()

        if (capabilities.hasTransport(TRANSPORT_CELLULAR)) {
          activeTransports.add("cellular")
        }
        if (capabilities.hasTransport(TRANSPORT_WIFI)) {
          activeTransports.add("wifi")
        }
        if (capabilities.hasTransport(TRANSPORT_BLUETOOTH)) {
          activeTransports.add("bluetooth")
        }
        if (capabilities.hasTransport(TRANSPORT_ETHERNET)) {
          activeTransports.add("ethernet")
        }
        if (capabilities.hasTransport(TRANSPORT_VPN)) {
          activeTransports.add("vpn")
        }
        if (capabilities.hasTransport(TRANSPORT_WIFI_AWARE)) {
          activeTransports.add("wifi aware")
        }
        if (capabilities.hasTransport(TRANSPORT_LOWPAN)) {
          activeTransports.add("lowpan")
        }

        return activeTransports
      }
    }

    class BeforeM(
      private val connectivityManager: ConnectivityManager,
      private val permissionChecker: PermissionChecker
    ) : NetworkStatusProvider {
      override val transportNames: List<String>
        get() {
          if (!permissionChecker.hasBeenGrantedPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return emptyList()
          }

          // Yields at most one name, the system's type name as given; a disconnected network or
          // one with an empty name gives an empty list.
          return connectivityManager.activeNetworkInfo
              ?.takeIf { it.isConnected && it.typeName.isNotEmpty() }
              ?.typeName
              ?.let { listOf(it) }
              ?: emptyList()
        }
    }
  }

  val transportNames: List<String>

}
