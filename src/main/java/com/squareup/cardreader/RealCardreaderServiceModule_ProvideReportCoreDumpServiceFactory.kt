/*
 * Dagger factory that supplies a ReportCoredumpService. get() pulls a ServiceCreator from the
 * injected provider and passes it to the static provideReportCoreDumpService, which calls
 * RealCardreaderServiceModule. create() builds the factory for the generated component.
 */
package com.squareup.cardreader

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class RealCardreaderServiceModule_ProvideReportCoreDumpServiceFactory : Factory<ReportCoredumpService> {
  constructor(serviceCreatorProvider: Provider<ServiceCreator>)  : super() {
    this.serviceCreatorProvider = serviceCreatorProvider
  }

  private var serviceCreatorProvider: Provider<ServiceCreator>? = null


  /**
   * Each call goes back through the provider and the module method, so this factory does not cache
   * the service itself.
   */
  override fun get(): ReportCoredumpService {
    return provideReportCoreDumpService(serviceCreatorProvider!!.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): RealCardreaderServiceModule_ProvideReportCoreDumpServiceFactory {
      return RealCardreaderServiceModule_ProvideReportCoreDumpServiceFactory(
          serviceCreatorProvider)
    }

    @JvmStatic
    fun provideReportCoreDumpService(serviceCreator: ServiceCreator): ReportCoredumpService {
      // If the module method returns null, this fails here with the given message instead of the
      // null reaching injection sites.
      return Preconditions.checkNotNull(
          RealCardreaderServiceModule.provideReportCoreDumpService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
