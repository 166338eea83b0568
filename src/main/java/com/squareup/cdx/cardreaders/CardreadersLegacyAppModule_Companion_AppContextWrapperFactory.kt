/*
 * Dagger factory for the companion's appContextWrapper provider; it has no dependencies and is
 * therefore a single object.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.CardReaderContextParent
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/**
 * create() returns this same object, so every caller shares one factory.
 */
public object CardreadersLegacyAppModule_Companion_AppContextWrapperFactory : Factory<CardReaderContextParent> {
    override fun `get`(): CardReaderContextParent = appContextWrapper()

    @JvmStatic
    public fun create(): CardreadersLegacyAppModule_Companion_AppContextWrapperFactory = this

    /**
     * A null result from the module method throws a NullPointerException with the message below
     * instead of being injected.
     */
    @JvmStatic
    public fun appContextWrapper(): CardReaderContextParent = Preconditions.checkNotNull(CardreadersLegacyAppModule.appContextWrapper(),
        "Cannot return null from a non-@Nullable @Provides method")
}
