/*
 * Dagger factory for MinesweeperService: get() takes a ServiceCreator from its provider and passes
 * it to ReleaseMinesweeperModule.provideMinesweeperService, rejecting a null result with the
 * standard Dagger message.
 */
package com.squareup.ms

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReleaseMinesweeperModule_ProvideMinesweeperServiceFactory(private val serviceCreatorProvider: Provider<ServiceCreator>) : Factory<MinesweeperService> {
    override fun get() = provideMinesweeperService(serviceCreatorProvider.get())

    companion object {
        @JvmStatic
        fun create(serviceCreatorProvider: Provider<ServiceCreator>) = ReleaseMinesweeperModule_ProvideMinesweeperServiceFactory(serviceCreatorProvider)

        @JvmStatic
        fun provideMinesweeperService(serviceCreator: ServiceCreator): MinesweeperService = Preconditions.checkNotNull(ReleaseMinesweeperModule.provideMinesweeperService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
}
