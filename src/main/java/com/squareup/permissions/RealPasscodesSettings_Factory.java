/*
 * Builds RealPasscodesSettings for Dagger from two boolean preference providers and an Employees
 * provider. get() wraps the Employees provider in a Lazy instead of reading it.
 */
package com.squareup.permissions;

import com.f2prateek.rx.preferences2.Preference;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPasscodesSettings.
 */
public final class RealPasscodesSettings_Factory implements Factory<RealPasscodesSettings> {
  private final Provider<Preference<Boolean>> arg0Provider;
  /**
   * This has the same type as arg0Provider, so only position tells them apart. arg0 must give the
   * backing-out-of-sale preference and arg1 the after-log-out one; swapping them compiles but
   * swaps the two settings.
   */
  private final Provider<Preference<Boolean>> arg1Provider;
  private final Provider<Employees> arg2Provider;

  public RealPasscodesSettings_Factory(Provider<Preference<Boolean>> arg0Provider,
      Provider<Preference<Boolean>> arg1Provider,
      Provider<Employees> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public RealPasscodesSettings get() {
    // DoubleCheck.lazy holds off on arg2Provider until RealPasscodesSettings first calls get() on
    // it, in onEnterScope. After that it keeps the same Employees for later calls.
    return newInstance(arg0Provider.get(), arg1Provider.get(), DoubleCheck.lazy(arg2Provider));
  }

  public static RealPasscodesSettings_Factory create(Provider<Preference<Boolean>> arg0Provider,
      Provider<Preference<Boolean>> arg1Provider,
      Provider<Employees> arg2Provider) {
    return new RealPasscodesSettings_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static RealPasscodesSettings newInstance(Preference<Boolean> arg0,
      Preference<Boolean> arg1,
      Lazy<Employees> arg2) {
    return new RealPasscodesSettings(arg0, arg1, arg2);
  }
}
