/*
 * Exposes the latest touch-up MotionEvent paired with a Long, or null.
 */
package com.squareup.perf

import android.view.MotionEvent

interface TouchMetrics {
  val lastTouchUpEvent: Pair<MotionEvent, Long>?
}
