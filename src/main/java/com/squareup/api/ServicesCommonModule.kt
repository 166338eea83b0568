/*
 * Dagger module that provides two server services, each made by a ServiceCreator picked by its
 * qualifier.
 */
package com.squareup.api

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.TransactionLedger
import com.squareup.server.transaction_ledger.TransactionLedgerService
import com.squareup.server.ImageService
import dagger.Module
import dagger.Provides

/** The server's services shared by every build. */
@Module
object ServicesCommonModule {
  /**
   * One instance per app scope, so create runs once for that scope.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun provideTransactionLedgerService(
    @TransactionLedger serviceCreator: ServiceCreator
  ): TransactionLedgerService = serviceCreator.create(TransactionLedgerService::class.java)

  @SingleIn(AppScope::class)
  @Provides
  fun provideImageService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ImageService = serviceCreator.create(ImageService::class.java)
}
