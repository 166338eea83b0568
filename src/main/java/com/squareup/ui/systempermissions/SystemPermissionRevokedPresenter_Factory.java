/*
 * Builds SystemPermissionRevokedPresenter instances for dependency injection from three providers,
 * one for each constructor argument. The constructor stores the providers. get() asks each one for
 * a value only when called, in constructor order, and passes the values to newInstance, so nothing
 * is resolved until a presenter is wanted. The static create and newInstance methods let callers
 * build the factory, or a presenter, without going through get().
 */
package com.squareup.ui.systempermissions;

import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.ui.main.PosContainer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SystemPermissionRevokedPresenter.
 */
public final class SystemPermissionRevokedPresenter_Factory implements Factory<SystemPermissionRevokedPresenter> {
  private final Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider;
  /**
   * The wildcard accepts a provider of any PosContainer subtype; its value is passed on as a plain
   * PosContainer.
   */
  private final Provider<? extends PosContainer> containerProvider;
  private final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider;

  public SystemPermissionRevokedPresenter_Factory(Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<? extends PosContainer> containerProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    this.systemPermissionsPresenterProvider = systemPermissionsPresenterProvider;
    this.containerProvider = containerProvider;
    this.hideNavigationBarScopeRunnerFactoryProvider = hideNavigationBarScopeRunnerFactoryProvider;
  }

  @Override
  public SystemPermissionRevokedPresenter get() {
    // Nothing is cached here: two calls give two presenters, and each call draws a fresh value
    // from every provider.
    return newInstance(systemPermissionsPresenterProvider.get(), containerProvider.get(), hideNavigationBarScopeRunnerFactoryProvider.get());
  }

  public static SystemPermissionRevokedPresenter_Factory create(Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<? extends PosContainer> containerProvider,
      Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider) {
    return new SystemPermissionRevokedPresenter_Factory(systemPermissionsPresenterProvider, containerProvider, hideNavigationBarScopeRunnerFactoryProvider);
  }

  public static SystemPermissionRevokedPresenter newInstance(SystemPermissionsPresenter systemPermissionsPresenter,
      PosContainer container,
      HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory) {
    // newInstance holds no state, so a presenter can also be built from values a caller already
    // holds.
    return new SystemPermissionRevokedPresenter(systemPermissionsPresenter, container, hideNavigationBarScopeRunnerFactory);
  }
}
