/*
 * Turns the process lifecycle's pause and resume callbacks into a stream of State values for
 * subscribers.
 */
package com.squareup.sdk.reader2.payment.engine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.logcat.LogPriority
import com.squareup.logcat.LogcatLogger
import com.squareup.logcat.classSimpleName
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Observes the process lifecycle and publishes whether the application is paused or resumed.
 */
@SingleIn(AppScope::class)
class ApplicationStateObserver @Inject constructor() : DefaultLifecycleObserver {

  /**
   * A PublishRelay keeps no last value, so a subscriber sees only transitions that happen after it
   * subscribes, and the stream never completes or errors.
   */
  private val applicationStateRelay: Relay<State> = PublishRelay.create()

  val backgroundedState: Observable<State> = applicationStateRelay

  enum class State {
    PAUSED,
    RESUMED
  }

  /**
   * Registers with the process lifecycle during construction, so no separate start call is needed.
   */
  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  override fun onPause(owner: LifecycleOwner) {
    val logger = LogcatLogger.logger
    // The isLoggable check skips the log call when debug logging is off.
    if (logger.isLoggable(LogPriority.DEBUG)) {
      logger.log(LogPriority.DEBUG, classSimpleName(this), "onPause notification")
    }
    applicationStateRelay.accept(State.PAUSED)
  }

  override fun onResume(owner: LifecycleOwner) {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
      logger.log(LogPriority.DEBUG, classSimpleName(this), "onResume notification")
    }
    applicationStateRelay.accept(State.RESUMED)
  }
}
