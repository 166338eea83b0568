/*
 * Builds TipReaderHandlerWorker objects for dependency injection: the constructor and create store
 * one TipReaderHandler provider, and get passes its result to newInstance.
 */
package com.squareup.ui.buyer.tip;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new worker around what the provider returns at that time.
 */
public final class TipReaderHandlerWorker_Factory implements Factory<TipReaderHandlerWorker> {
  private final Provider<TipReaderHandler> tipReaderHandlerProvider;

  public TipReaderHandlerWorker_Factory(Provider<TipReaderHandler> tipReaderHandlerProvider) {
    this.tipReaderHandlerProvider = tipReaderHandlerProvider;
  }

  @Override
  public TipReaderHandlerWorker get() {
    return newInstance(tipReaderHandlerProvider.get());
  }

  public static TipReaderHandlerWorker_Factory create(
      Provider<TipReaderHandler> tipReaderHandlerProvider) {
    return new TipReaderHandlerWorker_Factory(tipReaderHandlerProvider);
  }

  /**
   * Takes a handler directly; the worker registers it when started and unregisters it when
   * stopped.
   */
  public static TipReaderHandlerWorker newInstance(TipReaderHandler tipReaderHandler) {
    return new TipReaderHandlerWorker(tipReaderHandler);
  }
}
