package com.squareup.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.MotionEvent

object GlassDialogUtil {
  /** The activity [context] belongs to, if it is one that can disable clicks. */
  @JvmStatic fun activityAsCanDisableClicksOrNull(context: Context): CanDisableClicks? {
    var current: Context? = context
    while (current != null && current !is Activity) {
      current = (current as? ContextWrapper)?.baseContext
    }
    return current as? CanDisableClicks
  }

  /** A touch event that ends the gesture under way; the caller recycles it. */
  @JvmStatic fun createCancelEvent(): MotionEvent {
    val now = SystemClock.uptimeMillis()
    return MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
  }
}
