/*
 * Builds EditCustomerLayoutRunner.Factory objects for Dagger: get() pulls a RecyclerFactory from
 * the stored provider and hands it to newInstance(), which calls the constructor, so each get()
 * call yields a new Factory.
 */
package com.squareup.ui.crm.edit;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCustomerLayoutRunner_Factory_Factory
    implements Factory<EditCustomerLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public EditCustomerLayoutRunner_Factory_Factory(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public EditCustomerLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get());
  }

  public static EditCustomerLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new EditCustomerLayoutRunner_Factory_Factory(recyclerFactoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a RecyclerFactory.
   */
  public static EditCustomerLayoutRunner.Factory newInstance(RecyclerFactory recyclerFactory) {
    return new EditCustomerLayoutRunner.Factory(recyclerFactory);
  }
}
