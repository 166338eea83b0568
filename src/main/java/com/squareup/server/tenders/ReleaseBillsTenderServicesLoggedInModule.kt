/*
 * Anvil adds this Dagger module to the LoggedInScope component, where it creates the bill
 * creation, bill list, refund, paper signature batch and payment services through the
 * authenticated ServiceCreator. Its includes list also installs the capture and remove-tender
 * modules wherever this one is installed. All five providers are SingleIn(LoggedInScope), so each
 * service exists once per logged-in component.
 */
package com.squareup.server.tenders

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.server.bills.BillCreationService
import com.squareup.server.bills.BillListService
import com.squareup.server.papersignature.PaperSignatureBatchService
import com.squareup.server.payment.BillRefundService
import com.squareup.server.payment.PaymentService
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Included modules go into the same component, so their bindings resolve alongside these.
 */
@Module(includes = [ReleaseCaptureTendersModule::class, ReleaseRemoveTenderServiceModule::class])
@ContributesTo(LoggedInScope::class)
object ReleaseBillsTenderServicesLoggedInModule {
  /**
   * The RetrofitAuthenticated qualifier selects the authenticated creator; without it a different
   * ServiceCreator binding would be needed.
   */
  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideBillCreationService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BillCreationService {
    return serviceCreator.create(BillCreationService::class.java)
  }

  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideBillListService(@RetrofitAuthenticated serviceCreator: ServiceCreator): BillListService {
    return serviceCreator.create(BillListService::class.java)
  }

  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideBillRefundService(@RetrofitAuthenticated serviceCreator: ServiceCreator): BillRefundService {
    return serviceCreator.create(BillRefundService::class.java)
  }

  @SingleIn(LoggedInScope::class)
  @Provides
  fun providePaperSignatureBatchService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): PaperSignatureBatchService {
    return serviceCreator.create(PaperSignatureBatchService::class.java)
  }

  @SingleIn(LoggedInScope::class)
  @Provides
  fun providePaymentService(@RetrofitAuthenticated serviceCreator: ServiceCreator): PaymentService {
    return serviceCreator.create(PaymentService::class.java)
  }
}
