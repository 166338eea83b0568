/*
 * Adds app-start and upgrade details to crash metadata each time a crash is logged, reading a
 * fresh AppStart from the provider on every call. AppStartData fills the UPGRADE_INFO tab with the
 * upgrade status, the install and update times in ISO 8601, and all installed version names and
 * codes. It also fills the STARTUP tab with importance and timing fields. NoAppStartData records
 * only UNKNOWN plus its reason. Optional component fields are written only when non-null, so their
 * keys are otherwise absent.
 */
package com.squareup.log

import android.os.SystemClock
import com.squareup.crash.CrashMetadata
import com.squareup.crash.CrashMetadata.Tab.STARTUP
import com.squareup.crash.CrashMetadata.Tab.UPGRADE_INFO
import com.squareup.perf.AppStart
import com.squareup.perf.AppStart.AppStartData
import com.squareup.perf.AppStart.NoAppStartData
import com.squareup.util.Times.asIso8601
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

class AppStartCrashLogger
@Inject internal constructor(private val appStartProvider: Provider<AppStart>) : CrashMetadata.Client {

  override fun logCrashMetadata(
    throwable: Throwable,
    metadata: CrashMetadata
  ) {
    val appStart = appStartProvider.get()
    when (appStart) {
      is AppStartData -> {
        val appUpgradeData = appStart.appUpdateData
        if (appUpgradeData != null) {
          metadata.set(
            UPGRADE_INFO, "Upgrade Info", appUpgradeData.status.name
          )
          metadata.set(
            UPGRADE_INFO, "First Install Time", asIso8601(Date(appUpgradeData.firstInstallTimeMillis))
          )
          metadata.set(
            UPGRADE_INFO, "Last Update Time", asIso8601(Date(appUpgradeData.lastUpdateTimeMillis))
          )
          metadata.set(
            UPGRADE_INFO, "All version names", appUpgradeData.allInstalledVersionNames.joinToString()
          )
          metadata.set(
            UPGRADE_INFO, "All version codes", appUpgradeData.allInstalledVersionCodes.joinToString()
          )
        } else {
          // Uses the same two keys as the NoAppStartData branch, so both missing-data cases read
          // alike in a report.
          metadata.set(
            UPGRADE_INFO, "Upgrade Info", "UNKNOWN"
          )
          metadata.set(
            UPGRADE_INFO, "Unknown reason", "AppStart.appUpdateData is null"
          )
        }

        metadata.set(STARTUP, "importance", appStart.importance.toString())
        metadata.set(
          STARTUP, "importanceReasonCode", appStart.importanceReasonCode.toString()
        )
        val componentName = appStart.startImportanceReasonComponent
        if (componentName != null) {
          metadata.set(STARTUP, "startImportanceReasonComponent", componentName)
        }
        // Current uptime minus the process start uptime: for example 12000 - 2000 gives "10000
        // ms". uptimeMillis stops during deep sleep, so this is not the wall-clock age of the
        // process.
        metadata.set(
          STARTUP, "elapsedUptimeSinceFork", (SystemClock.uptimeMillis() - appStart.processStartUptimeMillis).toString() + " ms"
        )

        val androidComponent = appStart.firstComponentInstantiated
        if (androidComponent != null) {
          metadata.set(
            STARTUP, "firstComponentInstantiated", androidComponent.componentName
          )
        }
      }
      is NoAppStartData -> {
        metadata.set(
          UPGRADE_INFO, "Upgrade Info", "UNKNOWN"
        )
        metadata.set(
          UPGRADE_INFO, "Unknown reason", appStart.reason
        )
      }
    }
  }
}
