/*
 * Mirrors a native screen-orientation enumeration as a Java enum, so an int code from native code
 * can be turned into a constant and back. Each constant stores its code in swigValue, and
 * swigToEnum maps a code back to its constant.
 */
package com.squareup.cardreader.lcr;

public enum CrsStmScreenOrientationType {
  /**
   * With no explicit values, each constant takes the shared counter and bumps it, so the four
   * constants get codes 0, 1, 2 and 3 in declaration order.
   */
  CRS_STM_SCREEN_ORIENTATION_PORTRAIT(),
  CRS_STM_SCREEN_ORIENTATION_PORTRAIT_FLIP,
  CRS_STM_SCREEN_ORIENTATION_LANDSCAPE,
  CRS_STM_SCREEN_ORIENTATION_LANDSCAPE_FLIP;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmScreenOrientationType swigToEnum(int swigValue) {
    CrsStmScreenOrientationType[] swigValues = CrsStmScreenOrientationType.class.getEnumConstants();
    // Fast path: when a code equals its constant's ordinal, as all four do here, the array index
    // finds it at once; otherwise the loop below scans every constant.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmScreenOrientationType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code outside 0..3, such as -1 or 4, ends here with an exception rather than a null.
    throw new IllegalArgumentException("No enum " + CrsStmScreenOrientationType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmScreenOrientationType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsStmScreenOrientationType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsStmScreenOrientationType(CrsStmScreenOrientationType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
