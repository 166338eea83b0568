/*
 * Converts payment outcomes to integer codes and back. Codes follow declaration order from
 * TERMINATED at 0, so the approvals are 1 and 2, the ICC failures 3 and 4, the three magswipe
 * successes 5 to 7, and TIMED_OUT 8.
 */
package com.squareup.cardreader.lcr;

/**
 * How a payment on the reader ended.
 */
public enum CrPaymentPaymentResult {
  CR_PAYMENT_PAYMENT_RESULT_TERMINATED(0),
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE,
  CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE,
  CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK,
  CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK,
  /**
   * Since codes are positional, adding an outcome anywhere but after this one changes the codes of
   * the outcomes after the insertion point.
   */
  CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentPaymentResult swigToEnum(int swigValue) {
    CrPaymentPaymentResult[] swigValues = CrPaymentPaymentResult.class.getEnumConstants();
    // Codes 0 to 8 resolve here by index; anything else skips to the scan and then the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentPaymentResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrPaymentPaymentResult.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentPaymentResult() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentPaymentResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentPaymentResult(CrPaymentPaymentResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
