/*
 * Exposes the native audio comms backend to Java as static calls. The handle returned by
 * cr_comms_backend_audio_alloc is the first argument of every other audio call.
 * initialize_backend_audio combines it with two sample rates, a timer handle and a callback
 * object, and returns the generic comms backend handle. Each method only converts arguments and
 * results and forwards them to AudioBackendNativeJNI.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over AudioBackendNativeJNI for the audio (headset jack) comms backend: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class AudioBackendNative {
  public static SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
    long cPtr = AudioBackendNativeJNI.cr_comms_backend_audio_alloc();
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_audio_t(cPtr, false);
  }

  public static SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate, int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio, SWIGTYPE_p_crs_timer_api_t timer, Object callback) {
    // The rates and the callback pass through unconverted; only the two handles become addresses.
    long cPtr = AudioBackendNativeJNI.initialize_backend_audio(inputSampleRate, outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio), SWIGTYPE_p_crs_timer_api_t.getCPtr(timer), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_comms_backend_api_t(cPtr, false);
  }

  /**
   * No bounds check happens on the Java side, so the caller must keep offset plus length within
   * the samples buffer.
   */
  public static void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio, java.nio.ByteBuffer samples, int offset, int length) {
    AudioBackendNativeJNI.feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio), samples, offset, length);
  }

  public static void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio, CrCardreaderType readerType) {
    // The reader type crosses as its swigValue int, so a null readerType throws
    // NullPointerException before any native call.
    AudioBackendNativeJNI.set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio), readerType.swigValue());
  }

  /**
   * The only call here that takes a card reader handle and a short[] signal. It returns the native
   * Object as is, with no cast.
   */
  public static Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType, short[] signal) {
    return AudioBackendNativeJNI.decode_r4_packet(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), linkType, signal);
  }

  public static void cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNativeJNI.cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio));
  }

  public static void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNativeJNI.cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio));
  }

  public static void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNativeJNI.cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio));
  }

  /**
   * Nothing here clears the Java wrapper, so it still yields its old address after this call.
   */
  public static void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNativeJNI.cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t.getCPtr(audio));
  }
}
