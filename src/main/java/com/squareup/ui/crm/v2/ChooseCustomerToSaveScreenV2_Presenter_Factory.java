/*
 * Builds the Presenter of ChooseCustomerToSaveScreenV2 for Dagger from three providers: the
 * runner, Res and the main-thread enforcer. get() asks each provider once and passes the values,
 * in constructor order, to newInstance, which calls the package-private Presenter constructor.
 */
package com.squareup.ui.crm.v2;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ChooseCustomerToSaveScreenV2_Presenter_Factory implements Factory<ChooseCustomerToSaveScreenV2.Presenter> {
  /**
   * The providers are only stored here; they are asked for values in get(), not in the
   * constructor.
   */
  private final Provider<? extends ChooseCustomerToSaveScreenV2.Runner> runnerProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;

  public ChooseCustomerToSaveScreenV2_Presenter_Factory(Provider<? extends ChooseCustomerToSaveScreenV2.Runner> runnerProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ChooseCustomerToSaveScreenV2.Presenter get() {
    // Every call asks all three providers again, so an unscoped runner or enforcer is new for each
    // Presenter.
    return newInstance(runnerProvider.get(), resProvider.get(), threadEnforcerProvider.get());
  }

  public static ChooseCustomerToSaveScreenV2_Presenter_Factory create(Provider<? extends ChooseCustomerToSaveScreenV2.Runner> runnerProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    return new ChooseCustomerToSaveScreenV2_Presenter_Factory(runnerProvider, resProvider, threadEnforcerProvider);
  }

  /**
   * The Presenter constructor is package-private, so this static method has to live in the same
   * package.
   */
  public static ChooseCustomerToSaveScreenV2.Presenter newInstance(ChooseCustomerToSaveScreenV2.Runner runner,
      Res res,
      ThreadEnforcer threadEnforcer) {
    return new ChooseCustomerToSaveScreenV2.Presenter(runner, res, threadEnforcer);
  }
}
