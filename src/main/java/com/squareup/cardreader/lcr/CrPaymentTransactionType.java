/*
 * Converts between the two transaction types and their integer codes. Both codes are explicit, so
 * the counter in SwigNext plays no part in them.
 */
package com.squareup.cardreader.lcr;

/**
 * EMV transaction types, valued as their EMV codes.
 */
public enum CrPaymentTransactionType {
  CR_PAYMENT_TRANSACTION_TYPE_PURCHASE(0),
  CR_PAYMENT_TRANSACTION_TYPE_REFUND(32);

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentTransactionType swigToEnum(int swigValue) {
    CrPaymentTransactionType[] swigValues = CrPaymentTransactionType.class.getEnumConstants();
    // PURCHASE at index 0 has code 0 and resolves here. REFUND's 32 fails the bound and is found
    // by the scan below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentTransactionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // swigToEnum(1) checks index 1, sees REFUND's 32, scans, and throws.
    throw new IllegalArgumentException("No enum " + CrPaymentTransactionType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentTransactionType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentTransactionType(int swigValue) {
    this.swigValue = swigValue;
    // After REFUND, the counter holds 33, which no constant uses.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentTransactionType(CrPaymentTransactionType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
