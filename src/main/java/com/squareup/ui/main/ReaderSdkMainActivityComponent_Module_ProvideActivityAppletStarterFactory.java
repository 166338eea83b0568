/*
 * Passes the module's static provideActivityAppletStarter() to Dagger. get() and the static method
 * here both call it on every use, and create() always hands out the one INSTANCE, since the
 * factory keeps no state.
 */
package com.squareup.ui.main;

import com.squareup.ui.activity.ActivityAppletStarter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory of ReaderSdkMainActivityComponent.Module#provideActivityAppletStarter; it depends on nothing. */
public final class ReaderSdkMainActivityComponent_Module_ProvideActivityAppletStarterFactory implements Factory<ActivityAppletStarter> {
  private static final ReaderSdkMainActivityComponent_Module_ProvideActivityAppletStarterFactory INSTANCE = new ReaderSdkMainActivityComponent_Module_ProvideActivityAppletStarterFactory();

  @Override
  public ActivityAppletStarter get() {
    return provideActivityAppletStarter();
  }

  public static ReaderSdkMainActivityComponent_Module_ProvideActivityAppletStarterFactory create() {
    return INSTANCE;
  }

  public static ActivityAppletStarter provideActivityAppletStarter() {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null ActivityAppletStarter is ever injected.
    return Preconditions.checkNotNullFromProvides(ReaderSdkMainActivityComponent.Module.provideActivityAppletStarter());
  }
}
