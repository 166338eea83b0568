/*
 * Dagger factory for ContactBookWorker.Factory: it holds providers of the application, the
 * dispatcher and the thread enforcer, and get() resolves all three at that moment and builds a new
 * Factory through newInstance. create wraps ready providers, and newInstance builds directly from
 * values already in hand.
 */
package com.squareup.ui.crm.edit.contactbook;

import android.app.Application;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactBookWorker_Factory_Factory implements Factory<ContactBookWorker.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ContactBookWorker_Factory_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ContactBookWorker.Factory get() {
    // Each call builds a new Factory; nothing is cached here, and the providers are asked in
    // constructor-parameter order.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(),
        threadEnforcerProvider.get());
  }

  public static ContactBookWorker_Factory_Factory create(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ContactBookWorker_Factory_Factory(applicationProvider, dispatcherProvider,
        threadEnforcerProvider);
  }

  public static ContactBookWorker.Factory newInstance(Application application,
      CoroutineDispatcher dispatcher, ThreadEnforcer threadEnforcer) {
    return new ContactBookWorker.Factory(application, dispatcher, threadEnforcer);
  }
}
