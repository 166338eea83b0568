package com.squareup.ui.main

import android.content.Intent
import com.squareup.api.ApiTransactionController
import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.ContainerTreeKey
import com.squareup.container.Flows
import com.squareup.container.Histories
import com.squareup.container.PasscodeWorkflowFlags
import com.squareup.container.RedirectStep
import com.squareup.container.WaitForBootstrap
import com.squareup.dagger.getValue
import com.squareup.flowlegacy.ScreenChangeLedgerManager
import com.squareup.flowlegacy.onDispatch
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jail.JailScreenProvider
import com.squareup.jailkeeper.JailKeeper
import com.squareup.logcat.LogPriority
import com.squareup.logcat.logcat
import com.squareup.navigation.ScreenNavigationES1Logger
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.permissions.ui.LockScreenMonitor
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.sdk.reader.api.R
import com.squareup.teamapplet.TeamAppletAuthorizingEmployeeHolder
import com.squareup.ui.buyer.InBuyerFlow
import com.squareup.ui.permissions.EnterPasscodeToUnlockScreen
import com.squareup.ui.permissions.PermissionDeniedScreen
import com.squareup.ui.systempermissions.EnableDeviceSettingsScreen
import com.squareup.ui.systempermissions.SystemPermissionRevokedScreen
import com.squareup.ui.systempermissions.SystemPermissionsPresenter
import com.squareup.ui.tender.RequiresPayment
import com.squareup.util.Objects
import com.squareup.widgets.warning.WarningIds
import com.squareup.x2.MaybeX2SellerScreenRunner
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.flow.History
import shadow.flow.Traversal
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

