/*
 * Supplies a DownloadManager to Dagger by passing the Application from the injected provider to
 * AndroidUtilModule on every get call, keeping no result between calls.
 */
package com.squareup.android.util

import android.app.Application
import android.app.DownloadManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideDownloadManagerFactory(
  private val param0: Provider<Application>,
) : Factory<DownloadManager> {
  public override fun `get`(): DownloadManager = provideDownloadManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideDownloadManagerFactory =
        AndroidUtilModule_ProvideDownloadManagerFactory(param0)

    // Any null result becomes a NullPointerException carrying the message below.
    @JvmStatic
    public fun provideDownloadManager(param0: Application): DownloadManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideDownloadManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
