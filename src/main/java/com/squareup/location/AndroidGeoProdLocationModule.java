/*
 * Binds the Android location implementations to the address, country-code and continuous-monitor
 * interfaces, so injecting any of those interfaces yields the matching AndroidGeo class.
 */
package com.squareup.location;

import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.core.location.providers.AddressProvider;

import dagger.Binds;

@dagger.Module
public abstract class AndroidGeoProdLocationModule {
  @Binds abstract AddressProvider provideAddressProvider(AndroidGeoAddressProvider impl);

  @Binds abstract CountryCodeGuesser provideCountryCodeGuesser(AndroidGeoCountryCodeGuesser impl);

  @Binds abstract ContinuousLocationMonitor provideContinuousLocationMonitor(
      AndroidGeoLocationMonitor impl);
}
