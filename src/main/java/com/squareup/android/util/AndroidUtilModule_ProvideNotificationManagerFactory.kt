/*
 * Produces NotificationManager instances for Dagger. Each get call reads the Application from
 * applicationProvider and passes it to the static provideNotificationManager, which asks
 * AndroidUtilModule for the manager and fails on null. The factory holds only the provider, never
 * a result.
 */
package com.squareup.android.util

import android.app.Application
import android.app.NotificationManager
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress("unchecked_cast")
public class AndroidUtilModule_ProvideNotificationManagerFactory(
  private val applicationProvider: Provider<Application>
) : Factory<NotificationManager> {
  override fun `get`(): NotificationManager =
      provideNotificationManager(applicationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(applicationProvider: Provider<Application>):
        AndroidUtilModule_ProvideNotificationManagerFactory =
        AndroidUtilModule_ProvideNotificationManagerFactory(applicationProvider)

    @JvmStatic
    public fun provideNotificationManager(application: Application): NotificationManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideNotificationManager(application),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}