class Historian @AssistedInject constructor(
  private val apiTransactionController: ApiTransactionController,
  private val jailKeeper: JailKeeper,
  private val jailScreenProvider: JailScreenProvider,
  private val screenChangeLedgerManager: ScreenChangeLedgerManager,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  lazyRedirectPipelineDecorator: Lazy<PosContainer.RedirectPipelineDecorator>,
  private val screenNavigationLogger: ScreenNavigationES1Logger,
  private val systemPermissionsPresenter: SystemPermissionsPresenter,
  private val transaction: Transaction,
  private val transactionMetrics: TransactionMetrics,
  lazyIntentParser: Lazy<IntentParser>,
  lazyLockScreenMonitor: Lazy<LockScreenMonitor>,
  lazyX2ScreenRunner: Lazy<MaybeX2SellerScreenRunner>,
  private val home: Home,
  private val salesReportDetailLevelHolder: SalesReportDetailLevelHolder,
  private val teamAppletAuthorizingEmployeeHolder: TeamAppletAuthorizingEmployeeHolder,
  @Assisted lazyFlow: Lazy<Flow>,
  @Assisted private val nextHistory: Observable<History>,
  @Assisted private val topOfTraversalCompleting: Observable<ContainerTreeKey>,
  private val mainActivityLoaded: MainActivityLoaded,
  private val employeeManagement: EmployeeManagement,
  private val gatekeeping: Gatekeeping,
  private val passcodeWorkflowFlags: PasscodeWorkflowFlags
) : Scoped {
  private val x2ScreenRunner: MaybeX2SellerScreenRunner by lazyX2ScreenRunner
  private val intentParser: IntentParser by lazyIntentParser
  private val lockScreenMonitor: LockScreenMonitor by lazyLockScreenMonitor
  private val redirectPipelineDecorator: PosContainer.RedirectPipelineDecorator by lazyRedirectPipelineDecorator

  private val flow: Flow by lazyFlow

  /**
   * Resets only while nothing but WaitForBootstrap has been seen; once a real history has arrived
   * this does nothing.
   */
  fun bootstrap() {
    if (bootstrapping) {
      resetHistory()
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    // Track the most recent history.
    nextHistory.subscribeWith(scope) { newHistory: History ->
      latestHistory = newHistory
    }

    screenNavigationLogger.init(
        scope,
        topOfTraversalCompleting,
        MainActivityScope::class.java.simpleName
    )

    // React to events from the LockScreenMonitor.
    lockScreenMonitor.events.subscribeWith(scope) { event: LockScreenMonitor.Event ->
      if (event == LockScreenMonitor.Event.ResetHistory) {
        resetHistory()
        return@subscribeWith
      }
      if (passcodeWorkflowFlags.passcodeWorkflowEnabled.value) {
        return@subscribeWith
      }
      when (event) {
        LockScreenMonitor.Event.ShowPermissionDenied ->
          flow.set(safeModalScreen("showPermissionDenied", PermissionDeniedScreen.INSTANCE))
        LockScreenMonitor.Event.ShowEnterPasscodeToUnlock ->
          flow.set(safeModalScreen("employeeLockScreen", EnterPasscodeToUnlockScreen.INSTANCE))
        LockScreenMonitor.Event.ResumeForRepeatedPasscode ->
          flow.goBack()
        else -> throw IllegalStateException("Unexpected event $event")
      }
    }
  }

  override fun onExitScope() {
  }

  /**
   * Tell historian that the hosting activity has been created.
   *
   * This gives [IntentParser] a chance to supply the start [HistoryFactory]; if it supplies none,
   * the default factory is used.
   */
  fun onActivityCreate(intent: Intent) {
    mainActivityLoaded.reset()
    intentParser.parseIntent(intent)?.let { startHistoryFactory = it }
        ?: setStartHistoryFactoryToDefault()
  }

  /**
   * Tell historian that the activity received a new intent. Depending on the intent and the
   * current state this warns about a payment in progress, stays put, goes back, or resets to the
   * history the intent asks for.
   */
  fun onActivityNewIntent(intent: Intent) {
    // While a bill payment is in progress and isBranReady() is false, the intent is dropped
    // entirely and only the warning is shown.
    if (!x2ScreenRunner.isBranReady() && transaction.hasBillPayment()) {
      flow.set(
          WarningDialogScreen(
              WarningIds(
                  R.string.complete_payment_in_progress_title,
                  R.string.complete_payment_in_progress_message
              )
          )
      )
      return
    }

    // Stay-put intents leave the current history untouched.
    if (intentParser.isStayPutIntent(intent)) {
      return
    }

    if (intentParser.isGoBackIntent(intent)) {
      flow.goBack()
    } else {
      // Re-parses the intent so startHistoryFactory holds the requested start; the next line
      // consumes it and puts the default back.
      onActivityCreate(intent)
      val history = nextHistoryToShowWhileResetting(latestHistory)
      val topScreen = history.top<Any>()

      if (x2ScreenRunner.isBranReady()) {
        // When the top is home, the history just computed is discarded and resetHistory() computes
        // a new one from the default factory.
        if (home.contains(topScreen, history)) {
          // Dismiss the permission-denied screen before going home.
          if (currentPathIncludes(PermissionDeniedScreen::class.java)) {
            employeePermissionEnforcer.dismiss(false)
          }
          resetHistory()
        } else {
          flow.setHistory(history, Direction.REPLACE)
        }
      } else {
        flow.setHistory(history, Direction.REPLACE)
      }

      // A locked passcode session must not keep the previous employee across the new history.
      if (!passcodeEmployeeManagement.isUnlocked) {
        passcodeEmployeeManagement.clearCurrentEmployee()
      }
    }
  }

  /**
   * Reset to the specified starting point, passing an optional history used to override the
   * current default [HistoryFactory] for this reset.
   *
   * If [temporaryStartHistory] is omitted, the current start history factory is used.
   *
   * If [temporaryStartHistory] requires permissions and the user lacks them, its history is
   * not shown right away but once access is granted.
   */
  fun resetHistory(
    temporaryStartHistory: HistoryFactory?,
    direction: Direction
  ) {
    // A null factory keeps whichever start factory is already set, which is the default unless
    // onActivityCreate just replaced it.
    if (temporaryStartHistory != null) {
      startHistoryFactory = temporaryStartHistory
    }
    flow.setHistory(nextHistoryToShowWhileResetting(latestHistory), direction)
  }

  fun resetHistory() {
    flow.setHistory(nextHistoryToShowWhileResetting(latestHistory), Direction.REPLACE)
  }

  /**
   * Stop the [Historian] from taking any action on later dispatches, for when the app is being
   * torn down. Every later traversal is redirected to [WaitForBootstrap].
   */
  fun stop() {
    stopped = true
  }

  /**
   * Add redirects before and after the given pipeline, such that this class can be in control
   * of how various reasons for not showing one screen or another are handled.
   */
  fun enhanceRedirectPipeline(corePipeline: List<RedirectStep>): List<RedirectStep> {
    // Order matters: logging and metrics run first so they see every traversal, including ones
    // redirected later, and the stop check runs before the core steps.
    val fullPipeline = mutableListOf<RedirectStep>()

    // Log the screen change.
    fullPipeline.add(RedirectStep { traversal: Traversal ->
      screenChangeLedgerManager.onDispatch(traversal)
      // Null means no redirect; the traversal continues to the next step.
      null
    })

    // Notifies TransactionMetrics of the new screen that the user sees.
    fullPipeline.add { traversal ->
      transactionMetrics.onScreenChange(traversal.destination.top())
      null
    }

    fullPipeline.add(RedirectStep {
      if (stopped) {
        RedirectStep.Result(
            "Stopped, the app is being torn down.",
            Command.setHistory(
                History.single(WaitForBootstrap),
                Direction.REPLACE
            )
        )
      } else null
    })

    fullPipeline.addAll(corePipeline)
    // Receives the pipeline built so far; the payment, API and blank-screen steps below are
    // appended after it.
    redirectPipelineDecorator.updatePipeline(fullPipeline)

    // A screen requiring a payment is about to be shown without any payment or receipt
    // available: send the user home instead.
    fullPipeline.add { traversal: Traversal -> resetForMissingPayment(traversal) }
    fullPipeline.add { traversal: Traversal ->
      // Abort the API transaction when escaping from it.
      apiTransactionController.abortOnEscapeFromApiTransaction(traversal)
    }
    // Always returns null; the reset is issued through flow.setHistory rather than as a redirect
    // result.
    fullPipeline.add { traversal: Traversal -> resetForBlankScreen(traversal) }

    return fullPipeline.toList()
  }

  // Send the user home if a buyer-flow or payment screen is to be shown without a payment.
  private fun resetForMissingPayment(traversal: Traversal): RedirectStep.Result? {
    val reassuringLies: String
    // Every frame is checked, not just the top, so a payment screen buried under a dialog still
    // counts.
    val shouldRedirect = traversal.destination.framesFromBottom<ContainerTreeKey>()
        .any {
          it.isInScopeOf(InBuyerFlow::class.java) || Objects.isAnnotated(
              it,
              RequiresPayment::class.java
          )
        }
    if (!shouldRedirect) {
      return null
    }

    // A receipt for the last payment is enough, so receipt screens stay reachable after the
    // payment itself is gone.
    if (!transaction.hasPayment() && !transaction.hasReceiptForLastPayment()) {
      val noPaymentGoingHome = Command.setHistory(
          nextHistoryToShowWhileResetting(traversal.origin),
          Direction.REPLACE
      )
      reassuringLies = "Missing payment, redirect home."
      return RedirectStep.Result(reassuringLies, noPaymentGoingHome)
    }
    return null
  }

  // If we have arrived at the "just blank" pseudo-screen, reset to the next history.
  private fun resetForBlankScreen(traversal: Traversal): RedirectStep.Result? {
    // Equality with a single-screen history, so a blank screen with anything beneath it does not
    // match.
    if (traversal.destination == JUST_BLANK) {
      logcat(LogPriority.DEBUG) { "resetForBlankScreen" }
      resetHistory()
    }
    return null
  }

  private fun currentPathIncludes(pathType: Class<*>): Boolean {
    val top = latestHistory.top<ContainerTreeKey>()
    return top.isInScopeOf(pathType)
  }

  /**
   * Computes the next history that we should use when [resetHistory]
   * is called to ensure that the user lands in a valid spot in the app.
   *
   * In order:
   *  1. The jail screen, if the device must go to jail.
   *  2. The system permission screens, if primary permissions were never asked for or revoked.
   *  3. The requested history with the passcode screen on top, if the lock screen should show.
   *  4. If the requested history needs permissions the current employee lacks, the permission
   *     request is started and the current history (or, while bootstrapping, the default start
   *     history) is kept until access is granted.
   *  5. Otherwise the requested history.
   *
   * The start history factory is reset to the default after each call.
   */
  private fun nextHistoryToShowWhileResetting(currentHistory: History?): History {
    // Ensure that the cached gatekeeping values are updated before we check what to display
    gatekeeping.updateGatekeepers()

    if (jailKeeper.syncAndMaybeGoToJail()) {
      logcat(LogPriority.DEBUG) { "Reset to Jail" }
      return History.single(jailScreenProvider.jailScreen)
    }

    // Send the user to the system permission screens if needed.
    when (systemPermissionsPresenter.getPrimaryPermissionsStatus()) {
      SystemPermissionsPresenter.PrimaryPermissionsStatus.NEVER_ASKED_FOR_PRIMARY -> {
        logcat(LogPriority.DEBUG) { "Reset to system permissions" }
        return History.single(EnableDeviceSettingsScreen.INSTANCE)
      }
      SystemPermissionsPresenter.PrimaryPermissionsStatus.REVOKED_PRIMARY -> {
        logcat(LogPriority.DEBUG) { "Reset to restore system permissions" }
        return History.single(SystemPermissionRevokedScreen.INSTANCE)
      }
      else -> Unit
    }

    // Must be read before the factory is reset to the default below; the same applies to
    // permissions.
    val requestedHistory = startHistoryFactory.createHistory(home, currentHistory)
    //  Set MainActivityLoaded only if our start-up screen is actually set.
    mainActivityLoaded.setChecker { history: History ->
      requestedHistory == history && !containsOnlyBootstrapScreens(Histories.toList(requestedHistory))
    }

    val permissionsRequired = startHistoryFactory.permissions
    // The start factory is one-shot: whatever happens next, later resets use the default.
    setStartHistoryFactoryToDefault()

    // Show the passcode screen over the requested history if the lock screen should show.
    if (!passcodeWorkflowFlags.passcodeWorkflowEnabled.value &&
        lockScreenMonitor.lockScreenShouldShow()
    ) {
      logcat(LogPriority.DEBUG) { "Reset to get passcode" }
      return requestedHistory.buildUpon()
          .push(EnterPasscodeToUnlockScreen.INSTANCE)
          .build()
    }

    // Any one of the required permissions is enough to show the requested history directly.
    if (permissionsRequired != null && !employeePermissionEnforcer.hasAnyPermission(
            permissionsRequired
        )
    ) {
      // Show the requested history once the employee is granted access.
      employeePermissionEnforcer.runWhenAnyAccessGranted(permissionsRequired,
          object : EmployeePermissionEnforcer.When() {
            // requestedHistory is captured here and set only when access is granted.
            override fun success() {
              salesReportDetailLevelHolder.grantPermissionToPinnedEmployee(authorizedEmployeeToken)
              teamAppletAuthorizingEmployeeHolder.setAuthorizingEmployee(authorizedEmployee)
              flow.setHistory(requestedHistory, Direction.REPLACE)
            }

            override fun failure() {
            }
          })
      // Outside bootstrap the user stays on the current history while the permission request is
      // shown.
      if (!bootstrapping) {
        logcat(LogPriority.DEBUG) { "Reset to get Square permission" }
        return latestHistory
      }
      // The factory was reset to the default above; if it also needed permissions, this branch
      // would be entered again with nothing to fall back on.
      check(startHistoryFactory.permissions == null) { "Default startHistoryFactory must not require permissions" }
      logcat(LogPriority.DEBUG) { "Reset to get Square permission over Home" }
      return startHistoryFactory.createHistory(
          home,
          currentHistory
      )
    }

    // While the passcode session is locked, no employee is treated as authorizing.
    if (passcodeEmployeeManagement.isEnabled && !passcodeEmployeeManagement.isUnlocked) {
      teamAppletAuthorizingEmployeeHolder.setAuthorizingEmployee(null)
    } else {
      teamAppletAuthorizingEmployeeHolder.setAuthorizingEmployee(employeeManagement.currentEmployee)
    }

    logcat(LogPriority.DEBUG) { "Reset to $requestedHistory" }
    return requestedHistory
  }

  private fun setStartHistoryFactoryToDefault() {
    // The default start history requires no permissions.
    startHistoryFactory = object : HistoryFactory {
      override fun createHistory(
        home: Home,
        currentHistory: History?
      ): History = home.homeHistory(currentHistory)

      override val permissions: Set<Permission>? = null
    }
  }

  /** @return true if [screens] is not empty and all of its screens are bootstrap screens. */
  internal fun containsOnlyBootstrapScreens(screens: List<ContainerTreeKey>): Boolean {
    // all() is true for an empty list, so the isNotEmpty() test makes an empty list return false.
    // `and` evaluates both sides.
    return screens.isNotEmpty() and
        screens.all { Flows.isBootstrapKey(it) } // Only bootstrap screens in history
  }

  /**
   * Wraps [modalScreen] in a [CalculatedKey] that pushes it onto the current history. If nothing
   * has been bootstrapped yet, a [ResettingBlankScreen] is put under it.
   */
  private fun safeModalScreen(
    debugName: String,
    modalScreen: ContainerTreeKey
  ): CalculatedKey {
    return CalculatedKey(debugName) { history ->
      if (history != EMPTY_HISTORY) {
        Command.set(history, modalScreen)
      } else {
        val safety = history.buildUpon()
            .push(ResettingBlankScreen)
            .push(modalScreen)
            .build()
        Command.setHistory(safety, Direction.FORWARD)
      }
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(
      lazyFlow: Lazy<Flow>,
      nextHistory: Observable<History>,
      topOfTraversalCompleting: Observable<ContainerTreeKey>
    ): Historian
  }

  private companion object {
    /**
     * This represents the state before we know what to show.
     */
    @Deprecated("used an empty history in place of one that is not yet initialized")
    val EMPTY_HISTORY = History.single(WaitForBootstrap)

    @Deprecated("used to put empty history in place of one that is not yet initialized")
    val JUST_BLANK = History.single(ResettingBlankScreen)
  }

  /**
   * Assigned in init, so it is set before any method can read it.
   */
  private lateinit var startHistoryFactory: HistoryFactory

  // If true, don't try to correct the flow (we're being cleaned up)
  private var stopped = false

  // The most recent history emitted by [nextHistory].
  private var latestHistory: History = EMPTY_HISTORY

  /**
   * True until a history other than [EMPTY_HISTORY] has been seen.
   */
  private val bootstrapping: Boolean
      get() =
        latestHistory == EMPTY_HISTORY
  /**
   * Runs after the property initializers above; every later read of startHistoryFactory finds the
   * default or a factory set since.
   */
  init {
    setStartHistoryFactoryToDefault()
  }
}
