/*
 * Supplies AudioBackendNativeInterface to Dagger by forwarding to the module companion's
 * audioBackendNative, which builds a new AudioBackendNativePassthrough, so each get returns a
 * separate instance.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealHardwareCardreadersModule_Companion_AudioBackendNativeFactory: Factory<AudioBackendNativeInterface> {
    override fun get(): AudioBackendNativeInterface {
        return audioBackendNative()
    }

    @JvmStatic
    fun create(): RealHardwareCardreadersModule_Companion_AudioBackendNativeFactory {
        return this
    }

    @JvmStatic
    fun audioBackendNative(): AudioBackendNativeInterface {
        // Fails with NullPointerException carrying this message if the provider ever returns null.
        return Preconditions.checkNotNull(RealHardwareCardreadersModule.audioBackendNative(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
