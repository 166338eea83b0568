package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.Module;
import dagger.Provides;

/** What reading the main activity's intents keeps: a deep link that waits for the seller to log in. */
@Module
public final class PosIntentParserModule {
  private static final String DEFERRED_DEEP_LINK = "deferred-deep-link";

  private PosIntentParserModule() {
  }

  /** Empty while no deep link waits. */
  @Provides static Preference<String> provideDeferredDeepLink(RxSharedPreferences rxPrefs) {
    return rxPrefs.getString(DEFERRED_DEEP_LINK, "");
  }
}
