/*
 * Binds InvoiceHistoryViewConfiguration to NoCreateNewButtonConfiguration, whose
 * shouldShowCreateButton is false.
 */
package com.squareup.invoices

import dagger.Binds
import dagger.Module

@Module
abstract class NoCreateButtonInvoiceHistoryConfigurationModule {
  @Binds abstract fun provideCreateNewButton(
    showCreateNewButton :
    NoCreateNewButtonConfiguration ) : InvoiceHistoryViewConfiguration
}
