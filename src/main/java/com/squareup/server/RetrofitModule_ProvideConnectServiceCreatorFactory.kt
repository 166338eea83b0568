/*
 * Supplies a ServiceCreator to dependency injection by taking one Retrofit from its provider and
 * passing it to RetrofitModule.provideConnectServiceCreator. Which Retrofit arrives depends on how
 * that provider is bound.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class RetrofitModule_ProvideConnectServiceCreatorFactory(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<ServiceCreator> {
  override fun get(): ServiceCreator = provideConnectServiceCreator(
      retrofitProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideConnectServiceCreatorFactory =
        RetrofitModule_ProvideConnectServiceCreatorFactory(retrofitProvider)

    // A null result from the module is turned into a NullPointerException instead of being
    // returned.
    @JvmStatic
    fun provideConnectServiceCreator(retrofit: Retrofit): ServiceCreator =
        Preconditions.checkNotNull(RetrofitModule.provideConnectServiceCreator(
          retrofit
        ), "Cannot return null from a non-@Nullable @Provides method")
  }
}
