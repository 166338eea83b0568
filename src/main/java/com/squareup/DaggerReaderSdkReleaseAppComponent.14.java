package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.cogs.NoCogs;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.payment.RealDanglingAuth;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.EmailReceiptById;
import com.squareup.queue.EmailReceiptById_MembersInjector;
import com.squareup.queue.EnqueueDeclineReceipt;
import com.squareup.queue.EnqueueEmailReceipt;
import com.squareup.queue.EnqueueEmailReceiptById;
import com.squareup.queue.EnqueueSkipReceipt;
import com.squareup.queue.EnqueueSmsReceipt;
import com.squareup.queue.EnqueueSmsReceiptById;
import com.squareup.queue.Itemize;
import com.squareup.queue.Itemize_MembersInjector;
import com.squareup.queue.MembersInjectedRetrofit2Task;
import com.squareup.queue.OtherTenderTask;
import com.squareup.queue.OtherTenderTask_MembersInjector;
import com.squareup.queue.PostPaymentTask_MembersInjector;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.queue.Sign;
import com.squareup.queue.Sign_MembersInjector;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.SmsReceiptById;
import com.squareup.queue.SmsReceiptById_MembersInjector;
import com.squareup.queue.SmsReceipt_MembersInjector;
import com.squareup.queue.UploadFailure;
import com.squareup.queue.UploadFailure_MembersInjector;
import com.squareup.queue.bills.AddAndCaptureTendersTask;
import com.squareup.queue.bills.AddAndCaptureTendersTask_MembersInjector;
import com.squareup.queue.bills.BillTask_MembersInjector;
import com.squareup.queue.bills.CaptureTendersTask;
import com.squareup.queue.bills.CaptureTendersTask_MembersInjector;
import com.squareup.queue.bills.LocalBillTask_MembersInjector;
import com.squareup.queue.bills.NoSaleBillTask;
import com.squareup.queue.bills.OtherTenderBillTask;
import com.squareup.queue.bills.RemoveTendersTask;
import com.squareup.queue.bills.RemoveTendersTask_MembersInjector;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose;
import com.squareup.queue.cashmanagement.CashDrawerShiftClose_MembersInjector;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate;
import com.squareup.queue.cashmanagement.CashDrawerShiftCreate_MembersInjector;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail;
import com.squareup.queue.cashmanagement.CashDrawerShiftEmail_MembersInjector;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd;
import com.squareup.queue.cashmanagement.CashDrawerShiftEnd_MembersInjector;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate;
import com.squareup.queue.cashmanagement.CashDrawerShiftUpdate_MembersInjector;
import com.squareup.queue.crm.AccumulateStatusViaEmailTask;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.crm.ReturnCouponTask_MembersInjector;
import com.squareup.queue.loyalty.MissedLoyaltyOpportunityTask;
import com.squareup.queue.loyalty.MissedLoyaltyOpportunityTask_MembersInjector;
import com.squareup.server.ImageService;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.tickets.NoTickets;
import com.squareup.ui.library.UploadItemBitmapTask;
import com.squareup.ui.library.UploadItemBitmapTask_MembersInjector;
import com.squareup.ui.photo.ItemPhoto;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {

  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  /**
   * Held as an explicit field so nested components can be handed the app component and read its
   * providers.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope: holds per-session providers and injects queued tasks, each of which is
   * reconstructed and then passed through the matching inject method.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl
      implements ReaderSdkReleaseLoggedInComponent {

    /**
     * These providers are not final and are not set in the declarations. They must be assigned
     * before any inject method runs, or the first get() throws NullPointerException.
     */
    private Provider<ItemPhoto.Factory> factoryProvider;

    private Provider<LocalTenderCache> localTenderCacheProvider;

    private Provider<NoTickets> noTicketsProvider;

    private Provider<BillCreationService> provideBillCreationServiceProvider;

    private Provider<PaymentService> providePaymentServiceProvider;

    private Provider<TransactionLedgerManager> provideTransactionLedgerManagerProvider;

    private Provider<RealDanglingAuth> realDanglingAuthProvider;

    /**
     * This class is static nested, so it cannot reach the outer instance implicitly. App-scoped
     * bindings such as the loyalty, cash management, image and analytics providers are read
     * through this reference instead.
     */
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Fills the PostPaymentTask members of an instance built elsewhere and returns that same
     * instance. It never creates a task, and it does not set a main scheduler as the
     * Retrofit2Task-based injectors do.
     */
    private EnqueueDeclineReceipt injectEnqueueDeclineReceipt(EnqueueDeclineReceipt instance) {
      // The preference accessors are called again for every injection rather than read from a
      // stored field. Whether tasks share one preference object depends on those helpers, not on
      // this method.
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private EnqueueEmailReceipt injectEnqueueEmailReceipt(EnqueueEmailReceipt instance) {
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private EmailReceiptById injectEmailReceiptById(EmailReceiptById instance) {
      // The main scheduler comes from a static module call on each injection. No scheduler is kept
      // in this component.
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      // get() runs at every injection, so the scope of the PaymentService binding decides whether
      // all queued tasks share one service instance.
      EmailReceiptById_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    private EnqueueEmailReceiptById injectEnqueueEmailReceiptById(
        EnqueueEmailReceiptById instance) {
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private EnqueueSkipReceipt injectEnqueueSkipReceipt(EnqueueSkipReceipt instance) {
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private EnqueueSmsReceipt injectEnqueueSmsReceipt(EnqueueSmsReceipt instance) {
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private EnqueueSmsReceiptById injectEnqueueSmsReceiptById(EnqueueSmsReceiptById instance) {
      PostPaymentTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectLastCapturePaymentId(instance, lastCapturePaymentIdPreferenceOfString());
      PostPaymentTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      return instance;
    }

    private Itemize injectItemize(Itemize instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      Itemize_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    private MissedLoyaltyOpportunityTask injectMissedLoyaltyOpportunityTask(
        MissedLoyaltyOpportunityTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      // App-level providers are read through a cast, so a mismatched binding type surfaces only
      // here, as a ClassCastException when the task is injected, not when the provider is built.
      MissedLoyaltyOpportunityTask_MembersInjector.injectLoyaltyService(instance, (LoyaltyService) readerSdkReleaseAppComponent.provideLoyaltyServiceProvider.get());
      return instance;
    }

    /**
     * Fields are set from the most general task type to the most specific: Retrofit2Task, then
     * BillTask, then LocalBillTask. A new bill task injector should keep that order and call every
     * level, or the task runs with null members.
     */
    private NoSaleBillTask injectNoSaleBillTask(NoSaleBillTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      // Tickets come from NoTickets, so bill tasks in this component work against the no-op
      // tickets binding.
      BillTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      BillTask_MembersInjector.injectAnalytics(instance, (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
      BillTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      LocalBillTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      LocalBillTask_MembersInjector.injectAddTendersRequestServerIds(instance, preferenceOfAddTendersRequestServerIds());
      LocalBillTask_MembersInjector.injectBillCreationService(instance, provideBillCreationServiceProvider.get());
      LocalBillTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      LocalBillTask_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      LocalBillTask_MembersInjector.injectTenderProtoFactory(instance, defaultTenderProtoFactory());
      // Bill tasks get both the main scheduler, through the Retrofit2Task injector, and the RPC
      // scheduler. Dropping either leaves that field null.
      LocalBillTask_MembersInjector.injectRpcScheduler(instance, Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
      return instance;
    }

    private OtherTenderTask injectOtherTenderTask(OtherTenderTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      OtherTenderTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      OtherTenderTask_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      OtherTenderTask_MembersInjector.injectTaskQueue(instance, tasksRetrofitQueue());
      OtherTenderTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      OtherTenderTask_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      return instance;
    }

    /**
     * Same eleven assignments as injectNoSaleBillTask. A member added to BillTask or LocalBillTask
     * has to be added to both methods.
     */
    private OtherTenderBillTask injectOtherTenderBillTask(OtherTenderBillTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      BillTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      BillTask_MembersInjector.injectAnalytics(instance, (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
      BillTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      LocalBillTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      LocalBillTask_MembersInjector.injectAddTendersRequestServerIds(instance, preferenceOfAddTendersRequestServerIds());
      LocalBillTask_MembersInjector.injectBillCreationService(instance, provideBillCreationServiceProvider.get());
      LocalBillTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      LocalBillTask_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      LocalBillTask_MembersInjector.injectTenderProtoFactory(instance, defaultTenderProtoFactory());
      LocalBillTask_MembersInjector.injectRpcScheduler(instance, Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
      return instance;
    }

    private Sign injectSign(Sign instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      Sign_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    private SmsReceipt injectSmsReceipt(SmsReceipt instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      SmsReceipt_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    private SmsReceiptById injectSmsReceiptById(SmsReceiptById instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      SmsReceiptById_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      return instance;
    }

    /**
     * UploadFailure.ForCapture and ForSettle receive only Gson, through the shared UploadFailure
     * injector. They get no scheduler and no service.
     */
    private UploadFailure.ForCapture injectForCapture(UploadFailure.ForCapture instance) {
      UploadFailure_MembersInjector.injectGson(instance, GsonModule_ProvideGsonFactory.provideGson());
      return instance;
    }

    private UploadFailure.ForSettle injectForSettle(UploadFailure.ForSettle instance) {
      UploadFailure_MembersInjector.injectGson(instance, GsonModule_ProvideGsonFactory.provideGson());
      return instance;
    }

    private CaptureTendersTask injectCaptureTendersTask(CaptureTendersTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      // The capture service comes from a helper method, not a Provider field, so it is resolved
      // again for each task injected.
      CaptureTendersTask_MembersInjector.injectService(instance, realServiceCaptureTenderService());
      CaptureTendersTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      CaptureTendersTask_MembersInjector.injectRpcScheduler(instance, Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
      // Only CaptureTendersTask is given the dangling auth. AddAndCaptureTendersTask gets the
      // capture service and ledger manager but no dangling auth.
      CaptureTendersTask_MembersInjector.injectDanglingAuth(instance, realDanglingAuthProvider.get());
      return instance;
    }

    /**
     * Gets the union of what adding and capturing need: server id preferences, tender cache,
     * tickets, ledger, features, both services and the RPC scheduler.
     */
    private AddAndCaptureTendersTask injectAddAndCaptureTendersTask(
        AddAndCaptureTendersTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      AddAndCaptureTendersTask_MembersInjector.injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdPreferenceOfString());
      AddAndCaptureTendersTask_MembersInjector.injectAddTendersRequestServerIds(instance, preferenceOfAddTendersRequestServerIds());
      AddAndCaptureTendersTask_MembersInjector.injectLocalTenderCache(instance, localTenderCacheProvider.get());
      AddAndCaptureTendersTask_MembersInjector.injectTickets(instance, noTicketsProvider.get());
      AddAndCaptureTendersTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      AddAndCaptureTendersTask_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      AddAndCaptureTendersTask_MembersInjector.injectCaptureTenderService(instance, realServiceCaptureTenderService());
      AddAndCaptureTendersTask_MembersInjector.injectBillCreationService(instance, provideBillCreationServiceProvider.get());
      AddAndCaptureTendersTask_MembersInjector.injectRpcScheduler(instance, Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
      return instance;
    }

    /**
     * Needs only the ledger manager and the remove service beyond the main scheduler.
     */
    private RemoveTendersTask injectRemoveTendersTask(RemoveTendersTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      RemoveTendersTask_MembersInjector.injectTransactionLedgerManager(instance, provideTransactionLedgerManagerProvider.get());
      RemoveTendersTask_MembersInjector.injectRemoveTenderService(instance, realServiceRemoveTenderService());
      return instance;
    }

    /**
     * The base task type gets nothing but the main scheduler. A subclass whose members need more
     * must have its own injector.
     */
    private MembersInjectedRetrofit2Task injectMembersInjectedRetrofit2Task(
        MembersInjectedRetrofit2Task instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      return instance;
    }

    /**
     * Like the base task, only the main scheduler is set here, so this task must not rely on any
     * other injected member.
     */
    private AccumulateStatusViaEmailTask injectAccumulateStatusViaEmailTask(
        AccumulateStatusViaEmailTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      return instance;
    }

    /**
     * The cash drawer shift tasks (close, create, email, end, update) all read the one app-level
     * CashManagementService provider.
     */
    private CashDrawerShiftClose injectCashDrawerShiftClose(CashDrawerShiftClose instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      CashDrawerShiftClose_MembersInjector.injectCashManagementService(instance, (CashManagementService) readerSdkReleaseAppComponent.provideCashManagementServiceProvider.get());
      return instance;
    }

    private CashDrawerShiftCreate injectCashDrawerShiftCreate(CashDrawerShiftCreate instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      CashDrawerShiftCreate_MembersInjector.injectCashManagementService(instance, (CashManagementService) readerSdkReleaseAppComponent.provideCashManagementServiceProvider.get());
      return instance;
    }

    private CashDrawerShiftEmail injectCashDrawerShiftEmail(CashDrawerShiftEmail instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      CashDrawerShiftEmail_MembersInjector.injectCashManagementService(instance, (CashManagementService) readerSdkReleaseAppComponent.provideCashManagementServiceProvider.get());
      return instance;
    }

    private CashDrawerShiftEnd injectCashDrawerShiftEnd(CashDrawerShiftEnd instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      CashDrawerShiftEnd_MembersInjector.injectCashManagementService(instance, (CashManagementService) readerSdkReleaseAppComponent.provideCashManagementServiceProvider.get());
      return instance;
    }

    private CashDrawerShiftUpdate injectCashDrawerShiftUpdate(CashDrawerShiftUpdate instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      CashDrawerShiftUpdate_MembersInjector.injectCashManagementService(instance, (CashManagementService) readerSdkReleaseAppComponent.provideCashManagementServiceProvider.get());
      return instance;
    }

    private ReturnCouponTask injectReturnCouponTask(ReturnCouponTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      // Unlike MissedLoyaltyOpportunityTask, which reads the app provider directly, this task
      // takes its LoyaltyService from a helper method.
      ReturnCouponTask_MembersInjector.injectLoyaltyService(instance, loyaltyServiceHelper());
      return instance;
    }

    /**
     * This task does not get the Retrofit2Task main scheduler. It runs file work on the serial
     * file thread executor from the app component.
     */
    private UploadItemBitmapTask injectUploadItemBitmapTask(UploadItemBitmapTask instance) {
      UploadItemBitmapTask_MembersInjector.injectImageService(instance, (ImageService) readerSdkReleaseAppComponent.provideImageServiceProvider.get());
      UploadItemBitmapTask_MembersInjector.injectBus(instance, (BadEventSink) readerSdkReleaseAppComponent.provideBusProvider.get());
      // A new NoCogs is built on every injection, so each upload task holds its own instance.
      UploadItemBitmapTask_MembersInjector.injectCogs(instance, new NoCogs());
      UploadItemBitmapTask_MembersInjector.injectItemPhotos(instance, factoryProvider.get());
      UploadItemBitmapTask_MembersInjector.injectFileThreadExecutor(instance, (Executor) readerSdkReleaseAppComponent.provideSerialFileThreadExecutorProvider.get());
      return instance;
    }
  }
}
