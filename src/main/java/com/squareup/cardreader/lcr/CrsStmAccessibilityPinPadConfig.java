package com.squareup.cardreader.lcr;

/**
 * Java view of a native crs_stm_accessibility_pin_pad_config_t reached through swigCPtr. Instances come from native getters and
 * never own the memory they point to.
 */
public class CrsStmAccessibilityPinPadConfig {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected CrsStmAccessibilityPinPadConfig(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * A null wrapper is passed to native code as pointer 0.
   */
  protected static long getCPtr(CrsStmAccessibilityPinPadConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
