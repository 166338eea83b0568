package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static TimerNative calls, so another implementation can stand in. */
public interface TimerNativeInterface {
  SWIGTYPE_p_crs_timer_api_t initialize_timer_api(Object timerApi);

  void on_timer_expired(long methodPtr, long contextPtr, long timerId);
}
