/*
 * Dagger members injector that fills the two lateinit fields of PosMarketModalContainer. The
 * constructor, or create, keeps one provider per field. injectMembers calls get on the dialog
 * initializer's provider first and then on the full-screen switcher's, and assigns each result
 * through its public static setter.
 */
package com.squareup.container.inversion;

import com.squareup.development.drawer.DialogContentViewInitializer;
import com.squareup.fullscreen.FullScreenModeSwitcher;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PosMarketModalContainer}.
 */
public final class PosMarketModalContainer_MembersInjector implements MembersInjector<PosMarketModalContainer> {
  /**
   * Providers are held rather than values, so each injected instance gets whatever the bindings
   * return at that moment.
   */
  private final Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider;
  private final Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider;

  public PosMarketModalContainer_MembersInjector(Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    this.dialogContentViewInitializerProvider = dialogContentViewInitializerProvider;
    this.fullScreenModeSwitcherProvider = fullScreenModeSwitcherProvider;
  }

  /**
   * A static factory for the component to call; it does the same as the constructor.
   */
  public static MembersInjector<PosMarketModalContainer> create(Provider<DialogContentViewInitializer> dialogContentViewInitializerProvider,
      Provider<FullScreenModeSwitcher> fullScreenModeSwitcherProvider) {
    return new PosMarketModalContainer_MembersInjector(dialogContentViewInitializerProvider, fullScreenModeSwitcherProvider);
  }

  @Override
  public void injectMembers(PosMarketModalContainer instance) {
    // A provider that throws leaves this field, and the one after it, unset.
    injectDialogContentViewInitializer(instance, dialogContentViewInitializerProvider.get());
    injectFullScreenModeSwitcher(instance, fullScreenModeSwitcherProvider.get());
  }

  /**
   * Each setter assigns the field directly and can be called alone to inject one field.
   */
  public static void injectDialogContentViewInitializer(PosMarketModalContainer instance, DialogContentViewInitializer dialogContentViewInitializer) {
    instance.dialogContentViewInitializer = dialogContentViewInitializer;
  }

  public static void injectFullScreenModeSwitcher(PosMarketModalContainer instance, FullScreenModeSwitcher fullScreenModeSwitcher) {
    instance.fullScreenModeSwitcher = fullScreenModeSwitcher;
  }
}
