/*
 * Supplies RealManualCardEntryWorkflow objects, each built from a Features, a money Formatter and
 * a CnpFeesMessageHelper taken from three providers. create() stores the providers. get() resolves
 * all three on every call, in that order, and hands them to newInstance, which builds the workflow
 * directly for callers that already hold the values.
 */
package com.squareup.checkoutflow.core.manualcardentry;

import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealManualCardEntryWorkflow.
 */
public final class RealManualCardEntryWorkflow_Factory implements Factory<RealManualCardEntryWorkflow> {
  /**
   * The first two providers use wildcard types, so providers of subtypes fit. The fees helper
   * provider has an exact type, so only a Provider<CnpFeesMessageHelper> is accepted there.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<? extends Formatter<Money>> moneyFormatterProvider;
  private final Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider;

  public RealManualCardEntryWorkflow_Factory(Provider<? extends Features> featuresProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider) {
    this.featuresProvider = featuresProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.cnpFeesMessageHelperProvider = cnpFeesMessageHelperProvider;
  }

  @Override
  public RealManualCardEntryWorkflow get() {
    // Nothing is cached between calls, so two get() calls make two workflows, each with
    // dependencies fetched at that call.
    return newInstance(featuresProvider.get(), moneyFormatterProvider.get(), cnpFeesMessageHelperProvider.get());
  }

  public static RealManualCardEntryWorkflow_Factory create(Provider<? extends Features> featuresProvider,
      Provider<? extends Formatter<Money>> moneyFormatterProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider) {
    return new RealManualCardEntryWorkflow_Factory(featuresProvider, moneyFormatterProvider, cnpFeesMessageHelperProvider);
  }

  public static RealManualCardEntryWorkflow newInstance(Features features,
      Formatter<Money> moneyFormatter,
      CnpFeesMessageHelper cnpFeesMessageHelper) {
    return new RealManualCardEntryWorkflow(features, moneyFormatter, cnpFeesMessageHelper);
  }
}
