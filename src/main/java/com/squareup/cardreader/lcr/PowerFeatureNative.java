package com.squareup.cardreader.lcr;

/**
 * Static wrappers over PowerFeatureNativeJNI for the power feature: handles are unwrapped with getCPtr, enum
 * arguments passed as swigValue(), int results mapped back with swigToEnum, and a 0 handle
 * returned as null.
 */
public class PowerFeatureNative {
  public static SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    long cPtr = PowerFeatureNativeJNI.power_initialize(SWIGTYPE_p_cr_cardreader_t.getCPtr(cardreader), callback);
    return (cPtr == 0) ? null : new SWIGTYPE_p_cr_power_t(cPtr, false);
  }

  public static CrPowerResult cr_power_term(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_term(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }

  public static CrPowerResult cr_power_free(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_free(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }

  public static CrPowerResult cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }

  public static CrPowerResult cr_power_off(SWIGTYPE_p_cr_power_t power) {
    return CrPowerResult.swigToEnum(PowerFeatureNativeJNI.cr_power_off(SWIGTYPE_p_cr_power_t.getCPtr(power)));
  }
}
