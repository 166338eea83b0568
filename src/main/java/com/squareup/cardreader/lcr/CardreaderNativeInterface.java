/*
 * Instance-level contract mirroring the static operations of CardreaderNative, so code that holds
 * a CardreaderNativeInterface can run against CardreaderNativePassthrough or any other
 * implementation. In the passthrough implementation, the initialize methods return null when
 * native setup yields no reader.
 */
package com.squareup.cardreader.lcr;

/** Interface for the native Cardreader calls that can have multiple implementations.  */
public interface CardreaderNativeInterface {
  CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader);

  CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader);

  CrCardreaderResult cr_cardreader_notify_reader_plugged(
      SWIGTYPE_p_cr_cardreader_t cardreader);

  CrCardreaderResult cr_cardreader_notify_reader_unplugged(SWIGTYPE_p_cr_cardreader_t cardreader);

  SWIGTYPE_p_cr_cardreader_t cardreader_initialize(SWIGTYPE_p_cr_comms_backend_api_t commsBackend,
      SWIGTYPE_p_crs_timer_api_t timerApi, Object processCallback);

  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(SWIGTYPE_p_crs_timer_api_t timerApi,
      Object processCallback);

  void process_rpc_callback();

  SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr(SWIGTYPE_p_crs_timer_api_t timerApi,
      Object processCallback, int argc, String argv, boolean is_server_instance);

  void process_ecr_callback();

}
