package com.squareup.http.useragent

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import javax.inject.Inject

/** Tells the user agent what the app runs on: "emulator", "debug" (a debuggable build) or "release". */
class EnvironmentDiscovery @Inject constructor(
  private val application: Application
) {
  fun getEnvironment(): String = when {
    Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") ||
        Build.HARDWARE.contains("ranchu") -> "emulator"
    application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 -> "debug"
    else -> "release"
  }
}
