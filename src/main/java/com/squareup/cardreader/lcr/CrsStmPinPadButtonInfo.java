package com.squareup.cardreader.lcr;

/**
 * Java view of a native crs_stm_pin_pad_button_info_t reached through swigCPtr. Instances come from native getters and
 * never own the memory they point to.
 */
public class CrsStmPinPadButtonInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected CrsStmPinPadButtonInfo(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * A null wrapper is passed to native code as pointer 0.
   */
  protected static long getCPtr(CrsStmPinPadButtonInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
