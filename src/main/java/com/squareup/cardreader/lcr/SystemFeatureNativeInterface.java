/*
 * Declares the system feature's seven calls with the same names and signatures as the static
 * wrappers. The passthrough implements them by forwarding, and a caller that holds only this type
 * does not name the static class or the native library directly.
 */
package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static SystemFeatureNative calls, so another implementation can stand in. */
public interface SystemFeatureNativeInterface {
  SWIGTYPE_p_cr_system_t system_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback);

  CrSystemResult cr_system_term(SWIGTYPE_p_cr_system_t system);

  CrSystemResult cr_system_free(SWIGTYPE_p_cr_system_t system);

  CrSystemResult cr_system_read_system_info(SWIGTYPE_p_cr_system_t system);

  CrSystemResult system_set_reader_feature_flag(SWIGTYPE_p_cr_system_t system, String name, int value);

  CrSystemResult cr_system_mark_feature_flags_ready_to_send(SWIGTYPE_p_cr_system_t system);

  CrSystemResult cr_system_set_hardware_platform_feature(SWIGTYPE_p_cr_system_t system, CrsHardwarePlatformFeature feature);
}
