package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.giftcard.GiftCardServiceHelper_Factory;
import com.squareup.giftcardactivation.NoGiftCardActivationFlowModule_ProvideNoGiftCardActivationFlowModuleFactory;
import com.squareup.loyalty.NoLoyaltySettings_Factory;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.PointsTermsFormatter_Factory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.money.WholeUnitMoneyHelper;
import com.squareup.money.WholeUnitMoneyHelper_Factory;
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
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AddCouponScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.AddCouponView;
import com.squareup.ui.crm.cards.AddCouponView_MembersInjector;
import com.squareup.ui.crm.cards.BillHistoryCardView;
import com.squareup.ui.crm.cards.BillHistoryCardView_MembersInjector;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.Historian;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component chain. Each nested component keeps references to all of its ancestors so
 * it can read their provider fields directly. Provider fields on the ancestors must therefore be
 * set before a child component is constructed.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
    private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

    /**
     * Logged-in scope. It is nested inside the app component and reaches app-level bindings
     * through readerSdkReleaseAppComponent.
     */
    private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
        private Provider<ItemPhoto.Factory> factoryProvider;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        /**
         * Activity scope. It supplies the flow, browser launcher and rate formatter providers that
         * the bill history and coupon components below read.
         */
        private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
            private Provider<Historian.Factory> factoryProvider;
            private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
                private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;
                private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
                private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
                private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

                private static final class AddInTransCI implements CrmScope.AddInTransC {
                    private final AddInTransCI addInTransCI = this;
                    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
                    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
                    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
                    private final RealBuyerScopeComponentI realBuyerScopeComponentI;

                    /**
                     * Bill history screen scope. Bindings wrapped in DoubleCheck live as long as
                     * this component instance, and the others are rebuilt on every get().
                     */
                    private static final class BHS_ComponentI implements BillHistoryScreen.Component {
                        private Provider<BillHistoryEntryRow.Factory> factoryProvider;
                        private Provider billHistoryRowFactoryProvider;
                        private Provider<GiftCardServiceHelper> giftCardServiceHelperProvider;
                        private Provider<GlassSpinner> glassSpinnerProvider;
                        private Provider<GiftCardByTokenCallPresenter> giftCardByTokenCallPresenterProvider;
                        private Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider;
                        private Provider<PointsTermsFormatter> pointsTermsFormatterProvider;
                        private Provider<BillHistoryAnalytics> billHistoryAnalyticsProvider;
                        private Provider billHistoryPresenterProvider;
                        private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;
                        private Provider presenterProvider;
                        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
                        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
                        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
                        private final AddInTransCI addInTransCI;

                        /**
                         * Order matters here: each create call captures the provider references it
                         * is given at that moment, so a provider must be assigned before any later
                         * line passes it on. For example, moving the factoryProvider line below
                         * the billHistoryRowFactoryProvider line would hand null to the row
                         * factory. Fields read from the parent components are captured the same
                         * way, so those components must be fully initialized before this one is
                         * built.
                         */
                        private void initialize() {
                            // Unscoped factory: every get() builds a new GiftCardServiceHelper
                            // from the app-level service and settings and the logged-in converter.
                            this.giftCardServiceHelperProvider = GiftCardServiceHelper_Factory.create(this.readerSdkReleaseAppComponent.provideGiftCardServiceProvider, this.readerSdkReleaseAppComponent.accountStatusSettingsProvider, this.readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider);
                            // Unscoped, so each GiftCardByTokenCallPresenter built from this graph
                            // receives a fresh GlassSpinner tied to the main thread and main
                            // scheduler.
                            this.glassSpinnerProvider = GlassSpinner_Factory.create(this.readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create());
                            this.giftCardByTokenCallPresenterProvider = GiftCardByTokenCallPresenter_Factory.create(this.readerSdkMainActivityComponentImpl.provideFlowProvider, this.readerSdkReleaseAppComponent.provideResProvider, this.giftCardServiceHelperProvider, this.glassSpinnerProvider, NoGiftCardActivationFlowModule_ProvideNoGiftCardActivationFlowModuleFactory.create());
                            this.giftCardCheckBalanceStarterProvider = GiftCardCheckBalanceStarter_Factory.create(this.readerSdkReleaseAppComponent.accountStatusSettingsProvider, this.giftCardByTokenCallPresenterProvider);
                            // The entry row factory holds no dependencies, but it is scoped so the
                            // row factory below always receives the same instance.
                            this.factoryProvider = DoubleCheck.provider(BillHistoryEntryRow_Factory_Factory.create());
                            // Scoped with DoubleCheck, so the presenter, RelatedBillHistorySection
                            // and BillHistoryTenderSection all receive the same row factory
                            // instance from this component. Its BillHistoryEntryRow.Factory is the
                            // one assigned on the line above.
                            this.billHistoryRowFactoryProvider = DoubleCheck.provider(BillHistoryRowFactory_Factory.create(this.readerSdkReleaseLoggedInComponentImpl.factoryProvider, this.readerSdkReleaseAppComponent.providePercentageFormatterProvider, this.readerSdkReleaseAppComponent.provideTaxPercentageFormatterProvider, this.readerSdkReleaseAppComponent.moneyFormatterProvider, this.readerSdkReleaseLoggedInComponentImpl.perUnitFormatterProvider, this.readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, this.readerSdkReleaseAppComponent.provideResProvider, this.readerSdkReleaseLoggedInComponentImpl.voidCompSettingsProvider, this.factoryProvider, this.readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
                            this.pointsTermsFormatterProvider = PointsTermsFormatter_Factory.create((Provider) NoLoyaltySettings_Factory.create(), this.readerSdkReleaseAppComponent.provideLocaleProvider, this.readerSdkReleaseAppComponent.provideResProvider);
                            this.billHistoryAnalyticsProvider = BillHistoryAnalytics_Factory.create(this.readerSdkReleaseAppComponent.eventStreamAnalyticsProvider);
                            // DoubleCheck caches the first instance, so every BillHistoryView
                            // injected by this component shares one presenter, and with it the
                            // shared row factory and gift card starter. A new BHS_ComponentI
                            // starts a new presenter. Each NoLoyaltySettings_Factory.create() call
                            // yields its own unscoped provider; the raw Provider casts are
                            // unchecked, so a type mismatch would only show as a
                            // ClassCastException when get() runs.
                            this.billHistoryPresenterProvider = DoubleCheck.provider(BillHistoryPresenter_Factory.create(this.readerSdkReleaseAppComponent.provideResProvider, this.readerSdkReleaseAppComponent.accountStatusSettingsProvider, this.giftCardCheckBalanceStarterProvider, this.readerSdkReleaseAppComponent.featureFlagFeaturesProvider, this.readerSdkReleaseAppComponent.provideLocaleProvider, this.readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, this.readerSdkReleaseLoggedInComponentImpl.tileAppearanceSettingsProvider, this.billHistoryRowFactoryProvider, this.readerSdkReleaseAppComponent.moneyFormatterProvider, this.readerSdkReleaseAppComponent.provideTaxPercentageFormatterProvider, this.pointsTermsFormatterProvider, this.readerSdkMainActivityComponentImpl.rateFormatterProvider, this.readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, ClockModule_ProvideClockFactory.create(), (Provider) NoLoyaltySettings_Factory.create(), (Provider) ExchangesHost_NoExchangesHost_Factory.create(), this.readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, (Provider) RealTenderWithCustomerInfoCache_Factory.create(), this.billHistoryAnalyticsProvider, this.readerSdkMainActivityComponentImpl.provideFlowProvider, this.readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, this.readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, this.readerSdkReleaseLoggedInComponentImpl.provideUserTokenProvider));
                            // Scoped, so every ErrorsBarView injected by this component shares one
                            // presenter. Another component keeps its own
                            // errorsBarPresenterProvider.
                            this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
                            // Depends on addInTransCI.billHistoryFlowProvider, so the enclosing
                            // component must have set that field before this component is created.
                            // DoubleCheck gives all BillHistoryCardView instances from this
                            // component one presenter.
                            this.presenterProvider = DoubleCheck.provider(BillHistoryScreen_Presenter_Factory.create(this.addInTransCI.billHistoryFlowProvider));
                        }

                        @Override
                        public void inject(BillHistoryView billHistoryView) {
                            injectBillHistoryView(billHistoryView);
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

                        @Override
                        public BillHistoryAnalytics analytics() {
                            // Builds a new BillHistoryAnalytics on every call without going
                            // through billHistoryAnalyticsProvider. Every instance still wraps the
                            // Analytics from eventStreamAnalyticsProvider, so events reach the
                            // same stream.
                            return new BillHistoryAnalytics((Analytics) this.readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
                        }

                        @Override
                        public BrowserLauncher browserLauncher() {
                            // Returns the activity-level launcher, so its lifetime follows
                            // ReaderSdkMainActivityComponentImpl rather than this component.
                            return (BrowserLauncher) this.readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get();
                        }

                        @Override
                        public void inject(ErrorsBarView errorsBarView) {
                            injectErrorsBarView(errorsBarView);
                        }

                        @Override
                        public void inject(BillHistoryCardView billHistoryCardView) {
                            injectBillHistoryCardView(billHistoryCardView);
                        }

                        private BillHistoryView injectBillHistoryView(BillHistoryView billHistoryView) {
                            // The get() returns the one cached presenter, so every BillHistoryView
                            // injected by this component shares it.
                            BillHistoryView_MembersInjector.injectPresenter(billHistoryView, this.billHistoryPresenterProvider.get());
                            // The main scheduler comes straight from the module's static method on
                            // each injection rather than from a held provider.
                            BillHistoryView_MembersInjector.injectMainScheduler(billHistoryView, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
                            return billHistoryView;
                        }

                        private BillHistoryItemsSection injectBillHistoryItemsSection(BillHistoryItemsSection billHistoryItemsSection) {
                            // Passes the provider itself rather than a Locale, so the section can
                            // read the locale again each time it formats instead of keeping one
                            // value.
                            BillHistoryItemsSection_MembersInjector.injectLocaleProvider(billHistoryItemsSection, this.readerSdkReleaseAppComponent.provideLocaleProvider);
                            return billHistoryItemsSection;
                        }

                        private RelatedBillHistorySection injectRelatedBillHistorySection(RelatedBillHistorySection relatedBillHistorySection) {
                            RelatedBillHistorySection_MembersInjector.injectMoneyFormatter(relatedBillHistorySection, (Formatter) this.readerSdkReleaseAppComponent.moneyFormatterProvider.get());
                            RelatedBillHistorySection_MembersInjector.injectResources(relatedBillHistorySection, (Res) this.readerSdkReleaseAppComponent.provideResProvider.get());
                            // Employees and the category factory come from the logged-in scope, so
                            // they are shared across every bill history component of the same
                            // session.
                            RelatedBillHistorySection_MembersInjector.injectEmployees(relatedBillHistorySection, (Employees) this.readerSdkReleaseLoggedInComponentImpl.employeesProvider.get());
                            RelatedBillHistorySection_MembersInjector.injectLocaleProvider(relatedBillHistorySection, this.readerSdkReleaseAppComponent.provideLocaleProvider);
                            // The get() returns the same scoped row factory that
                            // BillHistoryTenderSection and the presenter use.
                            RelatedBillHistorySection_MembersInjector.injectBillHistoryRowFactory(relatedBillHistorySection, this.billHistoryRowFactoryProvider.get());
                            RelatedBillHistorySection_MembersInjector.injectFeatures(relatedBillHistorySection, (Features) this.readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
                            RelatedBillHistorySection_MembersInjector.injectCategoryFactory(relatedBillHistorySection, (CatalogModelCategoryFactory) this.readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider.get());
                            return relatedBillHistorySection;
                        }

                        private BillHistoryTenderSection injectBillHistoryTenderSection(BillHistoryTenderSection billHistoryTenderSection) {
                            BillHistoryTenderSection_MembersInjector.injectFeatures(billHistoryTenderSection, (Features) this.readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
                            BillHistoryTenderSection_MembersInjector.injectResources(billHistoryTenderSection, (Res) this.readerSdkReleaseAppComponent.provideResProvider.get());
                            // The tender section gets both a Locale read once here and the locale
                            // provider below. The fixed value will not follow later locale
                            // changes, but the provider will.
                            BillHistoryTenderSection_MembersInjector.injectLocale(billHistoryTenderSection, this.readerSdkReleaseAppComponent.locale());
                            // The clock also comes from the module's static method, so each
                            // injected section gets whatever that method returns at the time.
                            BillHistoryTenderSection_MembersInjector.injectClock(billHistoryTenderSection, ClockModule_ProvideClockFactory.provideClock());
                            BillHistoryTenderSection_MembersInjector.injectMoneyFormatter(billHistoryTenderSection, (Formatter) this.readerSdkReleaseAppComponent.moneyFormatterProvider.get());
                            BillHistoryTenderSection_MembersInjector.injectPercentageFormatter(billHistoryTenderSection, (Formatter) this.readerSdkReleaseAppComponent.providePercentageFormatterProvider.get());
                            BillHistoryTenderSection_MembersInjector.injectEmployees(billHistoryTenderSection, (Employees) this.readerSdkReleaseLoggedInComponentImpl.employeesProvider.get());
                            BillHistoryTenderSection_MembersInjector.injectPasscodeEmployeeManagement(billHistoryTenderSection, (PasscodeEmployeeManagement) this.readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider.get());
                            BillHistoryTenderSection_MembersInjector.injectLocaleProvider(billHistoryTenderSection, this.readerSdkReleaseAppComponent.provideLocaleProvider);
                            BillHistoryTenderSection_MembersInjector.injectBillHistoryRowFactory(billHistoryTenderSection, this.billHistoryRowFactoryProvider.get());
                            return billHistoryTenderSection;
                        }

                        private ErrorsBarView injectErrorsBarView(ErrorsBarView errorsBarView) {
                            ErrorsBarView_MembersInjector.injectPresenter(errorsBarView, this.errorsBarPresenterProvider.get());
                            return errorsBarView;
                        }

                        private BillHistoryCardView injectBillHistoryCardView(BillHistoryCardView billHistoryCardView) {
                            BillHistoryCardView_MembersInjector.injectPresenter(billHistoryCardView, this.presenterProvider.get());
                            return billHistoryCardView;
                        }
                    }

                    private static final class ACS_ComponentI implements AddCouponScreen.Component {
                        private Provider presenterProvider;
                        private final ACS_ComponentI aCS_ComponentI = this;
                        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
                        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
                        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
                        private final RealBuyerScopeComponentI realBuyerScopeComponentI;
                        private final AddInTransCI addInTransCI;

                        /**
                         * The parent references are assigned before initialize() because
                         * initialize() reads bindings through them. Calling it first would
                         * dereference null fields.
                         */
                        private ACS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
                            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
                            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
                            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
                            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
                            this.addInTransCI = addInTransCI;
                            initialize();
                        }

                        /**
                         * Builds a new helper on each call, so every AddCouponView gets its own
                         * instance. The key listener is passed as a provider and resolved by the
                         * helper, while the currency code is read once, at creation.
                         */
                        private WholeUnitMoneyHelper wholeUnitMoneyHelper() {
                            return WholeUnitMoneyHelper_Factory.newInstance(this.readerSdkReleaseLoggedInComponentImpl.provideMoneyDigitsKeyListenerProvider, (Formatter) this.readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(), this.readerSdkReleaseLoggedInComponentImpl.currencyCode());
                        }

                        /**
                         * Reads addInTransCI fields, so the constructor must assign addInTransCI
                         * before calling this method.
                         */
                        private void initialize() {
                            // Scoped: all AddCouponView instances injected by this component share
                            // one presenter. The add-customer runner and coupon state come from
                            // the enclosing AddInTransCI.
                            this.presenterProvider = DoubleCheck.provider(AddCouponScreen_Presenter_Factory.create(this.addInTransCI.addCustomerToSaleRunnerProvider, this.readerSdkReleaseAppComponent.provideResProvider, this.addInTransCI.addCouponStateProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
                        }

                        @Override
                        public void inject(AddCouponView addCouponView) {
                            injectAddCouponView(addCouponView);
                        }

                        private AddCouponView injectAddCouponView(AddCouponView addCouponView) {
                            AddCouponView_MembersInjector.injectPresenter(addCouponView, this.presenterProvider.get());
                            AddCouponView_MembersInjector.injectWholeUnitMoneyHelper(addCouponView, wholeUnitMoneyHelper());
                            return addCouponView;
                        }
                    }

                    private static final class CCS3_ComponentI implements ConversationCardScreen.Component {
                        private Provider conversationPresenterProvider;
                        private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;
                        private Provider presenterProvider;
                        private final CCS3_ComponentI cCS3_ComponentI = this;
                        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
                        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
                        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
                        private final RealBuyerScopeComponentI realBuyerScopeComponentI;
                        private final AddInTransCI addInTransCI;

                        /**
                         * Same ordering rule as ACS_ComponentI: every ancestor reference is set
                         * before initialize() runs.
                         */
                        private CCS3_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
                            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
                            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
                            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
                            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
                            this.addInTransCI = addInTransCI;
                            initialize();
                        }
                    }
                }
            }
        }
    }
}
