/*
 * Maps battery states to and from native int codes: DISCHARGING is 0, CHARGING 1, CHARGED 2 and
 * LOW_CRITICAL 3, with the last three numbered by the shared counter.
 */
package com.squareup.cardreader.lcr;

/**
 * Battery state, numbered as ReaderProtos BatteryMode.
 */
public enum CrsBatteryMode {
  CRS_BATTERY_MODE_DISCHARGING(0),
  CRS_BATTERY_MODE_CHARGING,
  CRS_BATTERY_MODE_CHARGED,
  CRS_BATTERY_MODE_LOW_CRITICAL;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsBatteryMode swigToEnum(int swigValue) {
    CrsBatteryMode[] swigValues = CrsBatteryMode.class.getEnumConstants();
    // A code of 1 returns CHARGING directly by index.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsBatteryMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Codes outside 0 to 3 end here.
    throw new IllegalArgumentException("No enum " + CrsBatteryMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsBatteryMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsBatteryMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsBatteryMode(CrsBatteryMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
