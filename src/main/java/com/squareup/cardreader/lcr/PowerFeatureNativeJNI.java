package com.squareup.cardreader.lcr;

/**
 * Raw JNI declarations of the native power feature. Handles cross as long addresses (0 is null) and enums
 * as their int values; the names and signatures must match the native library's symbols.
 */
public class PowerFeatureNativeJNI {
  public final static native long power_initialize(long jarg1, Object jarg2);
  public final static native int cr_power_term(long jarg1);
  public final static native int cr_power_free(long jarg1);
  public final static native int cr_power_get_battery_voltage(long jarg1);
  public final static native int cr_power_off(long jarg1);
}
