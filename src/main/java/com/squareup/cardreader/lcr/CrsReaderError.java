/*
 * Maps reader error and disconnect codes to and from native ints. The first constant is 0 and the
 * other fourteen count up through the shared counter, so DISCONNECT_FWUP_RESET is 6,
 * DISCONNECT_BLE_UNPAIR is 13, and MAX is 14, the number of codes before it.
 */
package com.squareup.cardreader.lcr;

/**
 * Errors and disconnect reasons the reader reports; MAX counts them and is no error.
 */
public enum CrsReaderError {
  READER_ERROR_FUEL_GAUGE_CONFIGURATION(0),
  READER_ERROR_K400_MISSING_MANIFEST,
  READER_ERROR_USB_PLUG_EVENT_OVERFLOW,
  READER_ERROR_TOUCH_PANEL_SECURITY_EVENT,
  READER_ERROR_SQUID_TOUCH_DRIVER_DISABLE,
  READER_ERROR_K450_CPU0_MISSING_MANIFEST,
  READER_ERROR_DISCONNECT_FWUP_RESET,
  READER_ERROR_DISCONNECT_DAILY_RESET,
  READER_ERROR_DISCONNECT_CRITICAL_BATTERY_POWER_OFF,
  READER_ERROR_DISCONNECT_IDLE_TIMEOUT_POWER_OFF,
  READER_ERROR_DISCONNECT_POWER_RESET,
  READER_ERROR_DISCONNECT_POWER_OFF,
  READER_ERROR_DISCONNECT_BLE_PAIRING,
  READER_ERROR_DISCONNECT_BLE_UNPAIR,
  /**
   * Adding a constant before MAX raises MAX by one and shifts every later code, and these codes
   * must stay in step with the native values.
   */
  READER_ERROR_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static CrsReaderError swigToEnum(int swigValue) {
    CrsReaderError[] swigValues = CrsReaderError.class.getEnumConstants();
    // A code of 14 returns MAX like any other constant; swigToEnum gives it no special treatment.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CrsReaderError swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Codes of 15 and above, and negative codes, throw IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + CrsReaderError.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CrsReaderError() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CrsReaderError(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CrsReaderError(CrsReaderError swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
