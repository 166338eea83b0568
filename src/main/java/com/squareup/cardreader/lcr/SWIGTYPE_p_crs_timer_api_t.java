package com.squareup.cardreader.lcr;

/**
 * Opaque handle to a native crs_timer_api_t. The address crosses JNI as a long; 0 is the null handle.
 */
public class SWIGTYPE_p_crs_timer_api_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_crs_timer_api_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_crs_timer_api_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_crs_timer_api_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
