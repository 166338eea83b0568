/*
 * Builds BlockedByBuyerFacingDisplayWorkflow for injection: it holds a money formatter provider,
 * asks it for a formatter on every get(), and newInstance hands that formatter to the workflow's
 * constructor.
 */
package com.squareup.checkoutflow;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BlockedByBuyerFacingDisplayWorkflow.
 */
public final class BlockedByBuyerFacingDisplayWorkflow_Factory implements Factory<BlockedByBuyerFacingDisplayWorkflow> {
  /**
   * Asked afresh on each get(); whether it returns a shared formatter is up to the provider.
   */
  private final Provider<Formatter<Money>> arg0Provider;

  public BlockedByBuyerFacingDisplayWorkflow_Factory(Provider<Formatter<Money>> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public BlockedByBuyerFacingDisplayWorkflow get() {
    return newInstance(arg0Provider.get());
  }

  /**
   * Only wraps the provider; nothing is provided until get().
   */
  public static BlockedByBuyerFacingDisplayWorkflow_Factory create(Provider<Formatter<Money>> arg0Provider) {
    return new BlockedByBuyerFacingDisplayWorkflow_Factory(arg0Provider);
  }

  public static BlockedByBuyerFacingDisplayWorkflow newInstance(Formatter<Money> arg0) {
    return new BlockedByBuyerFacingDisplayWorkflow(arg0);
  }
}
