/*
 * Adds an activity extension that wraps the activity window's current callback, so a given
 * callback sees touch events first.
 */
@file:JvmName("DelegatingTouchEventsWindowCallbackKt")

package com.squareup.log.touch

import android.app.Activity
import android.view.MotionEvent

internal fun Activity.handleTouchEvent(touchEventCallback: (motionEvent: MotionEvent) -> Boolean) {
  window.callback = DelegatingTouchEventsWindowCallback(window.callback, touchEventCallback)
}
