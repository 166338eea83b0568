/*
 * Dagger factory for the ConnectVersion string: get delegates to provideConnectVersion, which
 * throws NullPointerException if ConnectVersionModule returns null.
 */
package com.squareup.http

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object ConnectVersionModule_ProvideConnectVersionFactory : Factory<String> {

  override fun get(): String = provideConnectVersion()

  /**
   * The factory holds no state, so create returns this object.
   */
  @JvmStatic
  fun create(): ConnectVersionModule_ProvideConnectVersionFactory = this

  @JvmStatic
  fun provideConnectVersion(): String = Preconditions.checkNotNull(
      ConnectVersionModule.provideConnectVersion(),
      "Cannot return null from a non-@Nullable @Provides method"
  )
}
