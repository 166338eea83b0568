/*
 * Maps the two PIN pad layouts to and from native int codes, with REGULAR as 0 and ACCESSIBILITY
 * as 1.
 */
package com.squareup.cardreader.lcr;

/**
 * Layouts of the secure touch PIN pad.
 */
public enum CrsStmPinPadConfigType {
  CRS_STM_PINPAD_CONFIG_REGULAR(0),
  /**
   * Takes 1 from the counter that REGULAR(0) leaves.
   */
  CRS_STM_PINPAD_CONFIG_ACCESSIBILITY;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsStmPinPadConfigType swigToEnum(int swigValue) {
    CrsStmPinPadConfigType[] swigValues = CrsStmPinPadConfigType.class.getEnumConstants();
    // Both codes resolve here by index; the scan below runs only for codes that then also fail to
    // match.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsStmPinPadConfigType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrsStmPinPadConfigType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsStmPinPadConfigType() {
    // Reads the counter and then bumps it, so a constant's position among the others sets its
    // code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsStmPinPadConfigType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsStmPinPadConfigType(CrsStmPinPadConfigType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
