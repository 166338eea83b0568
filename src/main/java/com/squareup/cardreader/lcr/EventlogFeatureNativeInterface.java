package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static EventlogFeatureNative calls, so another implementation can stand in. */
public interface EventlogFeatureNativeInterface {
  CrEventLogResult cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog);

  CrEventLogResult cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog);

  SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t reader_ptr, Object callback);
}
