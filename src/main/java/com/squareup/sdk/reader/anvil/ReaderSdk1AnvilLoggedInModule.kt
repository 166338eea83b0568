/*
 * Collects the logged-in-scope Dagger modules into one module. It includes twelve explicit modules
 * plus any module Anvil finds contributed to LoggedInScope.
 */
package com.squareup.sdk.reader.anvil

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilLoggedInModuleAnvilModule

import com.squareup.cdx.cardreaders.CardreadersLegacyLoggedInModule
import com.squareup.cdx.cardreaders.CardreadersLoggedInModule
import com.squareup.cdx.cardreaders.EcrLoggedInModule
import com.squareup.checkoutflow.core.orderbillfallback.OrderOrBillsFallbackModule
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkIntegrationLoggedInScopeModule
import com.squareup.crm.settings.customersignup.persistence.CustomerSignupSettingsPreferenceModule
import com.squareup.dagger.LoggedInScope
import com.squareup.drmid.DrmIdFeatureFlagModule
import com.squareup.features.connected.peripheral.monitoring.CpmMonitorsLoggedInModule
import com.squareup.librarylist.itemsuggestions.ItemSuggestionsPreferencesModule
import com.squareup.orderentry.SwitchEmployeesSettingsModule
import com.squareup.server.tenders.ReleaseBillsTenderServicesLoggedInModule

import dagger.Module

import shadow.com.squareup.anvil.annotations.compat.MergeModules

/**
 * Several features are split by scope across the three module classes. CpmMonitors and
 * CustomerSignupSettings also appear in ReaderSdk1AnvilActivityModule, while
 * ReleaseBillsTenderServices and the Cardreaders modules also appear in ReaderSdk1AnvilAppModule.
 * Moving a module to another scope changes which component can inject its bindings. A type bound
 * both here and in a merged contribution fails the build.
 */
@MergeModules(LoggedInScope::class)
@Module(
  includes = [
    DrmIdFeatureFlagModule::class,
    SwitchEmployeesSettingsModule::class,
    ReaderSdkIntegrationLoggedInScopeModule::class,
    ReleaseBillsTenderServicesLoggedInModule::class,
    ItemSuggestionsPreferencesModule::class,
    CardreadersLoggedInModule::class,
    CardreadersLegacyLoggedInModule::class,
    EcrLoggedInModule::class,
    OrderOrBillsFallbackModule::class,
    CustomerSignupSettingsPreferenceModule::class,
    CpmMonitorsLoggedInModule::class,
    ReaderSdk1AnvilLoggedInModuleAnvilModule::class,
  ],
)
/**
 * It has no members and is used only through its annotations.
 */
abstract class ReaderSdk1AnvilLoggedInModule
