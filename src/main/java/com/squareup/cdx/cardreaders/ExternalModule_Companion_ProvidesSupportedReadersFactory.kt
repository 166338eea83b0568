/*
 * Single-object factory supplying SupportedCardreaders from
 * ExternalModule.Companion.providesSupportedReaders. create() returns this same object. Each get()
 * builds a new value through the module and throws if the module returned null.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreaders.SupportedCardreaders
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ExternalModule_Companion_ProvidesSupportedReadersFactory : Factory<SupportedCardreaders> {
  public override fun `get`(): SupportedCardreaders = providesSupportedReaders()

  @JvmStatic
  public fun create(): ExternalModule_Companion_ProvidesSupportedReadersFactory = this

  @JvmStatic
  public fun providesSupportedReaders(): SupportedCardreaders =
      Preconditions.checkNotNull(ExternalModule.Companion.providesSupportedReaders(),
          "Cannot return null from a non-@Nullable @Provides method")
}
