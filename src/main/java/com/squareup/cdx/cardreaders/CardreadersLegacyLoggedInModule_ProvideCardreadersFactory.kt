/*
 * Dagger factory that builds the Cardreaders instance through the logged-in module's
 * provideCardreaders. The V2 flag is resolved immediately. The legacy and real implementations are
 * handed over only as Lazy wrappers, so neither is constructed unless the module method calls
 * get() on it.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.LegacyCardreaders
import com.squareup.cardreaders.RealCardreaders
import com.squareup.cardreaders.UseV2CardreadersFlag
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CardreadersLegacyLoggedInModule_ProvideCardreadersFactory(
    private val useV2CardreadersProvider: Provider<UseV2CardreadersFlag>,
    private val legacyCardreadersProvider: Provider<LegacyCardreaders>,
    private val realCardreadersProvider: Provider<RealCardreaders>,
) : Factory<Cardreaders> {
    /**
     * Each call wraps both providers in new DoubleCheck lazies. A wrapper creates its object at
     * most once, but that caching is per call to this get() and is not shared between calls.
     */
    override fun `get`(): Cardreaders =
        provideCardreaders(useV2CardreadersProvider.get(), DoubleCheck.lazy(legacyCardreadersProvider),
                DoubleCheck.lazy(realCardreadersProvider))

    public companion object {
        @JvmStatic
        public fun create(
            useV2CardreadersProvider: Provider<UseV2CardreadersFlag>,
            legacyCardreadersProvider: Provider<LegacyCardreaders>,
            realCardreadersProvider: Provider<RealCardreaders>,
        ): CardreadersLegacyLoggedInModule_ProvideCardreadersFactory =
            CardreadersLegacyLoggedInModule_ProvideCardreadersFactory(useV2CardreadersProvider,
                    legacyCardreadersProvider, realCardreadersProvider)

        // A null from the module method throws a NullPointerException with the message below.
        @JvmStatic
        public fun provideCardreaders(
            useV2CardreadersFlag: UseV2CardreadersFlag,
            legacy: Lazy<LegacyCardreaders>,
            real: Lazy<RealCardreaders>,
        ): Cardreaders = Preconditions.checkNotNull(CardreadersLegacyLoggedInModule.provideCardreaders(useV2CardreadersFlag,
                legacy, real), "Cannot return null from a non-@Nullable @Provides method")
    }
}
