/*
 * Fills the fullScreenModeSwitcher field of a MortarDialogContainer after it is constructed.
 * injectMembers takes a value from the provider on each call and assigns it through
 * injectFullScreenModeSwitcher, which other code can also call directly with a switcher of its
 * own.
 */
package com.squareup.container.inversion;

import com.squareup.fullscreen.FullScreenModeSwitcher;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link MortarDialogContainer}.
 */
public final class MortarDialogContainer_MembersInjector implements MembersInjector<MortarDialogContainer> {
  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;

  public MortarDialogContainer_MembersInjector(Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
  }

  public static MembersInjector<MortarDialogContainer> create(Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    return new MortarDialogContainer_MembersInjector(fullScreenModeSwitcherProvider);
  }

  @Override
  public void injectMembers(MortarDialogContainer instance) {
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
  }

  public static void injectFullScreenModeSwitcher(MortarDialogContainer instance, FullScreenModeSwitcher fullScreenModeSwitcher) {
    // Assigns the field directly, so the field must be visible from this package; the value is not
    // checked for null.
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }
}
