/*
 * Dagger module whose single provider builds a CaptureTenderService from the authenticated
 * ServiceCreator, bound under the RealService qualifier.
 */
package com.squareup.server.tenders

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

@Module
object CaptureTenderServiceModule {
  /**
   * No scope annotation, so Dagger calls this again for each injection.
   */
  @RealService
  @Provides
  fun provideCaptureTendersService(@RetrofitAuthenticated serviceCreator: ServiceCreator): CaptureTenderService {
    return serviceCreator.create(CaptureTenderService::class.java)
  }
}
