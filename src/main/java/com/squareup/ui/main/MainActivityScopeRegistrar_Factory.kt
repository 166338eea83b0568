/*
 * Builds MainActivityScopeRegistrar objects for a Dagger object graph by implementing
 * dagger.internal.Factory, which is itself a javax.inject.Provider. The factory holds one Provider
 * for each of the registrar's 37 constructor arguments and keeps no other state. Control flows in
 * a fixed path: create() stores the providers, get() asks each provider for its current value, and
 * newInstance() passes those values to the registrar constructor. Because newInstance() always
 * calls the constructor, every get() returns a fresh registrar. Whether the injected dependencies
 * are shared between registrars depends only on what each provider returns.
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
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import shadow.mortar.Scoped
import shadow.mortar.bundler.Bundler

/**
 * The constructor only stores the 37 providers and calls none of them, so building the factory
 * never builds a dependency. Each parameter's position must match the matching argument of
 * MainActivityScopeRegistrar's constructor, because get() and newInstance() pass values by
 * position. Adding, removing or reordering a dependency therefore means changing this constructor,
 * create(), get() and newInstance() together, in the same slot. The two set providers,
 * scopedsProvider and bundlersProvider, sit next to each other, and the compiler tells them apart
 * only by their element types, Scoped and Bundler.
 */
