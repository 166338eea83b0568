package com.squareup.util

import android.app.Activity

object Activities {
  /** True while the activity is neither finishing nor destroyed. */
  @JvmStatic fun isRunning(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
