/*
 * Supplies CoredumpFeatureNativeInterface to Dagger; the object holds no state, and every get goes
 * through coredumpFeatureNative to the module companion, which constructs a new
 * CoredumpFeatureNativePassthrough.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealHardwareCardreadersModule_Companion_CoredumpFeatureNativeFactory: Factory<CoredumpFeatureNativeInterface> {
    override fun get(): CoredumpFeatureNativeInterface {
        return coredumpFeatureNative()
    }

    @JvmStatic
    fun create(): RealHardwareCardreadersModule_Companion_CoredumpFeatureNativeFactory {
        // create returns this single object, so all requests share one factory.
        return this
    }

    @JvmStatic
    fun coredumpFeatureNative(): CoredumpFeatureNativeInterface {
        return Preconditions.checkNotNull(RealHardwareCardreadersModule.coredumpFeatureNative(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
