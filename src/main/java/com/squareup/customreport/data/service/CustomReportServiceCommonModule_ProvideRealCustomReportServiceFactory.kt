/*
 * Dagger factory for the module's provider method. Each get pulls a ServiceCreator from the
 * injected provider and hands it to the module. The factory itself does no caching.
 */
package com.squareup.customreport.data.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CustomReportServiceCommonModule_ProvideRealCustomReportServiceFactory(
  private val param0: Provider<ServiceCreator>
) : Factory<CustomReportService> {

  override fun get(): CustomReportService = provideRealCustomReportService(param0.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<ServiceCreator>
    ): CustomReportServiceCommonModule_ProvideRealCustomReportServiceFactory =
      CustomReportServiceCommonModule_ProvideRealCustomReportServiceFactory(param0)

    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    @JvmStatic
    fun provideRealCustomReportService(param0: ServiceCreator): CustomReportService =
      Preconditions.checkNotNull(CustomReportServiceCommonModule.provideRealCustomReportService(param0),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
