/*
 * Java view of a native brand-identifier enumeration with fixed, spaced codes; swigToEnum converts
 * a code from native code back to a constant.
 */
package com.squareup.cardreader.lcr;

public enum CrsTmnBrandId {
  /**
   * Only COMMON has a code equal to its ordinal (0), so swigToEnum(0) uses the index path.
   */
  TMN_BRAND_ID_COMMON(0),
  TMN_BRAND_ID_QUICPAY(100),
  TMN_BRAND_ID_ID(200),
  TMN_BRAND_ID_SUICA(300),
  TMN_BRAND_ID_RAKUTEN(600),
  TMN_BRAND_ID_WAON(700),
  TMN_BRAND_ID_NANACO(800),
  TMN_BRAND_ID_PITAPA(900);

  public final int swigValue() {
    return swigValue;
  }

  public static CrsTmnBrandId swigToEnum(int swigValue) {
    CrsTmnBrandId[] swigValues = CrsTmnBrandId.class.getEnumConstants();
    // A code such as 300 is at least the array length of 8, so it skips the index check and is
    // found by the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsTmnBrandId swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Missing codes, for example 400 or 500 in the gaps, throw.
    throw new IllegalArgumentException("No enum " + CrsTmnBrandId.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsTmnBrandId() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsTmnBrandId(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsTmnBrandId(CrsTmnBrandId swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
