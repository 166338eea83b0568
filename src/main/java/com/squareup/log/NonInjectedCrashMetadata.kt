/*
 * Collects crash-report metadata from build info and Android platform APIs into a CrashMetadata,
 * filed under the MISC, USER, DEVICE and APP tabs. logNonInjectedStaticInfo records values that
 * stay fixed for the process, such as build identifiers, the user serial number, the CPU ABI, the
 * brand and the process id. logNonInjectedDynamicInfo re-reads storage writability and permission
 * state, so it can be called again whenever those may have changed. The two methods don't depend
 * on each other's order; they share only the key constants and trimPermissionName.
 */
package com.squareup.log

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.UserManager
import com.squareup.analytics.common.ProcessUniqueId
import com.squareup.crash.CrashMetadata
import com.squareup.crash.CrashMetadata.Tab.APP
import com.squareup.crash.CrashMetadata.Tab.DEVICE
import com.squareup.crash.CrashMetadata.Tab.MISC
import com.squareup.crash.CrashMetadata.Tab.USER
import com.squareup.systempermissions.SystemPermission
import com.squareup.util.PosBuild

/**
 * Summarizes metadata that we can collect without dependency injection,
 * that will go into every crash report.
 */
object NonInjectedCrashMetadata {

  private const val APP_FILES_DIR = "dirAppFiles"
  private const val ENV_DATA_DIR = "dirEnvData"
  private const val BUILD_SHA = "buildSha"
  private const val USER_SERIAL_NUMBER = "userSerialNumber"

  // These permissions all start with android.permission. when logged
  // remove it to shorten the logged message.
  private const val PERMISSION_PREFIX_LENGTH = "android.permission.".length

  /**
   * Applies static metadata that is valid for the life of the process.
   */
  @SuppressLint("MissingPermission")
  fun logNonInjectedStaticInfo(
    metadata: CrashMetadata,
    application: Application,
    posBuild: PosBuild
  ) {
    metadata.set(MISC, BUILD_SHA, posBuild.gitSha)

    metadata.set(MISC, "registerVersionName", posBuild.registerVersionName)
    metadata.set(MISC, "registerVersionCode", posBuild.registerVersionCode.toString())

    val userHandle = android.os.Process.myUserHandle()
    // The nullable cast lets a missing service fall through to the placeholder text instead of
    // throwing a cast exception.
    val userManager = application.getSystemService(Context.USER_SERVICE) as UserManager?
    metadata.set(
        USER,
        USER_SERIAL_NUMBER,
        if (userHandle == null || userManager == null) {
          "[unavailable - missing user or manager]"
        } else {
          // Any throwable from the lookup is caught and stored as text, so a failure here never
          // stops the later device and process entries.
          try {
            userManager.getSerialNumberForUser(userHandle).toString()
          } catch (t: Throwable) {
            "[unavailable - getSerialNumberForUser threw $t]"
          }
        }
    )

    metadata.set(DEVICE, "cpu", Build.CPU_ABI)
    metadata.set(DEVICE, "brand", Build.BRAND)

    metadata.set(
      MISC, "processUniqueId", ProcessUniqueId.uniqueId
    )
  }

  /**
   * Applies dynamic metadata that may change occasionally, like current permissions.
   */
  fun logNonInjectedDynamicInfo(
    metadata: CrashMetadata,
    application: Application
  ) {
    // Each directory is stored as its absolute path followed by its canWrite result, in the form
    // "<path> writeable? false".
    val filesDir = application.filesDir
    metadata.set(
        DEVICE, APP_FILES_DIR, filesDir.absolutePath + " writeable? " + filesDir.canWrite()
    )

    val envDataDir = Environment.getDataDirectory()
    metadata.set(
        DEVICE, ENV_DATA_DIR, if (envDataDir == null)
          "[unavailable]"
        else
          envDataDir.absolutePath + " writeable? " + envDataDir.canWrite()
    )

    val permsGranted = ArrayList<String>()
    val permsNotGranted = ArrayList<String>()
    // Every SystemPermission value lands in exactly one of the two lists, in enum order, with its
    // prefix removed.
    for (permission in SystemPermission.values()) {
      val permName = trimPermissionName(permission.permissionName)
      if (permission.hasPermission(application)) {
        permsGranted.add(permName)
      } else {
        permsNotGranted.add(permName)
      }
    }

    // Coarse location is checked separately from the SystemPermission values.
    if (SystemPermission.isGranted(application, ACCESS_COARSE_LOCATION)) {
      // ACCESS_COARSE_LOCATION is trimmed the same way, so the logged name is
      // "ACCESS_COARSE_LOCATION".
      permsGranted.add(trimPermissionName(ACCESS_COARSE_LOCATION))
    } else {
      permsNotGranted.add(trimPermissionName(ACCESS_COARSE_LOCATION))
    }

    // List toString gives the bracketed, comma-separated form, for example "[A, B]", and "[]" when
    // no permission falls in that list.
    metadata.set(APP, "permsGranted", permsGranted.toString())
    metadata.set(APP, "permsNotGranted", permsNotGranted.toString())
  }

  /**
   * This drops a fixed 19 characters, the length of "android.permission.", without checking the
   * text, so every name passed in must start with that prefix; a shorter name throws
   * StringIndexOutOfBoundsException.
   */
  private fun trimPermissionName(permissionName: String): String {
    return permissionName.substring(PERMISSION_PREFIX_LENGTH)
  }
}
