package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.DefaultViewCustomerConfiguration;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyPresenter;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyPresenter_Factory;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyView;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyView_MembersInjector;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.messages.dashboardlauncher.NoopMessagesDashboardLauncherVisibility;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.activity.SelectGiftReceiptTenderPresenter_Factory;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectGiftReceiptTenderView;
import com.squareup.ui.activity.SelectGiftReceiptTenderView_MembersInjector;
import com.squareup.ui.activity.SelectReceiptTenderPresenter_Factory;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderView;
import com.squareup.ui.activity.SelectReceiptTenderView_MembersInjector;
import com.squareup.ui.activity.SelectRefundTenderPresenter_Factory;
import com.squareup.ui.activity.SelectRefundTenderScreen;
import com.squareup.ui.activity.SelectRefundTenderView;
import com.squareup.ui.activity.SelectRefundTenderView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.ui.cart.CartEntryViewsFactory_CartEntryViewInflater_CheckoutCartEntryViewInflater_Factory;
import com.squareup.ui.cart.CartEntryViewsFactory_Factory;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;
import com.squareup.ui.crm.v2.profile.RewardsSectionView_MembersInjector;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self-reference, so this level can be handed down the same way as the nested levels below it.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Static nested classes hold no implicit outer reference. Each inner component therefore keeps
   * explicit fields for every enclosing component whose providers it reads. The nesting runs app,
   * logged-in, main activity, buyer scope, view-in-transaction, then per-screen components.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Lives inside one ReaderSdkReleaseLoggedInComponentImpl. Anything it resolves from the levels
     * above is shared with every sibling created from the same parents.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Buyer-scope level. The per-screen components below reach past it to the app and
       * main-activity levels directly through their own fields.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Parent of the per-screen components below. They read viewCustomerProfileRunnerProvider
         * and billHistoryFlowProvider from it, so all screens under one instance draw from the
         * same providers.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private static final class VCDS_ComponentI implements ViewCustomerDetailScreen.Component {
            /**
             * Memoized through DoubleCheck in initialize(). ErrorsBarView injection and
             * coordinator() both read this field, so within one component they receive the same
             * ErrorsBarPresenter. Replacing the DoubleCheck wrapper would give the view and the
             * coordinator separate presenters.
             */
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final ViewInTransCI viewInTransCI;

            /**
             * Builds a new renderer on every call, nothing is cached. Each coordinator() call gets
             * its own instance.
             */
            private NotesSectionDataRenderer notesSectionDataRenderer() {
              return new NotesSectionDataRenderer((Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider
                  .get());
            }

            private InvoicesSectionDataRenderer invoicesSectionDataRenderer() {
              return new InvoicesSectionDataRenderer((Res) readerSdkReleaseAppComponent.provideResProvider
                  .get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            /**
             * The clock comes straight from ClockModule_ProvideClockFactory.provideClock() on each
             * call, not from a stored provider.
             */
            private BuyerSummaryDataRenderer buyerSummaryDataRenderer() {
              return new BuyerSummaryDataRenderer((Res) readerSdkReleaseAppComponent.provideResProvider
                  .get(), ClockModule_ProvideClockFactory.provideClock(), readerSdkReleaseAppComponent.locale(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider
                  .get(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            /**
             * Must run before any inject or coordinator() call. Until then
             * errorsBarPresenterProvider is null and those calls throw NullPointerException.
             */
            private void initialize() {
              // DoubleCheck.provider caches the first get() result and returns it on every later
              // call, with double-checked locking for concurrent callers.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(ActivityListSectionView view) {
              injectActivityListSectionView(view);
            }

            @Override
            public void inject(ProfileAttachmentsSectionView view) {
              injectProfileAttachmentsSectionView(view);
            }

            @Override
            public void inject(LoyaltySectionView view) {
              injectLoyaltySectionView(view);
            }

            @Override
            public void inject(RewardsSectionView view) {
              injectRewardsSectionView(view);
            }

            @Override
            public void inject(FrequentItemsSectionView view) {
              injectFrequentItemsSectionView(view);
            }

            /**
             * Returns a new coordinator on every call. The renderers and the fixed
             * NoLoyaltySettings, DefaultViewCustomerConfiguration and
             * NoopMessagesDashboardLauncherVisibility objects are also created fresh. Only the
             * provider-backed arguments may be shared across calls.
             */
            @Override
            public ViewCustomerCoordinator coordinator() {
              return new ViewCustomerCoordinator((ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider
                  .get(), readerSdkReleaseAppComponent.realDevice(), readerSdkMainActivityComponentImpl.realCustomerManagementSettings(), (Res) readerSdkReleaseAppComponent.provideResProvider
                  .get(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), ClockModule_ProvideClockFactory.provideClock(), new NoLoyaltySettings(), (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider
                  .get(), errorsBarPresenterProvider.get(), personalInformationViewDataRenderer(), cardOnFileViewDataRenderer(), notesSectionDataRenderer(), new DefaultViewCustomerConfiguration(), invoicesSectionDataRenderer(), buyerSummaryDataRenderer(), new FrequentItemsSectionDataRenderer(), (ViewCustomerWrapperWorkflowEventNotifier) readerSdkMainActivityComponentImpl.viewCustomerWrapperWorkflowEventNotifierProvider
                  .get(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider
                  .get(), new NoopMessagesDashboardLauncherVisibility());
            }

            /**
             * Reads the same viewCustomerProfileRunnerProvider that coordinator() passes to the
             * coordinator. Whether both get one runner object depends on that provider's scoping
             * in ViewInTransCI.
             */
            @Override
            public ViewCustomerCoordinator.Runner runner() {
              return (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }

            /**
             * Draws from the memoized provider, so every ErrorsBarView injected through one
             * component shares a presenter with the others and with coordinator().
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider
                  .get());
              return instance;
            }

            private ActivityListSectionView injectActivityListSectionView(
                ActivityListSectionView instance) {
              // The presenter comes from the ViewInTransCI level, not from this component, so its
              // lifetime follows that parent.
              ActivityListSectionView_MembersInjector.injectPresenter(instance, viewInTransCI.activityListSectionPresenterProvider
                  .get());
              return instance;
            }

            private ProfileAttachmentsSectionView injectProfileAttachmentsSectionView(
                ProfileAttachmentsSectionView instance) {
              ProfileAttachmentsSectionView_MembersInjector.injectPresenter(instance, profileAttachmentsSectionPresenter());
              return instance;
            }

            /**
             * Sets two members. The view receives both the presenter and the reward recycler
             * helper before it is used.
             */
            private LoyaltySectionView injectLoyaltySectionView(LoyaltySectionView instance) {
              LoyaltySectionView_MembersInjector.injectPresenter(instance, loyaltySectionPresenter());
              LoyaltySectionView_MembersInjector.injectRewardRecyclerViewHelper(instance, rewardRecyclerViewHelper());
              return instance;
            }

            private RewardsSectionView injectRewardsSectionView(RewardsSectionView instance) {
              RewardsSectionView_MembersInjector.injectPresenter(instance, rewardsSectionPresenter());
              return instance;
            }

            private FrequentItemsSectionView injectFrequentItemsSectionView(
                FrequentItemsSectionView instance) {
              FrequentItemsSectionView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider
                  .get());
              return instance;
            }
          }

          /**
           * Gift receipt tender selection screen. One presenter per component instance, built
           * lazily on the first inject.
           */
          private static final class SGRTS_ComponentI implements SelectGiftReceiptTenderScreen.Component {
            /**
             * Raw Provider type. The presenter is cast at the injection site through the generated
             * members injector.
             */
            private Provider selectGiftReceiptTenderPresenterProvider;
            private final SGRTS_ComponentI sGRTS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private SGRTS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // Must stay after all field assignments. initialize() reads viewInTransCI and
              // readerSdkReleaseAppComponent, and calling it earlier would pass null providers to
              // the presenter factory.
              initialize();
            }

            private void initialize() {
              // Providers are passed rather than instances, so nothing from
              // billHistoryFlowProvider or provideResProvider is resolved until the presenter is
              // first requested.
              this.selectGiftReceiptTenderPresenterProvider = DoubleCheck.provider(SelectGiftReceiptTenderPresenter_Factory.create(viewInTransCI.billHistoryFlowProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(SelectGiftReceiptTenderView view) {
              injectSelectGiftReceiptTenderView(view);
            }

            private SelectGiftReceiptTenderView injectSelectGiftReceiptTenderView(
                SelectGiftReceiptTenderView instance) {
              // Both members are set on every inject. A second view injected from the same
              // component shares the presenter with the first.
              SelectGiftReceiptTenderView_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider
                  .get());
              SelectGiftReceiptTenderView_MembersInjector.injectPresenter(instance, selectGiftReceiptTenderPresenterProvider
                  .get());
              return instance;
            }
          }

          /**
           * Refund tender selection screen. It is built like the receipt screens, but its
           * presenter also receives a clock.
           */
          private static final class SRTS2_ComponentI implements SelectRefundTenderScreen.Component {
            private Provider selectRefundTenderPresenterProvider;
            private final SRTS2_ComponentI sRTS2_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private SRTS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // Keep as the last statement for the same reason as in the other per-screen
              // constructors: the fields initialize() reads must already be set.
              initialize();
            }

            private void initialize() {
              // ClockModule_ProvideClockFactory.create() supplies a clock provider here, while
              // coordinator() above calls provideClock() directly.
              this.selectRefundTenderPresenterProvider = DoubleCheck.provider(SelectRefundTenderPresenter_Factory.create(viewInTransCI.billHistoryFlowProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(SelectRefundTenderView view) {
              injectSelectRefundTenderView(view);
            }

            private SelectRefundTenderView injectSelectRefundTenderView(
                SelectRefundTenderView instance) {
              SelectRefundTenderView_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider
                  .get());
              SelectRefundTenderView_MembersInjector.injectPresenter(instance, selectRefundTenderPresenterProvider
                  .get());
              return instance;
            }
          }

          /**
           * Receipt tender selection screen. Its presenter takes the same two inputs as the gift
           * receipt presenter, bill history flow and resources.
           */
          private static final class SRTS_ComponentI implements SelectReceiptTenderScreen.Component {
            private Provider selectReceiptTenderPresenterProvider;
            private final SRTS_ComponentI sRTS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private SRTS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // Kept after the field assignments so the presenter factory in initialize() sees
              // non-null parents.
              initialize();
            }

            private void initialize() {
              this.selectReceiptTenderPresenterProvider = DoubleCheck.provider(SelectReceiptTenderPresenter_Factory.create(viewInTransCI.billHistoryFlowProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(SelectReceiptTenderView view) {
              injectSelectReceiptTenderView(view);
            }

            private SelectReceiptTenderView injectSelectReceiptTenderView(
                SelectReceiptTenderView instance) {
              SelectReceiptTenderView_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider
                  .get());
              SelectReceiptTenderView_MembersInjector.injectPresenter(instance, selectReceiptTenderPresenterProvider
                  .get());
              return instance;
            }
          }

          /**
           * Read-only invoice detail screen. It pulls dependencies from all four ancestor levels.
           */
          private static final class IDROS_ComponentI implements InvoiceDetailReadOnlyScreen.Component {
            /**
             * Not wrapped in DoubleCheck, so each get() builds a new CartEntryViewsFactory. In
             * practice it is read only when the memoized presenter is first created.
             */
            private Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider;
            private Provider<InvoiceDetailReadOnlyPresenter> invoiceDetailReadOnlyPresenterProvider;
            private final IDROS_ComponentI iDROS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            private IDROS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            private void initialize() {
              // Must be assigned before the next statement. The presenter factory captures the
              // current field value, so swapping the two lines would hand it null.
              this.cartEntryViewsFactoryProvider = CartEntryViewsFactory_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideTwoToneCartEntryViewModelFactoryProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) CartEntryViewsFactory_CartEntryViewInflater_CheckoutCartEntryViewInflater_Factory.create(), readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider);
              // Memoized, so one presenter serves every InvoiceDetailReadOnlyView injected from
              // this component. Its runner provider is the same one the customer detail screen
              // uses under the same ViewInTransCI.
              this.invoiceDetailReadOnlyPresenterProvider = DoubleCheck.provider(InvoiceDetailReadOnlyPresenter_Factory.create(cartEntryViewsFactoryProvider, viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideMediumDateFormatProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, NoInvoicesAppletModule_InvoicesAppletRunnerFactory.create(), readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            }

            @Override
            public void inject(InvoiceDetailReadOnlyView view) {
              injectInvoiceDetailReadOnlyView(view);
            }

            private InvoiceDetailReadOnlyView injectInvoiceDetailReadOnlyView(
                InvoiceDetailReadOnlyView instance) {
              // The first call here triggers construction of the presenter and, through it, the
              // cart entry views factory.
              InvoiceDetailReadOnlyView_MembersInjector.injectPresenter(instance, invoiceDetailReadOnlyPresenterProvider
                  .get());
              return instance;
            }
          }
        }
      }
    }
  }
}
