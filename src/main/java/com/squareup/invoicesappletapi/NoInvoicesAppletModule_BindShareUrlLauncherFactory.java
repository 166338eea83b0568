/*
 * Provides the InvoiceShareUrlLauncher that NoInvoicesAppletModule binds: get() delegates to the
 * static bindShareUrlLauncher(), which asks the module's INSTANCE on each call, and create()
 * returns one shared factory.
 */
package com.squareup.invoicesappletapi;

import com.squareup.url.InvoiceShareUrlLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoInvoicesAppletModule_BindShareUrlLauncherFactory implements Factory<InvoiceShareUrlLauncher> {
  @Override
  public InvoiceShareUrlLauncher get() {
    return bindShareUrlLauncher();
  }

  public static NoInvoicesAppletModule_BindShareUrlLauncherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null return from the module method throws a NullPointerException here instead of reaching
   * the consumer.
   */
  public static InvoiceShareUrlLauncher bindShareUrlLauncher() {
    return Preconditions.checkNotNullFromProvides(NoInvoicesAppletModule.INSTANCE.bindShareUrlLauncher());
  }

  private static final class InstanceHolder {
    private static final NoInvoicesAppletModule_BindShareUrlLauncherFactory INSTANCE = new NoInvoicesAppletModule_BindShareUrlLauncherFactory();
  }
}
