/*
 * Code that asks for AndroidConfigurationChangeMonitor gets RealAndroidConfigurationChangeMonitor;
 * @Binds delegates to that class's own binding, so no extra object is made.
 */
package com.squareup.android.activity

import com.squareup.util.AndroidConfigurationChangeMonitor
import dagger.Binds
import dagger.Module

/** Binds the app-scoped [RealAndroidConfigurationChangeMonitor]. */
@Module
abstract class AndroidConfigurationChangeMonitorModule {
  @Binds
  abstract fun bindAndroidConfigurationChangeMonitor(
    monitor: RealAndroidConfigurationChangeMonitor
  ): AndroidConfigurationChangeMonitor
}
