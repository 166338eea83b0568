/*
 * Implements CardreaderNativeInterface by forwarding every call unchanged to the matching static
 * method of CardreaderNative, with no state, checks or conversion of its own. Because it is an
 * instance behind the interface, callers can receive the native operations as an ordinary
 * dependency that another implementation can replace. Results, including null reader handles and
 * CrCardreaderResult codes, reach callers exactly as CardreaderNative returns them.
 */
package com.squareup.cardreader.lcr;

/** Passthrough impl of interface that wraps calls to the native Cardreader.  */
public class CardreaderNativePassthrough implements CardreaderNativeInterface {

  @Override public CrCardreaderResult cr_cardreader_term(SWIGTYPE_p_cr_cardreader_t cardreader) {
    return CardreaderNative.cr_cardreader_term(cardreader);
  }

  @Override public CrCardreaderResult cr_cardreader_free(SWIGTYPE_p_cr_cardreader_t cardreader) {
    return CardreaderNative.cr_cardreader_free(cardreader);
  }

  @Override public CrCardreaderResult cr_cardreader_notify_reader_plugged(
      SWIGTYPE_p_cr_cardreader_t cardreader) {
    return CardreaderNative.cr_cardreader_notify_reader_plugged(cardreader);
  }

  @Override public CrCardreaderResult cr_cardreader_notify_reader_unplugged(
      SWIGTYPE_p_cr_cardreader_t cardreader) {
    return CardreaderNative.cr_cardreader_notify_reader_unplugged(cardreader);
  }

  @Override public SWIGTYPE_p_cr_cardreader_t cardreader_initialize(
      SWIGTYPE_p_cr_comms_backend_api_t commsApi,
      SWIGTYPE_p_crs_timer_api_t timerApi, Object processCallback) {
    // commsApi here is the same value CardreaderNative.cardreader_initialize calls commsBackend,
    // passed on untouched.
    return CardreaderNative.cardreader_initialize(commsApi, timerApi, processCallback);
  }

  @Override
  public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_rpc(
      SWIGTYPE_p_crs_timer_api_t timerApi, Object processCallback) {
    return CardreaderNative.cardreader_initialize_rpc(timerApi, processCallback);
  }

  @Override public void process_rpc_callback() {
    CardreaderNative.process_rpc_callback();
  }

  @Override
  public SWIGTYPE_p_cr_cardreader_t cardreader_initialize_ecr(
      SWIGTYPE_p_crs_timer_api_t timerApi, Object processCallback, int argc, String argv,
      boolean is_server_instance) {
    return CardreaderNative.cardreader_initialize_ecr(timerApi, processCallback, argc, argv,
        is_server_instance);
  }

  @Override
  public void process_ecr_callback() {
    CardreaderNative.process_ecr_callback();
  }

}
