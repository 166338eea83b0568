/*
 * Supplies CardreaderNativeInterface to Dagger by calling the module companion's cardreaderNative
 * on each request; nothing is cached, so callers get a new CardreaderNativePassthrough each time.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.lcr.CardreaderNativeInterface
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealHardwareCardreadersModule_Companion_CardreaderNativeFactory: Factory<CardreaderNativeInterface> {
    override fun get(): CardreaderNativeInterface {
        return cardreaderNative()
    }

    @JvmStatic
    fun create(): RealHardwareCardreadersModule_Companion_CardreaderNativeFactory {
        return this
    }

    @JvmStatic
    fun cardreaderNative(): CardreaderNativeInterface {
        // checkNotNull turns a null from the provider into an immediate NullPointerException with
        // this message.
        return Preconditions.checkNotNull(RealHardwareCardreadersModule.cardreaderNative(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
