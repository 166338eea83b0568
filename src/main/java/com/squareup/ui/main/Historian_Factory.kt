/*
 * Builds Historian objects by combining twenty-one providers, held from the factory's
 * construction, with three values the caller supplies on each build: a lazy Flow, an observable of
 * History values and an observable of dispatched ContainerTreeKey values. create stores the
 * providers in a new factory. get resolves them and hands everything to newInstance. newInstance
 * passes all twenty-four arguments by position to the Historian constructor. Most providers are
 * resolved as soon as get runs, while four are wrapped so that their objects are made only when
 * Historian first asks for them.
 */
package com.squareup.ui.main

import com.squareup.api.ApiTransactionController
import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.container.ContainerTreeKey
import com.squareup.container.PasscodeWorkflowFlags
import com.squareup.flowlegacy.ScreenChangeLedgerManager
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jail.JailScreenProvider
import com.squareup.jailkeeper.JailKeeper
import com.squareup.navigation.ScreenNavigationES1Logger
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.ui.LockScreenMonitor
import com.squareup.teamapplet.TeamAppletAuthorizingEmployeeHolder
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.x2.MaybeX2SellerScreenRunner

import dagger.Lazy
import dagger.internal.DoubleCheck

import io.reactivex.Observable

import javax.inject.Provider

import shadow.flow.Flow
import shadow.flow.History

/**
 * Holds providers rather than resolved objects, so constructing the factory builds none of the
 * dependencies. The out-projected providers for PasscodeEmployeeManagement and EmployeeManagement
 * also accept providers of any subtype of those types.
 */
