/*
 * Anvil adds this module to the app scope. There it resolves an unqualified PrecogService to the
 * @RealService instance that the included common module creates.
 */
package com.squareup.server.precog

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [PrecogServiceCommonModule::class])
@ContributesTo(AppScope::class)
abstract class PrecogServiceReleaseModule {
  @Binds abstract fun bindPrecogService(@RealService service: PrecogService): PrecogService
}
