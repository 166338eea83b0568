/*
 * Passes the module's static providesOpenTicketsSpinner() to Dagger. get() and the static method
 * here both call it on every use, and create() always hands out the one INSTANCE, since the
 * factory keeps no state.
 */
package com.squareup.ui.main;

import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory of ReaderSdkMainActivityComponent.Module#providesOpenTicketsSpinner; it depends on nothing. */
public final class ReaderSdkMainActivityComponent_Module_ProvidesOpenTicketsSpinnerFactory implements Factory<UnsyncedOpenTicketsSpinner> {
  private static final ReaderSdkMainActivityComponent_Module_ProvidesOpenTicketsSpinnerFactory INSTANCE = new ReaderSdkMainActivityComponent_Module_ProvidesOpenTicketsSpinnerFactory();

  @Override
  public UnsyncedOpenTicketsSpinner get() {
    return providesOpenTicketsSpinner();
  }

  public static ReaderSdkMainActivityComponent_Module_ProvidesOpenTicketsSpinnerFactory create() {
    return INSTANCE;
  }

  public static UnsyncedOpenTicketsSpinner providesOpenTicketsSpinner() {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so no
    // null spinner is ever injected.
    return Preconditions.checkNotNullFromProvides(ReaderSdkMainActivityComponent.Module.providesOpenTicketsSpinner());
  }
}
