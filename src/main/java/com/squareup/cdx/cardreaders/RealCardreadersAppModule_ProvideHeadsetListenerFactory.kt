/*
 * Single-object factory handing out the Headset.Listener from
 * RealCardreadersAppModule.provideHeadsetListener. Each get() calls the module again, which builds
 * a new no-op listener, and a null result throws.
 */
package com.squareup.cdx.cardreaders

import com.squareup.wavpool.swipe.Headset
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object RealCardreadersAppModule_ProvideHeadsetListenerFactory : Factory<Headset.Listener> {
  public override fun `get`(): Headset.Listener = provideHeadsetListener()

  @JvmStatic
  public fun create(): RealCardreadersAppModule_ProvideHeadsetListenerFactory = this

  @JvmStatic
  public fun provideHeadsetListener(): Headset.Listener =
      Preconditions.checkNotNull(RealCardreadersAppModule.provideHeadsetListener(),
          "Cannot return null from a non-@Nullable @Provides method")
}
