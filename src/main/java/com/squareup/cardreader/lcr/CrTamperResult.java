/*
 * Translates between the int result codes of the native tamper calls and these constants. The
 * first constant sets the counter to 1 and the rest take 1 through 8 in order, so each code equals
 * its constant's position.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native tamper feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrTamperResult {
  CR_TAMPER_RESULT_SUCCESS(0),
  CR_TAMPER_RESULT_INVALID_PARAMETER,
  CR_TAMPER_RESULT_NOT_INITIALIZED,
  CR_TAMPER_RESULT_ALREADY_INITIALIZED,
  CR_TAMPER_RESULT_NOT_TERMINATED,
  CR_TAMPER_RESULT_ALREADY_TERMINATED,
  CR_TAMPER_RESULT_SESSION_ERROR,
  CR_TAMPER_RESULT_CALL_UNEXPECTED,
  CR_TAMPER_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrTamperResult swigToEnum(int swigValue) {
    CrTamperResult[] swigValues = CrTamperResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrTamperResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrTamperResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrTamperResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrTamperResult(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to one past the given value lets the next no-argument constant continue
    // from it; for example, SUCCESS(0) leaves 1 for INVALID_PARAMETER.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrTamperResult(CrTamperResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    /**
     * Starts at 0, though SUCCESS overwrites it before any constant reads it.
     */
    private static int next = 0;
  }
}
