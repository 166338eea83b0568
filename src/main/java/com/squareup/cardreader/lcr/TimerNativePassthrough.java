/*
 * Forwards timer API setup and timer expiry straight to the static wrapper, which hands them to
 * the native library unchanged.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to TimerNative. */
public class TimerNativePassthrough implements TimerNativeInterface {
  @Override public SWIGTYPE_p_crs_timer_api_t initialize_timer_api(Object timerApi) {
    return TimerNative.initialize_timer_api(timerApi);
  }

  /**
   * The three values are passed on untouched; this class neither stores nor checks them.
   */
  @Override public void on_timer_expired(long methodPtr, long contextPtr, long timerId) {
    TimerNative.on_timer_expired(methodPtr, contextPtr, timerId);
  }
}
