/*
 * Maps the two platform feature constants to and from native int codes: BRAN_DOCKED is 0, and
 * BRAN_UNDOCKED gets 1 from the shared counter.
 */
package com.squareup.cardreader.lcr;

/**
 * Platform features the POS reports to the reader.
 */
public enum CrsHardwarePlatformFeature {
  CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED(0),
  CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED;

  /**
   * swigValue() gives the code to hand to native calls; it does not depend on ordinal(), though
   * here the two agree.
   */
  public final int swigValue() {
    return swigValue;
  }

  public static CrsHardwarePlatformFeature swigToEnum(int swigValue) {
    CrsHardwarePlatformFeature[] swigValues = CrsHardwarePlatformFeature.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsHardwarePlatformFeature swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code other than 0 or 1 throws, since neither lookup can match it.
    throw new IllegalArgumentException("No enum " + CrsHardwarePlatformFeature.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsHardwarePlatformFeature() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsHardwarePlatformFeature(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsHardwarePlatformFeature(CrsHardwarePlatformFeature swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
