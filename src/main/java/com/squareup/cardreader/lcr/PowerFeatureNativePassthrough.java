/*
 * Implements PowerFeatureNativeInterface by handing each call straight to the static
 * PowerFeatureNative method of the same name. Callers holding the interface therefore get the same
 * null, handle and result mapping those static methods apply.
 */
package com.squareup.cardreader.lcr;

/** Forwards every call unchanged to PowerFeatureNative. */
public class PowerFeatureNativePassthrough implements PowerFeatureNativeInterface {
  /**
   * Returns null when the native side hands back a 0 handle, as PowerFeatureNative maps it.
   */
  @Override public SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback) {
    return PowerFeatureNative.power_initialize(cardreader, callback);
  }

  @Override public CrPowerResult cr_power_term(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_term(power);
  }

  @Override public CrPowerResult cr_power_free(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_free(power);
  }

  @Override public CrPowerResult cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_get_battery_voltage(power);
  }

  @Override public CrPowerResult cr_power_off(SWIGTYPE_p_cr_power_t power) {
    return PowerFeatureNative.cr_power_off(power);
  }
}
