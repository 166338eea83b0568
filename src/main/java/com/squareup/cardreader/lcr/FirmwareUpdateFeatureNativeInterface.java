/*
 * Declares the firmware update feature calls as instance methods with the same names and
 * signatures as the static FirmwareUpdateFeatureNative ones, so code can hold this type and be
 * given any implementation.
 */
package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static FirmwareUpdateFeatureNative calls, so another implementation can stand in. */
public interface FirmwareUpdateFeatureNativeInterface {
  CrFirmwareFeatureResult cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t feature);

  CrFirmwareFeatureResult cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t feature);

  CrFirmwareFeatureResult cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t feature);

  CrFirmwareFeatureResult cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t feature);

  SWIGTYPE_p_cr_firmware_update_feature_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callbackWaiter);

  /**
   * An implementation receives the image split into header, encrypted data and block index table,
   * in that order.
   */
  CrFirmwareFeatureResult firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t feature, byte[] header, byte[] encryptedData, byte[] blockIndexTable);
}
