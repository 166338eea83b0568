/*
 * Supplies the V2ApiShim to Dagger by calling RealCardreadersLoggedInModule.provideNoV2ApiShim on
 * each get, with no caching in this object.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.V2ApiShim
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealCardreadersLoggedInModule_Companion_ProvideNoV2ApiShimFactory: Factory<V2ApiShim> {
    override fun get(): V2ApiShim {
        return provideNoV2ApiShim()
    }

    @JvmStatic
    fun create(): RealCardreadersLoggedInModule_Companion_ProvideNoV2ApiShimFactory {
        return this
    }

    @JvmStatic
    fun provideNoV2ApiShim(): V2ApiShim {
        // A null from the module fails here with NullPointerException rather than reaching the
        // injection sites.
        return Preconditions.checkNotNull(RealCardreadersLoggedInModule.provideNoV2ApiShim(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
