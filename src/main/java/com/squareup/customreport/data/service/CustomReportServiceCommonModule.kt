/*
 * Dagger module that builds one CustomReportService per app scope under the RealService qualifier,
 * creating it with the authenticated ServiceCreator.
 */
package com.squareup.customreport.data.service

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object CustomReportServiceCommonModule {
  @RealService
  @SingleIn(AppScope::class)
  @Provides
  fun provideRealCustomReportService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CustomReportService = serviceCreator.create(CustomReportService::class.java)
}
