/*
 * Converts account type constants to integer codes and back; codes run 0 to 4 in declaration order
 * through the counter in SwigNext.
 */
package com.squareup.cardreader.lcr;

/**
 * Account types a buyer can pick on the reader; MAX_NUM counts them and is no account.
 */
public enum CrPaymentAccountType {
  CR_PAYMENT_ACCOUNT_TYPE_DEFAULT(0),
  CR_PAYMENT_ACCOUNT_TYPE_SAVINGS,
  CR_PAYMENT_ACCOUNT_TYPE_DEBIT,
  CR_PAYMENT_ACCOUNT_TYPE_CREDIT,
  /**
   * Takes code 4, so swigToEnum(4) returns this constant instead of throwing. A caller that needs
   * a real account must test for it.
   */
  CR_PAYMENT_ACCOUNT_TYPE_MAX_NUM;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentAccountType swigToEnum(int swigValue) {
    CrPaymentAccountType[] swigValues = CrPaymentAccountType.class.getEnumConstants();
    // Index lookup succeeds for 0 to 4 because each code equals its position.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentAccountType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Codes below 0 or above 4 end here.
    throw new IllegalArgumentException("No enum " + CrPaymentAccountType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentAccountType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentAccountType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentAccountType(CrPaymentAccountType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
