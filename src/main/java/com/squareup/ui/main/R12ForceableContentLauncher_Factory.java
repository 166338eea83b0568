/*
 * Builds R12ForceableContentLauncher from four providers. get() asks each provider once per call,
 * in constructor order, and passes the values straight to newInstance. Nothing is wrapped lazily
 * here, so all four dependencies are resolved when the launcher is built. create and newInstance
 * are the static entry points for code that builds the factory or the launcher directly.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new R12ForceableContentLauncher.
 */
public final class R12ForceableContentLauncher_Factory implements Factory<R12ForceableContentLauncher> {
  /**
   * Supplies the device-settings RxSharedPreferences, from which the launcher's constructor
   * creates its r12-getting-started-shown preference.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;
  private final Provider<Res> resProvider;

  public R12ForceableContentLauncher_Factory(Provider<RxSharedPreferences> preferencesProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Res> resProvider) {
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.resProvider = resProvider;
  }

  @Override
  public R12ForceableContentLauncher get() {
    // Each call yields a new launcher, so a new preference object is made from the preferences
    // each time.
    return newInstance(preferencesProvider.get(), settingsProvider.get(), browserLauncherProvider.get(), resProvider.get());
  }

  public static R12ForceableContentLauncher_Factory create(Provider<RxSharedPreferences> preferencesProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Res> resProvider) {
    return new R12ForceableContentLauncher_Factory(preferencesProvider, settingsProvider, browserLauncherProvider, resProvider);
  }

  public static R12ForceableContentLauncher newInstance(RxSharedPreferences preferences,
      AccountStatusSettings settings,
      BrowserLauncher browserLauncher,
      Res res) {
    return new R12ForceableContentLauncher(preferences, settings, browserLauncher, res);
  }
}
