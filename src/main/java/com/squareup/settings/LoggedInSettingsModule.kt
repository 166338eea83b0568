/*
 * Supplies Dagger bindings for per-user settings, each tied to its own storage key. Four values
 * live in separate files under the @UserDirectory folder and are read and written through
 * RealAtomicSyncedValue with Gson. The rest are Preference objects over the @LoggedInSettings
 * RxSharedPreferences store, either as plain booleans, longs and strings or as Gson-encoded
 * objects. Bindings of the same type, such as the many Preference<Boolean> values or the two
 * AtomicSyncedValue<String> values, are told apart only by their qualifier annotations. Providers
 * marked @SingleIn(LoggedInScope) hand out one instance per logged-in scope, while the others
 * build a new wrapper on each injection over the same key.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.O1Reminder
import com.squareup.cashmanagement.AutoEmailReportEnabled
import com.squareup.cashmanagement.AutoPrintReportEnabled
import com.squareup.cashmanagement.CashManagementEnabled
import com.squareup.cashmanagement.CashReportEmailRecipient
import com.squareup.cashmanagement.DefaultStartingCash
import com.squareup.cashmanagement.HasCashDrawerData
import com.squareup.checkoutflow.datamodels.payment.MiryoConnectionId
import com.squareup.checkoutflow.datamodels.payment.MiryoTransactionId
import com.squareup.crm.settings.customermanagement.CustomerManagementAfterCheckoutEnabled
import com.squareup.crm.settings.customermanagement.CustomerManagementBeforeCheckoutEnabled
import com.squareup.crm.settings.customermanagement.CustomerManagementSaveCardEnabled
import com.squareup.crm.settings.customermanagement.CustomerManagementSaveCardPostTransactionEnabled
import com.squareup.crm.settings.emailcollection.EmailCollectionEnabled
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.InvoicesRxPreferencesModule
import com.squareup.librarylist.CheckoutLibraryListState
import com.squareup.librarylist.LastLibraryFilter
import com.squareup.loyalty.impl.wiring.LoyaltyPreferencesModule
import com.squareup.papersignature.TenderStatusCache
import com.squareup.papersignature.TenderTipCache
import com.squareup.payment.RealDanglingAuth
import com.squareup.persistent.AtomicSyncedValue
import com.squareup.persistent.RealAtomicSyncedValue
import com.squareup.protos.common.CurrencyCode
import com.squareup.server.messages.Message
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tickets.OrderTicketAutoNumberingEnabled
import com.squareup.ui.help.HasViewedReferral
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreen
import com.squareup.user.DismissedNotifications
import com.squareup.user.UserDirectory
import com.squareup.util.Device
import dagger.Module
import dagger.Provides
import java.io.File

/** Provides settings scoped to the logged-in user. */
@Module(includes = [InvoicesRxPreferencesModule::class, LoggedInSettingsPreferenceModule::class, LoyaltyPreferencesModule::class])
object LoggedInSettingsModule {
  /**
   * These strings are storage names. Renaming one means values already saved under the old name
   * are no longer read. The first four name files inside the user directory rather than preference
   * keys.
   */
  private const val LAST_AUTHORIZATION_UNIQUE_KEY = "last-authorization-unique-key"
  private const val MIRYO_CONNECTION_ID = "miryo-connection-id"
  private const val MIRYO_TRANSACTION_ID = "miryo-transaction-id"
  private const val IN_MIRYO = "in-miryo"
  private const val LAST_LOCAL_PAYMENT_ID = "last-local-payment-id"
  private const val LAST_CAPTURE_PAYMENT_ID = "last-capture-payment-id"
  private const val COMPLETED_PAYMENT = "completed-payment"
  private const val LAST_LIBRARY_MODE = "last-library-mode"
  private const val TIP_CACHE = "tip-cache"
  private const val EMAIL_COLLECTION_ENABLED = "email-collection-enabled"
  private const val SKIP_RECEIPT_SCREEN = "skip-receipt-screen"

  /**
   * Scoped, so one RealAtomicSyncedValue exists per logged-in scope over this file.
   */
  @Provides @SingleIn(LoggedInScope::class)
  fun provideAtomicLastAuth(
    gson: Gson,
    @UserDirectory userDir: File
  ): AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo> {
    val file = File(userDir, LAST_AUTHORIZATION_UNIQUE_KEY)
    // Gson decodes the file contents as RealDanglingAuth.AuthorizationInfo.
    return RealAtomicSyncedValue(file, gson, RealDanglingAuth.AuthorizationInfo::class.java)
  }

