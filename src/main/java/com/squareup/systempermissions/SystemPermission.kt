package com.squareup.systempermissions

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat

/**
 * The runtime permissions the app asks the buyer or seller for, each under its Android
 * [permissionName].
 */
enum class SystemPermission(val permissionName: String) {
  LOCATION(ACCESS_FINE_LOCATION),
  PHONE(READ_PHONE_STATE),
  MICROPHONE(RECORD_AUDIO),
  CONTACTS(READ_CONTACTS);

  /** Whether the system has granted this permission to the app of [context]. */
  fun hasPermission(context: Context): Boolean = isGranted(context, permissionName)

  companion object {
    /** Whether the system has granted the permission named [permissionName] to [context]'s app. */
    @JvmStatic
    fun isGranted(
      context: Context,
      permissionName: String
    ): Boolean = ContextCompat.checkSelfPermission(context, permissionName) == PERMISSION_GRANTED
  }
}
