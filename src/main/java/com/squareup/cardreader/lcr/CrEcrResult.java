/*
 * Converts between ECR result constants and their integer codes in both directions. Declaration
 * order fixes the codes: SUCCESS sets the counter to 1, and each later constant takes the counter
 * value and then advances it.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native ECR feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrEcrResult {
  CR_ECR_RESULT_SUCCESS(0),
  CR_ECR_RESULT_INVALID_PARAMETER,
  CR_ECR_RESULT_NOT_INITIALIZED,
  CR_ECR_RESULT_ALREADY_INITIALIZED,
  CR_ECR_RESULT_NOT_TERMINATED,
  CR_ECR_RESULT_ALREADY_TERMINATED,
  CR_ECR_RESULT_SESSION_ERROR,
  CR_ECR_RESULT_CALL_UNEXPECTED,
  CR_ECR_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrEcrResult swigToEnum(int swigValue) {
    CrEcrResult[] swigValues = CrEcrResult.class.getEnumConstants();
    // The bounds test runs before the array read, so a negative or too large code never indexes
    // the array.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrEcrResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code that matches no constant, such as 9, is rejected rather than mapped to a default.
    throw new IllegalArgumentException("No enum " + CrEcrResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrEcrResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrEcrResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrEcrResult(CrEcrResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
