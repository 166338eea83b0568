package com.squareup.cardreader

import com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t

/** Hands out the native timer API that the library schedules its timeouts on. */
interface TimerPointerProvider {
  fun timerPointer(): SWIGTYPE_p_crs_timer_api_t
}
