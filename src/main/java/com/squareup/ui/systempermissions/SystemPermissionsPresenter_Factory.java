/*
 * Supplies SystemPermissionsPresenter to dependency injection. Four providers, kept in the order
 * of the presenter's constructor, feed newInstance on each get(). The saved set of permissions
 * already asked for, the pause-and-resume registrar, the permission checker and the feature flags
 * all come in through here. The presenter therefore shares whatever instances those providers hand
 * out, including the persisted preference it reads, and adds to, whenever it requests permissions.
 * create and newInstance are static, so callers need no factory instance to build either one.
 */
package com.squareup.ui.systempermissions;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.settings.server.Features;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.systempermissions.SystemPermissionsChecker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new SystemPermissionsPresenter from what the providers
 * return at that time.
 */
public final class SystemPermissionsPresenter_Factory implements Factory<SystemPermissionsPresenter> {
  /**
   * The presenter adds to this saved set each time it requests permissions, so presenters built
   * here see the same saved value whenever the provider hands out the same preference.
   */
  private final Provider<Preference<Set<SystemPermission>>> requestedPermissionsProvider;
  /**
   * Its value is passed as the presenter's pause-and-resume registrar, which the presenter
   * registers against its scope on entering it so that each resume signals a possible permission
   * change.
   */
  private final Provider<PauseAndResumePresenter> pauseAndResumeRegistrarProvider;
  private final Provider<SystemPermissionsChecker> checkerProvider;
  private final Provider<Features> featuresProvider;

  public SystemPermissionsPresenter_Factory(
      Provider<Preference<Set<SystemPermission>>> requestedPermissionsProvider,
      Provider<PauseAndResumePresenter> pauseAndResumeRegistrarProvider,
      Provider<SystemPermissionsChecker> checkerProvider,
      Provider<Features> featuresProvider) {
    this.requestedPermissionsProvider = requestedPermissionsProvider;
    this.pauseAndResumeRegistrarProvider = pauseAndResumeRegistrarProvider;
    this.checkerProvider = checkerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SystemPermissionsPresenter get() {
    // Providers are read in constructor order, and none is touched before get() is called.
    return newInstance(requestedPermissionsProvider.get(), pauseAndResumeRegistrarProvider.get(),
        checkerProvider.get(), featuresProvider.get());
  }

  public static SystemPermissionsPresenter_Factory create(
      Provider<Preference<Set<SystemPermission>>> requestedPermissionsProvider,
      Provider<PauseAndResumePresenter> pauseAndResumeRegistrarProvider,
      Provider<SystemPermissionsChecker> checkerProvider,
      Provider<Features> featuresProvider) {
    return new SystemPermissionsPresenter_Factory(requestedPermissionsProvider,
        pauseAndResumeRegistrarProvider, checkerProvider, featuresProvider);
  }

  public static SystemPermissionsPresenter newInstance(
      Preference<Set<SystemPermission>> requestedPermissions,
      PauseAndResumePresenter pauseAndResumeRegistrar, SystemPermissionsChecker checker,
      Features features) {
    return new SystemPermissionsPresenter(requestedPermissions, pauseAndResumeRegistrar, checker,
        features);
  }
}
