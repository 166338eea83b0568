/*
 * Supplies EcrFeatureNativeInterface to Dagger by routing get through ecrFeatureNative to the
 * module companion's provider, which returns a new EcrFeatureNativePassthrough per call.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealHardwareCardreadersModule_Companion_EcrFeatureNativeFactory: Factory<EcrFeatureNativeInterface> {
    override fun get(): EcrFeatureNativeInterface {
        return ecrFeatureNative()
    }

    @JvmStatic
    fun create(): RealHardwareCardreadersModule_Companion_EcrFeatureNativeFactory {
        return this
    }

    @JvmStatic
    fun ecrFeatureNative(): EcrFeatureNativeInterface {
        // A null from the provider raises NullPointerException here with the given message.
        return Preconditions.checkNotNull(RealHardwareCardreadersModule.ecrFeatureNative(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
