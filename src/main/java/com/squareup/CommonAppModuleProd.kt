/*
 * Assembles the production graph by combining the server-free prod bindings with the production
 * server, connectivity, Precog and SafetyNet release modules, and by backing Features with
 * FeatureFlagFeatures.
 */
package com.squareup

import com.squareup.connectivity.ConnectivityReleaseModule
import com.squareup.safetynet.SafetyNetServiceReleaseModule
import com.squareup.server.precog.PrecogServiceReleaseModule
import com.squareup.settings.server.FeatureFlagFeatures
import com.squareup.settings.server.Features
import dagger.Binds
import dagger.Module

@Module(includes = [
  CommonAppModuleProdWithoutServer::class,
  ConnectivityReleaseModule::class,
  PrecogServiceReleaseModule::class,
  ProductionServerModule::class,
  SafetyNetServiceReleaseModule::class
])
abstract class CommonAppModuleProd {
  @Binds abstract fun provideFeatures(experiments: FeatureFlagFeatures): Features
}
