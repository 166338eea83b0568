/*
 * Dagger factory that supplies a PaymentService by passing a ServiceCreator from the injected
 * provider to ReleaseBillsTenderServicesLoggedInModule.providePaymentService. Each get call
 * resolves the provider again.
 */
package com.squareup.server.tenders

import com.squareup.api.ServiceCreator
import com.squareup.server.payment.PaymentService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ReleaseBillsTenderServicesLoggedInModule_ProvidePaymentServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>
) : Factory<PaymentService> {
  override fun get(): PaymentService = 
      providePaymentService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic fun create(serviceCreatorProvider: Provider<ServiceCreator>) =
          ReleaseBillsTenderServicesLoggedInModule_ProvidePaymentServiceFactory(serviceCreatorProvider)

    // Throws NullPointerException with this message if the module method returns null, so get
    // never hands out null.
    @JvmStatic fun providePaymentService(serviceCreator: ServiceCreator): PaymentService =
          Preconditions.checkNotNull(
              ReleaseBillsTenderServicesLoggedInModule.providePaymentService(serviceCreator), 
              "Cannot return null from a non-@Nullable @Provides method"
          )
  }
}
