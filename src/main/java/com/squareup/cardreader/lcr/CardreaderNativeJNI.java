/*
 * Raw native declarations behind CardreaderNative and CardreaderNativeConstants; every body is
 * supplied by the native library at run time. Getters ending in _get each return a single constant
 * value. The other methods take reader, backend and timer handles as long pointers and return
 * either an int status code or a long pointer, where 0 means no object. Calling any of them before
 * the library holding the implementations is loaded throws UnsatisfiedLinkError.
 */
package com.squareup.cardreader.lcr;

public class CardreaderNativeJNI {
  public final static native int CRS_APP_PROTOCOL_VERSION_get();
  public final static native int CRS_EP_PROTOCOL_VERSION_get();
  public final static native int CRS_TRANSPORT_PROTOCOL_VERSION_get();
  public final static native int CRS_TRANSPORT_PAUSE_TIMEOUT_IN_MS_get();
  public final static native int CR_PAYMENT_MAX_ICC_FAILURES_get();
  public final static native int CR_PAYMENT_MAGSWIPE_DUPLICATE_TIMEOUT_MS_get();
  public final static native int CR_PAYMENT_MAGSWIPE_MAX_TIME_BETWEEN_M1_MESSAGES_MS_get();
  public final static native int CR_PAYMENT_PIN_ENTRY_TIMEOUT_MS_get();
  public final static native int CR_PAYMENT_TIMING_LABEL_SIZE_get();
  public final static native int CR_PAYMENT_MAX_TIMINGS_get();
  public final static native int CR_PAYMENT_APP_ADF_NAME_MAX_get();
  public final static native int CR_PAYMENT_APP_LABEL_MAX_get();
  public final static native int CR_PAYMENT_APP_PREFNAME_MAX_get();
  public final static native int CR_PAYMENT_LAST4_LENGTH_get();
  public final static native int CR_PAYMENT_NAME_MAX_LENGTH_get();
  public final static native int CR_PAYMENT_PAN_IIN_PREFIX_LENGTH_get();
  public final static native int CR_PAYMENT_ACCOUNT_TYPE_MAX_get();
  public final static native int CR_CARDHOLDER_VERIFICATION_PERFORMED_FLAG_CVM_FALLTHROUGH_get();
  public final static native int CR_CARDHOLDER_VERIFICATION_PERFORMED_FLAG_RFU_BIT8_get();
  public final static native int CR_CARDREADER_RESULT_SUCCESS_get();
  public final static native int CRS_TRANSPORT_PROTOCOL_VERSION_STAND_get();
  public final static native int CRS_TRANSPORT_SMALL_FRAME_THRESHOLD_get();
  /**
   * These return raw int status codes; CardreaderNative turns them into CrCardreaderResult
   * constants, so code calling this class directly must handle the plain ints itself.
   */
  public final static native int cr_cardreader_term(long jarg1);
  public final static native int cr_cardreader_free(long jarg1);
  public final static native int cr_cardreader_notify_reader_plugged(long jarg1);
  public final static native int cr_cardreader_notify_reader_unplugged(long jarg1);
  /**
   * jarg3 is handed to native code as a plain Object, and the long result is the new reader
   * pointer or 0.
   */
  public final static native long cardreader_initialize(long jarg1, long jarg2, Object jarg3);
  public final static native long cardreader_initialize_rpc(long jarg1, Object jarg2);
  public final static native void process_rpc_callback();
  public final static native long cardreader_initialize_ecr(long jarg1, Object jarg2, int jarg3, String jarg4, boolean jarg5);
  public final static native void process_ecr_callback();
}
