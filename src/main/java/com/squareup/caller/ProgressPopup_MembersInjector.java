/*
 * Sets the coordinatorProvider field of a ProgressPopup for Dagger. create() or the constructor
 * keeps the provider. injectMembers then asks it for a ProgressDialogCoordinator.Provider and
 * hands that to injectCoordinatorProvider.
 */
package com.squareup.caller;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link ProgressPopup}.
 */
public final class ProgressPopup_MembersInjector implements MembersInjector<ProgressPopup> {
  private final Provider<ProgressDialogCoordinator.Provider> coordinatorProviderProvider;

  public ProgressPopup_MembersInjector(Provider<ProgressDialogCoordinator.Provider> coordinatorProviderProvider) {
    this.coordinatorProviderProvider = coordinatorProviderProvider;
  }

  public static MembersInjector<ProgressPopup> create(Provider<ProgressDialogCoordinator.Provider> coordinatorProviderProvider) {
    return new ProgressPopup_MembersInjector(coordinatorProviderProvider);
  }

  @Override
  public void injectMembers(ProgressPopup instance) {
    // The provider is asked afresh on each injection, so whether popups share one coordinator
    // provider rests on how that provider is bound.
    injectCoordinatorProvider(instance, coordinatorProviderProvider.get());
  }

  public static void injectCoordinatorProvider(ProgressPopup instance, ProgressDialogCoordinator.Provider coordinatorProvider) {
    // The field is written directly, so ProgressPopup's coordinatorProvider cannot be private.
    instance.coordinatorProvider = coordinatorProvider;
  }
}
