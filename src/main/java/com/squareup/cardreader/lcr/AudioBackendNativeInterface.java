/*
 * Declares the nine audio backend operations with the same names, argument types and results as
 * AudioBackendNative. Code written against it can therefore take AudioBackendNativePassthrough or
 * any other implementation. Every handle argument is one of the typed wrappers, never a raw long
 * address.
 */
package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static AudioBackendNative calls, so another implementation can stand in. */
public interface AudioBackendNativeInterface {
  SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc();

  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate, int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio, SWIGTYPE_p_crs_timer_api_t timer, Object callback);

  /**
   * Implementations receive offset and length exactly as the caller gave them.
   */
  void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio, java.nio.ByteBuffer samples, int offset, int length);

  void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio, CrCardreaderType readerType);

  Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType, short[] signal);

  void cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t audio);

  void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio);
}
