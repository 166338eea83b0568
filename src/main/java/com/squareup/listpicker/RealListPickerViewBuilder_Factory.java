/*
 * Supplies RealListPickerViewBuilder instances to Dagger. Each get() call resolves a
 * ListPickerLayoutRunner.Factory from the injected provider and hands it to the builder's
 * constructor, so the builder sits one step after ListPickerLayoutRunner_Factory_Factory in the
 * chain. create() wraps a provider, and newInstance() skips providers entirely.
 */
package com.squareup.listpicker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealListPickerViewBuilder_Factory implements Factory<RealListPickerViewBuilder> {
  private final Provider<ListPickerLayoutRunner.Factory> listPickerLayoutRunnerFactoryProvider;

  public RealListPickerViewBuilder_Factory(
      Provider<ListPickerLayoutRunner.Factory> listPickerLayoutRunnerFactoryProvider) {
    this.listPickerLayoutRunnerFactoryProvider = listPickerLayoutRunnerFactoryProvider;
  }

  @Override
  public RealListPickerViewBuilder get() {
    return newInstance(listPickerLayoutRunnerFactoryProvider.get());
  }

  public static RealListPickerViewBuilder_Factory create(
      Provider<ListPickerLayoutRunner.Factory> listPickerLayoutRunnerFactoryProvider) {
    return new RealListPickerViewBuilder_Factory(listPickerLayoutRunnerFactoryProvider);
  }

  public static RealListPickerViewBuilder newInstance(
      ListPickerLayoutRunner.Factory listPickerLayoutRunnerFactory) {
    return new RealListPickerViewBuilder(listPickerLayoutRunnerFactory);
  }
}
