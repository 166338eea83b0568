/*
 * Gathers the activity-scoped services that Dagger injects and hands them to a MortarScope when
 * the registrar itself enters that scope. The constructor arguments feed one fixed list.
 * onEnterScope filters that list by type, then adds the two injected sets, and registers each
 * service with the scope instead of driving it itself. onExitScope does nothing.
 */
package com.squareup.ui.main

import com.squareup.api.ApiReaderSettingsController
import com.squareup.api.ApiRequestController
import com.squareup.api.ApiTransactionController
import com.squareup.banklinking.BankAccountSettings
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.dipper.LegacyReaderUiEventSink
import com.squareup.cardreader.dipper.ReaderBatteryStatusHandler
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.jailkeeper.JailKeeper
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.opentickets.TicketsSweeperManager
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeeCacheUpdater
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.ui.LockScreenMonitor
import com.squareup.print.PrintSpooler
import com.squareup.print.PrinterScoutScheduler
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.tickets.Tickets
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.NfcProcessor
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.help.HelpBadge
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.Clock
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.mortar.bundler.BundleService
import shadow.mortar.bundler.Bundler

/**
 * Puts the main activity's services in its scope as it is entered: each that is [Scoped] (the
 * payment, reader, ticket, printing, API and tutorial services it is given, then the activity's
 * own set) is registered there, and the activity's bundlers with the scope's bundle service.
 */
@SingleIn(ActivityScope::class)
class MainActivityScopeRegistrar @Inject constructor(
  private val maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val transaction: Transaction,
  private val emvSwipePassthroughEnabler: EmvSwipePassthroughEnabler,
  private val legacyOrderEntryScreenState: LegacyOrderEntryScreenState,
  private val jailKeeper: JailKeeper,
  private val openTicketsSettings: OpenTicketsSettings,
  private val paymentCompletionMonitor: PaymentCompletionMonitor,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  private val nfcProcessor: NfcProcessor,
  private val printerScoutScheduler: PrinterScoutScheduler,
  private val tickets: Tickets,
  private val ticketsSweeperManager: TicketsSweeperManager,
  private val printSpooler: PrintSpooler,
  private val clock: Clock,
  private val cashDrawerShiftManagerForPayments: CashDrawerShiftManagerForPayments,
  private val cardReaderHub: CardReaderHub,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val employeeCacheUpdater: EmployeeCacheUpdater,
  private val apiTransactionController: ApiTransactionController,
  private val apiRequestController: ApiRequestController,
  private val apiReaderSettingsController: ApiReaderSettingsController,
  private val topScreenChecker: TopScreenChecker,
  private val helpBadge: HelpBadge,
  private val tileAppearanceSettings: TileAppearanceSettings,
  private val connectivityMonitor: ConnectivityMonitor,
  private val readerBatteryStatusHandler: ReaderBatteryStatusHandler,
  private val onboardingDiverter: OnboardingDiverter,
  private val tutorialCore: TutorialCore,
  private val legacyReaderUiEventSink: LegacyReaderUiEventSink,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val tenderStarter: TenderStarter,
  private val lockScreenMonitor: LockScreenMonitor,
  @ForScope(ActivityScope::class) private val scopeds: Set<@JvmSuppressWildcards Scoped>,
  @ForScope(ActivityScope::class) private val bundlers: Set<@JvmSuppressWildcards Bundler>,
  private val readerStatusMonitor: ReaderStatusMonitor,
  private val bankAccountSettings: BankAccountSettings,
  private val activityVisibilityPresenter: ActivityVisibilityPresenter
) : Scoped {
  // Holds 35 of the injected services; only the two sets are left out. Entries that do not
  // implement Scoped are skipped by the filter in onEnterScope, so adding a service here that is
  // not Scoped has no effect. The Scoped ones are registered in the order of this list.
  private val services: List<Any> = listOf(
      maybeX2SellerScreenRunner,
      transaction,
      emvSwipePassthroughEnabler,
      legacyOrderEntryScreenState,
      jailKeeper,
      openTicketsSettings,
      paymentCompletionMonitor,
      pauseAndResumeRegistrar,
      nfcProcessor,
      printerScoutScheduler,
      tickets,
      ticketsSweeperManager,
      printSpooler,
      clock,
      cashDrawerShiftManagerForPayments,
      cardReaderHub,
      passcodeEmployeeManagement,
      employeeCacheUpdater,
      apiTransactionController,
      apiRequestController,
      apiReaderSettingsController,
      topScreenChecker,
      helpBadge,
      tileAppearanceSettings,
      connectivityMonitor,
      readerBatteryStatusHandler,
      onboardingDiverter,
      tutorialCore,
      legacyReaderUiEventSink,
      buyerFlowStarter,
      tenderStarter,
      lockScreenMonitor,
      readerStatusMonitor,
      bankAccountSettings,
      activityVisibilityPresenter
  )

  // Works in three steps: the Scoped entries of services, in list order; then every member of the
  // Scoped set; then every Bundler with the scope's BundleService. Example: if 20 of the 35 list
  // entries are Scoped and the set holds 3, the scope receives 23 registrations before the first
  // bundler is added.
  override fun onEnterScope(scope: MortarScope) {
    // filterIsInstance keeps only entries that implement Scoped; any other entry is passed over
    // without error.
    services.filterIsInstance<Scoped>().forEach(scope::register)
    // The multibound set may be empty, and then this step registers nothing.
    scopeds.forEach(scope::register)
    // Fetched once and reused for every bundler, after all the Scoped services have been
    // registered.
    val bundleService = BundleService.getBundleService(scope)
    bundlers.forEach(bundleService::register)
  }

  // Nothing is undone here: the registrar keeps no handle to what it registered, and the services
  // stay registered with the scope.
  override fun onExitScope() = Unit
}
