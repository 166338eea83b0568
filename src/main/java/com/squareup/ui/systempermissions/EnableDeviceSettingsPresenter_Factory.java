/*
 * Dagger factory for EnableDeviceSettingsPresenter. It keeps five providers. On each get(), it
 * reads every provider once in constructor order (pause-and-resume presenter, flow, container,
 * system permissions presenter, hide-navigation-bar runner factory) and passes the values to
 * newInstance. create builds the factory from the same providers, and newInstance calls the
 * constructor with plain values.
 */
package com.squareup.ui.systempermissions;

import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.ui.main.PosContainer;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new EnableDeviceSettingsPresenter.
 */
public final class EnableDeviceSettingsPresenter_Factory implements Factory<EnableDeviceSettingsPresenter> {
  private final Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider;
  private final Provider<Flow> flowProvider;
  /**
   * The wildcard lets a provider of any PosContainer subtype be passed in.
   */
  private final Provider<? extends PosContainer> containerProvider;
  private final Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider;
  /**
   * The presenter registers what this factory creates on its own scope when it enters that scope.
   */
  private final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider;

  public EnableDeviceSettingsPresenter_Factory(Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider,
      Provider<Flow> flowProvider,
      Provider<? extends PosContainer> containerProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    this.pauseAndResumePresenterProvider = pauseAndResumePresenterProvider;
    this.flowProvider = flowProvider;
    this.containerProvider = containerProvider;
    this.systemPermissionsPresenterProvider = systemPermissionsPresenterProvider;
    this.hideNavigationBarScopeRunnerFactoryProvider = hideNavigationBarScopeRunnerFactoryProvider;
  }

  @Override
  public EnableDeviceSettingsPresenter get() {
    // Nothing is cached: each call reads all five providers again, so the presenter gets whatever
    // they yield at that moment.
    return newInstance(pauseAndResumePresenterProvider.get(), flowProvider.get(), containerProvider.get(), systemPermissionsPresenterProvider.get(), hideNavigationBarScopeRunnerFactoryProvider.get());
  }

  public static EnableDeviceSettingsPresenter_Factory create(Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider,
      Provider<Flow> flowProvider,
      Provider<? extends PosContainer> containerProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    return new EnableDeviceSettingsPresenter_Factory(pauseAndResumePresenterProvider, flowProvider, containerProvider, systemPermissionsPresenterProvider, hideNavigationBarScopeRunnerFactoryProvider);
  }

  /**
   * Parameter order must stay in step with the Kotlin constructor; every parameter has a distinct
   * type, so a mismatch fails to compile rather than swapping values.
   */
  public static EnableDeviceSettingsPresenter newInstance(PauseAndResumePresenter pauseAndResumePresenter,
      Flow flow,
      PosContainer container,
      SystemPermissionsPresenter systemPermissionsPresenter,
      HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory) {
    return new EnableDeviceSettingsPresenter(pauseAndResumePresenter, flow, container, systemPermissionsPresenter, hideNavigationBarScopeRunnerFactory);
  }
}
