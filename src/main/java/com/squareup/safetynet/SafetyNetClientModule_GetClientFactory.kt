/*
 * Dagger factory that supplies a SafetyNetClient: get() pulls the Application from its provider
 * and hands it to the static getClient, which delegates to SafetyNetClientModule.getClient and
 * rejects a null result.
 */
package com.squareup.safetynet

import android.app.Application

import com.google.android.gms.safetynet.SafetyNetClient

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

public class SafetyNetClientModule_GetClientFactory(
  private val application: Provider<Application>
) : Factory<SafetyNetClient> {
    public override fun get(): SafetyNetClient = getClient(application.get())

    public companion object {
        @JvmStatic
        public fun create(application: Provider<Application>): SafetyNetClientModule_GetClientFactory
        	= SafetyNetClientModule_GetClientFactory(application)

        // Throws if the module method returns null, because the provided type is declared
        // non-null.
        @JvmStatic
        public fun getClient(application: Application): SafetyNetClient =
      		Preconditions.checkNotNull(SafetyNetClientModule.getClient(application), "Cannot return null from a non-@Nullable @Provides method")
    }
}
