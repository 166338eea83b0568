/*
 * Supplies the client-creating function from ReleaseCdpHelperModule as a dependency-injection
 * Factory; this single object backs get() and both static accessors.
 */
package com.squareup.cdphelper

import com.squareup.cdp.CdpClient
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object ReleaseCdpHelperModule_ProvideCreateClientDelegateFactory : Factory<(CdpClient.Config) -> CdpClient> {
  override fun `get`(): (CdpClient.Config) -> CdpClient = provideCreateClientDelegate()

  /**
   * Returns this same object, so every caller shares one instance.
   */
  @JvmStatic
  public fun create(): ReleaseCdpHelperModule_ProvideCreateClientDelegateFactory = this

  /**
   * A null from the module fails here with this message rather than reaching callers.
   */
  @JvmStatic
  public fun provideCreateClientDelegate(): (CdpClient.Config) -> CdpClient =
      Preconditions.checkNotNull(
          ReleaseCdpHelperModule.provideCreateClientDelegate(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
