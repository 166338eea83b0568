/*
 * Java view of a native request-type enumeration with fixed codes; swigToEnum turns a code from
 * native code into a constant.
 */
package com.squareup.cardreader.lcr;

public enum CrsTmnRequestType {
  /**
   * No constant's code equals its ordinal (index 0 holds 1, index 1 holds 3), so every lookup
   * falls through to the linear scan.
   */
  TMN_REQUEST_TRANSACTION(1),
  TMN_REQUEST_CHECK_BALANCE(3),
  TMN_REQUEST_CANCELLATION(4),
  TMN_REQUEST_CHECK_HISTORY(5),
  /**
   * The declared order is not sorted by code, with 1536 before 512; this has no effect because
   * lookups scan every constant.
   */
  TMN_REQUEST_ONLINE_TEST(1536),
  TMN_REQUEST_CHECK_RESULT(512),
  TMN_REQUEST_VOID_UNKNOWN(9);

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnRequestType swigToEnum(int swigValue) {
    CrsTmnRequestType[] swigValues = CrsTmnRequestType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnRequestType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Codes such as 0, 2 or 6 have no constant and throw.
    throw new IllegalArgumentException("No enum " + CrsTmnRequestType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnRequestType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsTmnRequestType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsTmnRequestType(CrsTmnRequestType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
