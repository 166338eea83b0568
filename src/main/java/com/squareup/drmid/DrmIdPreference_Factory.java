/*
 * Supplies DrmIdPreference objects for dependency injection from a single provider of a Preference
 * holding DrmIdState.
 */
package com.squareup.drmid;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmIdPreference_Factory implements Factory<DrmIdPreference> {
  private final Provider<Preference<DrmIdState>> statePreferenceProvider;

  public DrmIdPreference_Factory(Provider<Preference<DrmIdState>> statePreferenceProvider) {
    this.statePreferenceProvider = statePreferenceProvider;
  }

  @Override
  public DrmIdPreference get() {
    // The provider is asked again on each call, and the preference it returns is wrapped in a new
    // DrmIdPreference.
    return newInstance(statePreferenceProvider.get());
  }

  public static DrmIdPreference_Factory create(Provider<Preference<DrmIdState>> statePreferenceProvider) {
    return new DrmIdPreference_Factory(statePreferenceProvider);
  }

  public static DrmIdPreference newInstance(Preference<DrmIdState> statePreference) {
    return new DrmIdPreference(statePreference);
  }
}
