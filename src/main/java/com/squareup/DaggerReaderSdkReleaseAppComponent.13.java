package com.squareup;
import com.squareup.account.LoggedInAccountModule_ProvideUserTokenFactory;
import com.squareup.analytics.Analytics;
import com.squareup.crm.services.RealRolodexServiceHelper;
import com.squareup.crm.services.RolodexService;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.payment.BillPaymentEvents;
import com.squareup.payment.CardConverter;
import com.squareup.payment.RealDanglingAuth;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.payment.pending.RealPendingTransactionsStore;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.permissions.RealPasscodeEmployeeManagement;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.Cancel;
import com.squareup.queue.Cancel_MembersInjector;
import com.squareup.queue.Capture;
import com.squareup.queue.Capture_MembersInjector;
import com.squareup.queue.Cash;
import com.squareup.queue.Cash_MembersInjector;
import com.squareup.queue.DeclineReceipt;
import com.squareup.queue.DeclineReceipt_MembersInjector;
import com.squareup.queue.EmailReceipt;
import com.squareup.queue.EmailReceiptById;
import com.squareup.queue.EmailReceipt_MembersInjector;
import com.squareup.queue.EnqueueDeclineReceipt;
import com.squareup.queue.EnqueueEmailReceipt;
import com.squareup.queue.EnqueueEmailReceiptById;
import com.squareup.queue.EnqueueSkipReceipt;
import com.squareup.queue.EnqueueSmsReceipt;
import com.squareup.queue.EnqueueSmsReceiptById;
import com.squareup.queue.Itemize;
import com.squareup.queue.MembersInjectedRetrofit2Task;
import com.squareup.queue.OtherTenderTask;
import com.squareup.queue.PostPaymentTask_MembersInjector;
import com.squareup.queue.QueueService;
import com.squareup.queue.QueueService_LoggedInDependencies_Factory;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.queue.Sign;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.SmsReceiptById;
import com.squareup.queue.UploadFailure;
import com.squareup.queue.UploadItemizationPhoto;
import com.squareup.queue.bills.AbstractCompleteBillTask_MembersInjector;
import com.squareup.queue.bills.AddAndCaptureTendersTask;
import com.squareup.queue.bills.AddTendersAndCompleteBillTask;
import com.squareup.queue.bills.AddTendersAndCompleteBillTask_MembersInjector;
import com.squareup.queue.bills.BillTask_MembersInjector;
import com.squareup.queue.bills.CancelBill;
import com.squareup.queue.bills.CancelBill_MembersInjector;
import com.squareup.queue.bills.CaptureTendersTask;
import com.squareup.queue.bills.CashBillTask;
import com.squareup.queue.bills.CompleteBill;
import com.squareup.queue.bills.LocalBillTask_MembersInjector;
import com.squareup.queue.bills.NoSaleBillTask;
import com.squareup.queue.bills.OtherTenderBillTask;
import com.squareup.queue.bills.RemoveTendersTask;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate;
import com.squareup.queue.crm.AccumulateStatusViaEmailTask;
import com.squareup.queue.crm.AttachContactPostPaymentTask;
import com.squareup.queue.crm.AttachContactTask;
import com.squareup.queue.crm.AttachContactTask_MembersInjector;
import com.squareup.queue.crm.EmailCollectionTask;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.loyalty.MissedLoyaltyOpportunityTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LoggedInSettingsModule_ProvideCurrencyFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.tickets.NoTickets;
import com.squareup.ui.LocationActivity;
import com.squareup.ui.library.UploadItemBitmapTask;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.AndroidModule_ProvideMessageQueueFactory;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Each component keeps a field pointing to itself under the same name it uses for its parent.
   * This lets the same expression, such as readerSdkReleaseAppComponent.accountStatusSettings(),
   * work both here and inside nested components.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  // Logged-in component: forwards queue task and receipt injections to private
  // members-injection helpers that wire up their dependencies.
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    /**
     * This self-reference is passed to every child component built below. Child components
     * therefore read logged-in bindings from this instance instead of creating their own.
     */
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    /**
     * App-wide bindings are always read through this parent, never held as copies in this class.
     * These bindings are analytics, features, account status settings, the rolodex service and the
     * user token string.
     */
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * None of these provider fields is final or null-checked. Each must be assigned before any
     * inject or accessor method runs, or the first get() throws NullPointerException.
     */
    private Provider<BillPaymentEvents> billPaymentEventsProvider;

    private Provider<LocalTenderCache> localTenderCacheProvider;

    private Provider<LoggedInScopeRunner> loggedInScopeRunnerProvider;

    private Provider<NoTickets> noTicketsProvider;

    private Provider<BillCreationService> provideBillCreationServiceProvider;

    private Provider<RetrofitQueue> provideMaybeSqlitePendingCapturesQueueProvider;

    private Provider<PaymentService> providePaymentServiceProvider;

    private Provider<TransactionLedgerManager> provideTransactionLedgerManagerProvider;

    private Provider<RealDanglingAuth> realDanglingAuthProvider;

    private Provider<RealPasscodeEmployeeManagement> realPasscodeEmployeeManagementProvider;

    private Provider<RealPendingTransactionsStore> realPendingTransactionsStoreProvider;

    private Provider<RealRolodexServiceHelper> realRolodexServiceHelperProvider;

    private Provider<Transaction> transactionProvider;

    @Override
    public QueueService.LoggedInDependencies queueServiceLoggedInDependencies() {
      // A new LoggedInDependencies is built on every call. Only the pending-captures queue comes
      // from a provider field. The tasks queue, the local payments queue and the task watcher come
      // from helper methods. Arguments must stay in the order newInstance declares.
      return QueueService_LoggedInDependencies_Factory.newInstance(provideMaybeSqlitePendingCapturesQueueProvider.get(), tasksRetrofitQueue(), localPaymentsRetrofitQueue(), forScopeTaskWatcher());
    }

    /**
     * Java chooses these inject overloads by the static type of the argument. A subclass passed as
     * one of these declared types only gets the members that this overload's helper sets.
     */
    @Override
    public void inject(AddTendersAndCompleteBillTask task) {
      injectAddTendersAndCompleteBillTask(task);
    }

    @Override
    public void inject(AttachContactPostPaymentTask task) {
      injectAttachContactPostPaymentTask(task);
    }

    @Override
    public void inject(AttachContactTask task) {
      injectAttachContactTask(task);
    }

    @Override
    public void inject(Cancel cancel) {
      injectCancel(cancel);
    }

    @Override
    public void inject(CancelBill bill) {
      injectCancelBill(bill);
    }

    @Override
    public void inject(Capture capture) {
      injectCapture(capture);
    }

    @Override
    public void inject(Cash cash) {
      injectCash(cash);
    }

    @Override
    public void inject(CashBillTask task) {
      injectCashBillTask(task);
    }

    @Override
    public void inject(CompleteBill bill) {
      injectCompleteBill(bill);
    }

    @Override
    public void inject(DeclineReceipt receipt) {
      injectDeclineReceipt(receipt);
    }

    @Override
    public void inject(EmailReceipt receipt) {
      injectEmailReceipt(receipt);
    }

    @Override
    public void inject(EnqueueDeclineReceipt receipt) {
      injectEnqueueDeclineReceipt(receipt);
    }

    @Override
    public void inject(EnqueueEmailReceipt receipt) {
      injectEnqueueEmailReceipt(receipt);
    }

    @Override
    public void inject(EmailReceiptById id) {
      injectEmailReceiptById(id);
    }

    @Override
    public void inject(EnqueueEmailReceiptById id) {
      injectEnqueueEmailReceiptById(id);
    }

    @Override
    public void inject(EnqueueSkipReceipt receipt) {
      injectEnqueueSkipReceipt(receipt);
    }

    @Override
    public void inject(EnqueueSmsReceipt receipt) {
      injectEnqueueSmsReceipt(receipt);
    }

    @Override
    public void inject(EnqueueSmsReceiptById id) {
      injectEnqueueSmsReceiptById(id);
    }

    @Override
    public void inject(Itemize itemize) {
      injectItemize(itemize);
    }

    @Override
    public void inject(MissedLoyaltyOpportunityTask task) {
      injectMissedLoyaltyOpportunityTask(task);
    }

    @Override
    public void inject(NoSaleBillTask task) {
      injectNoSaleBillTask(task);
    }

    @Override
    public void inject(OtherTenderTask task) {
      injectOtherTenderTask(task);
    }

    @Override
    public void inject(OtherTenderBillTask task) {
      injectOtherTenderBillTask(task);
    }

    @Override
    public void inject(Sign sign) {
      injectSign(sign);
    }

    @Override
    public void inject(SmsReceipt receipt) {
      injectSmsReceipt(receipt);
    }

    @Override
    public void inject(SmsReceiptById id) {
      injectSmsReceiptById(id);
    }

    @Override
    public void inject(UploadFailure.ForCapture capture) {
      injectForCapture(capture);
    }

    @Override
    public void inject(UploadFailure.ForSettle settle) {
      injectForSettle(settle);
    }

    @Override
    public void inject(CaptureTendersTask task) {
      injectCaptureTendersTask(task);
    }

    @Override
    public void inject(AddAndCaptureTendersTask task) {
      injectAddAndCaptureTendersTask(task);
    }

    @Override
    public void inject(RemoveTendersTask task) {
      injectRemoveTendersTask(task);
    }

    /**
     * A task seen only as MembersInjectedRetrofit2Task is wired through this overload, whatever
     * its runtime class.
     */
    @Override
    public void inject(MembersInjectedRetrofit2Task task) {
      injectMembersInjectedRetrofit2Task(task);
    }

    @Override
    public void inject(AccumulateStatusViaEmailTask task) {
      injectAccumulateStatusViaEmailTask(task);
    }

    @Override
    public void inject(CashDrawerShiftClose close) {
      injectCashDrawerShiftClose(close);
    }

    @Override
    public void inject(CashDrawerShiftCreate create) {
      injectCashDrawerShiftCreate(create);
    }

    @Override
    public void inject(CashDrawerShiftEmail email) {
      injectCashDrawerShiftEmail(email);
    }

    @Override
    public void inject(CashDrawerShiftEnd end) {
      injectCashDrawerShiftEnd(end);
    }

    @Override
    public void inject(CashDrawerShiftUpdate update) {
      injectCashDrawerShiftUpdate(update);
    }

    @Override
    public void inject(ReturnCouponTask task) {
      injectReturnCouponTask(task);
    }

    @Override
    public void inject(UploadItemBitmapTask task) {
      injectUploadItemBitmapTask(task);
    }

    @Override
    public void inject(UploadItemizationPhoto photo) {
      injectUploadItemizationPhoto(photo);
    }

    @Override
    public void inject(SendBuyerLoyaltyStatusTask task) {
      injectSendBuyerLoyaltyStatusTask(task);
    }

    @Override
    public void inject(EmailCollectionTask task) {
      injectEmailCollectionTask(task);
    }

    @Override
    public String userToken() {
      // The token is derived from the parent's string on every call, and nothing is cached here.
      return LoggedInAccountModule_ProvideUserTokenFactory.provideUserToken(readerSdkReleaseAppComponent.maybeUserTokenString());
    }

    @Override
    public PasscodeEmployeeManagement passcodeEmployeeManagement() {
      return realPasscodeEmployeeManagementProvider.get();
    }

    @Override
    public Transaction transaction() {
      return transactionProvider.get();
    }

    @Override
    public CurrencyCode currencyCode() {
      // The currency is derived from the current account status settings on each call. A change in
      // those settings is seen by the next caller.
      return LoggedInSettingsModule_ProvideCurrencyFactory.provideCurrency(readerSdkReleaseAppComponent.accountStatusSettings());
    }

    @Override
    public RolodexServiceHelper rolodexServiceHelper() {
      return realRolodexServiceHelperProvider.get();
    }

    @Override
    public JailKeeper jailKeeper() {
      // This is built through the module factory on each call, not held in a provider field like
      // the bindings above.
      return ReaderSdkLoggedInModule_ProvideJailKeeperFactory.provideJailKeeper(readerSdkReleaseAppComponent.accountStatusSettings());
    }

    @Override
    public AccountStatusSettings accountStatusSettings() {
      // Delegating keeps this component and the app component returning the settings from the same
      // source.
      return readerSdkReleaseAppComponent.accountStatusSettings();
    }

    @Override
    public LoggedInScopeRunner loggedInScopeRunner() {
      return loggedInScopeRunnerProvider.get();
    }

    @Override
    public CardConverter cardConverter() {
      return queueBertCardConverter();
    }

    @Override
    public PendingTransactionsStore pendingTransactionsStore() {
      return realPendingTransactionsStoreProvider.get();
    }

    @Override
    public LocationActivity.Component locationActivity() {
      // Each call returns a new child component. It is given both the app component and this
      // logged-in component, so its bindings resolve against this login scope.
      return new LA_ComponentImpl(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl);
    }

    @Override
    public ReaderSdkMainActivityComponent mainActivity() {
      return new ReaderSdkMainActivityComponentImpl(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl);
    }

    /**
     * Injection runs from the base class outward: first Retrofit2Task, then BillTask, then
     * AbstractCompleteBillTask, then this class. The helper returns the instance so calls can be
     * chained, and the public inject ignores it.
     */
    private AddTendersAndCompleteBillTask injectAddTendersAndCompleteBillTask(AddTendersAndCompleteBillTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      BillTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      // The cast throws ClassCastException at injection time if the parent's provider yields
      // something other than Analytics.
      BillTask_MembersInjector.injectAnalytics(instance, (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
      // Features is injected twice on purpose. BillTask and AddTendersAndCompleteBillTask each set
      // their own features member, and each call takes a separate get() from the same provider.
      BillTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      AbstractCompleteBillTask_MembersInjector.injectService(instance, provideBillCreationServiceProvider.get());
      AbstractCompleteBillTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      AbstractCompleteBillTask_MembersInjector.injectDanglingAuth(instance, realDanglingAuthProvider.get());
      // Both preference values are fetched through helper methods at injection time, not stored on
      // this component.
      AddTendersAndCompleteBillTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      AddTendersAndCompleteBillTask_MembersInjector.injectAddTendersRequestServerIds(instance, preferenceOfAddTendersRequestServerIds());
      AddTendersAndCompleteBillTask_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      AddTendersAndCompleteBillTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      AddTendersAndCompleteBillTask_MembersInjector.injectSettings(instance, readerSdkReleaseAppComponent.accountStatusSettings());
      AddTendersAndCompleteBillTask_MembersInjector.injectBillPaymentEvents(instance, billPaymentEventsProvider.get());
      // The main scheduler above goes to the Retrofit2Task base. The RPC scheduler here is a
      // separate member, so the two must not be swapped.
      AddTendersAndCompleteBillTask_MembersInjector.injectRpcScheduler(instance, Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
      return instance;
    }

    /**
     * Only PostPaymentTask members are set for this task; no scheduler or service is injected
     * here. The payment IDs come from the same preferences that Cash and Capture receive, so all
     * of them share one stored value.
     */
    private AttachContactPostPaymentTask injectAttachContactPostPaymentTask(AttachContactPostPaymentTask instance) {
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private AttachContactTask injectAttachContactTask(AttachContactTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      // This uses the app-level rolodex service, not the logged-in rolodexServiceHelper exposed by
      // this component.
      AttachContactTask_MembersInjector.injectRolodexService(instance, (RolodexService) readerSdkReleaseAppComponent.provideRolodexServiceProvider.get());
      return instance;
    }

    private Cancel injectCancel(Cancel instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      Cancel_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    private CancelBill injectCancelBill(CancelBill instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      CancelBill_MembersInjector.injectService(instance, provideBillCreationServiceProvider.get());
      CancelBill_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      return instance;
    }

    /**
     * Capture gets both the last-capture-payment-id preference and the task queue. This means it
     * can record the captured payment and enqueue follow-up work, such as the post-payment tasks
     * that read that same preference.
     */
    private Capture injectCapture(Capture instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      Capture_MembersInjector.injectAfterCapture(instance, afterCapture());
      Capture_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      // The message queue comes from the Android module's static factory method, not from a
      // provider field of this component.
      Capture_MembersInjector.injectMessageQueue(instance, AndroidModule_ProvideMessageQueueFactory.provideMessageQueue());
      Capture_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      Capture_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      Capture_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      Capture_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      return instance;
    }

    /**
     * Cash is injected with the same local tender cache provider as the bill tasks, so both
     * payment paths write through one cache binding.
     */
    private Cash injectCash(Cash instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      Cash_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      Cash_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      Cash_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      Cash_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      Cash_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      return instance;
    }

    /**
     * The same order applies as for AddTendersAndCompleteBillTask, but the third layer is
     * LocalBillTask instead of AbstractCompleteBillTask. As a result, no dangling auth is injected
     * here.
     */
    private CashBillTask injectCashBillTask(CashBillTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      BillTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      BillTask_MembersInjector.injectAnalytics(instance, (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
      BillTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      LocalBillTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      LocalBillTask_MembersInjector.injectAddTendersRequestServerIds(instance, preferenceOfAddTendersRequestServerIds());
      LocalBillTask_MembersInjector.injectBillCreationService(instance, provideBillCreationServiceProvider.get());
      LocalBillTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      LocalBillTask_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      // The tender proto factory is built through a helper at injection time. Only CashBillTask
      // receives one among the tasks in this class.
      LocalBillTask_MembersInjector.injectTenderProtoFactory(instance, defaultTenderProtoFactory());
      LocalBillTask_MembersInjector.injectRpcScheduler(instance, Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
      return instance;
    }

    /**
     * CompleteBill stops at the AbstractCompleteBillTask layer. It gets no preferences, tender
     * cache, payment events or RPC scheduler.
     */
    private CompleteBill injectCompleteBill(CompleteBill instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      BillTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      BillTask_MembersInjector.injectAnalytics(instance, (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
      BillTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      AbstractCompleteBillTask_MembersInjector.injectService(instance, provideBillCreationServiceProvider.get());
      AbstractCompleteBillTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      AbstractCompleteBillTask_MembersInjector.injectDanglingAuth(instance, realDanglingAuthProvider.get());
      return instance;
    }

    /**
     * Receipt tasks only need the main scheduler and the payment service. DeclineReceipt and
     * EmailReceipt are wired the same way.
     */
    private DeclineReceipt injectDeclineReceipt(DeclineReceipt instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      DeclineReceipt_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    private EmailReceipt injectEmailReceipt(EmailReceipt instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      EmailReceipt_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }
  }
}
