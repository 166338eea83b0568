/*
 * Maps the loyalty outcome to an integer code and back: SUCCESS is 0 and FAILURE follows at 1.
 */
package com.squareup.cardreader.lcr;

/**
 * Whether the reader got loyalty data from the buyer's device.
 */
public enum CrPaymentLoyaltyResult {
  CR_PAYMENT_LOYALTY_RESULT_SUCCESS(0),
  CR_PAYMENT_LOYALTY_RESULT_FAILURE;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentLoyaltyResult swigToEnum(int swigValue) {
    CrPaymentLoyaltyResult[] swigValues = CrPaymentLoyaltyResult.class.getEnumConstants();
    // Any code other than 0 or 1 fails the bound here, and the scan after it finds nothing.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentLoyaltyResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // So an unknown code surfaces as an IllegalArgumentException, not as FAILURE.
    throw new IllegalArgumentException("No enum " + CrPaymentLoyaltyResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentLoyaltyResult() {
    // FAILURE is built by this constructor and takes the counter value 1 that SUCCESS left.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentLoyaltyResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentLoyaltyResult(CrPaymentLoyaltyResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
