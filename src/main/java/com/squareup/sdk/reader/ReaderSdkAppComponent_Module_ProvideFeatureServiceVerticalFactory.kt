/*
 * Supplies the graph's FeatureServiceVertical, which the module fixes as ReaderSdk. The factory
 * holds no state, so create() returns one shared instance from the companion, and each get() reads
 * the module again.
 */
package com.squareup.sdk.reader

import com.squareup.settings.server.FeatureServiceVertical
import dagger.internal.Factory

class ReaderSdkAppComponent_Module_ProvideFeatureServiceVerticalFactory private constructor() : Factory<FeatureServiceVertical> {
  override fun get(): FeatureServiceVertical = provideFeatureServiceVertical()

  companion object {
    private val INSTANCE = ReaderSdkAppComponent_Module_ProvideFeatureServiceVerticalFactory()

    @JvmStatic
    fun create(): ReaderSdkAppComponent_Module_ProvideFeatureServiceVerticalFactory = INSTANCE

    @JvmStatic
    fun provideFeatureServiceVertical(): FeatureServiceVertical = ReaderSdkAppComponent.Module.provideFeatureServiceVertical()
  }
}
