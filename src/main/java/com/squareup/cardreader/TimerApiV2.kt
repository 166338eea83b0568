/*
 * Implements the native timer API on top of java.util.Timer. Timers are scheduled on the Timer's
 * thread, but run() posts to lcrHandler, so the native expiry callback executes on that handler's
 * thread. The timers map holds the timers that are still pending. stopTimer and expiry both remove
 * entries from it. initialize must run before timerPointer() is called.
 */
package com.squareup.cardreader

import android.os.Handler
import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t
import com.squareup.cardreader.lcr.TimerNativeInterface
import java.util.Timer
import java.util.TimerTask
import shadow.timber.log.Timber

class TimerApiV2(
  private val timerNative: TimerNativeInterface,
  private val lcrHandler: Handler
) : TimerPointerProvider, CanReset, TimerApi {

  override fun timerPointer(): SWIGTYPE_p_crs_timer_api_t = timerApi
  private lateinit var timerApi: SWIGTYPE_p_crs_timer_api_t

  private val timer = Timer()
  private val timers = mutableMapOf<Long, ExpiredTimer>()
  private var stopped = false

  fun initialize() {
    Timber.tag("TimerApiV2").d("initialize")
    stopped = false
    timerNative.initialize_timer_api(this).let {
      timerApi = it
    }
  }

  override fun resetIfInitilized() {
    stopped = true
    timers.clear()
  }

  override fun startTimer(
    delayInMillis: Int,
    methodPtr: Long,
    contextPtr: Long
  ): Long {
    // Ids come from a companion counter shared by every instance and are pre-incremented, so the
    // first id issued is 1.
    val timer = ExpiredTimer(
        ++timerIdCounter,
        methodPtr,
        contextPtr
      )
    this.timer.schedule(timer, delayInMillis.toLong())
    timers[timer.timerId] = timer
    return timer.timerId
  }

  override fun stopTimer(stopTimerId: Long) {
    // An id that is unknown, already stopped or already expired throws IllegalStateException.
    timers.remove(stopTimerId)
      ?.cancel()
      ?: throw IllegalStateException("No timer with id %d running!".format(stopTimerId))
  }

  private fun execute(timer: ExpiredTimer) {
    // After a reset, expirations still queued on the handler are dropped.
    if (stopped) return

    // This check covers a timer that is stopped after run() has posted but before this executes:
    // its entry is already gone, so the native callback does not fire.
    if (timers.containsKey(timer.timerId)) {
      timerNative.on_timer_expired(timer.methodPtr, timer.contextPtr, timer.timerId)
      timers.remove(timer.timerId)
    }
  }

  companion object {
    private var timerIdCounter = 0L
  }

  inner class ExpiredTimer(
    val timerId: Long,
    val methodPtr: Long,
    val contextPtr: Long
  ) : TimerTask() {
    override fun run() {
      lcrHandler.post { execute(this) }
    }
  }

}