class MainActivityScopeRegistrar_Factory(
  private val maybeX2SellerScreenRunnerProvider: Provider<MaybeX2SellerScreenRunner>,
  private val transactionProvider: Provider<Transaction>,
  private val emvSwipePassthroughEnablerProvider: Provider<EmvSwipePassthroughEnabler>,
  private val legacyOrderEntryScreenStateProvider: Provider<LegacyOrderEntryScreenState>,
  private val jailKeeperProvider: Provider<JailKeeper>,
  private val openTicketsSettingsProvider: Provider<OpenTicketsSettings>,
  private val paymentCompletionMonitorProvider: Provider<PaymentCompletionMonitor>,
  private val pauseAndResumeRegistrarProvider: Provider<PauseAndResumeRegistrar>,
  private val nfcProcessorProvider: Provider<NfcProcessor>,
  private val printerScoutSchedulerProvider: Provider<PrinterScoutScheduler>,
  private val ticketsProvider: Provider<Tickets>,
  private val ticketsSweeperManagerProvider: Provider<TicketsSweeperManager>,
  private val printSpoolerProvider: Provider<PrintSpooler>,
  private val clockProvider: Provider<Clock>,
  private val cashDrawerShiftManagerForPaymentsProvider: Provider<CashDrawerShiftManagerForPayments>,
  private val cardReaderHubProvider: Provider<CardReaderHub>,
  private val passcodeEmployeeManagementProvider: Provider<PasscodeEmployeeManagement>,
  private val employeeCacheUpdaterProvider: Provider<EmployeeCacheUpdater>,
  private val apiTransactionControllerProvider: Provider<ApiTransactionController>,
  private val apiRequestControllerProvider: Provider<ApiRequestController>,
  private val apiReaderSettingsControllerProvider: Provider<ApiReaderSettingsController>,
  private val topScreenCheckerProvider: Provider<TopScreenChecker>,
  private val helpBadgeProvider: Provider<HelpBadge>,
  private val tileAppearanceSettingsProvider: Provider<TileAppearanceSettings>,
  private val connectivityMonitorProvider: Provider<ConnectivityMonitor>,
  private val readerBatteryStatusHandlerProvider: Provider<ReaderBatteryStatusHandler>,
  private val onboardingDiverterProvider: Provider<OnboardingDiverter>,
  private val tutorialCoreProvider: Provider<TutorialCore>,
  private val legacyReaderUiEventSinkProvider: Provider<LegacyReaderUiEventSink>,
  private val buyerFlowStarterProvider: Provider<BuyerFlowStarter>,
  private val tenderStarterProvider: Provider<TenderStarter>,
  private val lockScreenMonitorProvider: Provider<LockScreenMonitor>,
  private val scopedsProvider: Provider<Set<Scoped>>,
  private val bundlersProvider: Provider<Set<Bundler>>,
  private val readerStatusMonitorProvider: Provider<ReaderStatusMonitor>,
  private val bankAccountSettingsProvider: Provider<BankAccountSettings>,
  private val activityVisibilityPresenterProvider: Provider<ActivityVisibilityPresenter>
) : Factory<MainActivityScopeRegistrar> {
  // Resolves dependencies lazily, at call time rather than when the factory is created, by calling
  // get() once on each provider in constructor order before the registrar is built. If any
  // provider throws, the exception reaches the caller and no registrar is made, and any values
  // already fetched from earlier providers are discarded. For example, two calls to this method
  // build two separate registrars and make 74 provider calls in total, 37 per call. If a provider
  // hands back the same object each time, both registrars receive that one instance. The scopeds
  // and bundlers sets are passed whole, so an empty set reaches the registrar as an empty set.
  override fun `get`(): MainActivityScopeRegistrar =
      newInstance(maybeX2SellerScreenRunnerProvider.get(), transactionProvider.get(),
      emvSwipePassthroughEnablerProvider.get(), legacyOrderEntryScreenStateProvider.get(),
      jailKeeperProvider.get(), openTicketsSettingsProvider.get(),
      paymentCompletionMonitorProvider.get(), pauseAndResumeRegistrarProvider.get(),
      nfcProcessorProvider.get(), printerScoutSchedulerProvider.get(), ticketsProvider.get(),
      ticketsSweeperManagerProvider.get(), printSpoolerProvider.get(), clockProvider.get(),
      cashDrawerShiftManagerForPaymentsProvider.get(), cardReaderHubProvider.get(),
      passcodeEmployeeManagementProvider.get(), employeeCacheUpdaterProvider.get(),
      apiTransactionControllerProvider.get(), apiRequestControllerProvider.get(),
      apiReaderSettingsControllerProvider.get(), topScreenCheckerProvider.get(),
      helpBadgeProvider.get(), tileAppearanceSettingsProvider.get(),
      connectivityMonitorProvider.get(), readerBatteryStatusHandlerProvider.get(),
      onboardingDiverterProvider.get(), tutorialCoreProvider.get(),
      legacyReaderUiEventSinkProvider.get(), buyerFlowStarterProvider.get(),
      tenderStarterProvider.get(), lockScreenMonitorProvider.get(), scopedsProvider.get(),
      bundlersProvider.get(), readerStatusMonitorProvider.get(), bankAccountSettingsProvider.get(),
      activityVisibilityPresenterProvider.get())

  // Because the factory methods live in the companion object and carry @JvmStatic, Java callers
  // can reach them as static methods on MainActivityScopeRegistrar_Factory itself. Without
  // @JvmStatic, they would have to go through the Companion instance.
  companion object {
    // Wraps the given providers in a new factory without calling any of them. Building any
    // dependency is left until get() is called. Each call returns a new factory, so two calls with
    // the same providers give two factories that behave the same way but are different objects.
    // The arguments must be in the same order as the primary constructor's parameters, because
    // they are forwarded by position.
    @JvmStatic
    fun create(
      maybeX2SellerScreenRunnerProvider: Provider<MaybeX2SellerScreenRunner>,
      transactionProvider: Provider<Transaction>,
      emvSwipePassthroughEnablerProvider: Provider<EmvSwipePassthroughEnabler>,
      legacyOrderEntryScreenStateProvider: Provider<LegacyOrderEntryScreenState>,
      jailKeeperProvider: Provider<JailKeeper>,
      openTicketsSettingsProvider: Provider<OpenTicketsSettings>,
      paymentCompletionMonitorProvider: Provider<PaymentCompletionMonitor>,
      pauseAndResumeRegistrarProvider: Provider<PauseAndResumeRegistrar>,
      nfcProcessorProvider: Provider<NfcProcessor>,
      printerScoutSchedulerProvider: Provider<PrinterScoutScheduler>,
      ticketsProvider: Provider<Tickets>,
      ticketsSweeperManagerProvider: Provider<TicketsSweeperManager>,
      printSpoolerProvider: Provider<PrintSpooler>,
      clockProvider: Provider<Clock>,
      cashDrawerShiftManagerForPaymentsProvider: Provider<CashDrawerShiftManagerForPayments>,
      cardReaderHubProvider: Provider<CardReaderHub>,
      passcodeEmployeeManagementProvider: Provider<PasscodeEmployeeManagement>,
      employeeCacheUpdaterProvider: Provider<EmployeeCacheUpdater>,
      apiTransactionControllerProvider: Provider<ApiTransactionController>,
      apiRequestControllerProvider: Provider<ApiRequestController>,
      apiReaderSettingsControllerProvider: Provider<ApiReaderSettingsController>,
      topScreenCheckerProvider: Provider<TopScreenChecker>,
      helpBadgeProvider: Provider<HelpBadge>,
      tileAppearanceSettingsProvider: Provider<TileAppearanceSettings>,
      connectivityMonitorProvider: Provider<ConnectivityMonitor>,
      readerBatteryStatusHandlerProvider: Provider<ReaderBatteryStatusHandler>,
      onboardingDiverterProvider: Provider<OnboardingDiverter>,
      tutorialCoreProvider: Provider<TutorialCore>,
      legacyReaderUiEventSinkProvider: Provider<LegacyReaderUiEventSink>,
      buyerFlowStarterProvider: Provider<BuyerFlowStarter>,
      tenderStarterProvider: Provider<TenderStarter>,
      lockScreenMonitorProvider: Provider<LockScreenMonitor>,
      scopedsProvider: Provider<Set<Scoped>>,
      bundlersProvider: Provider<Set<Bundler>>,
      readerStatusMonitorProvider: Provider<ReaderStatusMonitor>,
      bankAccountSettingsProvider: Provider<BankAccountSettings>,
      activityVisibilityPresenterProvider: Provider<ActivityVisibilityPresenter>
    ): MainActivityScopeRegistrar_Factory = MainActivityScopeRegistrar_Factory(
        maybeX2SellerScreenRunnerProvider, transactionProvider, emvSwipePassthroughEnablerProvider,
        legacyOrderEntryScreenStateProvider, jailKeeperProvider, openTicketsSettingsProvider,
        paymentCompletionMonitorProvider, pauseAndResumeRegistrarProvider, nfcProcessorProvider,
        printerScoutSchedulerProvider, ticketsProvider, ticketsSweeperManagerProvider,
        printSpoolerProvider, clockProvider, cashDrawerShiftManagerForPaymentsProvider,
        cardReaderHubProvider, passcodeEmployeeManagementProvider, employeeCacheUpdaterProvider,
        apiTransactionControllerProvider, apiRequestControllerProvider,
        apiReaderSettingsControllerProvider, topScreenCheckerProvider, helpBadgeProvider,
        tileAppearanceSettingsProvider, connectivityMonitorProvider,
        readerBatteryStatusHandlerProvider, onboardingDiverterProvider, tutorialCoreProvider,
        legacyReaderUiEventSinkProvider, buyerFlowStarterProvider, tenderStarterProvider,
        lockScreenMonitorProvider, scopedsProvider, bundlersProvider, readerStatusMonitorProvider,
        bankAccountSettingsProvider, activityVisibilityPresenterProvider)

    // Builds a registrar straight from values that have already been resolved, skipping the
    // providers entirely. get() uses this method after fetching every value, and callers that
    // already hold the dependencies can call it directly. Each argument is forwarded unchanged and
    // by position to MainActivityScopeRegistrar's constructor, and nothing is checked or copied
    // here. Whatever validation or copying happens is up to that constructor. The order of the
    // parameters defines the contract that get() follows, so a reordered parameter here must be
    // mirrored in get(). Otherwise values of different types would fail to compile, while any two
    // arguments of the same type could be silently swapped.
    @JvmStatic
    fun newInstance(
      maybeX2SellerScreenRunner: MaybeX2SellerScreenRunner,
      transaction: Transaction,
      emvSwipePassthroughEnabler: EmvSwipePassthroughEnabler,
      legacyOrderEntryScreenState: LegacyOrderEntryScreenState,
      jailKeeper: JailKeeper,
      openTicketsSettings: OpenTicketsSettings,
      paymentCompletionMonitor: PaymentCompletionMonitor,
      pauseAndResumeRegistrar: PauseAndResumeRegistrar,
      nfcProcessor: NfcProcessor,
      printerScoutScheduler: PrinterScoutScheduler,
      tickets: Tickets,
      ticketsSweeperManager: TicketsSweeperManager,
      printSpooler: PrintSpooler,
      clock: Clock,
      cashDrawerShiftManagerForPayments: CashDrawerShiftManagerForPayments,
      cardReaderHub: CardReaderHub,
      passcodeEmployeeManagement: PasscodeEmployeeManagement,
      employeeCacheUpdater: EmployeeCacheUpdater,
      apiTransactionController: ApiTransactionController,
      apiRequestController: ApiRequestController,
      apiReaderSettingsController: ApiReaderSettingsController,
      topScreenChecker: TopScreenChecker,
      helpBadge: HelpBadge,
      tileAppearanceSettings: TileAppearanceSettings,
      connectivityMonitor: ConnectivityMonitor,
      readerBatteryStatusHandler: ReaderBatteryStatusHandler,
      onboardingDiverter: OnboardingDiverter,
      tutorialCore: TutorialCore,
      legacyReaderUiEventSink: LegacyReaderUiEventSink,
      buyerFlowStarter: BuyerFlowStarter,
      tenderStarter: TenderStarter,
      lockScreenMonitor: LockScreenMonitor,
      scopeds: Set<Scoped>,
      bundlers: Set<Bundler>,
      readerStatusMonitor: ReaderStatusMonitor,
      bankAccountSettings: BankAccountSettings,
      activityVisibilityPresenter: ActivityVisibilityPresenter
    ): MainActivityScopeRegistrar = MainActivityScopeRegistrar(maybeX2SellerScreenRunner,
        transaction, emvSwipePassthroughEnabler, legacyOrderEntryScreenState, jailKeeper,
        openTicketsSettings, paymentCompletionMonitor, pauseAndResumeRegistrar, nfcProcessor,
        printerScoutScheduler, tickets, ticketsSweeperManager, printSpooler, clock,
        cashDrawerShiftManagerForPayments, cardReaderHub, passcodeEmployeeManagement,
        employeeCacheUpdater, apiTransactionController, apiRequestController,
        apiReaderSettingsController, topScreenChecker, helpBadge, tileAppearanceSettings,
        connectivityMonitor, readerBatteryStatusHandler, onboardingDiverter, tutorialCore,
        legacyReaderUiEventSink, buyerFlowStarter, tenderStarter, lockScreenMonitor, scopeds,
        bundlers, readerStatusMonitor, bankAccountSettings, activityVisibilityPresenter)
  }
}
