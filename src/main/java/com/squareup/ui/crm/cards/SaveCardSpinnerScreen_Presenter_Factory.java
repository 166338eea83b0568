/*
 * Builds SaveCardSpinnerScreen.Presenter instances for dependency injection. create wraps
 * providers of the add-card-on-file flow, the rolodex service helper and resources. Each get()
 * takes one value from each of those providers and passes them to newInstance, which calls the
 * presenter's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of {@link SaveCardSpinnerScreen.Presenter}; the analytics go unused. */
public final class SaveCardSpinnerScreen_Presenter_Factory
    implements Factory<SaveCardSpinnerScreen.Presenter> {
  private final Provider<AddCardOnFileFlow> flowProvider;
  private final Provider<? extends RolodexServiceHelper> rolodexProvider;
  private final Provider<Res> resProvider;

  public SaveCardSpinnerScreen_Presenter_Factory(Provider<AddCardOnFileFlow> flowProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider, Provider<Res> resProvider) {
    this.flowProvider = flowProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
  }

  /**
   * Asks each provider again on every call and caches nothing here, so whether presenters share
   * their parts depends on how the providers are scoped.
   */
  @Override public SaveCardSpinnerScreen.Presenter get() {
    return newInstance(flowProvider.get(), rolodexProvider.get(), resProvider.get());
  }

  public static SaveCardSpinnerScreen_Presenter_Factory create(
      Provider<AddCardOnFileFlow> flowProvider,
      Provider<? extends RolodexServiceHelper> rolodexProvider, Provider<Res> resProvider,
      Provider<?> analyticsProvider) {
    return new SaveCardSpinnerScreen_Presenter_Factory(flowProvider, rolodexProvider, resProvider);
  }

  /**
   * Lets code that already holds the flow, the rolodex helper and resources build a presenter
   * without providers; get() also goes through it.
   */
  public static SaveCardSpinnerScreen.Presenter newInstance(AddCardOnFileFlow flow,
      RolodexServiceHelper rolodex, Res res) {
    return new SaveCardSpinnerScreen.Presenter(flow, rolodex, res);
  }
}
