/*
 * Translates power feature result constants to integer codes and back. Codes are assigned as the
 * constants are built in order, from SUCCESS at 0 through GENERIC_ERROR at 8.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native power feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrPowerResult {
  CR_POWER_RESULT_SUCCESS(0),
  CR_POWER_RESULT_INVALID_PARAMETER,
  CR_POWER_RESULT_NOT_INITIALIZED,
  CR_POWER_RESULT_ALREADY_INITIALIZED,
  CR_POWER_RESULT_NOT_TERMINATED,
  CR_POWER_RESULT_ALREADY_TERMINATED,
  CR_POWER_RESULT_SESSION_ERROR,
  CR_POWER_RESULT_CALL_UNEXPECTED,
  /**
   * Being last, with code 8, this constant sets the counter to 9.
   */
  CR_POWER_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPowerResult swigToEnum(int swigValue) {
    CrPowerResult[] swigValues = CrPowerResult.class.getEnumConstants();
    // Negative codes fail the bound check before any array access and go straight to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPowerResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPowerResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPowerResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPowerResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPowerResult(CrPowerResult swigEnum) {
    // Copies another constant's code, giving an alias with the same code, and resumes counting
    // after it.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
