/*
 * Dagger factory for V2ApiShim. It passes the V2 flag to the module method together with a
 * deferred V2LegacyApiShim, so the shim is created only if the module method asks for it.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.UseV2CardreadersFlag
import com.squareup.cardreaders.V2ApiShim
import com.squareup.cardreaders.reverse.V2LegacyApiShim
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CardreadersLegacyLoggedInModule_ProvideV2ApiShimFactory(
    private val useV2CardreadersProvider: Provider<UseV2CardreadersFlag>,
    private val v2LegacyApiShimLazyProvider: Provider<V2LegacyApiShim>,
) : Factory<V2ApiShim> {
    /**
     * The flag provider is read on every call, while the shim provider is only wrapped in a fresh
     * Lazy that calls it at most once.
     */
    override fun `get`(): V2ApiShim = provideV2ApiShim(useV2CardreadersProvider.get(),
            DoubleCheck.lazy(v2LegacyApiShimLazyProvider))

    public companion object {
        @JvmStatic
        public fun create(
            useV2CardreadersProvider: Provider<UseV2CardreadersFlag>,
            v2LegacyApiShimLazyProvider: Provider<V2LegacyApiShim>,
        ): CardreadersLegacyLoggedInModule_ProvideV2ApiShimFactory =
            CardreadersLegacyLoggedInModule_ProvideV2ApiShimFactory(useV2CardreadersProvider,
                    v2LegacyApiShimLazyProvider)

        // The module method's result must be non-null; a null throws a NullPointerException with
        // the message below.
        @JvmStatic
        public fun provideV2ApiShim(useV2CardreadersFlag: UseV2CardreadersFlag, v2LegacyApiShimLazy:
            Lazy<V2LegacyApiShim>): V2ApiShim = Preconditions.checkNotNull(CardreadersLegacyLoggedInModule.provideV2ApiShim(useV2CardreadersFlag,
                v2LegacyApiShimLazy), "Cannot return null from a non-@Nullable @Provides method")
    }
}
