/*
 * Turns one AppStart.AppStartData into a flat event under the "pos_android_startup_time" catalog,
 * with each field exposed as a public property whose name starts with that catalog name. Every
 * property is set once from the data when the event is constructed. Most are nullable, because
 * each reads a milestone or container that may be absent, and the safe-call chains give null in
 * that case. Extension properties in the companion pull specific entries out of customFirstEvents,
 * whose values hold an elapsed time as first and a name or value as second.
 */
package com.squareup.perf

import com.squareup.eventstream.v2.AppEvent

/**
 * Built from a single start record; isCrashing defaults to false and is only copied into the
 * is_crashing property.
 */
class AppStartEvent(
  appStart: AppStart.AppStartData,
  isCrashing: Boolean = false
) : AppEvent(CATALOG_NAME) {

  val pos_android_startup_time_process_start_realtime_ms: Long =
      appStart.processStartRealtimeMillis
  val pos_android_startup_time_process_start_uptime_ms: Long =
      appStart.processStartUptimeMillis
  /**
   * Nullable, unlike the process-start and first-class-load times above, so a missing
   * bind-application timing reaches the event as null.
   */
  val pos_android_startup_time_bind_application: Long? = appStart.handleBindApplicationElapsedUptimeMillis
  val pos_android_startup_time_first_app_class_load_elapsed_uptime_ms: Long =
      appStart.firstAppClassLoadElapsedUptimeMillis
  val pos_android_startup_time_perf_init_elapsed_ms: Long = appStart.perfsInitElapsedUptimeMillis
  /**
   * The three importance fields that follow are copied as plain Ints with no null handling.
   */
  val pos_android_startup_time_importance: Int = appStart.importance
  val pos_android_startup_time_importance_after_first_post: Int = appStart.importanceAfterFirstPost
  val pos_android_startup_time_importance_reason_code: Int = appStart.importanceReasonCode
  val pos_android_startup_time_importance_reason_pid: Int = appStart.importanceReasonPid
  /**
   * Stores the lifecycle state's name string rather than the state itself; null when no lifecycle
   * state was recorded.
   */
  val pos_android_startup_time_last_lifecycle: String? = appStart.lastAppLifecycleState?.name
  val pos_android_startup_time_last_lifecycle_elapsed_ms: Long? =
      appStart.lastAppLifecycleStateChangedElapsedTimeMillis
  val pos_android_startup_time_last_alive_elapsed_ms: Long? = appStart.lastAppAliveElapsedTimeMillis
  /**
   * Only the first entry of appTasks is reported, and each of these four task fields calls
   * firstOrNull on its own; an empty list gives null for all four.
   */
  val pos_android_startup_time_first_app_task_top_activity: String? =
      appStart.appTasks.firstOrNull()?.topActivity
  val pos_android_startup_time_first_app_task_elapsed_ms: Long? =
      appStart.appTasks.firstOrNull()?.elapsedSinceLastActiveRealtimeMillis
  val pos_android_startup_time_first_app_task_num_activities: Int? =
      appStart.appTasks.firstOrNull()?.numActivities
  val pos_android_startup_time_first_app_task_base_intent: String? =
      appStart.appTasks.firstOrNull()?.baseIntent
  val pos_android_startup_time_class_loader_instantiated_elapsed_ms: Long? =
      appStart.classLoaderInstantiatedElapsedUptimeMillis
  val pos_android_startup_time_app_instantiated_elapsed_ms: Long? =
      appStart.applicationInstantiatedElapsedUptimeMillis
  val pos_android_startup_time_first_idle_elapsed_ms: Long? = appStart.firstIdleElapsedUptimeMillis
  val pos_android_startup_time_first_component_instantiated_name: String? =
      appStart.firstComponentInstantiated?.componentName
  val pos_android_startup_time_first_component_instantiated_elapsed_ms: Long? =
      appStart.firstComponentInstantiated?.elapsedUptimeMillis
  val pos_android_startup_time_start_importance_reason_component: String? =
      appStart.startImportanceReasonComponent
  val pos_android_startup_time_first_post_elapsed_ms: Long? = appStart.firstPostElapsedUptimeMillis
  val pos_android_startup_time_first_post_front_elapsed_ms: Long? =
      appStart.firstPostAtFrontElapsedUptimeMillis
  val pos_android_startup_time_first_activity_on_create_activity_name: String? =
      appStart.firstActivityOnCreate?.activityName
  val pos_android_startup_time_first_activity_on_create_restored_state: Boolean? =
      appStart.firstActivityOnCreate?.restoredState
  val pos_android_startup_time_first_activity_on_create_elapsed_ms: Long? =
      appStart.firstActivityOnCreate?.elapsedUptimeMillis
  /**
   * The intent is stored through toString(), so only its string form reaches the event; null when
   * there was no first onCreate or it had no intent.
   */
  val pos_android_startup_time_first_activity_on_create_intent: String? =
      appStart.firstActivityOnCreate?.intent?.toString()
  val pos_android_startup_time_first_activity_on_start_activity_name: String? =
      appStart.firstActivityOnStart?.activityName
  val pos_android_startup_time_first_activity_on_start_elapsed_ms: Long? =
      appStart.firstActivityOnStart?.elapsedUptimeMillis
  val pos_android_startup_time_first_activity_on_resume_activity_name: String? =
      appStart.firstActivityOnResume?.activityName
  val pos_android_startup_time_first_activity_on_resume_elapsed_ms: Long? =
      appStart.firstActivityOnResume?.elapsedUptimeMillis
  val pos_android_startup_time_first_global_layout_activity_name: String? =
      appStart.firstGlobalLayout?.activityName
  val pos_android_startup_time_first_global_layout_elapsed_uptime_ms: Long? =
      appStart.firstGlobalLayout?.elapsedUptimeMillis
  val pos_android_startup_time_first_pre_draw_activity_name: String? =
      appStart.firstPreDraw?.activityName
  val pos_android_startup_time_first_pre_draw_elapsed_uptime_ms: Long? =
      appStart.firstPreDraw?.elapsedUptimeMillis
  val pos_android_startup_time_first_draw_activity_name: String? = appStart.firstDraw?.activityName
  val pos_android_startup_time_first_draw_elapsed_uptime_ms: Long? =
      appStart.firstDraw?.elapsedUptimeMillis
  val pos_android_startup_time_first_idle_after_first_draw_activity: String? =
      appStart.firstIdleAfterFirstDraw?.activityName
  val pos_android_startup_time_first_idle_after_first_draw_elapsed_ms: Long? =
      appStart.firstIdleAfterFirstDraw?.elapsedUptimeMillis
  val pos_android_startup_time_first_post_after_first_draw_activity: String? =
      appStart.firstPostAfterFirstDraw?.activityName
  val pos_android_startup_time_first_post_after_first_draw_elapsed_ms: Long? =
      appStart.firstPostAfterFirstDraw?.elapsedUptimeMillis
  /**
   * Typed Any? because it is the second component of the "navigation" custom event, which carries
   * a value of unspecified type.
   */
  val pos_android_startup_time_first_traversal_top_name: Any? =
      appStart.firstTraversalTopName
  val pos_android_startup_time_first_traversal_top_elapsed_uptime_ms: Long? =
      appStart.firstTraversalTopElapsedUptimeMillis
  /**
   * If appUpdateData is null, this field and the four after it are all null; otherwise the status
   * is stored as its name string.
   */
  val pos_android_startup_time_update_status: String? = appStart.appUpdateData?.status?.name
  val pos_android_startup_time_updated_os: Boolean? =
      appStart.appUpdateData?.updatedOsSinceLastStart
  val pos_android_startup_time_rebooted: Boolean? =
      appStart.appUpdateData?.rebootedSinceLastStart
  val pos_android_startup_time_crashed: Boolean? =
      appStart.appUpdateData?.crashedInLastProcess
  val pos_android_startup_time_crash_elapsed_ms: Long? =
      appStart.appUpdateData?.elapsedRealtimeSinceCrash
  val pos_android_startup_time_before_app_create_elapsed_ms: Long? =
      appStart.beforeApplicationOnCreateElapsedUptimeMillis
  /**
   * The next five fields read the fixed customFirstEvents keys and keep only the first component,
   * the elapsed time; a key that was never recorded gives null.
   */
  val pos_android_startup_time_after_inject_elapsed_ms: Long? = appStart
      .customFirstEvents["after_inject"]?.first
  val pos_android_startup_time_before_scope_elapsed_ms: Long? = appStart
      .customFirstEvents["before_onEnterScope"]?.first
  val pos_android_startup_time_before_auth_elapsed_ms: Long? = appStart
      .customFirstEvents["before_onAuthenticated"]?.first
  val pos_android_startup_time_after_auth_elapsed_ms: Long? = appStart
      .customFirstEvents["after_onAuthenticated"]?.first
  val pos_android_startup_time_after_scope_elapsed_ms: Long? = appStart
      .customFirstEvents["after_onEnterScope"]?.first
  val pos_android_startup_time_after_app_create_elapsed_ms: Long? =
      appStart.afterApplicationOnCreateElapsedUptimeMillis
  /**
   * The only field not taken from appStart; it comes straight from the constructor argument.
   */
  val pos_android_startup_time_is_crashing: Boolean = isCrashing
  val pos_android_startup_time_first_touch_activity_name: String? =
      appStart.firstTouchEvent?.activityName
  val pos_android_startup_time_first_touch_elapsed_ms: Long? =
      appStart.firstTouchEvent?.elapsedUptimeMillis
  val pos_android_startup_time_first_touch_sent_ms: Long? =
      appStart.firstTouchEvent?.eventSentElapsedMillis
  /**
   * Raw touch coordinates are kept as Floats, and both are null when no first touch event was
   * captured.
   */
  val pos_android_startup_time_first_touch_raw_x: Float? =
      appStart.firstTouchEvent?.rawX
  val pos_android_startup_time_first_touch_raw_y: Float? =
      appStart.firstTouchEvent?.rawY
  val pos_android_startup_time_full_drawn_elapsed_ms: Long? =
      appStart.firstFrameAfterFullyDrawnElapsedUptimeMillis

  /**
   * Holds the catalog name and the customFirstEvents lookups that the fields above use by property
   * name.
   */
  companion object {
    /**
     * Passed to AppEvent as the catalog name; it is also the prefix of every property name above.
     */
    private const val CATALOG_NAME = "pos_android_startup_time"

    // Custom first event recorded for the first top-level navigation traversal.
    private const val EVENT_NAME = "navigation"

    /**
     * Internal rather than private, so other code in the module can read the navigation name the
     * same way; null when no "navigation" entry exists.
     */
    internal val AppStart.AppStartData.firstTraversalTopName: Any?
      get() = customFirstEvents[EVENT_NAME]?.second

    /**
     * Same "navigation" entry as above, but returns its first component, the elapsed uptime.
     */
    internal val AppStart.AppStartData.firstTraversalTopElapsedUptimeMillis: Long?
      get() = customFirstEvents[EVENT_NAME]?.first

    /**
     * Private helpers for the Application.onCreate boundaries; they read customFirstEvents like
     * the after_inject fields but are named as properties of the data.
     */
    private val AppStart.AppStartData.beforeApplicationOnCreateElapsedUptimeMillis: Long?
      get() = customFirstEvents["before_Application_onCreate"]?.first

    /**
     * Paired with the "before" key above; a missing "after_Application_onCreate" entry gives null
     * for after_app_create_elapsed_ms.
     */
    private val AppStart.AppStartData.afterApplicationOnCreateElapsedUptimeMillis: Long?
      get() = customFirstEvents["after_Application_onCreate"]?.first
  }
}
