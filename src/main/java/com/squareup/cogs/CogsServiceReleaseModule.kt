/*
 * Exposes the @RealService CogsService from the included common module as the plain CogsService
 * binding.
 */
package com.squareup.cogs

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

@Module(includes = [CogsServiceCommonModule::class])
abstract class CogsServiceReleaseModule {
  @Binds abstract fun bindCogsService(@RealService service: CogsService): CogsService
}
