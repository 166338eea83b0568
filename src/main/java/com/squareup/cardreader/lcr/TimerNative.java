package com.squareup.cardreader.lcr;

/**
 * Static wrappers over TimerNativeJNI for the timer API, through which the library asks the POS for timers: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class TimerNative {
  public static SWIGTYPE_p_crs_timer_api_t initialize_timer_api(Object timerApi) {
    long cPtr = TimerNativeJNI.initialize_timer_api(timerApi);
    return (cPtr == 0) ? null : new SWIGTYPE_p_crs_timer_api_t(cPtr, false);
  }

  public static void on_timer_expired(long methodPtr, long contextPtr, long timerId) {
    TimerNativeJNI.on_timer_expired(methodPtr, contextPtr, timerId);
  }
}
