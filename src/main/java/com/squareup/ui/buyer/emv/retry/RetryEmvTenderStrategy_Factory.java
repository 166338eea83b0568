/*
 * Dagger factory that builds a RetryEmvTenderStrategy from a provider of the EMV scope runner and
 * a provider of the buyer scope runner. get() draws a value from each provider and hands both to
 * newInstance, so nothing is cached here. create() only wraps the two providers, and newInstance
 * is the plain constructor call that get() funnels into.
 */
package com.squareup.ui.buyer.emv.retry;

import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.EmvScope;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RetryEmvTenderStrategy.
 */
public final class RetryEmvTenderStrategy_Factory implements Factory<RetryEmvTenderStrategy> {
  private final Provider<EmvScope.Runner> runnerProvider;
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  public RetryEmvTenderStrategy_Factory(Provider<EmvScope.Runner> runnerProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider) {
    this.runnerProvider = runnerProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
  }

  @Override
  public RetryEmvTenderStrategy get() {
    return newInstance(runnerProvider.get(), buyerScopeRunnerProvider.get());
  }

  public static RetryEmvTenderStrategy_Factory create(Provider<EmvScope.Runner> runnerProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider) {
    return new RetryEmvTenderStrategy_Factory(runnerProvider, buyerScopeRunnerProvider);
  }

  public static RetryEmvTenderStrategy newInstance(EmvScope.Runner runner,
      BuyerScopeRunner buyerScopeRunner) {
    return new RetryEmvTenderStrategy(runner, buyerScopeRunner);
  }
}
