/*
 * Maps the two VAS protocols to integer codes and back: URL is 0, and FULL takes 1 from the
 * counter in SwigNext.
 */
package com.squareup.cardreader.lcr;

/**
 * The VAS protocol a loyalty response came by.
 */
public enum CrPaymentVasProtocol {
  CR_PAYMENT_VAS_PROTOCOL_URL(0),
  CR_PAYMENT_VAS_PROTOCOL_FULL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrPaymentVasProtocol swigToEnum(int swigValue) {
    CrPaymentVasProtocol[] swigValues = CrPaymentVasProtocol.class.getEnumConstants();
    // Both codes equal their positions, so every valid code resolves by index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrPaymentVasProtocol swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code but 0 or 1 throws.
    throw new IllegalArgumentException("No enum " + CrPaymentVasProtocol.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrPaymentVasProtocol() {
    // FULL gets its code here, reading the 1 that URL's constructor stored.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrPaymentVasProtocol(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrPaymentVasProtocol(CrPaymentVasProtocol swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum, since an enum's constructors may not touch the enum's own
   * static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
