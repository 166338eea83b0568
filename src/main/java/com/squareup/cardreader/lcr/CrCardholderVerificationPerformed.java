/*
 * Maps the native cardholder verification codes to Java constants, each carrying its numeric code,
 * and converts codes back to constants with swigToEnum.
 */
package com.squareup.cardreader.lcr;

public enum CrCardholderVerificationPerformed {
  CR_CARDHOLDER_VERIFICATION_PERFORMED_FAILED(0x00),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN(0x01),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_ONLINE_ENCIPHERED_PIN(0x02),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_PLAINTEXT_PIN_AND_SIGNATURE(0x03),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN(0x04),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_OFFLINE_ENCIPHERED_PIN_AND_SIGNATURE(0x05),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_ON_DEVICE(0x2a),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_SIGNATURE(0x1e),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_NONE(0x1f),
  CR_CARDHOLDER_VERIFICATION_PERFORMED_UNKNOWN(0x3f);

  public final int swigValue() {
    return swigValue;
  }

  public static CrCardholderVerificationPerformed swigToEnum(int swigValue) {
    CrCardholderVerificationPerformed[] swigValues = CrCardholderVerificationPerformed.class.getEnumConstants();
    // Fast path: for codes 0x00 to 0x05 the constant at that index holds that same code, so 0x03
    // returns the fourth constant directly. 0x1e, 0x1f, 0x2a and 0x3f are all at least the array
    // length of 10 and fall through to the linear scan, and a code matching no constant throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrCardholderVerificationPerformed swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrCardholderVerificationPerformed.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrCardholderVerificationPerformed() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrCardholderVerificationPerformed(int swigValue) {
    this.swigValue = swigValue;
    // Each explicit code also resets SwigNext.next to that code plus one, so a constant declared
    // without a code would take the next number in sequence.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrCardholderVerificationPerformed(CrCardholderVerificationPerformed swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read or write the
   * enum's own non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
