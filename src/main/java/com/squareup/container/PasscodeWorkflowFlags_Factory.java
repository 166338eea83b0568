/*
 * Builds PasscodeWorkflowFlags objects for dependency injection from a Features provider and a
 * Gatekeeping provider. get() asks both stored providers on every call and hands their results to
 * newInstance, so this factory keeps no instance of its own. create is the static way to build the
 * factory, and newInstance serves callers that already hold both dependencies.
 */
package com.squareup.container;

import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodeWorkflowFlags_Factory implements Factory<PasscodeWorkflowFlags> {
  private final Provider<Features> featuresProvider;

  private final Provider<Gatekeeping> gatekeepingProvider;

  public PasscodeWorkflowFlags_Factory(
      Provider<Features> featuresProvider, Provider<Gatekeeping> gatekeepingProvider) {
    this.featuresProvider = featuresProvider;
    this.gatekeepingProvider = gatekeepingProvider;
  }

  @Override
  public PasscodeWorkflowFlags get() {
    return newInstance(featuresProvider.get(), gatekeepingProvider.get());
  }

  public static PasscodeWorkflowFlags_Factory create(
      Provider<Features> featuresProvider, Provider<Gatekeeping> gatekeepingProvider) {
    return new PasscodeWorkflowFlags_Factory(featuresProvider, gatekeepingProvider);
  }

  public static PasscodeWorkflowFlags newInstance(Features features, Gatekeeping gatekeeping) {
    return new PasscodeWorkflowFlags(features, gatekeeping);
  }
}
