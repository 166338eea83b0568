/*
 * Implements EventlogFeatureNativeInterface by forwarding each of its three methods unchanged to
 * the static method of the same name in EventlogFeatureNative, with no state of its own.
 */
package com.squareup.cardreader.lcr;

public class EventlogFeatureNativePassthrough implements EventlogFeatureNativeInterface {
  @Override public CrEventLogResult cr_eventlog_term(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return EventlogFeatureNative.cr_eventlog_term(eventlog);
  }

  @Override public CrEventLogResult cr_eventlog_free(SWIGTYPE_p_cr_eventlog_t eventlog) {
    return EventlogFeatureNative.cr_eventlog_free(eventlog);
  }

  @Override public SWIGTYPE_p_cr_eventlog_t eventlog_initialize(SWIGTYPE_p_cr_cardreader_t reader_ptr, Object callback) {
    return EventlogFeatureNative.eventlog_initialize(reader_ptr, callback);
  }
}
