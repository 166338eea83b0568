package com.squareup.container

import android.app.Dialog
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import com.squareup.util.Views

/**
 * Forwards user interaction events in the dialog's window to the activity that hosts it,
 * if the dialog has a window. All other callbacks go to the window's previous callback.
 */
internal fun Dialog.reportUserInteraction() {
  // Without a window nothing is wrapped and no interaction is reported.
  val window = window ?: return

  // The activity is looked up once here; every later event reports to this same instance.
  val activity = Views.getActivity(window.decorView)
  val wrappedCallback = window.callback
  window.setCallback(
    object : Window.Callback by wrappedCallback {
      override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        activity.onUserInteraction()
        return wrappedCallback.dispatchGenericMotionEvent(event)
      }

      override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        activity.onUserInteraction()
        return wrappedCallback.dispatchKeyEvent(event)
      }

      override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        activity.onUserInteraction()
        return wrappedCallback.dispatchKeyShortcutEvent(event)
      }

      override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN reports, so one gesture counts once rather than on every move or up
        // event.
        if (event.action == MotionEvent.ACTION_DOWN) {
          activity.onUserInteraction()
        }
        return wrappedCallback.dispatchTouchEvent(event)
      }

      override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
        activity.onUserInteraction()
        return wrappedCallback.dispatchTrackballEvent(event)
      }
    }
  )
}
