/*
 * Dagger factory for the TransactionLedgerService binding. get() reads a ServiceCreator from its
 * provider and passes it through provideTransactionLedgerService.
 */
package com.squareup.api

import com.squareup.server.transaction_ledger.TransactionLedgerService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ServicesCommonModule_ProvideTransactionLedgerServiceFactory(
  private val serviceCreatorProvider: Provider<ServiceCreator>,
) : Factory<TransactionLedgerService> {
  /**
   * The provider is read anew on every call, and the service is not kept here.
   */
  override fun `get`(): TransactionLedgerService = provideTransactionLedgerService(serviceCreatorProvider.get())

  companion object {
    @JvmStatic
    fun create(serviceCreatorProvider: Provider<ServiceCreator>): ServicesCommonModule_ProvideTransactionLedgerServiceFactory =
        ServicesCommonModule_ProvideTransactionLedgerServiceFactory(serviceCreatorProvider)

    // checkNotNull throws with the given message if the module returns null, since this binding is
    // not @Nullable.
    @JvmStatic
    fun provideTransactionLedgerService(serviceCreator: ServiceCreator): TransactionLedgerService =
        Preconditions.checkNotNull(ServicesCommonModule.provideTransactionLedgerService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
