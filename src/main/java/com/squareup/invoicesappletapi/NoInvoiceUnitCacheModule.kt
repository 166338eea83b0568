/*
 * Dagger module that binds InvoiceUnitCache to NoInvoiceUnitCache, which Dagger builds through its
 * @Inject constructor.
 */
package com.squareup.invoicesappletapi

import dagger.Binds
import dagger.Module

@Module
abstract class NoInvoiceUnitCacheModule {
  @Binds
  abstract fun provideInvoiceCache(cache: NoInvoiceUnitCache): InvoiceUnitCache
}
