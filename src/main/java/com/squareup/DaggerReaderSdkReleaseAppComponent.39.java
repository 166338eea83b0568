package com.squareup;
import com.squareup.activity.ui.IssueReceiptCoordinator;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.giftcard.GiftCardServiceHelper_Factory;
import com.squareup.giftcardactivation.NoGiftCardActivationFlowModule_ProvideNoGiftCardActivationFlowModuleFactory;
import com.squareup.loyalty.NoLoyaltySettings_Factory;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.PointsTermsFormatter_Factory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.permissions.Employees;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.register.widgets.GlassSpinner_Factory;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.activity.ExchangesHost_NoExchangesHost_Factory;
import com.squareup.ui.activity.GiftCardByTokenCallPresenter;
import com.squareup.ui.activity.GiftCardByTokenCallPresenter_Factory;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueReceiptScreenRunner;
import com.squareup.ui.activity.IssueReceiptScreenRunner_Factory;
import com.squareup.ui.activity.billhistory.BillHistoryAnalytics;
import com.squareup.ui.activity.billhistory.BillHistoryAnalytics_Factory;
import com.squareup.ui.activity.billhistory.BillHistoryEntryRow;
import com.squareup.ui.activity.billhistory.BillHistoryEntryRow_Factory_Factory;
import com.squareup.ui.activity.billhistory.BillHistoryItemsSection;
import com.squareup.ui.activity.billhistory.BillHistoryItemsSection_MembersInjector;
import com.squareup.ui.activity.billhistory.BillHistoryPresenter_Factory;
import com.squareup.ui.activity.billhistory.BillHistoryRowFactory_Factory;
import com.squareup.ui.activity.billhistory.BillHistoryTenderSection;
import com.squareup.ui.activity.billhistory.BillHistoryTenderSection_MembersInjector;
import com.squareup.ui.activity.billhistory.BillHistoryView;
import com.squareup.ui.activity.billhistory.BillHistoryView_MembersInjector;
import com.squareup.ui.activity.billhistory.GiftCardCheckBalanceStarter;
import com.squareup.ui.activity.billhistory.GiftCardCheckBalanceStarter_Factory;
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache_Factory;
import com.squareup.ui.activity.billhistory.RelatedBillHistorySection;
import com.squareup.ui.activity.billhistory.RelatedBillHistorySection_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.cards.BillHistoryCardView;
import com.squareup.ui.crm.cards.BillHistoryCardView_MembersInjector;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen_Presenter_Factory;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.Historian;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This is the root Dagger component for the Reader SDK release app. Nested static classes form the
 * scope chain app, logged in, main activity, buyer scope, view-in-transaction, and then per-screen
 * components. Each child keeps references to every ancestor so it can reach providers held at
 * wider scopes.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * The logged-in scope holds a reference to the app component, whose providers it and its
   * descendants read directly.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<ItemPhoto.Factory> factoryProvider;

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * The main activity scope holds the flow, rate formatter and browser launcher providers that
     * the bill history screens below use.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<Historian.Factory> factoryProvider;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * The buyer scope only passes its ancestors down. No providers of its own are read in the
       * screens shown here.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * This scope owns billHistoryFlowProvider, which both the issue receipt and bill history
         * screen components read, so their state is shared.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * This is the component for the issue receipt screen. Its one memoized provider is
           * created in initialize(), which the constructor calls after all ancestor references are
           * set.
           */
          private static final class IRS_ComponentI implements IssueReceiptScreen.Component {
            private Provider<IssueReceiptScreenRunner> issueReceiptScreenRunnerProvider;

            private final IRS_ComponentI iRS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private IRS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;

              // initialize() reads the ancestor fields, so it must run after they are assigned
              // above.
              initialize();

            }

            private void initialize() {
              // DoubleCheck memoizes the runner, so every call to issueReceiptScreenRunner() on
              // this component returns one shared instance. The bill history flow comes from the
              // enclosing ViewInTransCI, which is the same source BHS_ComponentI uses, so both
              // screens work on the same flow.
              this.issueReceiptScreenRunnerProvider = DoubleCheck.provider(IssueReceiptScreenRunner_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, viewInTransCI.billHistoryFlowProvider, readerSdkReleaseLoggedInComponentImpl.receiptAnalyticsProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.provideMaybeSqliteTasksQueueProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, readerSdkReleaseLoggedInComponentImpl.orderPrintingDispatcherProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
            }

            @Override
            public IssueReceiptScreenRunner issueReceiptScreenRunner() {
              return issueReceiptScreenRunnerProvider.get();
            }

            @Override
            public IssueReceiptCoordinator.Factory issueReceiptCoordinatorFactory() {
              // A new coordinator factory is built per call. The buyer locale override comes from
              // the logged-in component's provider, the same one customLocale() reads.
              return new IssueReceiptCoordinator.Factory(readerSdkReleaseAppComponent.realDevice(), readerSdkReleaseAppComponent.phoneNumberScrubber(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get());
            }

            @Override
            public BuyerLocaleOverride customLocale() {
              return (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get();
            }

            @Override
            public void inject(IssueReceiptCoordinator issueReceiptCoordinator) {
            }
          }

          /**
           * This is the component for the bill history screen and its sections. Providers are
           * built once per instance in initialize(). Memoized ones live as long as this component.
           */
          private static final class BHS_ComponentI implements BillHistoryScreen.Component {
            private Provider billHistoryPresenterProvider;

            private Provider<BillHistoryAnalytics> billHistoryAnalyticsProvider;

            private Provider presenterProvider;

            private Provider<BillHistoryEntryRow.Factory> factoryProvider;

            private Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

            private Provider billHistoryRowFactoryProvider;

            private Provider<GiftCardByTokenCallPresenter> giftCardByTokenCallPresenterProvider;

            private Provider<GlassSpinner> glassSpinnerProvider;

            private Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider;

            private Provider<GiftCardServiceHelper> giftCardServiceHelperProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final BHS_ComponentI bHS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private BHS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;

              // initialize() dereferences the ancestor fields, so it must stay after the
              // assignments above.
              initialize();

            }

            /**
             * Order matters here. Each factory keeps the Provider reference it is given at create
             * time, so a field must be assigned before a later line passes it on. Passing a field
             * that is still null would only fail later, when get() is called. For example,
             * giftCardServiceHelperProvider and glassSpinnerProvider must exist before
             * giftCardByTokenCallPresenterProvider, and that one before
             * giftCardCheckBalanceStarterProvider.
             */
            private void initialize() {
              // These four providers are not wrapped in DoubleCheck, so each get() builds a new
              // helper, spinner, presenter or starter. Only the memoized row factory, presenters
              // and errors bar presenter are shared within this component.
              this.giftCardServiceHelperProvider = GiftCardServiceHelper_Factory.create(readerSdkReleaseAppComponent.provideGiftCardServiceProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider);
              this.glassSpinnerProvider = GlassSpinner_Factory.create(readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create());
              this.giftCardByTokenCallPresenterProvider = GiftCardByTokenCallPresenter_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, giftCardServiceHelperProvider, glassSpinnerProvider, NoGiftCardActivationFlowModule_ProvideNoGiftCardActivationFlowModuleFactory.create());
              this.giftCardCheckBalanceStarterProvider = GiftCardCheckBalanceStarter_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, giftCardByTokenCallPresenterProvider);
              this.factoryProvider = DoubleCheck.provider(BillHistoryEntryRow_Factory_Factory.create());
              // Two different fields are named factoryProvider. The first argument is the
              // logged-in component's ItemPhoto.Factory provider. The ninth is this component's
              // BillHistoryEntryRow.Factory provider from the line above. Swapping them would pass
              // the wrong factory type.
              this.billHistoryRowFactoryProvider = DoubleCheck.provider(BillHistoryRowFactory_Factory.create(readerSdkReleaseLoggedInComponentImpl.factoryProvider, readerSdkReleaseAppComponent.providePercentageFormatterProvider, readerSdkReleaseAppComponent.provideTaxPercentageFormatterProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.perUnitFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.voidCompSettingsProvider, factoryProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
              // The loyalty settings factory is cast to raw Provider so it fits the formatter's
              // parameter type. The same cast is repeated where the presenter takes it.
              this.pointsTermsFormatterProvider = PointsTermsFormatter_Factory.create((Provider) NoLoyaltySettings_Factory.create(), readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider);
              this.billHistoryAnalyticsProvider = BillHistoryAnalytics_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider);
              // The presenter is memoized, so every BillHistoryView injected by this component
              // shares one presenter. It gets a fresh PointsTermsFormatter and
              // BillHistoryAnalytics, because those two providers are not memoized.
              this.billHistoryPresenterProvider = DoubleCheck.provider(BillHistoryPresenter_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, giftCardCheckBalanceStarterProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, readerSdkReleaseLoggedInComponentImpl.tileAppearanceSettingsProvider, billHistoryRowFactoryProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideTaxPercentageFormatterProvider, pointsTermsFormatterProvider, readerSdkMainActivityComponentImpl.rateFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, ClockModule_ProvideClockFactory.create(), (Provider) NoLoyaltySettings_Factory.create(), (Provider) ExchangesHost_NoExchangesHost_Factory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, (Provider) RealTenderWithCustomerInfoCache_Factory.create(), billHistoryAnalyticsProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, readerSdkReleaseLoggedInComponentImpl.provideUserTokenProvider));
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // This presenter is bound to the enclosing ViewInTransCI's bill history flow, not to
              // anything created in this component.
              this.presenterProvider = DoubleCheck.provider(BillHistoryScreen_Presenter_Factory.create(viewInTransCI.billHistoryFlowProvider));
            }

            @Override
            public void inject(BillHistoryView view) {
              injectBillHistoryView(view);
            }

            @Override
            public void inject(BillHistoryItemsSection billHistoryItemsSection) {
              injectBillHistoryItemsSection(billHistoryItemsSection);
            }

            @Override
            public void inject(RelatedBillHistorySection relatedBillHistorySection) {
              injectRelatedBillHistorySection(relatedBillHistorySection);
            }

            @Override
            public void inject(BillHistoryTenderSection billHistoryTenderSection) {
              injectBillHistoryTenderSection(billHistoryTenderSection);
            }

            /**
             * This builds a new BillHistoryAnalytics on each call. It is separate from the
             * instance the presenter received, and both wrap whatever the app-level event stream
             * provider returns.
             */
            @Override
            public BillHistoryAnalytics analytics() {
              return new BillHistoryAnalytics((Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
            }

            @Override
            public BrowserLauncher browserLauncher() {
              // This returns the activity-scope launcher, the same provider the presenter was
              // built with.
              return (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get();
            }

            @Override
            public void inject(ErrorsBarView errorsBarView) {
              injectErrorsBarView(errorsBarView);
            }

            @Override
            public void inject(BillHistoryCardView billHistoryCard) {
              injectBillHistoryCardView(billHistoryCard);
            }

            private BillHistoryView injectBillHistoryView(BillHistoryView instance) {
              BillHistoryView_MembersInjector.injectPresenter(instance, billHistoryPresenterProvider.get());
              // The main scheduler comes straight from the module's static method, not through a
              // Provider, so nothing here caches it.
              BillHistoryView_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
              return instance;
            }

            private BillHistoryItemsSection injectBillHistoryItemsSection(
                BillHistoryItemsSection instance) {
              // The section receives the locale Provider itself, not a Locale, so the locale is
              // read each time the section asks for it rather than fixed at injection.
              BillHistoryItemsSection_MembersInjector.injectLocaleProvider(instance, readerSdkReleaseAppComponent.provideLocaleProvider);
              return instance;
            }

            private RelatedBillHistorySection injectRelatedBillHistorySection(
                RelatedBillHistorySection instance) {
              RelatedBillHistorySection_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
              RelatedBillHistorySection_MembersInjector.injectResources(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              RelatedBillHistorySection_MembersInjector.injectEmployees(instance, (Employees) readerSdkReleaseLoggedInComponentImpl.employeesProvider.get());
              RelatedBillHistorySection_MembersInjector.injectLocaleProvider(instance, readerSdkReleaseAppComponent.provideLocaleProvider);
              // The row factory is memoized, so this section, the tender section and the presenter
              // all share one BillHistoryRowFactory per component.
              RelatedBillHistorySection_MembersInjector.injectBillHistoryRowFactory(instance, billHistoryRowFactoryProvider.get());
              RelatedBillHistorySection_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
              RelatedBillHistorySection_MembersInjector.injectCategoryFactory(instance, (CatalogModelCategoryFactory) readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider.get());
              return instance;
            }

            private BillHistoryTenderSection injectBillHistoryTenderSection(
                BillHistoryTenderSection instance) {
              BillHistoryTenderSection_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
              BillHistoryTenderSection_MembersInjector.injectResources(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              // The tender section gets both a Locale resolved now and, further down, the locale
              // Provider. The two can differ if the locale changes after injection.
              BillHistoryTenderSection_MembersInjector.injectLocale(instance, readerSdkReleaseAppComponent.locale());
              BillHistoryTenderSection_MembersInjector.injectClock(instance, ClockModule_ProvideClockFactory.provideClock());
              BillHistoryTenderSection_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
              BillHistoryTenderSection_MembersInjector.injectPercentageFormatter(instance, (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get());
              BillHistoryTenderSection_MembersInjector.injectEmployees(instance, (Employees) readerSdkReleaseLoggedInComponentImpl.employeesProvider.get());
              BillHistoryTenderSection_MembersInjector.injectPasscodeEmployeeManagement(instance, (PasscodeEmployeeManagement) readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider.get());
              BillHistoryTenderSection_MembersInjector.injectLocaleProvider(instance, readerSdkReleaseAppComponent.provideLocaleProvider);
              BillHistoryTenderSection_MembersInjector.injectBillHistoryRowFactory(instance, billHistoryRowFactoryProvider.get());
              return instance;
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              // The errors bar presenter is memoized, so all ErrorsBarViews injected by this
              // component share one presenter.
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private BillHistoryCardView injectBillHistoryCardView(BillHistoryCardView instance) {
              BillHistoryCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }
        }
      }
    }
  }
}
