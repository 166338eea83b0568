/*
 * Builds AllFrequentItemsScreen.Presenter from a runner and a Res provider. The constructor and
 * create only store the providers; each get asks both again and passes the results to newInstance,
 * which calls the presenter's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class AllFrequentItemsScreen_Presenter_Factory implements Factory<AllFrequentItemsScreen.Presenter> {
  /**
   * The wildcard lets a provider of any Runner subtype be passed.
   */
  private final Provider<? extends AllFrequentItemsScreen.Runner> runnerProvider;
  private final Provider<Res> resProvider;

  public AllFrequentItemsScreen_Presenter_Factory(Provider<? extends AllFrequentItemsScreen.Runner> runnerProvider,
      Provider<Res> resProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public AllFrequentItemsScreen.Presenter get() {
    return newInstance(runnerProvider.get(), resProvider.get());
  }

  public static AllFrequentItemsScreen_Presenter_Factory create(Provider<? extends AllFrequentItemsScreen.Runner> runnerProvider,
      Provider<Res> resProvider) {
    return new AllFrequentItemsScreen_Presenter_Factory(runnerProvider, resProvider);
  }

  public static AllFrequentItemsScreen.Presenter newInstance(AllFrequentItemsScreen.Runner runner,
      Res res) {
    return new AllFrequentItemsScreen.Presenter(runner, res);
  }
}
