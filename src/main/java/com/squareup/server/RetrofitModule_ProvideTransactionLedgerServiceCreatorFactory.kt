/*
 * Turns the Retrofit from its provider into a ServiceCreator through
 * RetrofitModule.provideTransactionLedgerServiceCreator and rejects a null result.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class RetrofitModule_ProvideTransactionLedgerServiceCreatorFactory
  (private val retrofitProvider: Provider<Retrofit>) : Factory<ServiceCreator> { 
  // The Retrofit provider is resolved again on each call, so any reuse depends on that provider.
  override fun get(): ServiceCreator {
    return provideTransactionLedgerServiceCreator(retrofitProvider.get())
  }

  companion object {
    @JvmStatic fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideTransactionLedgerServiceCreatorFactory {
      return RetrofitModule_ProvideTransactionLedgerServiceCreatorFactory(retrofitProvider)
    }

    /**
     * A null from the module becomes a NullPointerException here instead of reaching injection
     * sites.
     */
    @JvmStatic fun provideTransactionLedgerServiceCreator(retrofit: Retrofit): ServiceCreator {
      return Preconditions.checkNotNull<ServiceCreator>(
          RetrofitModule.provideTransactionLedgerServiceCreator(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
