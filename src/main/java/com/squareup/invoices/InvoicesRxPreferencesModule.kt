/*
 * Dagger bindings for four invoice preferences, each stored under a fixed key in the logged-in
 * RxSharedPreferences. Each provider pairs the key with a default that is returned while nothing
 * is stored, and with a proto converter that serializes the value. Unit metadata is kept as a
 * single proto. Metrics, invoice defaults and templates are kept as proto lists.
 */
package com.squareup.invoices

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.ProtoListPreferenceConverter
import com.squareup.settings.ProtoPreferenceConverter
import com.squareup.util.Res
import dagger.Module
import dagger.Provides

@Module
object InvoicesRxPreferencesModule {
  /**
   * Uses the single-object ProtoPreferenceConverter. The default depends on both Res and the
   * injected currency code.
   */
  @Provides fun provideInvoiceUnitMetadata(
    @LoggedInSettings preferences: RxSharedPreferences,
    res: Res,
    currencyCode: CurrencyCode
  ): Preference<UnitMetadataDisplayDetails> =
    preferences.getObject(
        "invoice-unit-metadata-display-details-proto",
        defaultUnitMetadataDisplayDetails(res, currencyCode),
        ProtoPreferenceConverter(UnitMetadataDisplayDetails::class.java))

  @Provides
  fun provideInvoiceMetrics(
    @LoggedInSettings preferences: RxSharedPreferences,
    currencyCode: CurrencyCode
  ): Preference<List<GetMetricsResponse.Metric>> {
    // The default metrics list is built for the injected currency code, so it carries that
    // currency until real metrics are saved.
    return preferences.getObject(
        "invoice-metrics-proto",
        defaultInvoiceMetrics(currencyCode),
        ProtoListPreferenceConverter(GetMetricsResponse.Metric::class.java))
  }

  @Provides
  fun provideInvoiceDefaultsList(
    @LoggedInSettings preferences: RxSharedPreferences,
    res: Res
  ): Preference<List<InvoiceDefaults>> {
    // The default is a one-element list, so readers of an empty preference still get one
    // InvoiceDefaults entry.
    return preferences.getObject(
        "invoice-unit-defaults-list-proto",
        listOf(defaultInvoiceDefaults(res)),
        ProtoListPreferenceConverter(InvoiceDefaults::class.java))
  }

  @Provides
  fun provideInvoiceTemplates(
    @LoggedInSettings preferences: RxSharedPreferences,
    res: Res
  ): Preference<List<InvoiceTemplate>> {
    // Template defaults are built only from Res and do not depend on currency.
    return preferences.getObject(
        "invoice-templates-proto",
        defaultInvoiceTemplates(res),
        ProtoListPreferenceConverter(InvoiceTemplate::class.java))
  }
}
