/*
 * Java view of a native enumeration of show-pin-pad result codes. swigToEnum turns an int from
 * native code into one of the three constants and rejects any other value.
 */
package com.squareup.cardreader.lcr;

public enum CrsStmShowPinPadResultError {
  /**
   * The explicit 0 also sets the shared counter to 1, so GENERIC gets 1 from the no-argument
   * constructor and FAILED gets 2.
   */
  CRS_STM_SHOW_PIN_PAD_ERROR_NONE(0),
  CRS_STM_SHOW_PIN_PAD_ERROR_GENERIC(),
  CRS_STM_SHOW_PIN_PAD_ERROR_FAILED;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmShowPinPadResultError swigToEnum(int swigValue) {
    CrsStmShowPinPadResultError[] swigValues = CrsStmShowPinPadResultError.class.getEnumConstants();
    // Because the codes 0, 1, 2 equal the ordinals, every valid code is found by index without the
    // scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmShowPinPadResultError swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsStmShowPinPadResultError.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmShowPinPadResultError() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsStmShowPinPadResultError(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsStmShowPinPadResultError(CrsStmShowPinPadResultError swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
