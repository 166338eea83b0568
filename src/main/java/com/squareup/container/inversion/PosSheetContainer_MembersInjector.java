/*
 * Dagger members injector that fills the three lateinit fields of PosSheetContainer. The
 * constructor, or create, keeps one provider per field. injectMembers calls get on each provider
 * once per instance, in the order initializer, switcher, scrubber, and hands each value to a
 * public static setter that assigns the field directly.
 */
package com.squareup.container.inversion;

import com.squareup.accessibility.AccessibilityScrubberSetup;
import com.squareup.development.drawer.DialogContentViewInitializer;
import com.squareup.fullscreen.FullScreenModeSwitcher;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PosSheetContainer}.
 */
public final class PosSheetContainer_MembersInjector implements MembersInjector<PosSheetContainer> {
  /**
   * Providers are held rather than values, so each injectMembers call asks the bindings again.
   * Scoping decides whether containers share objects.
   */
  private final Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider;
  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;
  private final Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider;

  public PosSheetContainer_MembersInjector(Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    this.dialogContentViewInitializerProvider = dialogContentViewInitializerProvider;
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
    this.accessibilityScrubberSetupProvider = accessibilityScrubberSetupProvider;
  }

  /**
   * A static factory for the component to call; it does the same as the constructor.
   */
  public static MembersInjector<PosSheetContainer> create(Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider,
      Provider<AccessibilityScrubberSetup> accessibilityScrubberSetupProvider) {
    return new PosSheetContainer_MembersInjector(dialogContentViewInitializerProvider, fullScreenModeSwitcherProvider, accessibilityScrubberSetupProvider);
  }

  @Override
  public void injectMembers(PosSheetContainer instance) {
    // The fields are set in order, so a provider that throws leaves the later fields unset.
    injectDialogContentViewInitializer(instance, dialogContentViewInitializerProvider.get());
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
    injectAccessibilityScrubberSetup(instance, accessibilityScrubberSetupProvider.get());
  }

  /**
   * Each setter can be used alone to inject just one field, without the providers.
   */
  public static void injectDialogContentViewInitializer(PosSheetContainer instance, DialogContentViewInitializer dialogContentViewInitializer) {
    instance.dialogContentViewInitializer = dialogContentViewInitializer;
  }

  public static void injectFullScreenModeSwitcher(PosSheetContainer instance, FullScreenModeSwitcher fullScreenModeSwitcher) {
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }

  public static void injectAccessibilityScrubberSetup(PosSheetContainer instance, AccessibilityScrubberSetup accessibilityScrubberSetup) {
    instance.accessibilityScrubberSetup = accessibilityScrubberSetup;
  }
}
