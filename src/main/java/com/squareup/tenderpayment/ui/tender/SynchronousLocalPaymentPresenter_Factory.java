/*
 * Builds SynchronousLocalPaymentPresenter for Dagger, giving it the tender completer through a
 * lazy handle and the sessionless presenter directly. Making the factory resolves nothing. get()
 * reads the sessionless provider at once but leaves the completer provider untouched.
 */
package com.squareup.tenderpayment.ui.tender;

import com.squareup.tenderpayment.TenderCompleter;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SynchronousLocalPaymentPresenter.
 */
public final class SynchronousLocalPaymentPresenter_Factory implements Factory<SynchronousLocalPaymentPresenter> {
  private final Provider<TenderCompleter> tenderCompleterProvider;
  private final Provider<SessionlessSynchronousLocalPaymentPresenter> sessionlessProvider;

  public SynchronousLocalPaymentPresenter_Factory(Provider<TenderCompleter> tenderCompleterProvider,
      Provider<SessionlessSynchronousLocalPaymentPresenter> sessionlessProvider) {
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.sessionlessProvider = sessionlessProvider;
  }

  @Override
  public SynchronousLocalPaymentPresenter get() {
    // DoubleCheck.lazy asks the completer provider only on the handle's first get(), which is the
    // presenter's first payCash or payOther. Later calls return that same completer, even when
    // they come from several threads.
    return newInstance(DoubleCheck.lazy(tenderCompleterProvider), sessionlessProvider.get());
  }

  public static SynchronousLocalPaymentPresenter_Factory create(Provider<TenderCompleter> tenderCompleterProvider,
      Provider<SessionlessSynchronousLocalPaymentPresenter> sessionlessProvider) {
    return new SynchronousLocalPaymentPresenter_Factory(tenderCompleterProvider, sessionlessProvider);
  }

  public static SynchronousLocalPaymentPresenter newInstance(Lazy<TenderCompleter> tenderCompleter,
      SessionlessSynchronousLocalPaymentPresenter sessionless) {
    return new SynchronousLocalPaymentPresenter(tenderCompleter, sessionless);
  }
}
