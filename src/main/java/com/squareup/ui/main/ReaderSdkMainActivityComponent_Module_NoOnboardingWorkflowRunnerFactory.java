/*
 * Passes the module's static noOnboardingWorkflowRunner() to Dagger. get() and the static method
 * here both call it on every use, and create() always hands out the one INSTANCE, since the
 * factory holds no state.
 */
package com.squareup.ui.main;

import com.squareup.onboarding.OnboardingWorkflowRunner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory of ReaderSdkMainActivityComponent.Module#noOnboardingWorkflowRunner; it depends on nothing. */
public final class ReaderSdkMainActivityComponent_Module_NoOnboardingWorkflowRunnerFactory implements Factory<OnboardingWorkflowRunner> {
  private static final ReaderSdkMainActivityComponent_Module_NoOnboardingWorkflowRunnerFactory INSTANCE = new ReaderSdkMainActivityComponent_Module_NoOnboardingWorkflowRunnerFactory();

  @Override
  public OnboardingWorkflowRunner get() {
    return noOnboardingWorkflowRunner();
  }

  public static ReaderSdkMainActivityComponent_Module_NoOnboardingWorkflowRunnerFactory create() {
    return INSTANCE;
  }

  public static OnboardingWorkflowRunner noOnboardingWorkflowRunner() {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(ReaderSdkMainActivityComponent.Module.noOnboardingWorkflowRunner());
  }
}
