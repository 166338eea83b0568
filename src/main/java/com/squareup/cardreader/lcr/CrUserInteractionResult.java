/*
 * Converts the int result codes of the native user interaction calls into constants and back.
 * SUCCESS is fixed at 0 and the eight failures take 1 to 8 from the shared counter in declaration
 * order, so a native code of 6 maps to SESSION_ERROR.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native user interaction feature calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrUserInteractionResult {
  CR_USER_INTERACTION_RESULT_SUCCESS(0),
  CR_USER_INTERACTION_RESULT_INVALID_PARAMETER,
  CR_USER_INTERACTION_RESULT_NOT_INITIALIZED,
  CR_USER_INTERACTION_RESULT_ALREADY_INITIALIZED,
  CR_USER_INTERACTION_RESULT_NOT_TERMINATED,
  CR_USER_INTERACTION_RESULT_ALREADY_TERMINATED,
  CR_USER_INTERACTION_RESULT_SESSION_ERROR,
  CR_USER_INTERACTION_RESULT_CALL_UNEXPECTED,
  CR_USER_INTERACTION_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrUserInteractionResult swigToEnum(int swigValue) {
    CrUserInteractionResult[] swigValues = CrUserInteractionResult.class.getEnumConstants();
    // The index lookup is checked against the stored code, so it returns only when position and
    // code agree, which holds for each constant here.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrUserInteractionResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // An unknown code, for example 9, throws IllegalArgumentException naming the class and the
    // value.
    throw new IllegalArgumentException("No enum " + CrUserInteractionResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrUserInteractionResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrUserInteractionResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrUserInteractionResult(CrUserInteractionResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
