/*
 * Forwards each firmware update call unchanged to the static method of the same name on
 * FirmwareUpdateFeatureNative and returns its result, so code written against
 * FirmwareUpdateFeatureNativeInterface reaches the native layer through an object that another
 * implementation could replace. The handle returned by firmware_update_initialize is what every
 * other method here takes as its feature argument.
 */
package com.squareup.cardreader.lcr;

public class FirmwareUpdateFeatureNativePassthrough implements FirmwareUpdateFeatureNativeInterface {
    @Override
    public CrFirmwareFeatureResult cr_firmware_update_feature_term(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
        return FirmwareUpdateFeatureNative.cr_firmware_update_feature_term(feature);
    }

    @Override
    public CrFirmwareFeatureResult cr_firmware_update_feature_free(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
        return FirmwareUpdateFeatureNative.cr_firmware_update_feature_free(feature);
    }

    @Override
    public CrFirmwareFeatureResult cr_firmware_update_feature_get_manifest(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
        return FirmwareUpdateFeatureNative.cr_firmware_update_feature_get_manifest(feature);
    }

    @Override
    public CrFirmwareFeatureResult cr_firmware_update_feature_stop_sending_data(SWIGTYPE_p_cr_firmware_update_feature_t feature) {
        return FirmwareUpdateFeatureNative.cr_firmware_update_feature_stop_sending_data(feature);
    }

    @Override
    public SWIGTYPE_p_cr_firmware_update_feature_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callbackWaiter) {
        return FirmwareUpdateFeatureNative.firmware_update_initialize(cardreader, callbackWaiter);
    }

    /**
     * The three arrays go through in the same order with no checks here, so a null array reaches
     * the static method as it is.
     */
    @Override
    public CrFirmwareFeatureResult firmware_send_data(SWIGTYPE_p_cr_firmware_update_feature_t feature, byte[] firstData, byte[] secondData, byte[] thirdData) {
        return FirmwareUpdateFeatureNative.firmware_send_data(feature, firstData, secondData, thirdData);
    }
}
