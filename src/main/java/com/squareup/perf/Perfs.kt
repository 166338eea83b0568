package com.squareup.perf

import android.app.ActivityManager
import android.os.Build
import android.os.Process
import android.os.SystemClock

/**
 * How this process started, as Android reports it, read the first time [appStart] is asked for.
 * Only the process start and its importance are known here; the milestones after it (activities,
 * draws, touches, app update, custom first events) are not recorded, so they stay empty.
 */
object Perfs {
  /** Uptime when this class was loaded. */
  private val classLoadUptimeMillis = SystemClock.uptimeMillis()

  val appStart: AppStart by lazy { readAppStart() }

  private fun readAppStart(): AppStart {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return AppStart.NoAppStartData("Process start times need API 24, this is ${Build.VERSION.SDK_INT}")
    }
    val processStartUptimeMillis = Process.getStartUptimeMillis()
    val process = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
    val loadedElapsed = classLoadUptimeMillis - processStartUptimeMillis
    return AppStart.AppStartData(
        processStartRealtimeMillis = Process.getStartElapsedRealtime(),
        processStartUptimeMillis = processStartUptimeMillis,
        handleBindApplicationElapsedUptimeMillis = null,
        firstAppClassLoadElapsedUptimeMillis = loadedElapsed,
        perfsInitElapsedUptimeMillis = loadedElapsed,
        importance = process.importance,
        importanceAfterFirstPost = process.importance,
        importanceReasonCode = process.importanceReasonCode,
        importanceReasonPid = process.importanceReasonPid,
        startImportanceReasonComponent = process.importanceReasonComponent?.flattenToShortString(),
        lastAppLifecycleState = null,
        lastAppLifecycleStateChangedElapsedTimeMillis = null,
        lastAppAliveElapsedTimeMillis = null,
        appTasks = emptyList(),
        classLoaderInstantiatedElapsedUptimeMillis = null,
        applicationInstantiatedElapsedUptimeMillis = null,
        firstIdleElapsedUptimeMillis = null,
        firstComponentInstantiated = null,
        firstPostElapsedUptimeMillis = null,
        firstPostAtFrontElapsedUptimeMillis = null,
        firstActivityOnCreate = null,
        firstActivityOnStart = null,
        firstActivityOnResume = null,
        firstGlobalLayout = null,
        firstPreDraw = null,
        firstDraw = null,
        firstIdleAfterFirstDraw = null,
        firstPostAfterFirstDraw = null,
        firstTouchEvent = null,
        firstFrameAfterFullyDrawnElapsedUptimeMillis = null,
        appUpdateData = null,
        customFirstEvents = emptyMap()
    )
  }
}
