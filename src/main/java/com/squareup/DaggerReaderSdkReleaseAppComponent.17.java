package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.badbus.BadBus;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.buyer.language.RealBuyerLanguageSelectionViewFactory;
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflow;
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflowRunner;
import com.squareup.buyer.language.RealBuyerLocaleEnglishSelector;
import com.squareup.buyer.language.RealGlobalStateBuyerLanguageSelectionWorkflow;
import com.squareup.buyerterminalcheckout.NoOpBuyerTerminalCheckoutModule;
import com.squareup.caller.ProgressDialogCoordinator;
import com.squareup.card.ExpirationHelper;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.checkout.sideeffects.TransactionCheckoutFlowSideEffects;
import com.squareup.checkoutflow.RealPaymentProcessingEventSink;
import com.squareup.checkoutflow.core.ordersspike.OrdersSpikeNoopModule;
import com.squareup.checkoutflow.receipt.YieldToFlowWorker;
import com.squareup.crm.settings.customermanagement.CustomerManagementAfterCheckoutSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementBeforeCheckoutSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementSaveCardPostTransactionSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementUseCardOnFileSetting;
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings;
import com.squareup.development.drawer.DevDrawerSection;
import com.squareup.development.drawer.ReleaseDevelopmentDrawerModule_Companion_ContributeAppInfoSectionFactory;
import com.squareup.loyalty.enrollment.NoopLoyaltyEnrollmentModule;
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherViewFactory;
import com.squareup.messages.dashboardlauncher.SpinnerDialogFactory;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.payment.Transaction;
import com.squareup.payment.offline.EnqueueStoredPaymentRunner;
import com.squareup.print.popup.error.NoOpPrintErrorPopupViewBinder;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.settings.server.Features;
import com.squareup.statusbar.workers.NoHideStatusBarWorker;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideComputationDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.tmn.audio.TmnAudioPlayer;
import com.squareup.ui.MediaButtonDisabler;
import com.squareup.ui.MediaButtonDisabler_Factory;
import com.squareup.ui.buyer.tip.TipReaderHandlerWorker;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.main.CommonMainActivityModule;
import com.squareup.ui.main.ImpersonatingBanner_Factory;
import com.squareup.ui.main.MainActivityRootViewBinder;
import com.squareup.ui.main.MainActivityRootViewBinder_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.ui.main.WorkflowPosContainer;
import com.squareup.ui.main.errors.ReaderSdkGoBackAfterWarning;
import com.squareup.ui.main.errors.ReaderSdkGoBackAfterWarning_Factory;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.tender.RealTenderStarter;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import com.squareup.wavpool.swipe.SwipeBus;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import dagger.internal.DoubleCheck;
import dagger.internal.SetBuilder;
import java.util.Set;

