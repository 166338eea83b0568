/*
 * Anvil adds this module to the AppScope component, where it provides a StoreAndForwardBillService
 * created through the authenticated ServiceCreator.
 */
package com.squareup.server.tenders

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.bills.StoreAndForwardBillService
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@Module
@ContributesTo(AppScope::class)
object ReleaseBillsTenderServicesAppModule {
  /**
   * SingleIn(AppScope) keeps one instance for the whole app component rather than one per
   * injection.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun provideStoreAndForwardBillService(@RetrofitAuthenticated serviceCreator: ServiceCreator): StoreAndForwardBillService {
    return serviceCreator.create(StoreAndForwardBillService::class.java)
  }
}
