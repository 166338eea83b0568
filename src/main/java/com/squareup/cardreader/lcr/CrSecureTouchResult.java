/*
 * Converts the int result codes of the native secure touch calls into constants and back. SUCCESS
 * is fixed at 0 and each later constant takes the shared counter's next value, so the codes run 0
 * to 8 and match each constant's position.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native secure touch feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrSecureTouchResult {
  CR_SECURE_TOUCH_RESULT_SUCCESS(0),
  CR_SECURE_TOUCH_RESULT_INVALID_PARAMETER,
  CR_SECURE_TOUCH_RESULT_NOT_INITIALIZED,
  CR_SECURE_TOUCH_RESULT_ALREADY_INITIALIZED,
  CR_SECURE_TOUCH_RESULT_NOT_TERMINATED,
  CR_SECURE_TOUCH_RESULT_ALREADY_TERMINATED,
  CR_SECURE_TOUCH_RESULT_SESSION_ERROR,
  CR_SECURE_TOUCH_RESULT_CALL_UNEXPECTED,
  CR_SECURE_TOUCH_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureTouchResult swigToEnum(int swigValue) {
    CrSecureTouchResult[] swigValues = CrSecureTouchResult.class.getEnumConstants();
    // Because every code equals its position, each valid code from 0 to 8 is found here by index,
    // with no scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureTouchResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code of 9 or more, or below 0, throws IllegalArgumentException, so a result code with no
    // constant here fails in swigToEnum instead of passing silently.
    throw new IllegalArgumentException("No enum " + CrSecureTouchResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureTouchResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrSecureTouchResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrSecureTouchResult(CrSecureTouchResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
