package com.squareup.server.tenders

import com.squareup.api.RealService
import com.squareup.tenders.RemoveTenderService
import com.squareup.tenders.RemoveTenderServiceModule
import dagger.Binds
import dagger.Module

/** In release, removing tenders goes through the real (Retrofit) remove service. */
@Module(includes = [RemoveTenderServiceModule::class])
abstract class ReleaseRemoveTenderServiceModule {
  @Binds abstract fun bindRemoveTenderService(@RealService service: RemoveTenderService): RemoveTenderService
}
