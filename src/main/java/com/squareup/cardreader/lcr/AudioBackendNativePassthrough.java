/*
 * Implements AudioBackendNativeInterface by calling the static AudioBackendNative method of the
 * same name with the same arguments and returning its result. The class holds no state, so any
 * number of instances behave alike. It adds no checks or conversions of its own: null handles,
 * out-of-range offsets and enum values reach AudioBackendNative exactly as a direct call would
 * pass them.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to AudioBackendNative. */
public class AudioBackendNativePassthrough implements AudioBackendNativeInterface {
  @Override public SWIGTYPE_p_cr_comms_backend_audio_t cr_comms_backend_audio_alloc() {
    // A null from a failed native alloc comes back to the caller as null, not as an exception.
    return AudioBackendNative.cr_comms_backend_audio_alloc();
  }

  @Override public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_audio(int inputSampleRate, int outputSampleRate, SWIGTYPE_p_cr_comms_backend_audio_t audio, SWIGTYPE_p_crs_timer_api_t timer, Object callback) {
    return AudioBackendNative.initialize_backend_audio(inputSampleRate, outputSampleRate, audio, timer, callback);
  }

  @Override public void feed_audio_samples(SWIGTYPE_p_cr_comms_backend_audio_t audio, java.nio.ByteBuffer samples, int offset, int length) {
    AudioBackendNative.feed_audio_samples(audio, samples, offset, length);
  }

  @Override public void set_legacy_reader_type(SWIGTYPE_p_cr_comms_backend_audio_t audio, CrCardreaderType readerType) {
    AudioBackendNative.set_legacy_reader_type(audio, readerType);
  }

  @Override public Object decode_r4_packet(SWIGTYPE_p_cr_cardreader_t cardreader, int linkType, short[] signal) {
    // Returns the decoder's Object untouched, with no cast or null check.
    return AudioBackendNative.decode_r4_packet(cardreader, linkType, signal);
  }

  @Override public void cr_comms_backend_audio_enable_tx_for_connection(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNative.cr_comms_backend_audio_enable_tx_for_connection(audio);
  }

  @Override public void cr_comms_backend_audio_notify_phy_tx_complete(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNative.cr_comms_backend_audio_notify_phy_tx_complete(audio);
  }

  @Override public void cr_comms_backend_audio_shutdown(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNative.cr_comms_backend_audio_shutdown(audio);
  }

  @Override public void cr_comms_backend_audio_free(SWIGTYPE_p_cr_comms_backend_audio_t audio) {
    AudioBackendNative.cr_comms_backend_audio_free(audio);
  }
}
