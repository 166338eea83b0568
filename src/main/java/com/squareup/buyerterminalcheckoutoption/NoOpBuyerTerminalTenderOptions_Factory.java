/*
 * Hands out NoOpBuyerTerminalTenderOptions objects with nothing to inject. Every create() caller
 * shares one factory instance, built lazily when its holder class is first loaded.
 */
package com.squareup.buyerterminalcheckoutoption;

import dagger.internal.Factory;

public final class NoOpBuyerTerminalTenderOptions_Factory implements Factory<NoOpBuyerTerminalTenderOptions> {
  @Override
  public NoOpBuyerTerminalTenderOptions get() {
    return newInstance();
  }

  public static NoOpBuyerTerminalTenderOptions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpBuyerTerminalTenderOptions newInstance() {
    return new NoOpBuyerTerminalTenderOptions();
  }

  private static final class InstanceHolder {
    private static final NoOpBuyerTerminalTenderOptions_Factory INSTANCE = new NoOpBuyerTerminalTenderOptions_Factory();
  }
}
