/*
 * Wraps the provided Retrofit into a ServiceCreator through
 * RetrofitModule.provideUnauthenticatedProtoServiceCreator and fails on a null result.
 */
package com.squareup.server

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

class RetrofitModule_ProvideUnauthenticatedProtoServiceCreatorFactory
  (private val retrofitProvider: Provider<Retrofit>) : Factory<ServiceCreator> { 
  // Each call fetches the Retrofit again and builds a new ServiceCreator through the module.
  override fun get(): ServiceCreator {
    return provideUnauthenticatedProtoServiceCreator(retrofitProvider.get())
  }

  companion object {
    @JvmStatic fun create(retrofitProvider: Provider<Retrofit>):
        RetrofitModule_ProvideUnauthenticatedProtoServiceCreatorFactory {
      return RetrofitModule_ProvideUnauthenticatedProtoServiceCreatorFactory(retrofitProvider)
    }

    /**
     * checkNotNull turns a null module result into a NullPointerException carrying the message
     * below.
     */
    @JvmStatic fun provideUnauthenticatedProtoServiceCreator(retrofit: Retrofit): ServiceCreator {
      return Preconditions.checkNotNull<ServiceCreator>(
          RetrofitModule.provideUnauthenticatedProtoServiceCreator(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
