/*
 * Supplies BleBackendNativeInterface to Dagger; get and the static bleBackendNative both end in
 * the module companion's provider, so each call yields a new BleBackendNativePassthrough.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.BleBackendNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealHardwareCardreadersModule_Companion_BleBackendNativeFactory: Factory<BleBackendNativeInterface> {
    override fun get(): BleBackendNativeInterface {
        return bleBackendNative()
    }

    @JvmStatic
    fun create(): RealHardwareCardreadersModule_Companion_BleBackendNativeFactory {
        // The object holds no state, so create returns itself rather than a new factory.
        return this
    }

    @JvmStatic
    fun bleBackendNative(): BleBackendNativeInterface {
        return Preconditions.checkNotNull(RealHardwareCardreadersModule.bleBackendNative(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
