/*
 * Supplies an AlarmManager to Dagger by handing the provided Application to AndroidUtilModule.
 * create only wraps the provider, so nothing is fetched until get runs, and each get fetches
 * again.
 */
package com.squareup.android.util

import android.app.AlarmManager
import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AndroidUtilModule_ProvideAlarmManagerFactory(
  private val param0: Provider<Application>,
) : Factory<AlarmManager> {
  public override fun `get`(): AlarmManager = provideAlarmManager(param0.`get`())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<Application>): AndroidUtilModule_ProvideAlarmManagerFactory =
        AndroidUtilModule_ProvideAlarmManagerFactory(param0)

    // A null from the module fails fast here with a NullPointerException.
    @JvmStatic
    public fun provideAlarmManager(param0: Application): AlarmManager =
        Preconditions.checkNotNull(AndroidUtilModule.provideAlarmManager(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
