/*
 * Keeps a native system-feature handle and reports the reader's docked state to the native layer
 * as a hardware platform feature. The handle is supplied from outside through initialize, which
 * must run before setDocked.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsHardwarePlatformFeature
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface

class X2SystemFeatureV2 internal constructor(private val systemFeatureNative: SystemFeatureNativeInterface) {
    lateinit var featurePointer: SWIGTYPE_p_cr_system_t

    private fun initialize(featurePointer: SWIGTYPE_p_cr_system_t) {
        this.featurePointer = featurePointer
    }

    /**
     * True maps to the docked feature and false to the undocked one.
     */
    private fun setDocked(isDocked: Boolean) {
        if (isDocked) {
            systemFeatureNative.cr_system_set_hardware_platform_feature(featurePointer,
                    CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_DOCKED)
        } else {
            systemFeatureNative.cr_system_set_hardware_platform_feature(featurePointer,
                    CrsHardwarePlatformFeature.CRS_HARDWARE_PLATFORM_FEATURE_BRAN_UNDOCKED)
        }
    }

}
