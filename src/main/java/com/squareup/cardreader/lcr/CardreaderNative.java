/*
 * Static bridge from typed Java handles to the native cardreader calls in CardreaderNativeJNI:
 * each method unwraps its handle arguments to long pointers with getCPtr, makes the native call,
 * and wraps the answer back into a Java type. Int status codes become CrCardreaderResult
 * constants, and returned pointers become new cardreader handles, or null when the native side
 * returns 0. There are three ways to set a reader up (plain, rpc and ecr), and rpc and ecr each
 * have a matching no-argument process_..._callback method.
 */
package com.squareup.cardreader.lcr;

/** Utility class that wraps the native Cardreader functionality.  */
public class CardreaderNative implements CardreaderNativeConstants {
  public static CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader) {
    // The native call returns a plain int, which swigToEnum maps to the matching
    // CrCardreaderResult constant.
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_term(
        SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader)));
  }

  public static CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader) {
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_free(
        SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader)));
  }

  public static CrCardreaderResult cr_cardreader_notify_reader_plugged(SWIGTYPE_p_cr_cardreader_t cardreader) {
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_notify_reader_plugged(
        SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader)));
  }

  public static CrCardreaderResult cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t
      cardreader) {
    return CrCardreaderResult.swigToEnum(CardreaderNativeJNI.cr_cardreader_notify_reader_unplugged(
        SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader)));
  }

  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize(
      SWIGTYPE_p_cr_comms_backend_api_t commsBackend,
      SWIGTYPE_p_crs_timer_api_t timerApi, Object processCallback) {
    long cPtr = CardreaderNativeJNI.cardreader_initialize(
        SWIGTYPE_p_cr_comms_backend_api_t.getCPtr(commsBackend),
        SWIGTYPE_p_crs_timer_api_t.getCPtr(timerApi), processCallback);
    // A zero pointer means native setup produced no reader, so callers get null and must check for
    // it before passing the handle to term, free or the notify methods.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t timerApi,
      Object processCallback) {
    long cPtr = CardreaderNativeJNI.cardreader_initialize_rpc(
        SWIGTYPE_p_crs_timer_api_t.getCPtr(timerApi), processCallback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  public static void process_rpc_callback() {
    CardreaderNativeJNI.process_rpc_callback();
  }

  public static SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr(SWIGTYPE_p_crs_timer_api_t timerApi,
      Object processCallback, int argc, String argv,
      boolean is_server_instance) {

    // argc, argv and is_server_instance go to the native side unchanged; argv is a single String
    // here, not an array.
    long cPtr = CardreaderNativeJNI.cardreader_initialize_ecr(
        SWIGTYPE_p_crs_timer_api_t.getCPtr(timerApi), processCallback, argc, argv,
        is_server_instance);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_cardreader_t(cPtr, false);
  }

  public static void process_ecr_callback() {
    CardreaderNativeJNI.process_ecr_callback();
  }

}
