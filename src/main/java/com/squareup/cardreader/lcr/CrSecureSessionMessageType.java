/*
 * Maps the two secure session message kinds to integer codes and back: SESSION_INIT is 0 and
 * SESSION_MESSAGE is 1, the latter taken from the counter in SwigNext.
 */
package com.squareup.cardreader.lcr;

/**
 * Kind of a secure session packet the reader hands to the POS for the server.
 */
public enum CrSecureSessionMessageType {
  CR_SECURESESSION_MSG_TYPE_SESSION_INIT(0),
  CR_SECURESESSION_MSG_TYPE_SESSION_MESSAGE;

  /**
   * Returns the integer code for this constant, the value that swigToEnum maps back.
   */
  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionMessageType swigToEnum(int swigValue) {
    CrSecureSessionMessageType[] swigValues = CrSecureSessionMessageType.class.getEnumConstants();
    // Codes 0 and 1 match their positions and resolve here without a scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrSecureSessionMessageType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any other code, including 2, throws instead of defaulting to a kind.
    throw new IllegalArgumentException("No enum " + CrSecureSessionMessageType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionMessageType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrSecureSessionMessageType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrSecureSessionMessageType(CrSecureSessionMessageType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