class Historian_Factory(
  private val apiTransactionControllerProvider: Provider<ApiTransactionController>,
  private val jailKeeperProvider: Provider<JailKeeper>,
  private val jailScreenProvider: Provider<JailScreenProvider>,
  private val screenChangeLedgerManagerProvider: Provider<ScreenChangeLedgerManager>,
  private val passcodeEmployeeManagementProvider: Provider<out PasscodeEmployeeManagement>,
  private val employeePermissionEnforcerProvider: Provider<EmployeePermissionEnforcer>,
  private val redirectPipelineDecoratorProvider: Provider<PosContainer.RedirectPipelineDecorator>,
  private val screenNavigationES1LoggerProvider: Provider<ScreenNavigationES1Logger>,
  private val systemPermissionsPresenterProvider: Provider<SystemPermissionsPresenter>,
  private val transactionProvider: Provider<Transaction>,
  private val transactionMetricsProvider: Provider<TransactionMetrics>,
  private val intentParserProvider: Provider<IntentParser>,
  private val lockScreenMonitorProvider: Provider<LockScreenMonitor>,
  private val maybeX2SellerScreenRunnerProvider: Provider<MaybeX2SellerScreenRunner>,
  private val homeProvider: Provider<Home>,
  private val salesReportDetailLevelHolderProvider: Provider<SalesReportDetailLevelHolder>,
  private val teamAppletAuthorizingEmployeeHolderProvider: Provider<TeamAppletAuthorizingEmployeeHolder>,
  private val mainActivityLoadedProvider: Provider<MainActivityLoaded>,
  private val employeeManagementProvider: Provider<out EmployeeManagement>,
  private val gatekeepingProvider: Provider<Gatekeeping>,
  private val passcodeWorkflowFlagsProvider: Provider<PasscodeWorkflowFlags>
) {
  // Each call builds a new Historian. Seventeen providers are asked via get() right away, so
  // whatever each returns at that moment is captured. The redirect pipeline decorator, intent
  // parser, lock screen monitor and maybeX2SellerScreenRunner providers are instead wrapped by
  // DoubleCheck.lazy. That defers their get() until Historian first calls Lazy.get(), then keeps
  // that object for later calls on the same Lazy, so building Historian does not construct them.
  // The caller's flowLazy and two observables are forwarded untouched, placed after the
  // team-applet holder to match the constructor's order.
  fun `get`(
    flowLazy: Lazy<Flow>,
    screenChanges: Observable<History>,
    dispatchedScreenKeys: Observable<ContainerTreeKey>
  ): Historian = newInstance(
      apiTransactionControllerProvider.get(),
      jailKeeperProvider.get(),
      jailScreenProvider.get(),
      screenChangeLedgerManagerProvider.get(),
      passcodeEmployeeManagementProvider.get(),
      employeePermissionEnforcerProvider.get(),
      DoubleCheck.lazy(redirectPipelineDecoratorProvider),
      screenNavigationES1LoggerProvider.get(),
      systemPermissionsPresenterProvider.get(),
      transactionProvider.get(),
      transactionMetricsProvider.get(),
      DoubleCheck.lazy(intentParserProvider),
      DoubleCheck.lazy(lockScreenMonitorProvider),
      DoubleCheck.lazy(maybeX2SellerScreenRunnerProvider),
      homeProvider.get(),
      salesReportDetailLevelHolderProvider.get(),
      teamAppletAuthorizingEmployeeHolderProvider.get(),
      flowLazy,
      screenChanges,
      dispatchedScreenKeys,
      mainActivityLoadedProvider.get(),
      employeeManagementProvider.get(),
      gatekeepingProvider.get(),
      passcodeWorkflowFlagsProvider.get()
  )

  // Static entry points for creating the factory or a Historian. @JvmStatic also exposes them to
  // Java callers as static methods, without going through the companion instance.
  companion object {
    // Only stores the given providers in a new factory and resolves none of them. Nothing is built
    // until get is called, and the factory can serve any number of get calls afterwards.
    @JvmStatic
    fun create(
      apiTransactionControllerProvider: Provider<ApiTransactionController>,
      jailKeeperProvider: Provider<JailKeeper>,
      jailScreenProvider: Provider<JailScreenProvider>,
      screenChangeLedgerManagerProvider: Provider<ScreenChangeLedgerManager>,
      passcodeEmployeeManagementProvider: Provider<out PasscodeEmployeeManagement>,
      employeePermissionEnforcerProvider: Provider<EmployeePermissionEnforcer>,
      redirectPipelineDecoratorProvider: Provider<PosContainer.RedirectPipelineDecorator>,
      screenNavigationES1LoggerProvider: Provider<ScreenNavigationES1Logger>,
      systemPermissionsPresenterProvider: Provider<SystemPermissionsPresenter>,
      transactionProvider: Provider<Transaction>,
      transactionMetricsProvider: Provider<TransactionMetrics>,
      intentParserProvider: Provider<IntentParser>,
      lockScreenMonitorProvider: Provider<LockScreenMonitor>,
      maybeX2SellerScreenRunnerProvider: Provider<MaybeX2SellerScreenRunner>,
      homeProvider: Provider<Home>,
      salesReportDetailLevelHolderProvider: Provider<SalesReportDetailLevelHolder>,
      teamAppletAuthorizingEmployeeHolderProvider: Provider<TeamAppletAuthorizingEmployeeHolder>,
      mainActivityLoadedProvider: Provider<MainActivityLoaded>,
      employeeManagementProvider: Provider<out EmployeeManagement>,
      gatekeepingProvider: Provider<Gatekeeping>,
      passcodeWorkflowFlagsProvider: Provider<PasscodeWorkflowFlags>
    ): Historian_Factory = Historian_Factory(
        apiTransactionControllerProvider,
        jailKeeperProvider,
        jailScreenProvider,
        screenChangeLedgerManagerProvider,
        passcodeEmployeeManagementProvider,
        employeePermissionEnforcerProvider,
        redirectPipelineDecoratorProvider,
        screenNavigationES1LoggerProvider,
        systemPermissionsPresenterProvider,
        transactionProvider,
        transactionMetricsProvider,
        intentParserProvider,
        lockScreenMonitorProvider,
        maybeX2SellerScreenRunnerProvider,
        homeProvider,
        salesReportDetailLevelHolderProvider,
        teamAppletAuthorizingEmployeeHolderProvider,
        mainActivityLoadedProvider,
        employeeManagementProvider,
        gatekeepingProvider,
        passcodeWorkflowFlagsProvider
    )

    // Takes already-resolved objects and Lazy wrappers, so a caller can build a Historian without
    // any providers. Arguments reach the Historian constructor by position. Adding, removing or
    // reordering a dependency therefore means changing this parameter list, the constructor call
    // below, the call in get, the provider fields and create together.
    @JvmStatic
    fun newInstance(
      apiTransactionController: ApiTransactionController,
      jailKeeper: JailKeeper,
      jailProvider: JailScreenProvider,
      screenChangeLedgerManager: ScreenChangeLedgerManager,
      managementOverride: PasscodeEmployeeManagement,
      permissionEnforcer: EmployeePermissionEnforcer,
      decorator: Lazy<PosContainer.RedirectPipelineDecorator>,
      logger: ScreenNavigationES1Logger,
      presenter: SystemPermissionsPresenter,
      transaction: Transaction,
      transactionMetrics: TransactionMetrics,
      intentParser: Lazy<IntentParser>,
      lockScreenMonitor: Lazy<LockScreenMonitor>,
      x2SellerScreenRunner: Lazy<MaybeX2SellerScreenRunner>,
      home: Home,
      salesReportDetailLevelHolder: SalesReportDetailLevelHolder,
      teamAppletAuthorizingEmployeeHolder: TeamAppletAuthorizingEmployeeHolder,
      flowLazy: Lazy<Flow>,
      screenChanges: Observable<History>,
      dispatchedScreenKeys: Observable<ContainerTreeKey>,
      mainActivityLoaded: MainActivityLoaded,
      employeeManagement: EmployeeManagement,
      gatekeeper: Gatekeeping,
      passcodeWorkflowFlags: PasscodeWorkflowFlags
    ): Historian = Historian(
        apiTransactionController,
        jailKeeper,
        jailProvider,
        screenChangeLedgerManager,
        managementOverride,
        permissionEnforcer,
        decorator,
        logger,
        presenter,
        transaction,
        transactionMetrics,
        intentParser,
        lockScreenMonitor,
        x2SellerScreenRunner,
        home,
        salesReportDetailLevelHolder,
        teamAppletAuthorizingEmployeeHolder,
        flowLazy,
        screenChanges,
        dispatchedScreenKeys,
        mainActivityLoaded,
        employeeManagement,
        gatekeeper,
        passcodeWorkflowFlags
    )
  }
}
