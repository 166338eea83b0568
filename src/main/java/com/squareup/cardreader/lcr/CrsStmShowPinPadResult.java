/*
 * Wraps a native pin-pad result struct through a raw pointer; every getter and setter passes that
 * pointer plus this to SecureTouchFeatureNativeJNI, which reads or writes the matching native
 * field. The public constructor allocates a struct that this object owns. The protected
 * constructor wraps an existing pointer with ownership chosen by the caller. delete releases owned
 * memory once and then zeroes the pointer, so later accessor calls pass 0 to native code.
 */
package com.squareup.cardreader.lcr;

public class CrsStmShowPinPadResult {
  /**
   * True only when this Java object is responsible for freeing the native struct; the struct-typed
   * getters below build their wrappers with false.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected CrsStmShowPinPadResult(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Turns a null wrapper into a 0 pointer so callers can pass null straight through to JNI.
   */
  protected static long getCPtr(CrsStmShowPinPadResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases owned native memory if the object is collected without an explicit delete call.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before freeing and zeroes the pointer afterwards, so a second call,
   * or the finalizer after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SecureTouchFeatureNativeJNI.delete_CrsStmShowPinPadResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNumber_of_buttons(short value) {
    SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_number_of_buttons_set(swigCPtr, this, value);
  }

  public short getNumber_of_buttons() {
    return SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_number_of_buttons_get(swigCPtr, this);
  }

  public void setButtons(CrsStmPinPadButtonInfo value) {
    // Passes both the raw pointer of the value (0 for null) and the value itself, so the Java
    // object stays reachable during the native call.
    SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_buttons_set(swigCPtr, this, CrsStmPinPadButtonInfo.getCPtr(value), value);
  }

  /**
   * The returned wrapper does not own its pointer, so deleting or collecting it never frees native
   * memory; a 0 pointer from native code yields null.
   */
  public CrsStmPinPadButtonInfo getButtons() {
  long cPtr = SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_buttons_get(swigCPtr, this);
  return (cPtr == 0) ? null : new CrsStmPinPadButtonInfo(cPtr, false);
}

  public void setConfig_mode(short value) {
    SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_config_mode_set(swigCPtr, this, value);
  }

  public short getConfig_mode() {
    return SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_config_mode_get(swigCPtr, this);
  }

  public void setAccess_pin_pad_config(CrsStmAccessibilityPinPadConfig value) {
    SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_access_pin_pad_config_set(swigCPtr, this, CrsStmAccessibilityPinPadConfig.getCPtr(value), value);
  }

  public CrsStmAccessibilityPinPadConfig getAccess_pin_pad_config() {
  long cPtr = SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_access_pin_pad_config_get(swigCPtr, this);
  return (cPtr == 0) ? null : new CrsStmAccessibilityPinPadConfig(cPtr, false);
}

  public void setScreen_config(CrsStmScreenConfigType value) {
    SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_screen_config_set(swigCPtr, this, CrsStmScreenConfigType.getCPtr(value), value);
  }

  public CrsStmScreenConfigType getScreen_config() {
  long cPtr = SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_screen_config_get(swigCPtr, this);
  return (cPtr == 0) ? null : new CrsStmScreenConfigType(cPtr, false);
}

  public void setPin_bypass_activated(boolean value) {
    SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_pin_bypass_activated_set(swigCPtr, this, value);
  }

  public boolean getPin_bypass_activated() {
    return SecureTouchFeatureNativeJNI.CrsStmShowPinPadResult_pin_bypass_activated_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct and passes true, so this object frees it in delete.
   */
  public CrsStmShowPinPadResult() {
    this(SecureTouchFeatureNativeJNI.new_CrsStmShowPinPadResult(), true);
  }

}
