/*
 * Supplies MainThread to Dagger as a stateless singleton: get calls provideAndroidMainThread,
 * which delegates to MainThreadModule and throws if it returns null.
 */
package com.squareup.thread

import com.squareup.thread.executor.MainThread
import dagger.internal.Factory
import dagger.internal.Preconditions

internal object MainThreadModule_ProvideAndroidMainThreadFactory : Factory<MainThread> {
  override fun `get`(): MainThread = provideAndroidMainThread()

  /**
   * There are no dependencies to hold, so create returns this same object.
   */
  @JvmStatic
  public fun create(): MainThreadModule_ProvideAndroidMainThreadFactory = this

  @JvmStatic
  public fun provideAndroidMainThread(): MainThread =
      Preconditions.checkNotNull(MainThreadModule.provideAndroidMainThread(),
      "Cannot return null from a non-@Nullable @Provides method")
}
