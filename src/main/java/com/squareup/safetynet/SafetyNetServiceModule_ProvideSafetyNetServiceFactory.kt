/*
 * Dagger factory for SafetyNetService: get() resolves a ServiceCreator from its provider and
 * passes it to the static provideSafetyNetService, which calls SafetyNetServiceModule and throws
 * on a null result.
 */
package com.squareup.safetynet

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class SafetyNetServiceModule_ProvideSafetyNetServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<SafetyNetService> {
    /**
     * Nothing is cached here, so each call runs the module method again with a freshly resolved
     * ServiceCreator.
     */
    public override fun get(): SafetyNetService = provideSafetyNetService(serviceCreator.get())

    public companion object {
        @JvmStatic
        public fun create(serviceCreator: Provider<ServiceCreator>): SafetyNetServiceModule_ProvideSafetyNetServiceFactory
        	= SafetyNetServiceModule_ProvideSafetyNetServiceFactory(serviceCreator)

        @JvmStatic
        public fun provideSafetyNetService(serviceCreator: ServiceCreator): SafetyNetService =
      		Preconditions.checkNotNull(SafetyNetServiceModule.provideSafetyNetService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
}
