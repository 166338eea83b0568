/*
 * Lets Dagger build a PairingHelpPresenter from five providers. create and the constructor only
 * store the providers. Each get() reads every provider once and passes the values to the static
 * newInstance, which calls the presenter's constructor. newInstance takes plain values, so a
 * presenter can also be built without any providers.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new PairingHelpPresenter.
 */
public final class PairingHelpPresenter_Factory implements Factory<PairingHelpPresenter> {
  /**
   * One provider per constructor parameter of PairingHelpPresenter, kept in that constructor's
   * order.
   */
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Res> resProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<MovieLauncher> movieLauncherProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;

  public PairingHelpPresenter_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.movieLauncherProvider = movieLauncherProvider;
    this.browserLauncherProvider = browserLauncherProvider;
  }

  @Override
  public PairingHelpPresenter get() {
    // Providers are read on every call, not when the factory is built, so each presenter gets
    // whatever each provider hands out at that moment. If one provider throws, no presenter is
    // made.
    return newInstance(settingsProvider.get(), resProvider.get(), flowProvider.get(), movieLauncherProvider.get(), browserLauncherProvider.get());
  }

  public static PairingHelpPresenter_Factory create(Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<MovieLauncher> movieLauncherProvider,
      Provider<BrowserLauncher> browserLauncherProvider) {
    // Same effect as the constructor; no provider is called here.
    return new PairingHelpPresenter_Factory(settingsProvider, resProvider, flowProvider, movieLauncherProvider, browserLauncherProvider);
  }

  public static PairingHelpPresenter newInstance(AccountStatusSettings settings,
      Res res,
      Flow flow,
      MovieLauncher movieLauncher,
      BrowserLauncher browserLauncher) {
    return new PairingHelpPresenter(settings, res, flow, movieLauncher, browserLauncher);
  }
}
