/*
 * Passes the module's static noDivertToOnboarding() to Dagger. Both get() and the static method
 * here call it again on every use, so the module decides whether the same diverter comes back each
 * time.
 */
package com.squareup.ui.main;

import com.squareup.onboarding.OnboardingDiverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory of ReaderSdkMainActivityComponent.Module#noDivertToOnboarding; it depends on nothing. */
public final class ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory implements Factory<OnboardingDiverter> {
  private static final ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory INSTANCE = new ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory();

  @Override
  public OnboardingDiverter get() {
    return noDivertToOnboarding();
  }

  public static ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory create() {
    return INSTANCE;
  }

  public static OnboardingDiverter noDivertToOnboarding() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ReaderSdkMainActivityComponent.Module.noDivertToOnboarding());
  }
}
