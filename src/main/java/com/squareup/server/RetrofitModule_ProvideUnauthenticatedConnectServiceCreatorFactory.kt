/*
 * Produces a ServiceCreator from the provided Retrofit by way of
 * RetrofitModule.provideUnauthenticatedConnectServiceCreator and refuses a null result.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class RetrofitModule_ProvideUnauthenticatedConnectServiceCreatorFactory
  (private val retrofitProvider: Provider<Retrofit>) : Factory<ServiceCreator> { 
  // Calls get on the Retrofit provider every time, so this factory keeps no ServiceCreator between
  // calls.
  override fun get(): ServiceCreator {
    return provideUnauthenticatedConnectServiceCreator(retrofitProvider.get())
  }

  companion object {
    @JvmStatic fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideUnauthenticatedConnectServiceCreatorFactory {
      return RetrofitModule_ProvideUnauthenticatedConnectServiceCreatorFactory(retrofitProvider)
    }

    /**
     * If the module returns null, checkNotNull throws NullPointerException with the message below.
     */
    @JvmStatic fun provideUnauthenticatedConnectServiceCreator(retrofit: Retrofit): ServiceCreator {
      return Preconditions.checkNotNull<ServiceCreator>(
          RetrofitModule.provideUnauthenticatedConnectServiceCreator(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
