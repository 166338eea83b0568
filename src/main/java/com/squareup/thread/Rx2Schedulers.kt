package com.squareup.thread

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Convenience holder of [Scheduler]s for each threading concern. */
object Rx2Schedulers {
  /**
   * This [Scheduler] will always run work on the main thread, posting its work as
   * asynchronous messages.
   */
  val main: Scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)

  /**
   * Legacy main thread scheduler taken from [RxSchedulers].
   * Use [main] going forward.
   */
  @Deprecated(message = "Immediate scheduling in RxJava could lead to stackoverflows.",
      replaceWith = ReplaceWith("main"))
  val legacyMainScheduler: Scheduler = RxSchedulers.mainThread()

  /**
   * Use for IO bound work. E.g. database access, RPCs, network calls, and other IO-bound work.
   * For CPU bound work, use [computation].
   */
  val io: Scheduler
    get() = Schedulers.io()

  /**
   * Like [io], but designed to handle CPU bound work as opposed to IO.
   */
  val computation: Scheduler
    get() = Schedulers.computation()
}