  /**
   * Bound with no qualifier, so every unqualified injection of AtomicSyncedValue<Boolean> gets the
   * value kept in the IN_MIRYO file. A second unqualified Boolean binding would clash with this
   * one.
   */
  @Provides @SingleIn(LoggedInScope::class)
  fun provideAtomicBoolean(
    gson: Gson,
    @UserDirectory userDir: File
  ): AtomicSyncedValue<Boolean> {
    val file = File(userDir, IN_MIRYO)
    return RealAtomicSyncedValue(
        file, gson,
        Boolean::class.java
    )
  }

  @Provides @MiryoConnectionId @SingleIn(LoggedInScope::class)
  fun provideMiryoConnectionId(
    gson: Gson,
    @UserDirectory userDir: File
  ): AtomicSyncedValue<String> {
    val file = File(userDir, MIRYO_CONNECTION_ID)
    return RealAtomicSyncedValue(
        file, gson,
        String::class.java
    )
  }

  @Provides @MiryoTransactionId @SingleIn(LoggedInScope::class)
  fun provideMiryoTransactionId(
    gson: Gson,
    @UserDirectory userDir: File
  ): AtomicSyncedValue<String> {
    // Because this is a separate file from MIRYO_CONNECTION_ID, the transaction id is stored and
    // changed independently of the connection id.
    val file = File(userDir, MIRYO_TRANSACTION_ID)
    return RealAtomicSyncedValue(
        file, gson,
        String::class.java
    )
  }

  /**
   * Unscoped, so each injection gets a new Preference object, but all of them read and write the
   * same LAST_CAPTURE_PAYMENT_ID key.
   */
  @Provides @LastCapturePaymentId
  fun provideLastCaptureId(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<String> {
    return preferences.getString(LAST_CAPTURE_PAYMENT_ID)
  }

  @Provides @SingleIn(LoggedInScope::class) @MessageCenterMessages fun provideMessageCenterMessages(
    @LoggedInSettings preferences: RxSharedPreferences,
    gson: Gson
  ): Preference<List<Message>> {
    // Stored as Gson JSON under the preference key messages.json, not as a file in the user
    // directory. An empty list is passed as the default.
    return preferences.getGsonGeneric(
        "messages.json", gson, emptyList(),
        object : TypeToken<List<Message>>() {})
  }

  @Provides @LastLocalPaymentServerId
  fun provideLastLocalPaymentServerId(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<String> {
    return preferences.getString(LAST_LOCAL_PAYMENT_ID)
  }

  @Provides
  fun provideAddTendersRequestServerIsForLocalBillTask(
    @LoggedInSettings preferences: RxSharedPreferences,
    gson: Gson
  ): Preference<AddTendersRequestServerIds> {
    // Encoded with Gson under a preference key, with AddTendersRequestServerIds.NULL passed as the
    // default value.
    return preferences.getGsonScalar(
        "addtendersrequest-serverid-localbilltask-cache.json",
        gson,
        AddTendersRequestServerIds.NULL
    )
  }

  /** Persisted library filter; the default depends on the device. */
  @Provides @LastLibraryFilter @SingleIn(LoggedInScope::class)
  fun provideLastLibraryFilter(
    device: Device,
    @LoggedInSettings preferences: RxSharedPreferences,
    gson: Gson
  ): Preference<CheckoutLibraryListState> {
    // The fallback value comes from CheckoutLibraryListState.getDefaultHolder(device). Because the
    // provider is scoped, it is computed once per logged-in scope.
    return preferences.getGsonScalar(
        LAST_LIBRARY_MODE,
        gson,
        CheckoutLibraryListState.getDefaultHolder(device)
    )
  }

  @Provides @CompletedCapture
  fun provideCompletedPayment(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    // Reads false until something stores true under COMPLETED_PAYMENT.
    return preferences.getBoolean(COMPLETED_PAYMENT, false)
  }

  @Provides @LastTaskRequiresRetry
  fun provideLastTaskRequiresRetry(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    // From here on, most keys are written inline rather than as constants. A typo in one would
    // silently start a new value that defaults to false.
    return preferences.getBoolean("last-task-requires-retry", false)
  }

  @Provides @PaymentNotificationRequired
  fun providePaymentNotificationRequired(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("payment-notification-required", false)
  }

  @Provides @CashManagementEnabled
  fun provideCashManagementEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    // Each cash-management and customer-management flag defaults to false, so these features read
    // as off for a user who has never set them.
    return preferences.getBoolean("cash-management-enabled", false)
  }

  @Provides @CustomerManagementBeforeCheckoutEnabled
  fun provideCustomerManagementInCartEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    // The stored key says in-cart, while the qualifier says before checkout. The key string is
    // what ties this to data already saved.
    return preferences.getBoolean("customer-management-in-cart-enabled", false)
  }

