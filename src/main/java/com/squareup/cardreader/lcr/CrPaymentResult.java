/*
 * Maps payment feature result constants to integer codes and back. SUCCESS fixes its code at 0,
 * and the eight failures take 1 to 8 in the order written, through the counter in SwigNext.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native payment feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrPaymentResult {
  CR_PAYMENT_RESULT_SUCCESS(0),
  CR_PAYMENT_RESULT_INVALID_PARAMETER,
  CR_PAYMENT_RESULT_NOT_INITIALIZED,
  CR_PAYMENT_RESULT_ALREADY_INITIALIZED,
  CR_PAYMENT_RESULT_NOT_TERMINATED,
  CR_PAYMENT_RESULT_ALREADY_TERMINATED,
  CR_PAYMENT_RESULT_SESSION_ERROR,
  CR_PAYMENT_RESULT_CALL_UNEXPECTED,
  CR_PAYMENT_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Looks first at the array slot the code names and keeps that constant only if it carries the
   * same code. Otherwise it scans all constants, and throws if none match.
   */
  public static CrPaymentResult swigToEnum(int swigValue) {
    CrPaymentResult[] swigValues = CrPaymentResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentResult(int swigValue) {
    // Writes the counter as well as the field, so the next constant without an argument gets the
    // following code.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentResult(CrPaymentResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
