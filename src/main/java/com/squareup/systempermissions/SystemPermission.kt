/*
 * Names four runtime permissions by their Android strings and checks grants through ContextCompat.
 * Each constant's hasPermission() goes through the static isGranted().
 */
package com.squareup.systempermissions

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat

/** The runtime permissions the app asks the user for, each under its Android name. */
enum class SystemPermission(val permissionName: String) {
  LOCATION(ACCESS_FINE_LOCATION),
  CONTACTS(READ_CONTACTS),
  MICROPHONE(RECORD_AUDIO),
  PHONE(READ_PHONE_STATE);

  fun hasPermission(context: Context): Boolean = isGranted(context, permissionName)

  companion object {
    // Static for Java callers, and it accepts any permission name, not only these four; any answer
    // other than PERMISSION_GRANTED gives false.
    @JvmStatic
    fun isGranted(
      context: Context,
      permissionName: String
    ): Boolean = ContextCompat.checkSelfPermission(context, permissionName) == PERMISSION_GRANTED
  }
}
