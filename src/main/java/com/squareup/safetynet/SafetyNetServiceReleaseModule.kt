/*
 * Binds the unqualified SafetyNetService to the @RealService one, so callers reach the real server
 * service; it includes SafetyNetServiceModule.
 */
package com.squareup.safetynet

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

@Module(includes = [SafetyNetServiceModule::class])
abstract class SafetyNetServiceReleaseModule {
  @Binds abstract fun bindSafetyNetService(@RealService service: SafetyNetService): SafetyNetService
}
