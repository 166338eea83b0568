/*
 * Collects the application-scope Dagger modules into one module. It merges the explicit includes
 * with every module contributed to AppScope, except the two excluded classes. An app-scope
 * component installs this class to get the whole set. Several features appear as pairs of a shared
 * module and a release module, or as app-level halves of modules that also have logged-in
 * counterparts in ReaderSdk1AnvilLoggedInModule.
 */
package com.squareup.sdk.reader.anvil

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule

import com.squareup.account.SessionIdProviderReleaseModule
import com.squareup.analytics.AnalyticsModule
import com.squareup.android.activity.ActivityListenerModule
import com.squareup.backgroundworker.BackgroundWorkModule
import com.squareup.btscan.BluetoothModule
import com.squareup.btscan.BluetoothUtilsModule
import com.squareup.cardreader.CardreaderServicesModule
import com.squareup.cardreader.ExternalCardReaderDiscoveryModule
import com.squareup.cardreader.FelicaServiceReleaseModule
import com.squareup.cardreader.RealCardreaderServiceModule
import com.squareup.cardreader.ReleaseCardReaderCompleteModule
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule
import com.squareup.cdphelper.CdpHelperModule
import com.squareup.cdphelper.ReleaseCdpHelperModule
import com.squareup.cdx.cardreaders.CardreadersLegacyAppModule
import com.squareup.cdx.cardreaders.CardreadersModule
import com.squareup.cdx.cardreaders.ExternalModule
import com.squareup.cdx.cardreaders.ExternalReleaseModule
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule
import com.squareup.connectivity.check.ConnectivityCheckReleaseModule
import com.squareup.crm.services.DirectoryServicesReleaseModule
import com.squareup.dagger.AppScope
import com.squareup.drmid.DrmIdModule
import com.squareup.drmid.DrmIdStateModule
import com.squareup.experiments.config.NoopExperimentsConfigModule
import com.squareup.gson.GsonModule
import com.squareup.ms.ReleaseMinesweeperModule
import com.squareup.ms.SharedMinesweeperModule
import com.squareup.nfcutils.NfcUtilsModule
import com.squareup.payment.AccountStatusStoreAndForwardEnabledSetting
import com.squareup.payment.NoopOfflineModeMonitor
import com.squareup.perf.PerfModule
import com.squareup.safetynet.SafetyNetClientModule
import com.squareup.server.account.AccountServiceReleaseModule
import com.squareup.server.account.AccountStatusServiceReleaseModule
import com.squareup.server.address.AddressServiceReleaseModule
import com.squareup.server.analytics.EventStreamModule
import com.squareup.server.analytics.EventStreamProdServiceModule
import com.squareup.server.tenders.ReleaseBillsTenderServicesAppModule

import dagger.Module

import shadow.com.squareup.anvil.annotations.compat.MergeModules

/**
 * The exclude list removes these two classes from the AppScope merge even though they are
 * contributed to that scope. If anything in the graph still injects a type that only one of them
 * would bind, Dagger fails to build unless another include provides it. Adding a class here has
 * the same effect on its bindings.
 */
@MergeModules(
  scope = AppScope::class,
  exclude = [AccountStatusStoreAndForwardEnabledSetting::class, NoopOfflineModeMonitor::class],
)
/**
 * The order of includes does not matter to Dagger. Pairs such as CdpHelperModule with
 * ReleaseCdpHelperModule, or ExternalModule with ExternalReleaseModule, must not bind the same
 * type, or the build fails with a duplicate binding. A new module also has to avoid types already
 * bound by the merged AppScope contributions.
 */
@Module(
  includes = [
    DrmIdModule::class,
    DrmIdStateModule::class,
    ReleaseMinesweeperModule::class,
    SharedMinesweeperModule::class,
    GsonModule::class,
    NfcUtilsModule::class,
    AnalyticsModule::class,
    BluetoothModule::class,
    BluetoothUtilsModule::class,
    PerfModule::class,
    ExternalCardReaderDiscoveryModule::class,
    ReleaseCardReaderCompleteModule::class,
    CardreaderServicesModule::class,
    FelicaServiceReleaseModule::class,
    RealCardreaderServiceModule::class,
    SessionIdProviderReleaseModule::class,
    SafetyNetClientModule::class,
    BackgroundWorkModule::class,
    CdpHelperModule::class,
    ReleaseCdpHelperModule::class,
    DirectoryServicesReleaseModule::class,
    NoopExperimentsConfigModule::class,
    RelinkerLibraryLoaderModule::class,
    AccountServiceReleaseModule::class,
    AccountStatusServiceReleaseModule::class,
    AddressServiceReleaseModule::class,
    EventStreamModule::class,
    EventStreamProdServiceModule::class,
    ReleaseBillsTenderServicesAppModule::class,
    ActivityListenerModule::class,
    ConnectivityCheckReleaseModule::class,
    ExternalModule::class,
    ExternalReleaseModule::class,
    CardreadersLegacyAppModule::class,
    CardreadersModule::class,
    RealHardwareCardreadersModule::class,
    ReaderSdk1AnvilAppModuleAnvilModule::class,
  ],
)
/**
 * It is empty and abstract, never instantiated, and serves only as the anchor for the merge and
 * include annotations.
 */
abstract class ReaderSdk1AnvilAppModule
