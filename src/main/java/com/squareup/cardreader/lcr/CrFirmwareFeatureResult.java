/*
 * Translates firmware update feature results to integer codes and back. Each constant's code comes
 * from the counter in SwigNext as the constants are built in order, which makes the codes match
 * ordinal positions: SUCCESS is 0, INVALID_PARAMETER is 1, and so on up to GENERIC_ERROR at 8.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native firmware update feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrFirmwareFeatureResult {
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS(0),
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_PARAMETER,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_NOT_INITIALIZED,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_ALREADY_INITIALIZED,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_NOT_TERMINATED,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_ALREADY_TERMINATED,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_SESSION_ERROR,
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_CALL_UNEXPECTED,
  /**
   * Inserting a constant above this one shifts the code of every constant after it, since no
   * constant but SUCCESS has an explicit value.
   */
  CR_FIRMWARE_UPDATE_FEATURE_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrFirmwareFeatureResult swigToEnum(int swigValue) {
    CrFirmwareFeatureResult[] swigValues = CrFirmwareFeatureResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan. With codes equal to positions, it can only match a code the index check
    // already accepted, so here it leads to the throw.
    for (CrFirmwareFeatureResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrFirmwareFeatureResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrFirmwareFeatureResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrFirmwareFeatureResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrFirmwareFeatureResult(CrFirmwareFeatureResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