  @Provides @CustomerManagementAfterCheckoutEnabled
  fun provideCustomerManagementPostTransactionEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean(
        "customer-management-post-transaction-enabled",
        false
    )
  }

  @Provides @CustomerManagementSaveCardEnabled
  fun provideCustomerManagementSaveCardEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("customer-management-save-card-enabled", false)
  }

  @Provides @CustomerManagementSaveCardPostTransactionEnabled
  fun provideCustomerManagementSaveCardPostTransactionEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("customer-management-save-card-post-transaction-enabled", false)
  }

  @Provides @AutoEmailReportEnabled fun provideAutoEmailReportEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("auto-email-report-enabled", false)
  }

  @Provides @AutoPrintReportEnabled fun provideAutoPrintReportEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("auto-print-report-enabled", false)
  }

  @Provides @DefaultStartingCash fun provideDefaultStartingCash(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Long> {
    // No explicit default is passed here, so the library's own default for longs applies when
    // nothing is stored.
    return preferences.getLong("default-starting-cash")
  }

  @Provides @CashReportEmailRecipient fun provideCashReportEmailRecipient(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<String> {
    return preferences.getString("cash-report-email-recipient")
  }

  @Provides @HasViewedReferral fun provideHasViewedReferral(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("has-tapped-referral", false)
  }

  @Provides @HasCashDrawerData
  fun provideHasCashDrawerData(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("has-cash-drawer-data", false)
  }

  @Provides @OrderTicketAutoNumberingEnabled
  fun provideTicketAutoNumberingEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean("ticket-auto-numbering-enabled", false)
  }

  @Provides @O1Reminder
  fun provideO1ReminderDay(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Long> {
    // Stored as a long under o1-reminder-recent, again with no explicit default.
    return preferences.getLong("o1-reminder-recent")
  }

  @Provides @SkipReceiptScreen
  fun provideSkipReceiptScreen(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean(SKIP_RECEIPT_SCREEN, false)
  }

  @Provides fun provideCurrency(settings: AccountStatusSettings): CurrencyCode {
    // Unscoped and not persisted. Each injection reads the currency from the merchant location
    // settings held by AccountStatusSettings at that moment.
    return settings.merchantLocationSettings.currency
  }

  /**
   * Scoped, unlike the other string preferences here, so one Preference instance for
   * sales-summary-email is shared across the logged-in scope.
   */
  @Provides @SingleIn(LoggedInScope::class) @SalesSummaryEmail fun provideSalesSummaryEmail(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<String> {
    return preferences.getString("sales-summary-email")
  }

  @Provides @EmailCollectionEnabled fun provideEmailCollectionEnabled(
    @LoggedInSettings preferences: RxSharedPreferences
  ): Preference<Boolean> {
    return preferences.getBoolean(EMAIL_COLLECTION_ENABLED, false)
  }

  @Provides @TenderTipCache fun provideTenderTipCacheSetting(
    @LoggedInSettings preferences: RxSharedPreferences,
    gson: Gson
  ): Preference<Map<String, TenderStatusCache.CacheEntry>> {
    // The TypeToken keeps the generic map type for Gson, and an empty map is returned while
    // nothing is stored.
    return preferences.getGsonGeneric(
        TIP_CACHE, gson,
        emptyMap(),
        object : TypeToken<Map<String, TenderStatusCache.CacheEntry>>() {})
  }

  @Provides @SingleIn(LoggedInScope::class) fun provideNotificationsDismissed(
    @LoggedInSettings preferences: RxSharedPreferences,
    gson: Gson
  ): Preference<DismissedNotifications> {
    // A newly constructed DismissedNotifications is passed as the default for
    // dismissed-notifications. Scoping shares one Preference across the logged-in scope.
    return preferences.getGsonScalar(
        "dismissed-notifications",
        gson,
        DismissedNotifications()
    )
  }
}
