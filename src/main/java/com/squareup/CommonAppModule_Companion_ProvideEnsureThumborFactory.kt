/*
 * Wraps a Thumbor from its provider into an EnsureThumborRequestTransformer through
 * CommonAppModule.provideEnsureThumbor, and rejects a null result.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import shadow.com.squareup.picasso.pollexor.EnsureThumborRequestTransformer
import shadow.com.squareup.pollexor.Thumbor

class CommonAppModule_Companion_ProvideEnsureThumborFactory(
  private val thumborProvider: Provider<Thumbor>
) : Factory<EnsureThumborRequestTransformer> {
  override fun get(): EnsureThumborRequestTransformer {
    // Every get() pulls a Thumbor again and calls the module method again, and this factory keeps
    // no result between calls.
    return provideEnsureThumbor(thumborProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(thumborProvider: Provider<Thumbor>): CommonAppModule_Companion_ProvideEnsureThumborFactory {
      return CommonAppModule_Companion_ProvideEnsureThumborFactory(thumborProvider)
    }

    @JvmStatic
    fun provideEnsureThumbor(thumbor: Thumbor): EnsureThumborRequestTransformer {
      // The module's result passes through unchanged unless it is null, which throws
      // NullPointerException.
      return Preconditions.checkNotNull(CommonAppModule.provideEnsureThumbor(thumbor), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
