/*
 * Supplies RealAddressViewBuilder to Dagger by combining two factory objects, the country dialog
 * factory and the layout runner factory. create() stores their providers, get() resolves each one,
 * and newInstance passes them to the constructor, dialog factory first.
 */
package com.squareup.address.workflow;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class RealAddressViewBuilder_Factory
    implements Factory<RealAddressViewBuilder> {
 private final Provider<ChooseCountryDialogFactory.Factory> chooseCountryDialogFactoryFactoryProvider;

 private final Provider<AddressLayoutRunner.Factory> addressLayoutRunnerFactoryProvider;

 public RealAddressViewBuilder_Factory(
     Provider<ChooseCountryDialogFactory.Factory> chooseCountryDialogFactoryFactoryProvider,
     Provider<AddressLayoutRunner.Factory> addressLayoutRunnerFactoryProvider) {
  this.chooseCountryDialogFactoryFactoryProvider = chooseCountryDialogFactoryFactoryProvider;
  this.addressLayoutRunnerFactoryProvider = addressLayoutRunnerFactoryProvider;
 }

 /**
  * Resolves the two providers in argument order on every call, so each get() constructs a new
  * RealAddressViewBuilder.
  */
 @Override public RealAddressViewBuilder get() {
  return newInstance(chooseCountryDialogFactoryFactoryProvider.get(),
      addressLayoutRunnerFactoryProvider.get());
 }

 public static RealAddressViewBuilder_Factory create(
     Provider<ChooseCountryDialogFactory.Factory> chooseCountryDialogFactoryFactoryProvider,
     Provider<AddressLayoutRunner.Factory> addressLayoutRunnerFactoryProvider) {
  return new RealAddressViewBuilder_Factory(chooseCountryDialogFactoryFactoryProvider,
      addressLayoutRunnerFactoryProvider);
 }

 /**
  * Usable without a provider graph; the argument order must match the RealAddressViewBuilder
  * constructor.
  */
 public static RealAddressViewBuilder newInstance(
     ChooseCountryDialogFactory.Factory chooseCountryDialogFactoryFactory,
     AddressLayoutRunner.Factory addressLayoutRunnerFactory) {
  return new RealAddressViewBuilder(chooseCountryDialogFactoryFactory, addressLayoutRunnerFactory);
 }
}
