/*
 * Calls the native firmware update feature through FirmwareUpdateFeatureNativeJNI.
 * firmware_update_initialize turns a card reader handle and a callback object into a feature
 * handle. Each other call passes that handle's address on and converts the native int result with
 * CrFirmwareFeatureResult.swigToEnum.
 */
package com.squareup.cardreader.lcr;

/**
 * Static wrappers over FirmwareUpdateFeatureNativeJNI for the firmware update feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class FirmwareUpdateFeatureNative {
  public static CrFirmwareFeatureResult cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    // A null feature reaches native code as address 0, and a result code that
    // CrFirmwareFeatureResult lacks throws IllegalArgumentException here.
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static CrFirmwareFeatureResult cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature)));
  }

  public static SWIGTYPE_p_cr_firmware_update_feature_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callbackWaiter) {
    long cPtr = FirmwareUpdateFeatureNativeJNI.firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callbackWaiter);
    // An address of 0 becomes null rather than a wrapper at address 0, and passing that null to
    // the calls above sends address 0 on; a wrapper is created without claiming the memory.
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_firmware_update_feature_t(cPtr, false);
  }

  public static CrFirmwareFeatureResult firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t feature, byte[] header, byte[] encryptedData, byte[] blockIndexTable) {
    // The three arrays go to native code as given, in the order header, encrypted data, block
    // index table; swapping any two still compiles.
    return CrFirmwareFeatureResult.swigToEnum(FirmwareUpdateFeatureNativeJNI.firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(feature), header, encryptedData, blockIndexTable));
  }
}
