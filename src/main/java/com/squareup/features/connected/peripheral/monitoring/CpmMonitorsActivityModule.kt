package com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.features.connected.peripheral.monitoring.scale.ScalePeripheralMonitorScopeRunner
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/** Runs the scale monitor while the main activity is up, as scales are tracked per activity. */
@Module
abstract class CpmMonitorsActivityModule {
  @Binds @IntoSet @ForScope(ActivityScope::class)
  abstract fun bindScaleMonitorAsScoped(runner: ScalePeripheralMonitorScopeRunner): Scoped
}
