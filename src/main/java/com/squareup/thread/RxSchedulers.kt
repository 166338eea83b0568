package com.squareup.thread

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/** The first-generation main-thread scheduler; [Rx2Schedulers.main] replaces it. */
object RxSchedulers {
  private val mainThread: Scheduler by lazy {
    val handler = Handler(Looper.getMainLooper())
    Schedulers.from(Executor { runnable ->
      // Runs at once when already on the main thread, otherwise posts to it.
      if (Looper.myLooper() === Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    })
  }

  /** A scheduler for the main thread that does not post work handed in on the main thread. */
  @JvmStatic fun mainThread(): Scheduler = mainThread
}
