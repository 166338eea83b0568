/*
 * Immutable value types describing one process start; they carry data with no behaviour, and
 * data-class equality compares every field. Perfs builds the single instance lazily: below API 24
 * it is a NoAppStartData naming the API level. Otherwise it is an AppStartData with only the
 * process start times, class-load offsets and importance fields filled, and every milestone field
 * null or empty.
 */
package com.squareup.perf

/**
 * What was measured about how this process started: [AppStartData], or [NoAppStartData] with the
 * reason it could not be measured. Times named elapsed are measured from [AppStartData.processStartUptimeMillis].
 */
sealed class AppStart {

  /**
   * processStartRealtimeMillis comes from the elapsed-realtime clock, which counts deep sleep,
   * while the uptime fields do not, so the two start times are not interchangeable. For example,
   * if the process started at uptime 1000 and Perfs was loaded at 1120, Perfs sets both
   * firstAppClassLoadElapsedUptimeMillis and perfsInitElapsedUptimeMillis to 120.
   */
  data class AppStartData(
    val processStartRealtimeMillis: Long,
    val processStartUptimeMillis: Long,
    val handleBindApplicationElapsedUptimeMillis: Long?,
    val firstAppClassLoadElapsedUptimeMillis: Long,
    val perfsInitElapsedUptimeMillis: Long,
    val importance: Int,
    val importanceAfterFirstPost: Int,
    val importanceReasonCode: Int,
    val importanceReasonPid: Int,
    val startImportanceReasonComponent: String?,
    val lastAppLifecycleState: AppLifecycleState?,
    val lastAppLifecycleStateChangedElapsedTimeMillis: Long?,
    val lastAppAliveElapsedTimeMillis: Long?,
    val appTasks: List<AppTask>,
    val classLoaderInstantiatedElapsedUptimeMillis: Long?,
    val applicationInstantiatedElapsedUptimeMillis: Long?,
    val firstIdleElapsedUptimeMillis: Long?,
    val firstComponentInstantiated: ComponentInstantiatedEvent?,
    val firstPostElapsedUptimeMillis: Long?,
    val firstPostAtFrontElapsedUptimeMillis: Long?,
    val firstActivityOnCreate: ActivityOnCreateEvent?,
    val firstActivityOnStart: ActivityEvent?,
    val firstActivityOnResume: ActivityEvent?,
    val firstGlobalLayout: ActivityEvent?,
    val firstPreDraw: ActivityEvent?,
    val firstDraw: ActivityEvent?,
    val firstIdleAfterFirstDraw: ActivityEvent?,
    val firstPostAfterFirstDraw: ActivityEvent?,
    val firstTouchEvent: TouchEvent?,
    val firstFrameAfterFullyDrawnElapsedUptimeMillis: Long?,
    val appUpdateData: AppUpdateData?,
    /** Named first events: elapsed uptime, and the payload recorded with it. */
    val customFirstEvents: Map<String, Pair<Long, Any?>>
  ) : AppStart()

  /**
   * The reason is free text; nothing in these types parses it.
   */
  data class NoAppStartData(val reason: String) : AppStart()

  enum class AppLifecycleState {
    PAUSED,
    RESUMED
  }

  data class AppTask(
    val topActivity: String?,
    val elapsedSinceLastActiveRealtimeMillis: Long?,
    val numActivities: Int,
    val baseIntent: String
  )

  /**
   * Serves the first onStart, onResume, global layout, pre-draw, draw, idle-after-draw and
   * post-after-draw milestones alike, so the AppStartData field it sits in, not the event itself,
   * tells which milestone it was.
   */
  data class ActivityEvent(
    val activityName: String,
    val elapsedUptimeMillis: Long
  )

  data class ActivityOnCreateEvent(
    val activityName: String,
    val restoredState: Boolean,
    val elapsedUptimeMillis: Long,
    val intent: String
  )

  data class TouchEvent(
    val activityName: String,
    val elapsedUptimeMillis: Long,
    val eventSentElapsedMillis: Long,
    val rawX: Float,
    val rawY: Float
  )

  data class AppUpdateData(
    val status: AppUpdateStartStatus,
    val firstInstallTimeMillis: Long,
    val lastUpdateTimeMillis: Long,
    val allInstalledVersionNames: List<String>,
    val allInstalledVersionCodes: List<Long>,
    val updatedOsSinceLastStart: Boolean,
    val rebootedSinceLastStart: Boolean,
    val crashedInLastProcess: Boolean,
    val elapsedRealtimeSinceCrash: Long?
  )

  /** How this start relates to the app's install or last update. */
  enum class AppUpdateStartStatus {
    FIRST_START_AFTER_INSTALL,
    FIRST_START_AFTER_UPDATE,
    NORMAL_START
  }
}
