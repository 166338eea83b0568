/*
 * Dagger module for the logged-in scopes. It pulls in the listed feature modules, binds interfaces
 * to their implementations with @Binds, and builds the remaining objects in companion @Provides
 * methods. Only the transaction metrics, the server clock and the logged-in main-thread executor
 * are marked @SingleIn(LoggedInScope), so each logged-in component keeps one instance of them.
 * Every other binding declared here is built again on each injection. The task injector reaches
 * back into the logged-in Mortar scope for CommonLoggedInComponent, so that scope and component
 * must already exist whenever a task is injected.
 */
package com.squareup

import android.app.Application
import android.os.Process.THREAD_PRIORITY_BACKGROUND

import com.google.gson.Gson
import com.squareup.account.LoggedInAccountModule
import com.squareup.account.ServerClock
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.autocapture.AutoCaptureControlAlarm
import com.squareup.autocapture.AutoCaptureExecutor
import com.squareup.billhistory.model.BillHistoryId
import com.squareup.catalog.impl.wiring.CatalogModule
import com.squareup.connectedperipherals.ConnectedPeripheralsModule
import com.squareup.dagger.Components
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.WireGson
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.logging.RemoteLogger
import com.squareup.merchantimages.MerchantImagesModule
import com.squareup.money.CurrencyMoneyModule
import com.squareup.payment.AlwaysTenderInEdit
import com.squareup.payment.HoldsCouponsModule
import com.squareup.payment.LegacyTenderInEdit
import com.squareup.payment.NonForwardedPendingTransactionsCounter
import com.squareup.payment.PaymentModule
import com.squareup.payment.TenderInEdit
import com.squareup.payment.ledger.TransactionLedgerModule
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.permissions.EmployeeManagementModule
import com.squareup.permissions.PasscodesSettingsModule
import com.squareup.prices.DiscountRulesLibraryCursor
import com.squareup.print.PrintModule
import com.squareup.print.RegisterPrintModule
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.queue.QueueModule
import com.squareup.queue.RetrofitTaskInjector
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.receipt.ReceiptPrinterModule
import com.squareup.requestingbusinessaddress.RequestingBusinessAddressModule
import com.squareup.safetynet.SafetyNetModule
import com.squareup.settings.LoggedInSettingsModule
import com.squareup.settings.UserDirectoryModule
import com.squareup.settings.server.Features
import com.squareup.settings.server.FeesEditor
import com.squareup.settings.server.RealFeesEditor
import com.squareup.shared.catalog.utils.DiscountBundle
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.thread.executor.Executors
import com.squareup.thread.executor.StoppableSerialExecutor
import com.squareup.ui.RealUserInteraction
import com.squareup.ui.UserInteraction
import com.squareup.ui.cart.CartEntryModule
import com.squareup.ui.main.Es1TransactionMetrics
import com.squareup.ui.main.TransactionMetrics
import com.squareup.util.Clock

import dagger.Binds
import dagger.Module
import dagger.Provides

import java.util.Locale

import shadow.com.squareup.mortar.LoggedInMortarContext
import shadow.com.squareup.tape.TaskInjector

/**
 * Dependencies common to all logged in scopes.
 */
@Module(
    includes = [
        CartEntryModule::class,
        CatalogModule::class,
        ConnectedPeripheralsModule::class,
        CurrencyMoneyModule::class,
        EmployeeManagementModule::class,
        HoldsCouponsModule::class,
        LoggedInAccountModule::class,
        LoggedInSettingsModule::class,
        MerchantImagesModule::class,
        PasscodesSettingsModule::class,
        PaymentModule::class,
        PrintModule::class,
        QueueModule::class,
        ReceiptPrinterModule::class,
        RegisterPrintModule::class,
        RequestingBusinessAddressModule::class,
        SafetyNetModule::class,
        TransactionLedgerModule.LoggedIn::class,
        UserDirectoryModule::class
    ]
)
abstract class CommonLoggedInModule {
  @Binds abstract fun provideNonForwardedPendingPaymentsCounter(
    pendingTransactionsStore: PendingTransactionsStore
  ): NonForwardedPendingTransactionsCounter

  /**
   * FeesEditor requests resolve to RealFeesEditor, despite the method being named for taxes.
   */
  @Binds abstract fun provideTaxEditor(taxes: RealFeesEditor): FeesEditor

  @SingleIn(LoggedInScope::class)
  @Binds abstract fun provideTransactionMetrics(
    defaultTransactionMetrics: Es1TransactionMetrics
  ): TransactionMetrics

  /**
   * UserInteraction requests resolve to RealUserInteraction, with no scope added by this binding.
   */
  @Binds abstract fun provideUserInteraction(real: RealUserInteraction): UserInteraction

