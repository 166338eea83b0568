/*
 * Sets an InvoiceSentSavedView's presenter: injectMembers takes one presenter from the provider
 * per view and passes it to injectPresenter.
 */
package com.squareup.ui.invoices;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link InvoiceSentSavedView}.
 */
public final class InvoiceSentSavedView_MembersInjector implements MembersInjector<InvoiceSentSavedView> {
  private final Provider<InvoiceSentSavedPresenter> presenterProvider;

  public InvoiceSentSavedView_MembersInjector(Provider<InvoiceSentSavedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceSentSavedView> create(Provider<InvoiceSentSavedPresenter> presenterProvider) {
    return new InvoiceSentSavedView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceSentSavedView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InvoiceSentSavedView instance, Object presenter) {
    // The Object parameter is cast, so anything other than an InvoiceSentSavedPresenter throws
    // ClassCastException here.
    instance.presenter = (InvoiceSentSavedPresenter) presenter;
  }
}
