/*
 * Converts the int result codes of the native system calls into constants and back: swigValue()
 * gives the code going out, and swigToEnum maps a code coming in. SUCCESS is fixed at 0 and the
 * other constants count up from it, so GENERIC_ERROR is 8.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native system feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrSystemResult {
  CR_SYSTEM_RESULT_SUCCESS(0),
  CR_SYSTEM_RESULT_INVALID_PARAMETER,
  CR_SYSTEM_RESULT_NOT_INITIALIZED,
  CR_SYSTEM_RESULT_ALREADY_INITIALIZED,
  CR_SYSTEM_RESULT_NOT_TERMINATED,
  CR_SYSTEM_RESULT_ALREADY_TERMINATED,
  CR_SYSTEM_RESULT_SESSION_ERROR,
  CR_SYSTEM_RESULT_CALL_UNEXPECTED,
  CR_SYSTEM_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrSystemResult swigToEnum(int swigValue) {
    CrSystemResult[] swigValues = CrSystemResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSystemResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSystemResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSystemResult() {
    // Each no-argument constant reads the counter and then increments it, so declaration order
    // alone sets its code; reordering the constants changes the numbers native code sees.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrSystemResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrSystemResult(CrSystemResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
