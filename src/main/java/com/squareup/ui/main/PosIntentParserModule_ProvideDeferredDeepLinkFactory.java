/*
 * Supplies the stored deferred deep link string preference for injection. Each get() call takes an
 * RxSharedPreferences from the injected provider and passes it to the static
 * provideDeferredDeepLink, which delegates to PosIntentParserModule.
 */
package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosIntentParserModule_ProvideDeferredDeepLinkFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public PosIntentParserModule_ProvideDeferredDeepLinkFactory(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<String> get() {
    return provideDeferredDeepLink(rxPrefsProvider.get());
  }

  public static PosIntentParserModule_ProvideDeferredDeepLinkFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new PosIntentParserModule_ProvideDeferredDeepLinkFactory(rxPrefsProvider);
  }

  public static Preference<String> provideDeferredDeepLink(RxSharedPreferences rxPrefs) {
    // checkNotNullFromProvides throws if the module method returns null, so anything injected with
    // this preference never receives null.
    return Preconditions.checkNotNullFromProvides(PosIntentParserModule.provideDeferredDeepLink(rxPrefs));
  }
}
