/*
 * Builds R6ForceableContentLauncher from four providers. get() resolves the preferences, settings
 * and browser launcher at once, but passes the Flow provider through DoubleCheck.lazy. Flow is
 * then fetched only when showContent first reads the history, and that launcher's Lazy keeps the
 * instance. Each get() makes its own Lazy, so launchers never share a cached Flow.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new R6ForceableContentLauncher.
 */
public final class R6ForceableContentLauncher_Factory implements Factory<R6ForceableContentLauncher> {
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<BrowserLauncher> browserLauncherProvider;
  /**
   * Kept as a Provider, not a resolved Flow, so the lookup can be put off until the launcher needs
   * it.
   */
  private final Provider<Flow> flowProvider;

  public R6ForceableContentLauncher_Factory(Provider<RxSharedPreferences> preferencesProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Flow> flowProvider) {
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public R6ForceableContentLauncher get() {
    // Arguments go in constructor order: preferences, settings, browser launcher, then the lazy
    // Flow.
    return newInstance(preferencesProvider.get(), settingsProvider.get(), browserLauncherProvider.get(), DoubleCheck.lazy(flowProvider));
  }

  public static R6ForceableContentLauncher_Factory create(Provider<RxSharedPreferences> preferencesProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<Flow> flowProvider) {
    return new R6ForceableContentLauncher_Factory(preferencesProvider, settingsProvider, browserLauncherProvider, flowProvider);
  }

  /**
   * Takes a Lazy that is already built, so a direct caller supplies its own and thereby decides
   * when Flow is fetched.
   */
  public static R6ForceableContentLauncher newInstance(RxSharedPreferences preferences,
      AccountStatusSettings settings,
      BrowserLauncher browserLauncher,
      Lazy<Flow> flow) {
    return new R6ForceableContentLauncher(preferences, settings, browserLauncher, flow);
  }
}
