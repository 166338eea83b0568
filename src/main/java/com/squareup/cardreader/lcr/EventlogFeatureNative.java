package com.squareup.cardreader.lcr;

/**
 * Static wrappers over EventlogFeatureNativeJNI for the event log feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class EventlogFeatureNative {
  public static CrEventLogResult cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return CrEventLogResult.swigToEnum(EventlogFeatureNativeJNI.cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t.getCPtr(eventlog)));
  }

  public static CrEventLogResult cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return CrEventLogResult.swigToEnum(EventlogFeatureNativeJNI.cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t.getCPtr(eventlog)));
  }

  public static SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t reader_ptr, Object callback) {
    long cPtr = EventlogFeatureNativeJNI.eventlog_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(reader_ptr), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_eventlog_t(cPtr, false);
  }
}
