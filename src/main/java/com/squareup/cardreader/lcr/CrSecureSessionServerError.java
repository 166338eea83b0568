/*
 * Maps the secure session server deny reasons to and from the int codes native code uses. Each
 * constant's code comes from its constructor: the int constructor sets the code and primes the
 * shared SwigNext counter, and each no-argument constructor takes the counter's value and bumps
 * it. The codes therefore run 0 through 17 in declaration order.
 */
package com.squareup.cardreader.lcr;

/**
 * Why the server refused a secure session, numbered as ReaderProtos ServerDenyType.
 */
public enum CrSecureSessionServerError {
  CR_SECURESESSION_FEATURE_SERVER_ERROR_GENERIC_ERROR(0),
  CR_SECURESESSION_FEATURE_SERVER_ERROR_PARSE_ERROR,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_UNKNOWN_DENY_REASON,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_NOT_DENIED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_SELLER_SUSPENDED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_SELLER_NOT_ELIGIBLE,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_HARDWARE_NOT_SUPPORTED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_FIRMWARE_TOO_OLD,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_FIRMWARE_NOT_SUPPORTED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_FIRMWARE_MODIFIED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_FIRMWARE_DAMAGED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_IN_DEVELOPER_MODE,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_APP_TOO_OLD,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_APP_DAMAGED,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_INVALID_REQUEST,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_DEVICE_IN_ACCESSIBILITY_MODE,
  CR_SECURESESSION_FEATURE_SERVER_ERROR_SELLER_NOT_ACTIVATED,
  /**
   * NONE is 17, taking the counter value that follows SELLER_NOT_ACTIVATED's 16.
   */
  CR_SECURESESSION_FEATURE_SERVER_ERROR_NONE;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionServerError swigToEnum(int swigValue) {
    CrSecureSessionServerError[] swigValues = CrSecureSessionServerError.class.getEnumConstants();
    // Fast path: when a code equals its constant's position, as every code here does, the array
    // index finds it directly; the equality check protects enums whose codes skip ahead.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionServerError swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code that no constant carries, such as 18 or -1, throws rather than returning null.
    throw new IllegalArgumentException("No enum " + CrSecureSessionServerError.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionServerError() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrSecureSessionServerError(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrSecureSessionServerError(CrSecureSessionServerError swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
