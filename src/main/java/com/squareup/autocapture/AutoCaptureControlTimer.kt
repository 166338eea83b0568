package com.squareup.autocapture

import java.util.concurrent.TimeUnit

/** How long an authorized payment waits on a buyer who does nothing before it is captured. */
interface AutoCaptureControlTimer {
  val quickTimeoutMillis: Long

  companion object {
    @JvmField val REAL: AutoCaptureControlTimer = object : AutoCaptureControlTimer {
      override val quickTimeoutMillis = TimeUnit.MINUTES.toMillis(2)
    }
  }
}
