package com.squareup.perf

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window
import com.squareup.util.ActivityLifecycleCallbacksAdapter
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * While installed, watches the touches dispatched to each activity created, and keeps a copy of the
 * last touch-up with the uptime it was seen at.
 */
class RealTouchMetrics : TouchMetrics {
  @Volatile override var lastTouchUpEvent: Pair<MotionEvent, Long>? = null
    private set

  private val callbacks = object : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      val original = activity.window.callback ?: return
      activity.window.callback = object : Window.Callback by original {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
          if (event.actionMasked == MotionEvent.ACTION_UP) {
            lastTouchUpEvent = MotionEvent.obtain(event) to SystemClock.uptimeMillis()
          }
          return original.dispatchTouchEvent(event)
        }
      }
    }
  }

  fun install() {
    AppContextWrapper.application().registerActivityLifecycleCallbacks(callbacks)
  }

  fun uninstall() {
    AppContextWrapper.application().unregisterActivityLifecycleCallbacks(callbacks)
  }
}
