/*
 * Pairs each firmware-update outcome with a native integer index and a readable message. It also
 * offers lookups that turn a raw integer from the reader into a result value.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrFirmwareFeatureResult;

import shadow.timber.log.Timber;

public enum FirmwareUpdateResult {
  SUCCESS(0, "Success"),
  SEND_DATA(1, "Send data"),
  SEND_DATA_INVALID_IMAGE_HEADER(2, "Send data; Invalid image header"),
  SEND_DATA_INVALID_IMAGE(3, "Send data; Invalid image"),
  SEND_DATA_INVALID_IMAGE_WILL_RETRY(4, "Send data; Invalid image; Will retry"),
  NOT_INITIALIZED(5, "Not initialized"),
  INVALID_IMAGE_HEADER(6, "Invalid image header"),
  INVALID_IMAGE(7, "Invalid image"),
  DECRYPTION_FAILURE(8, "Decryption failure"),
  FLASH_FAILURE(9, "Flash failure"),
  BAD_ARGUMENT(10, "Bad argument"),
  BAD_HEADER(11, "Bad header"),
  BAD_WRITE_ALIGNMENT(12, "Bad write alignment"),
  BAD_ENCRYPTION_KEY(13, "Bad encryption key"),
  DUPLICATE_UPDATE_TO_SLOT(14, "Duplicate update to slot"),
  ENCRYPTED_UPDATE_REQUIRED(15, "Attempting to update a production unit with a plaintext image"),
  ERROR_UNKNOWN(16, "Unknown error"),
  INVALID_IMAGE_VERSION(17, "Invalid image version"),
  NONE(255, "None");

  /**
   * Holds codes 0 through 17, plus 255 for NONE; this is the integer that isSuccess compares
   * against reader-reported values.
   */
  private final int nativeIndex;
  private final String message;

  private FirmwareUpdateResult(int nativeIndex, String messageStr) {
    this.nativeIndex = nativeIndex;
    this.message = messageStr;
  }

  public int getNativeIndex() {
    return nativeIndex;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Returns the native update result matching the given value, or null if there is none.
   */
  public static CrFirmwareFeatureResult getByIntegerValue(int value) {
    // Scans the native result enum linearly and compares each swigValue, returning the first
    // match.
    for (CrFirmwareFeatureResult swigFwUpdateResult : CrFirmwareFeatureResult.values()) {
      if (value == swigFwUpdateResult.swigValue()) {
        return swigFwUpdateResult;
      }
    }
    // Reached only when no native value matches. It logs at debug level and returns null, so
    // callers must handle a null result.
    Timber.tag("FirmwareUpdateResult").d("Unknown firmware update result from reader: %d", value);
    return null;
  }

  /**
   * Compares against SUCCESS's index 0. For example, isSuccess(0) is true, while isSuccess(1) for
   * SEND_DATA and isSuccess(255) are false.
   */
  static boolean isSuccess(int firmwareUpdateResult) {
    return SUCCESS.getNativeIndex() == firmwareUpdateResult;
  }
}
