/*
 * Pairs each result with the int that native card reader calls return, counting through the
 * SwigNext counter shared by the constructors. swigToEnum turns an int back into a constant and
 * throws IllegalArgumentException for an int that no constant holds.
 */
package com.squareup.cardreader.lcr;

/**
 * Result codes of the native card reader calls: SUCCESS is 0, the failures follow it in order.
 */
public enum CrCardreaderResult {
  CR_CARDREADER_RESULT_SUCCESS(0),
  CR_CARDREADER_RESULT_INVALID_PARAMETER,
  CR_CARDREADER_RESULT_NOT_INITIALIZED,
  CR_CARDREADER_RESULT_ALREADY_INITIALIZED,
  CR_CARDREADER_RESULT_NOT_TERMINATED,
  CR_CARDREADER_RESULT_ALREADY_TERMINATED,
  CR_CARDREADER_RESULT_SESSION_ERROR,
  CR_CARDREADER_RESULT_CALL_UNEXPECTED,
  /**
   * As the ninth constant this holds 8. Inserting a constant above it would shift its value and
   * the values of those after it.
   */
  CR_CARDREADER_RESULT_GENERIC_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  public static CrCardreaderResult swigToEnum(int swigValue) {
    CrCardreaderResult[] swigValues = CrCardreaderResult.class.getEnumConstants();
    // For these values, 0 to 8 in declaration order, an int in range is its own array index. Any
    // other int, such as 9 or -1, misses here and in the loop, and then throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCardreaderResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCardreaderResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCardreaderResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrCardreaderResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrCardreaderResult(CrCardreaderResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
