/*
 * Supplies ListPickerLayoutRunner.Factory instances to Dagger by pulling a RecyclerFactory from
 * the injected provider on each get() call and passing it to the constructor.
 */
package com.squareup.listpicker;

import com.squareup.recycler.RecyclerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPickerLayoutRunner_Factory_Factory implements Factory<ListPickerLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerProvider;

  public ListPickerLayoutRunner_Factory_Factory(Provider<RecyclerFactory> recyclerProvider) {
    this.recyclerProvider = recyclerProvider;
  }

  @Override
  public ListPickerLayoutRunner.Factory get() {
    return newInstance(recyclerProvider.get());
  }

  public static ListPickerLayoutRunner_Factory_Factory create(
      Provider<RecyclerFactory> recyclerProvider) {
    return new ListPickerLayoutRunner_Factory_Factory(recyclerProvider);
  }

  /**
   * Builds the Factory directly from a RecyclerFactory, for callers that already hold one and need
   * no Provider.
   */
  public static ListPickerLayoutRunner.Factory newInstance(RecyclerFactory recycler) {
    return new ListPickerLayoutRunner.Factory(recycler);
  }
}
