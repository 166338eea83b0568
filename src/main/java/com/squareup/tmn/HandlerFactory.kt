package com.squareup.tmn

import android.os.Handler
import android.os.HandlerThread
import javax.inject.Inject

/** Makes the handler, on a thread of its own, on which [RealTmnTimings] keeps its events. */
class HandlerFactory @Inject constructor() {
  fun create(): Handler {
    val thread = HandlerThread("TmnTimings").apply { start() }
    return Handler(thread.looper)
  }
}
