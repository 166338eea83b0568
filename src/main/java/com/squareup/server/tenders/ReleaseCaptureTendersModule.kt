package com.squareup.server.tenders

import com.squareup.api.RealService
import dagger.Binds
import dagger.Module

/** In release, the capture tasks use the real (Retrofit) capture service. */
@Module(includes = [CaptureTenderServiceModule::class])
abstract class ReleaseCaptureTendersModule {
  @Binds abstract fun bindCaptureTenderService(@RealService service: CaptureTenderService): CaptureTenderService
}
