/*
 * Maps the server's UX hints to and from native int codes. NO_SUGGESTED_ACTION is set to 0, the
 * next three hints and COUNT take 1 to 4 from the shared counter, and DO_NOT_USE is pinned to 255.
 */
package com.squareup.cardreader.lcr;

/**
 * What the server suggests after a secure session result. COUNT closes the real hints; DO_NOT_USE is never sent.
 */
public enum CrSecureSessionUxHint {
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION(0),
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT,
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_COUNT,
  /**
   * The explicit 255 breaks the pattern of codes equal to positions for this constant only; its
   * ordinal is 5.
   */
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_DO_NOT_USE(255);

  public final int swigValue() {
    return swigValue;
  }

  public static CrSecureSessionUxHint swigToEnum(int swigValue) {
    CrSecureSessionUxHint[] swigValues = CrSecureSessionUxHint.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // This scan runs for 255: the value is past the array length of 6, so the fast path is skipped
    // and the scan finds DO_NOT_USE.
    for (CrSecureSessionUxHint swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CrSecureSessionUxHint.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrSecureSessionUxHint() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrSecureSessionUxHint(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrSecureSessionUxHint(CrSecureSessionUxHint swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
