/*
 * Provides the Picasso memory Cache that CommonAppModule.providePicassoMemoryCache builds from the
 * Application taken from its provider.
 */
package com.squareup

import android.app.Application

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import shadow.com.squareup.picasso.Cache

class CommonAppModule_Companion_ProvidePicassoMemoryCacheFactory(
  private val applicationProvider: Provider<Application>
) : Factory<Cache> {
  override fun get(): Cache {
    // Each get() resolves the Application and calls the module method again, so sharing one cache
    // requires the binding to be scoped.
    return providePicassoMemoryCache(applicationProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      applicationProvider: Provider<Application>
    ): CommonAppModule_Companion_ProvidePicassoMemoryCacheFactory {
      return CommonAppModule_Companion_ProvidePicassoMemoryCacheFactory(applicationProvider)
    }

    @JvmStatic
    fun providePicassoMemoryCache(application: Application): Cache {
      // A null cache from the module throws NullPointerException with this message instead of
      // reaching Picasso.
      return Preconditions.checkNotNull(CommonAppModule.providePicassoMemoryCache(application), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
