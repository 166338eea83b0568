/*
 * Builds the refund's PinPresenter. It pulls a star-group presenter, a Res and a PIN listener from
 * their providers and passes them to the module's pinPresenter. The static create() only stores
 * the providers. The static pinPresenter() lets a caller that already holds the three values skip
 * the providers.
 */
package com.squareup.ui.activity;

import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;
import com.squareup.util.Res;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of RefundPinDialog.RefundPinDialogModule#pinPresenter.
 */
public final class RefundPinDialog_RefundPinDialogModule_PinPresenterFactory implements Factory<PinPresenter> {
  private final RefundPinDialog.RefundPinDialogModule module;
  /**
   * These are kept as providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<StarGroupMessagePresenter> starGroupPresenterProvider;
  private final Provider<Res> resProvider;
  private final Provider<PinPresenter.PinListener> listenerProvider;

  public RefundPinDialog_RefundPinDialogModule_PinPresenterFactory(
      RefundPinDialog.RefundPinDialogModule module,
      Provider<StarGroupMessagePresenter> starGroupPresenterProvider, Provider<Res> resProvider,
      Provider<PinPresenter.PinListener> listenerProvider) {
    this.module = module;
    this.starGroupPresenterProvider = starGroupPresenterProvider;
    this.resProvider = resProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PinPresenter get() {
    // Arguments are evaluated left to right: star group, then Res, then listener. If any provider
    // throws, no presenter is made, and the providers after it are not called.
    return pinPresenter(module, starGroupPresenterProvider.get(), resProvider.get(),
        listenerProvider.get());
  }

  public static RefundPinDialog_RefundPinDialogModule_PinPresenterFactory create(
      RefundPinDialog.RefundPinDialogModule module,
      Provider<StarGroupMessagePresenter> starGroupPresenterProvider, Provider<Res> resProvider,
      Provider<PinPresenter.PinListener> listenerProvider) {
    return new RefundPinDialog_RefundPinDialogModule_PinPresenterFactory(module,
        starGroupPresenterProvider, resProvider, listenerProvider);
  }

  public static PinPresenter pinPresenter(RefundPinDialog.RefundPinDialogModule instance,
      StarGroupMessagePresenter starGroupPresenter, Res res, PinPresenter.PinListener listener) {
    // A null PinPresenter from the module ends in a NullPointerException instead of being returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.pinPresenter(starGroupPresenter, res, listener));
  }
}