  /**
   * Code that asks for LoggedInScopeNotifier receives the LoggedInScopeRunner, typed only as the
   * notifier.
   */
  @Binds abstract fun bindLoggedInScopeNotifier(runner: LoggedInScopeRunner): LoggedInScopeNotifier

  companion object {
    /**
     * Unscoped, like the DiscountBundle provider below, so each injection gets a newly constructed
     * factory.
     */
    @Provides fun provideDiscountRulesLibraryFactory(): DiscountRulesLibraryCursor.Factory {
      return DiscountRulesLibraryCursor.Factory()
    }

    @Provides fun provideDiscountBundleFactory(): DiscountBundle.Factory {
      return DiscountBundle.Factory()
    }

    /**
     * Singleton within the logged in scope
     */
    @SingleIn(LoggedInScope::class)
    @Provides fun provideServerClock(
      accountStatusService: PersistentAccountStatusService,
      clock: Clock,
      logger: RemoteLogger,
      @Main threadEnforcer: ThreadEnforcer
    ): ServerClock {
      // The server time offset is read from the account status service once, when the clock is
      // first built; because the clock is logged-in scoped, later injections reuse it rather than
      // rereading the offset.
      return ServerClock(
          accountStatusService.serverTimeMinusElapsedRealtime(),
          clock, logger, threadEnforcer
      )
    }

    /**
     * Main thread executor for the logged in scope.
     */
    @ForScope(LoggedInScope::class)
    @SingleIn(LoggedInScope::class)
    @Provides fun providesLoggedInExecutor(): StoppableSerialExecutor {
      // The @ForScope qualifier keeps this executor apart from other StoppableSerialExecutor
      // bindings such as the @AutoCaptureExecutor one, and @SingleIn gives the logged-in scope
      // exactly one of it.
      return Executors.stoppableMainThreadExecutor()
    }

    @Provides fun provideLocaleOverrideFactory(
      context: Application,
      locale: Locale
    ): LocaleOverrideFactory {
      // Unscoped, so each injection builds a new LocaleOverrideFactory from the application
      // context and the injected Locale.
      return LocaleOverrideFactory(context, locale)
    }

    /**
     * Picks the TenderInEdit implementation depending on the refactor feature flag.
     */
    @Provides fun provideTenderInEdit(
      features: Features,
      alwaysTenderInEdit: AlwaysTenderInEdit,
      legacyTenderInEdit: LegacyTenderInEdit
    ): TenderInEdit {
      // Dagger resolves both implementations before this method runs, and the flag is checked on
      // every injection, so a flag change only affects later injections, not objects already
      // holding a TenderInEdit.
      return if (features.isEnabled(Features.Feature.CAN_USE_TENDER_IN_EDIT_REFACTOR)) {
        alwaysTenderInEdit
      } else {
        legacyTenderInEdit
      }
    }

    /**
     * Each injection creates a new RetrofitTaskInjector, looking up CommonLoggedInComponent in the
     * logged-in Mortar scope at that moment; the lookup depends on that scope already holding the
     * component.
     */
    @Provides @ForScope(LoggedInScope::class) fun provideLoggedInTaskInjector(
      context: LoggedInMortarContext
    ): @JvmSuppressWildcards TaskInjector<RetrofitTask<*>> =
      RetrofitTaskInjector(
          Components.component(
              context.loggedInMortarScope, CommonLoggedInComponent::class.java
          ),
          context.loggedInMortarScope
      )

    /**
     * Unscoped, so every injection calls Executors again for an executor named "AutoCapture" at
     * background thread priority.
     */
    @AutoCaptureExecutor
    @Provides fun provideAutoCaptureExecutor(): StoppableSerialExecutor =
      Executors.stoppableNamedThreadExecutor("AutoCapture", THREAD_PRIORITY_BACKGROUND, true)

    /**
     * Always returns the shared REAL_AUTO_CAPTURE_CONTROL_ALARM constant, so every injection sees
     * the same alarm even though the binding has no scope.
     */
    @Provides
    fun provideAutoCaptureControlAlarm(): AutoCaptureControlAlarm =
      AutoCaptureControlAlarm.REAL_AUTO_CAPTURE_CONTROL_ALARM

    /**
     * Uses the plain Gson binding and the "bill" key; a new key object is built on each injection.
     */
    @Provides fun provideBillIdKey(gson: Gson): BundleKey<BillHistoryId> =
      BundleKey.json(gson, "bill", BillHistoryId::class.java)

    @Provides fun provideCashDrawerShiftBundleKey(
      @WireGson gson: Gson
    ): BundleKey<CashDrawerShift> = BundleKey.json(gson, "cash-drawer-shift", CashDrawerShift::class.java)
  }
}
