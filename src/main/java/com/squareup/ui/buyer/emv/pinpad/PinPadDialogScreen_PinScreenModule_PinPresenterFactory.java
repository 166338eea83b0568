/*
 * Builds the PinPresenter of the PIN pad module. get() pulls a star group presenter, a PIN
 * listener and the buyer locale override from their providers. It hands them to the module's
 * pinPresenter method, which wraps the buyer resources in a new PinPresenter. The factory keeps no
 * instance of its own, so each get() asks the module again.
 */
package com.squareup.ui.buyer.emv.pinpad;

import com.squareup.buyer.language.BuyerLocaleOverride;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of PinPadDialogScreen.PinScreenModule#pinPresenter.
 */
public final class PinPadDialogScreen_PinScreenModule_PinPresenterFactory implements Factory<PinPresenter> {
  private final PinPadDialogScreen.PinScreenModule module;
  private final Provider<StarGroupMessagePresenter> starGroupPresenterProvider;
  private final Provider<PinPresenter.PinListener> listenerProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public PinPadDialogScreen_PinScreenModule_PinPresenterFactory(
      PinPadDialogScreen.PinScreenModule module,
      Provider<StarGroupMessagePresenter> starGroupPresenterProvider,
      Provider<PinPresenter.PinListener> listenerProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.module = module;
    this.starGroupPresenterProvider = starGroupPresenterProvider;
    this.listenerProvider = listenerProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public PinPresenter get() {
    // The provider order matches the module's parameters. The star group presenter passed in is
    // the one that PinPresenter sends its stars and error message to.
    return pinPresenter(module, starGroupPresenterProvider.get(), listenerProvider.get(),
        buyerLocaleOverrideProvider.get());
  }

  public static PinPadDialogScreen_PinScreenModule_PinPresenterFactory create(
      PinPadDialogScreen.PinScreenModule module,
      Provider<StarGroupMessagePresenter> starGroupPresenterProvider,
      Provider<PinPresenter.PinListener> listenerProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new PinPadDialogScreen_PinScreenModule_PinPresenterFactory(module,
        starGroupPresenterProvider, listenerProvider, buyerLocaleOverrideProvider);
  }

  public static PinPresenter pinPresenter(PinPadDialogScreen.PinScreenModule instance,
      StarGroupMessagePresenter starGroupPresenter, PinPresenter.PinListener listener,
      BuyerLocaleOverride buyerLocaleOverride) {
    // Throws a NullPointerException if the module hands back null, because this binding is not
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.pinPresenter(starGroupPresenter, listener, buyerLocaleOverride));
  }
}
