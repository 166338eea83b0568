/*
 * Gives each firmware asset constant an integer code and recovers the constant from a code.
 * UNKNOWN is fixed at 0 and the rest count up in declaration order, so TMS is 4.
 */
package com.squareup.cardreader.lcr;

/**
 * The firmware images a reader reports versions for.
 */
public enum CrFirmwareAsset {
  CR_FIRMWARE_ASSET_UNKNOWN(0),
  CR_FIRMWARE_ASSET_K400_CPU0,
  CR_FIRMWARE_ASSET_K400_CPU1,
  CR_FIRMWARE_ASSET_K450_CPU0,
  CR_FIRMWARE_ASSET_TMS;

  public final int swigValue() {
    return swigValue;
  }

  public static CrFirmwareAsset swigToEnum(int swigValue) {
    CrFirmwareAsset[] swigValues = CrFirmwareAsset.class.getEnumConstants();
    // For codes 0 to 4, the constant at that index already holds that code, so the lookup returns
    // without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrFirmwareAsset swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code outside 0 to 4.
    throw new IllegalArgumentException("No enum " + CrFirmwareAsset.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrFirmwareAsset() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrFirmwareAsset(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrFirmwareAsset(CrFirmwareAsset swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