import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * App-level component. The logged-in and main-activity components are nested inside it, and each
 * nested level keeps references to its parents so it can read their providers.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Alias of this, matching the field name the nested components use for their parent.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl
      implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl =
        this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Component tied to the main activity. Accessors that call constructors or factories directly
     * return a new object on every call. Only values taken through the Provider fields can be
     * shared.
     */
    private static final class ReaderSdkMainActivityComponentImpl
        implements ReaderSdkMainActivityComponent {
      private Provider<TmnAudioPlayer> tmnAudioPlayerProvider;

      private Provider<TipReaderHandlerWorker> tipReaderHandlerWorkerProvider;

      private Provider<YieldToFlowWorker> yieldToFlowWorkerProvider;

      private Provider<EnqueueStoredPaymentRunner> enqueueStoredPaymentRunnerProvider;

      private Provider<TopScreenChecker> topScreenCheckerProvider;

      private Provider<ViewCustomerWrapperWorkflowEventNotifier>
          viewCustomerWrapperWorkflowEventNotifierProvider;

      private Provider<WorkflowPosContainer> workflowPosContainerProvider;

      private Provider<TransactionCheckoutFlowSideEffects>
          transactionCheckoutFlowSideEffectsProvider;

      private Provider<ApiTransactionState> apiTransactionStateProvider;

      private Provider<RealTenderStarter> realTenderStarterProvider;

      private Provider<ActivityVisibilityPresenter> provideActivityVisibilityPresenterProvider;

      private Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

      private Provider<Flow> provideFlowProvider;

      private Provider<RealPaymentProcessingEventSink> realPaymentProcessingEventSinkProvider;

      private Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final OrdersSpikeNoopModule ordersSpikeNoopModule;

      private final NoOpBuyerTerminalCheckoutModule noOpBuyerTerminalCheckoutModule;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final NoopLoyaltyEnrollmentModule noopLoyaltyEnrollmentModule;

      private ReaderSdkMainActivityComponentImpl(
          DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
          ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl) {
        this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
        this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
        // These no-argument modules are created once per activity component instance and are not
        // shared with the parent components.
        this.ordersSpikeNoopModule = new OrdersSpikeNoopModule();
        this.noOpBuyerTerminalCheckoutModule = new NoOpBuyerTerminalCheckoutModule();
        this.noopLoyaltyEnrollmentModule = new NoopLoyaltyEnrollmentModule();
        // The Provider fields have no initializer and are not final, so they stay null until these
        // calls assign them. Every accessor below calls get() on them, so nothing may call those
        // accessors before this point. The modules are assigned first, so these calls can already
        // use them.
        initialize();
        initialize2();
        initialize3();
      }

      /**
       * The flag is recomputed from the account status settings on each call and is not cached.
       */
      private boolean impersonatingBoolean() {
        return CommonMainActivityModule.Companion.provideImpersonating(readerSdkReleaseAppComponent.accountStatusSettings());
      }

      private Object impersonatingBanner() {
        // The banner receives both the settings and the flag derived from those same settings, so
        // both come from one read of accountStatusSettings().
        return ImpersonatingBanner_Factory.newInstance(readerSdkReleaseAppComponent.accountStatusSettings(), impersonatingBoolean());
      }

      private MainActivityRootViewBinder mainActivityRootViewBinder() {
        // Each binder gets a fresh no-op print-error binder and the current
        // EnqueueStoredPaymentRunner from its provider.
        return MainActivityRootViewBinder_Factory.newInstance(impersonatingBanner(), new NoOpPrintErrorPopupViewBinder(), enqueueStoredPaymentRunnerProvider.get());
      }

      private SpinnerDialogFactory.Factory spinnerDialogFactoryFactory() {
        return new SpinnerDialogFactory.Factory(Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      }

      private MessagesDashboardLauncherViewFactory messagesDashboardLauncherViewFactory() {
        return new MessagesDashboardLauncherViewFactory(spinnerDialogFactoryFactory());
      }

      private MediaButtonDisabler mediaButtonDisabler() {
        return MediaButtonDisabler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(this.readerSdkReleaseAppComponent.appBootstrapModule));
      }

      private Set<DevDrawerSection> setOfDevDrawerSection() {
        // The set is sized for one contribution. addAll is used because the drawer factory returns
        // a collection of sections rather than a single one. A new set is built on each call.
        return SetBuilder.<DevDrawerSection>newSetBuilder(1)
            .addAll(ReleaseDevelopmentDrawerModule_Companion_ContributeAppInfoSectionFactory.contributeAppInfoSection())
            .build();
      }

      private ProgressDialogCoordinator.Provider provider() {
        return new ProgressDialogCoordinator.Provider(Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler(), MainThreadModule_ProvideMainThreadEnforcerFactory.provideMainThreadEnforcer());
      }

      private RealBuyerLanguageSelectionWorkflow realBuyerLanguageSelectionWorkflow() {
        return new RealBuyerLanguageSelectionWorkflow(new NoHideStatusBarWorker(), new RealBuyerLocaleEnglishSelector());
      }

      private RealGlobalStateBuyerLanguageSelectionWorkflow realGlobalStateBuyerLanguageSelectionWorkflow(
          ) {
        // The cast narrows the logged-in component's provider value to the parameter type that
        // this workflow's constructor takes.
        return new RealGlobalStateBuyerLanguageSelectionWorkflow(realBuyerLanguageSelectionWorkflow(), (BuyerLocaleOverride) this.readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get());
      }

      private RealBuyerLanguageSelectionWorkflowRunner realBuyerLanguageSelectionWorkflowRunner(
          ) {
        // Needs workflowPosContainerProvider, which is set by the initialize calls in the
        // constructor.
        return new RealBuyerLanguageSelectionWorkflowRunner(new RealBuyerLanguageSelectionViewFactory(), realGlobalStateBuyerLanguageSelectionWorkflow(), workflowPosContainerProvider.get());
      }

      private RecyclerFactory recyclerFactory() {
        return new RecyclerFactory(CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory.provideMainPostedDispatcher(), CoroutineDispatcherModule_Companion_ProvideComputationDispatcherFactory.provideComputationDispatcher());
      }

      private ReaderStatusMonitor readerStatusMonitor() {
        // DoubleCheck.lazy wraps the Flow provider so Flow is only fetched on the first Lazy.get()
        // and then cached inside that Lazy. Each call here makes a new Lazy, so two monitors do
        // not share one cached Flow.
        return new ReaderStatusMonitor((Analytics) this.readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get(), apiReaderSettingsControllerProvider.get(), (BadBus) this.readerSdkReleaseAppComponent.provideBusProvider.get(), (CardReaderHubUtils) this.readerSdkReleaseAppComponent.cardReaderHubUtilsProvider.get(), (CardReaderOracle) this.readerSdkReleaseAppComponent.realCardReaderOracleProvider.get(), (Features) this.readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), DoubleCheck.lazy(provideFlowProvider), workflowPosContainerProvider.get(), AppBootstrapModule_ProvideApplicationFactory.provideApplication(this.readerSdkReleaseAppComponent.appBootstrapModule));
      }

      private ReaderSdkGoBackAfterWarning readerSdkGoBackAfterWarning() {
        // readerStatusMonitor() builds a new ReaderStatusMonitor on every call, so this warning
        // handler gets its own monitor rather than a shared one. It also gets its own Lazy over
        // the Flow provider.
        return ReaderSdkGoBackAfterWarning_Factory.newInstance(apiAddCardOnFileControllerProvider.get(), apiTransactionStateProvider.get(), (Transaction) this.readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), realTenderStarterProvider.get(), apiReaderSettingsControllerProvider.get(), readerStatusMonitor(), DoubleCheck.lazy(provideFlowProvider), realPaymentProcessingEventSinkProvider.get());
      }

      private RealCustomerManagementSettings realCustomerManagementSettings() {
        // The isReaderSdk value comes from the Reader SDK module, so these customer-management
        // settings are always built with it.
        return new RealCustomerManagementSettings(apiTransactionStateProvider.get(), this.readerSdkReleaseAppComponent.realDevice(), (Features) this.readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), (CustomerManagementBeforeCheckoutSetting) this.readerSdkReleaseLoggedInComponentImpl.customerManagementBeforeCheckoutSettingProvider.get(), (CustomerManagementAfterCheckoutSetting) this.readerSdkReleaseLoggedInComponentImpl.customerManagementAfterCheckoutSettingProvider.get(), (CustomerManagementUseCardOnFileSetting) this.readerSdkReleaseLoggedInComponentImpl.customerManagementUseCardOnFileSettingProvider.get(), (CustomerManagementSaveCardPostTransactionSetting) this.readerSdkReleaseLoggedInComponentImpl.customerManagementSaveCardPostTransactionSettingProvider.get(), ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.provideisReaderSdk());
      }

      private ExpirationHelper expirationHelper() {
        return new ExpirationHelper(ClockModule_ProvideClockFactory.provideClock());
      }

      private MoneyLocaleHelper moneyLocaleHelper() {
        // The scrubber and key-listener providers are passed in unresolved, so MoneyLocaleHelper
        // decides when to obtain them. The currency code, by contrast, is read once, right here.
        return new MoneyLocaleHelper(this.readerSdkReleaseLoggedInComponentImpl.provideMoneyScrubberProvider, this.readerSdkReleaseLoggedInComponentImpl.provideMoneyDigitsKeyListenerProvider, this.readerSdkReleaseLoggedInComponentImpl.currencyCode());
      }

      private SwipeBusWhenVisible swipeBusWhenVisible() {
        // The swipe bus comes from the app component, while visibility is tracked by this
        // activity's presenter.
        return new SwipeBusWhenVisible((SwipeBus) this.readerSdkReleaseAppComponent.swipeBusProvider.get(), provideActivityVisibilityPresenterProvider.get());
      }
    }
  }
}
