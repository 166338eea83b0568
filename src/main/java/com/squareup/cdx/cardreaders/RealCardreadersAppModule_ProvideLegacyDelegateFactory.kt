/*
 * Supplies the LegacyDelegateProvider to Dagger by delegating to
 * RealCardreadersAppModule.provideLegacyDelegate; get and the static provider method both end in
 * that same call, with no caching here.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.LegacyDelegateProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

internal object RealCardreadersAppModule_ProvideLegacyDelegateFactory: Factory<LegacyDelegateProvider> {
    override fun get(): LegacyDelegateProvider {
        return provideLegacyDelegate()
    }

    @JvmStatic
    fun create(): RealCardreadersAppModule_ProvideLegacyDelegateFactory {
        return this
    }

    @JvmStatic
    fun provideLegacyDelegate(): LegacyDelegateProvider {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(RealCardreadersAppModule.provideLegacyDelegate(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
