/*
 * Dagger Factory that supplies BackgroundJobNotificationManager by calling the companion provider
 * in CommonAppModuleProdWithoutServer on each get(). It holds no state, so create() returns the
 * object itself. A null from the provider fails at once with the checkNotNull message instead of
 * entering the graph.
 */
package com.squareup

import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object CommonAppModuleProdWithoutServer_Companion_ProvideJobNotificationManagerFactory :
    Factory<BackgroundJobNotificationManager> {
  public override fun `get`(): BackgroundJobNotificationManager = provideJobNotificationManager()

  @JvmStatic
  public fun create(): CommonAppModuleProdWithoutServer_Companion_ProvideJobNotificationManagerFactory =
      this

  @JvmStatic
  public fun provideJobNotificationManager(): BackgroundJobNotificationManager =
      Preconditions.checkNotNull(@Suppress("DEPRECATION")
          CommonAppModuleProdWithoutServer.provideJobNotificationManager(),
          "Cannot return null from a non-@Nullable @Provides method")
}
