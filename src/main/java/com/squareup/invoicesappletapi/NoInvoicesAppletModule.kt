/*
 * Dagger module that supplies the NOT_SUPPORTED values of EditInvoiceInTenderRunner and
 * InvoicesAppletRunner, and the NoOp InvoiceShareUrlLauncher.
 */
package com.squareup.invoicesappletapi

import com.squareup.url.InvoiceShareUrlLauncher
import dagger.Module
import dagger.Provides

/**
 *  Binds defaults to [InvoicesAppletRunner], [EditInvoiceInTenderRunner] and [InvoiceShareUrlLauncher].
 */
@Module
object NoInvoicesAppletModule {
  @Provides
  fun editInvoiceInTenderRunner(): EditInvoiceInTenderRunner =
    EditInvoiceInTenderRunner.NOT_SUPPORTED

  @Provides
  fun invoicesAppletRunner(): InvoicesAppletRunner =
    InvoicesAppletRunner.NOT_SUPPORTED

  @Provides
  fun bindShareUrlLauncher(): InvoiceShareUrlLauncher {
    return InvoiceShareUrlLauncher.NoOp
  }
}
