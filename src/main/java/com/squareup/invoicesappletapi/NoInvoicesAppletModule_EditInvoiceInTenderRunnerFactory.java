/*
 * Hands out the EditInvoiceInTenderRunner from NoInvoicesAppletModule: get() forwards to the
 * static editInvoiceInTenderRunner(), which queries the module's INSTANCE every time, and create()
 * returns a single lazily built factory.
 */
package com.squareup.invoicesappletapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoInvoicesAppletModule_EditInvoiceInTenderRunnerFactory implements Factory<EditInvoiceInTenderRunner> {
  @Override
  public EditInvoiceInTenderRunner get() {
    return editInvoiceInTenderRunner();
  }

  public static NoInvoicesAppletModule_EditInvoiceInTenderRunnerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException at
   * this point.
   */
  public static EditInvoiceInTenderRunner editInvoiceInTenderRunner() {
    return Preconditions.checkNotNullFromProvides(NoInvoicesAppletModule.INSTANCE.editInvoiceInTenderRunner());
  }

  private static final class InstanceHolder {
    private static final NoInvoicesAppletModule_EditInvoiceInTenderRunnerFactory INSTANCE = new NoInvoicesAppletModule_EditInvoiceInTenderRunnerFactory();
  }
}
