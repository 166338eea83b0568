package com.squareup.autocapture

import android.os.Handler
import android.os.Looper

/** Runs auto capture's timeouts: [REAL] on the main thread, after [quickTimeoutMs]. */
enum class AutoCaptureControlTimer(val quickTimeoutMs: Long) {
  REAL(5 * 60_000L);

  private val handler by lazy { Handler(Looper.getMainLooper()) }

  fun startQuickTimer(onTimeout: Runnable) {
    handler.removeCallbacks(onTimeout)
    handler.postDelayed(onTimeout, quickTimeoutMs)
  }

  fun stop(onTimeout: Runnable) = handler.removeCallbacks(onTimeout)
}
