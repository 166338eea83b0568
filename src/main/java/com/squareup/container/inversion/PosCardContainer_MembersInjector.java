/*
 * Dagger members injector that fills the three lateinit fields of PosCardContainer. The
 * constructor, or create, keeps one provider per field. injectMembers calls get on each provider
 * once per instance, in the order initializer, switcher, scrubber, and passes each result to the
 * matching public static setter. Each setter assigns the field directly.
 */
package com.squareup.container.inversion;

import com.squareup.accessibility.AccessibilityScrubberSetup;
import com.squareup.development.drawer.DialogContentViewInitializer;
import com.squareup.fullscreen.FullScreenModeSwitcher;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PosCardContainer}.
 */
public final class PosCardContainer_MembersInjector implements MembersInjector<PosCardContainer> {
  /**
   * Providers are held, not their values, so each injectMembers call asks the bindings again.
   * Whether instances share objects is up to how those bindings are scoped.
   */
  private final Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider;
  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;
  private final Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider;

  public PosCardContainer_MembersInjector(Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    this.dialogContentViewInitializerProvider = dialogContentViewInitializerProvider;
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
    this.accessibilityScrubberSetupProvider = accessibilityScrubberSetupProvider;
  }

  /**
   * A static factory for the component to call; it does the same as the constructor.
   */
  public static MembersInjector<PosCardContainer> create(Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    return new PosCardContainer_MembersInjector(dialogContentViewInitializerProvider, fullScreenModeSwitcherProvider, accessibilityScrubberSetupProvider);
  }

  @Override
  public void injectMembers(PosCardContainer instance) {
    // The three fields are set one after another; a provider that throws leaves the later fields
    // unset.
    injectDialogContentViewInitializer(instance, dialogContentViewInitializerProvider.get());
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
    injectAccessibilityScrubberSetup(instance, accessibilityScrubberSetupProvider.get());
  }

  /**
   * Each setter is public and static, so one field can be injected on its own without the others.
   */
  public static void injectDialogContentViewInitializer(PosCardContainer instance, DialogContentViewInitializer dialogContentViewInitializer) {
    instance.dialogContentViewInitializer = dialogContentViewInitializer;
  }

  public static void injectFullScreenModeSwitcher(PosCardContainer instance, FullScreenModeSwitcher fullScreenModeSwitcher) {
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }

  public static void injectAccessibilityScrubberSetup(PosCardContainer instance, AccessibilityScrubberSetup accessibilityScrubberSetup) {
    instance.accessibilityScrubberSetup = accessibilityScrubberSetup;
  }
}
