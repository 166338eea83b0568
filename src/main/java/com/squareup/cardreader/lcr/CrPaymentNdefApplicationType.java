/*
 * Gives each NDEF application type an integer code and turns a code back into the constant.
 * UNKNOWN_CARD is 0, and the others follow as 1, 2 and 3 through the counter in SwigNext.
 */
package com.squareup.cardreader.lcr;

/**
 * NDEF card applications, numbered as ReaderProtos NdefApplicationType.
 */
public enum CrPaymentNdefApplicationType {
  CR_PAYMENT_NDEF_APPLICATION_TYPE_UNKNOWN_CARD(0),
  CR_PAYMENT_NDEF_APPLICATION_TYPE_TEAM_MANAGEMENT,
  CR_PAYMENT_NDEF_APPLICATION_TYPE_LOYALTY,
  CR_PAYMENT_NDEF_APPLICATION_TYPE_GIFT_CARD;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentNdefApplicationType swigToEnum(int swigValue) {
    CrPaymentNdefApplicationType[] swigValues = CrPaymentNdefApplicationType.class.getEnumConstants();
    // swigToEnum(2) returns LOYALTY here, since index 2 holds the constant with code 2.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentNdefApplicationType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // An unrecognised code is not mapped to UNKNOWN_CARD; it throws, so a caller wanting that
    // fallback must catch the exception.
    throw new IllegalArgumentException("No enum " + CrPaymentNdefApplicationType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentNdefApplicationType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentNdefApplicationType(int swigValue) {
    // Sets the counter from the given code, so later constants continue after it.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentNdefApplicationType(CrPaymentNdefApplicationType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
