/*
 * Dagger factory for the GoogleApiAvailability binding of PlayServicesModule. create hands out one
 * shared stateless instance, and its get asks the module on every call.
 */
package com.squareup.gms.common

import com.google.android.gms.common.GoogleApiAvailability

import dagger.internal.Factory
import dagger.internal.Preconditions

import kotlin.jvm.JvmStatic

class PlayServicesModule_ProvideGoogleApiAvailabilityFactory : Factory<GoogleApiAvailability> {
  override fun get(): GoogleApiAvailability = provideGoogleApiAvailability()

  companion object {
    private val INSTANCE = PlayServicesModule_ProvideGoogleApiAvailabilityFactory()

    @JvmStatic
    fun create(): PlayServicesModule_ProvideGoogleApiAvailabilityFactory = INSTANCE

    // A null from the module throws NullPointerException here instead of reaching injected code.
    @JvmStatic
    fun provideGoogleApiAvailability(): GoogleApiAvailability =
      Preconditions.checkNotNull(PlayServicesModule.provideGoogleApiAvailability(), "Cannot return null from a non-@Nullable @Provides method")
  }
}
