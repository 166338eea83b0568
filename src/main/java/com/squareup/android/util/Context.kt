package com.squareup.android.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings.Secure
import androidx.core.content.PermissionChecker.checkSelfPermission
import java.util.Locale

val Context.androidId: String
  /**
   * This is a platform call, and the String type here does not check its result for null.
   */
  @SuppressLint("HardwareIds") get() = Secure.getString(contentResolver, Secure.ANDROID_ID)

/**
 * Returns the Android device serial, or "NO-PHONE-ACCESS" if the app does not hold the
 * READ_PHONE_STATE permission or both runs on and targets API 29 or later.
 */
val Context.androidSerial: String
  @SuppressLint("HardwareIds") get() {
    return when {
      // The permission branch applies only from O upward, so older devices never ask for
      // READ_PHONE_STATE.
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
        // Since Android O, access to serial numbers is guarded by the READ_PHONE_STATE permission.
        when {
          checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED ->
              {
                // Starting on Android Q, reading the device serial needs READ_PRIVILEGED_PHONE_STATE,
                // which third party apps cannot hold.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || applicationInfo.targetSdkVersion < Build.VERSION_CODES.Q) {
                  // Reached only with READ_PHONE_STATE granted and either the device or the target
                  // SDK below 29.
                  Build.getSerial()
                } else {
                  "NO-PHONE-ACCESS"
                }
              }
          else -> "NO-PHONE-ACCESS"
        }
      }
      else -> {
        // Below O the field is read directly, without any permission check.
        @SuppressLint("HardwareIds") @Suppress("DEPRECATION")
        Build.SERIAL
      }
    }
  }

/**
 * Uses the locale from the configuration associated with the [Context].
 */
val Context.locale: Locale get() = resources.configuration.locale
