/*
 * Supplies a CardReaderOracleInitializer to Dagger; get and provideNoOpOracleInitializer both call
 * RealCardreadersAppModule.provideNoOpOracleInitializer on every request, with no caching in this
 * object.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.CardReaderOracleInitializer
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object RealCardreadersAppModule_ProvideNoOpOracleInitializerFactory: Factory<CardReaderOracleInitializer> {
    override fun get(): CardReaderOracleInitializer {
        return provideNoOpOracleInitializer()
    }

    @JvmStatic
    fun create(): RealCardreadersAppModule_ProvideNoOpOracleInitializerFactory {
        // The object holds no state, so create hands back the one shared instance rather than a
        // new factory.
        return this
    }

    @JvmStatic
    fun provideNoOpOracleInitializer(): CardReaderOracleInitializer {
        return Preconditions.checkNotNull(RealCardreadersAppModule.provideNoOpOracleInitializer(), "Cannot return null from a non-@Nullable @Provides method")
    }

}
