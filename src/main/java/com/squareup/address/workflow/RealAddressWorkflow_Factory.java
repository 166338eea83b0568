/*
 * Supplies RealAddressWorkflow to Dagger with its single dependency, an AddressService, which
 * get() resolves from the stored provider and newInstance passes to the constructor.
 */
package com.squareup.address.workflow;

import com.squareup.server.address.AddressService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class RealAddressWorkflow_Factory
    implements Factory<RealAddressWorkflow> {
 private final Provider<AddressService> addressServiceProvider;

 public RealAddressWorkflow_Factory(Provider<AddressService> addressServiceProvider) {
  this.addressServiceProvider = addressServiceProvider;
 }

 /**
  * A new RealAddressWorkflow is constructed on each call; any sharing comes from the
  * AddressService provider.
  */
 @Override public RealAddressWorkflow get() {
  return newInstance(addressServiceProvider.get());
 }

 public static RealAddressWorkflow_Factory create(
     Provider<AddressService> addressServiceProvider) {
  return new RealAddressWorkflow_Factory(addressServiceProvider);
 }

 public static RealAddressWorkflow newInstance(AddressService addressService) {
  return new RealAddressWorkflow(addressService);
 }
}
