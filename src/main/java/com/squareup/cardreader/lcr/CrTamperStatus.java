/*
 * Maps the reader's tamper state to and from native int codes: NORMAL is 0, TAMPERED 1, FLAGGED 2
 * and UNKNOWN 3, assigned in declaration order through the shared counter.
 */
package com.squareup.cardreader.lcr;

/**
 * The reader's tamper state.
 */
public enum CrTamperStatus {
  CR_TAMPER_STATUS_NORMAL(0),
  CR_TAMPER_STATUS_TAMPERED,
  CR_TAMPER_STATUS_FLAGGED,
  CR_TAMPER_STATUS_UNKNOWN;

  public final int swigValue() {
    return swigValue;
  }

  public static CrTamperStatus swigToEnum(int swigValue) {
    CrTamperStatus[] swigValues = CrTamperStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // This scan is reached only for codes outside 0 to 3, and no constant matches those either, so
    // it ends in the exception below.
    for (CrTamperStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrTamperStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrTamperStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrTamperStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrTamperStatus(CrTamperStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Final and set once per constant during class initialization.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
