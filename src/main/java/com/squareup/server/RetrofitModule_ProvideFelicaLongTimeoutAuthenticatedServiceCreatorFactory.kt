/*
 * Supplies a ServiceCreator to dependency injection: get() takes one Retrofit from its provider
 * and hands it to RetrofitModule.provideFelicaLongTimeoutAuthenticatedServiceCreator. Nothing is
 * cached, so each call goes through the module again.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedServiceCreatorFactory(
  private val retrofitProvider: Provider<Retrofit>,
) : Factory<ServiceCreator> {
  override fun get(): ServiceCreator = provideFelicaLongTimeoutAuthenticatedServiceCreator(
      retrofitProvider.get()
      )

  companion object {
    @JvmStatic
    fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedServiceCreatorFactory =
        RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedServiceCreatorFactory(retrofitProvider)

    // Callable directly with a Retrofit. A null from the module becomes a NullPointerException
    // carrying the message below.
    @JvmStatic
    fun
        provideFelicaLongTimeoutAuthenticatedServiceCreator(retrofit: Retrofit): ServiceCreator =
        Preconditions.checkNotNull(RetrofitModule.provideFelicaLongTimeoutAuthenticatedServiceCreator(
          retrofit
        ), "Cannot return null from a non-@Nullable @Provides method")
  }
}
