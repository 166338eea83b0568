/*
 * Converts firmware update result codes from native code into constants and back. SUCCESS is 0,
 * and the following constants take 1 through 17 from the shared counter in declaration order,
 * ending with INVALID_IMAGE_VERSION at 17. NONE is pinned to 255.
 */
package com.squareup.cardreader.lcr;

/**
 * Firmware update results the reader reports, numbered as FirmwareUpdateResult.
 */
public enum CrsFirmwareUpdateResult {
  CRS_FWUP_RESULT_SUCCESS(0),
  CRS_FWUP_RESULT_SEND_DATA,
  CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE_HEADER,
  CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE,
  CRS_FWUP_RESULT_SEND_DATA_INVALID_IMAGE_WILL_RETRY,
  CRS_FWUP_RESULT_NOT_INITIALIZED,
  CRS_FWUP_RESULT_INVALID_IMAGE_HEADER,
  CRS_FWUP_RESULT_INVALID_IMAGE,
  CRS_FWUP_RESULT_DECRYPTION_FAILURE,
  CRS_FWUP_RESULT_FLASH_FAILURE,
  CRS_FWUP_RESULT_BAD_ARGUMENT,
  CRS_FWUP_RESULT_BAD_HEADER,
  CRS_FWUP_RESULT_BAD_WRITE_ALIGNMENT,
  CRS_FWUP_RESULT_BAD_ENCRYPTION_KEY,
  CRS_FWUP_RESULT_DUPLICATE_UPDATE_TO_SLOT,
  CRS_FWUP_RESULT_ENCRYPTED_UPDATE_REQUIRED,
  CRS_FWUP_RESULT_ERROR_UNKNOWN,
  CRS_FWUP_RESULT_INVALID_IMAGE_VERSION,
  /**
   * NONE sits at position 18 but holds code 255.
   */
  CRS_FWUP_RESULT_NONE(255);

  public final int swigValue() {
    return swigValue;
  }

  public static CrsFirmwareUpdateResult swigToEnum(int swigValue) {
    CrsFirmwareUpdateResult[] swigValues = CrsFirmwareUpdateResult.class.getEnumConstants();
    // Codes 0 to 17 resolve here by index; 255 exceeds the array length of 19 and falls through to
    // the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsFirmwareUpdateResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any other code, such as 18 or 254, throws IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + CrsFirmwareUpdateResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsFirmwareUpdateResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsFirmwareUpdateResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsFirmwareUpdateResult(CrsFirmwareUpdateResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * After NONE the counter holds 256, but no constant reads it after that.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
