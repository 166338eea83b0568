/*
 * Builds a MessagesDashboardLauncherViewFactory for Dagger by resolving its one dependency, a
 * SpinnerDialogFactory.Factory, from the stored provider on each get() call.
 */
package com.squareup.messages.dashboardlauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesDashboardLauncherViewFactory_Factory implements Factory<MessagesDashboardLauncherViewFactory> {
  private final Provider<SpinnerDialogFactory.Factory> spinnerDialogFactoryFactoryProvider;

  public MessagesDashboardLauncherViewFactory_Factory(Provider<SpinnerDialogFactory.Factory> spinnerDialogFactoryFactoryProvider) {
    this.spinnerDialogFactoryFactoryProvider = spinnerDialogFactoryFactoryProvider;
  }

  @Override
  public MessagesDashboardLauncherViewFactory get() {
    // Each call resolves the provider again and builds a new view factory, so any scoping or reuse
    // depends on the provider and the caller.
    return newInstance(spinnerDialogFactoryFactoryProvider.get());
  }

  public static MessagesDashboardLauncherViewFactory_Factory create(Provider<SpinnerDialogFactory.Factory> spinnerDialogFactoryFactoryProvider) {
    return new MessagesDashboardLauncherViewFactory_Factory(spinnerDialogFactoryFactoryProvider);
  }

  public static MessagesDashboardLauncherViewFactory newInstance(SpinnerDialogFactory.Factory spinnerDialogFactoryFactory) {
    return new MessagesDashboardLauncherViewFactory(spinnerDialogFactoryFactory);
  }
}
