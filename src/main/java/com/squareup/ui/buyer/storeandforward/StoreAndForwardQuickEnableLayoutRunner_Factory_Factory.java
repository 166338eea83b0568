/*
 * Supplies the nested StoreAndForwardQuickEnableLayoutRunner.Factory class, built from a single
 * Res. The Res provider is called only inside get(), once per call, so each returned Factory gets
 * whatever Res the binding yields at that moment.
 */
package com.squareup.ui.buyer.storeandforward;

import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class StoreAndForwardQuickEnableLayoutRunner_Factory_Factory implements Factory<StoreAndForwardQuickEnableLayoutRunner.Factory> {
  private final Provider<Res> arg0Provider;

  public StoreAndForwardQuickEnableLayoutRunner_Factory_Factory(Provider<Res> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public StoreAndForwardQuickEnableLayoutRunner.Factory get() {
    return newInstance(arg0Provider.get());
  }

  public static StoreAndForwardQuickEnableLayoutRunner_Factory_Factory create(Provider<Res> arg0Provider) {
    return new StoreAndForwardQuickEnableLayoutRunner_Factory_Factory(arg0Provider);
  }

  /**
   * For callers that already hold a Res and do not need a provider.
   */
  public static StoreAndForwardQuickEnableLayoutRunner.Factory newInstance(Res arg0) {
    return new StoreAndForwardQuickEnableLayoutRunner.Factory(arg0);
  }
}
