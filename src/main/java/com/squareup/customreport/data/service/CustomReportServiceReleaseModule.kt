/*
 * Contributes a module to the app scope that makes CustomReportService injectable without a
 * qualifier.
 */
package com.squareup.customreport.data.service

import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module(includes = [CustomReportServiceCommonModule::class])
@ContributesTo(AppScope::class)
abstract class CustomReportServiceReleaseModule {
  @Binds abstract fun bindCustomReportService(@RealService service: CustomReportService): CustomReportService
}
