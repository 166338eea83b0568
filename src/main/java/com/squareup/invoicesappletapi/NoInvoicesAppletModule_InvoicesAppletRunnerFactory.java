/*
 * Provides the InvoicesAppletRunner from NoInvoicesAppletModule: get() calls the static
 * invoicesAppletRunner(), which reads the module's INSTANCE on every call, while create() returns
 * one shared factory.
 */
package com.squareup.invoicesappletapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoInvoicesAppletModule_InvoicesAppletRunnerFactory implements Factory<InvoicesAppletRunner> {
  @Override
  public InvoicesAppletRunner get() {
    return invoicesAppletRunner();
  }

  public static NoInvoicesAppletModule_InvoicesAppletRunnerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * here.
   */
  public static InvoicesAppletRunner invoicesAppletRunner() {
    return Preconditions.checkNotNullFromProvides(NoInvoicesAppletModule.INSTANCE.invoicesAppletRunner());
  }

  private static final class InstanceHolder {
    private static final NoInvoicesAppletModule_InvoicesAppletRunnerFactory INSTANCE = new NoInvoicesAppletModule_InvoicesAppletRunnerFactory();
  }
}
