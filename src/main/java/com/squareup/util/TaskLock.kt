package com.squareup.util

import android.app.ActivityManager
import android.content.Context

object TaskLock {
  /** True while the device is pinned to a task, by screen pinning or a device owner's lock. */
  @JvmStatic fun isInTaskLockMode(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
  }
}
