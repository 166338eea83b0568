package com.squareup.util

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A watchdog timer on the main thread: once [restart]ed with a value, emits that value from
 * [timeouts] unless restarted again or [stop]ped before the time is up.
 */
class RxWatchdog<T : Any> @Inject constructor(
  @Main private val scheduler: Scheduler,
  @Main private val mainThread: ThreadEnforcer
) {
  private val timedOut = PublishRelay.create<T>()
  private var timer: Disposable? = null

  fun timeouts(): Observable<T> = timedOut

  fun restart(data: T, timeout: Long, unit: TimeUnit) {
    stop()
    timer = Observable.timer(timeout, unit, scheduler)
        .subscribe { timedOut.accept(data) }
  }

  fun stop() {
    mainThread.confine()
    timer?.dispose()
    timer = null
  }
}
