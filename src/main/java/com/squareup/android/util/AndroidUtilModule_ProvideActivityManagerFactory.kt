/*
 * Supplies an ActivityManager to Dagger. get asks the provider for the Application on each call
 * and passes it through the static provideActivityManager, so both entry points share one null
 * check.
 */
package com.squareup.android.util

import android.app.ActivityManager
import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideActivityManagerFactory(
  private val param0: Provider<Application>,
) : Factory<ActivityManager> {
  public override fun `get`(): ActivityManager = provideActivityManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideActivityManagerFactory =
        AndroidUtilModule_ProvideActivityManagerFactory(param0)

    // Rejects a null result with a NullPointerException before it can be injected.
    @JvmStatic
    public fun provideActivityManager(param0: Application): ActivityManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideActivityManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
