/*
 * Implements every activity lifecycle callback with an empty body, so a subclass overrides only
 * the events it reacts to. Override members stay open in Kotlin, so any of them can be replaced.
 */
package com.squareup.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** [Application.ActivityLifecycleCallbacks] that do nothing, for callbacks that override only what they need. */
open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

  override fun onActivityStarted(activity: Activity) = Unit

  override fun onActivityResumed(activity: Activity) = Unit

  override fun onActivityPaused(activity: Activity) = Unit

  override fun onActivityStopped(activity: Activity) = Unit

  /**
   * Adds nothing to outState, so nothing extra is there to be restored later.
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

  override fun onActivityDestroyed(activity: Activity) = Unit
}
