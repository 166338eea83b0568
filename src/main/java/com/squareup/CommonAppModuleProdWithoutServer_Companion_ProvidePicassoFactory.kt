/*
 * Supplies a Picasso instance to the dependency graph by taking an Application, a Cache and an
 * EnsureThumborRequestTransformer from their providers and passing them to
 * CommonAppModuleProdWithoutServer.providePicasso. The constructor holds the three providers.
 * get() resolves them in that order and hands the values to the static providePicasso, which
 * refuses a null result.
 */
package com.squareup

import android.app.Application

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import shadow.com.squareup.picasso.Cache
import shadow.com.squareup.picasso.Picasso
import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer

class CommonAppModuleProdWithoutServer_Companion_ProvidePicassoFactory(
  private val applicationProvider: Provider<Application>,
  private val cacheProvider: Provider<Cache>,
  private val ensureThumborRequestTransformerProvider: Provider<EnsureThumborRequestTransformer>
) : Factory<Picasso> {
  /**
   * Nothing is cached here: each call resolves all three providers again and calls the module
   * method again.
   */
  override fun get(): Picasso {
    return providePicasso(
        applicationProvider.get(),
        cacheProvider.get(),
        ensureThumborRequestTransformerProvider.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      applicationProvider: Provider<Application>,
      cacheProvider: Provider<Cache>,
      ensureThumborRequestTransformerProvider: Provider<EnsureThumborRequestTransformer>
    ): CommonAppModuleProdWithoutServer_Companion_ProvidePicassoFactory {
      return CommonAppModuleProdWithoutServer_Companion_ProvidePicassoFactory(applicationProvider,
          cacheProvider, ensureThumborRequestTransformerProvider)
    }

    @JvmStatic
    fun providePicasso(
      application: Application,
      cache: Cache,
      ensureThumborRequestTransformer: EnsureThumborRequestTransformer
    ): Picasso {
      // If the module method returns null, this throws NullPointerException with the message
      // below, so null never reaches an injection site.
      return Preconditions.checkNotNull(CommonAppModuleProdWithoutServer.providePicasso(application, cache,
          ensureThumborRequestTransformer), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
