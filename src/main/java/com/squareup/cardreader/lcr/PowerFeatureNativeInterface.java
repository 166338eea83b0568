package com.squareup.cardreader.lcr;

/** Instance-level mirror of the static PowerFeatureNative calls, so another implementation can stand in. */
public interface PowerFeatureNativeInterface {
  SWIGTYPE_p_cr_power_t power_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object callback);

  CrPowerResult cr_power_term(SWIGTYPE_p_cr_power_t power);

  CrPowerResult cr_power_free(SWIGTYPE_p_cr_power_t power);

  CrPowerResult cr_power_get_battery_voltage(SWIGTYPE_p_cr_power_t power);

  CrPowerResult cr_power_off(SWIGTYPE_p_cr_power_t power);
}
