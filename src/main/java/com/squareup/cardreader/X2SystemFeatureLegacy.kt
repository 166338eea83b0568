/*
 * Wraps one native system feature pointer and passes the dock state to it as a hardware platform
 * feature value. True sends the docked value and false the undocked one. Every call sends a value,
 * even if the state has not changed.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED
import com.squareup.cardreader.lcr.CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface

/** Tells an X2's reader, through its system feature, whether the X2 sits in its dock. */
class X2SystemFeatureLegacy(
  private val systemFeatureNative: SystemFeatureNativeInterface,
  private val featurePointer: SWIGTYPE_p_cr_system_t
) {
  fun setDocked(isDocked: Boolean) {
    systemFeatureNative.cr_system_set_hardware_platform_feature(
      featurePointer,
      if (isDocked) CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED else CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED
    )
  }
}
