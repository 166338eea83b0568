package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.crm.viewcustomerconfiguration.api.DefaultViewCustomerConfiguration;
import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.messages.dashboardlauncher.NoopMessagesDashboardLauncherVisibility;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneCoordinator;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.BirthdayFormatter;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer_Factory;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.LoyaltySectionPresenter;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.PersonalInformationSectionModuleV2;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionPresenter;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionPresenter_Factory;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.RewardRecyclerViewHelper;
import com.squareup.ui.crm.v2.profile.RewardsSectionPresenter_Factory;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of a chain of nested components, each holding a reference to every enclosing component so
 * its bindings can reach outer-scope providers directly.
 */
public final class DaggerReaderSdkReleaseAppComponent
    implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Static nested class, so it has no implicit outer instance; the enclosing app component must be
   * passed in and stored explicitly.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Each level keeps references to all of its ancestors, not just its parent, so deeper levels
     * can read any outer provider without walking the chain.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Holds the main activity component and both outer components, so its inner components can
       * resolve activity-scoped, logged-in and app-scoped bindings.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Every screen component below reads addCustomerToSaleRunnerProvider from this component,
         * so they all share whatever runner instance that provider returns.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final AddInTransCI addInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Builds the phone-update coordinator and injects the errors bar for that screen.
           */
          private static final class ULPS_ComponentI implements UpdateLoyaltyPhoneScreen.Component {
            private final ULPS_ComponentI uLPS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            /**
             * Assigned in initialize(), not at declaration, so it stays null until the constructor
             * has finished storing the ancestor references.
             */
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private ULPS_ComponentI(
                DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              // Must stay the last step; initialize() and everything after it assume the ancestor
              // fields are already set.
              initialize();
            }

            /**
             * Builds a new formatter on every call. The locale provider is handed over as the
             * provider itself rather than a resolved locale.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private void initialize() {
              // DoubleCheck makes this provider return one presenter for the lifetime of this
              // component instance. The injected ErrorsBarView and the coordinator therefore share
              // one presenter. With an unscoped factory they would each get a separate instance.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView errorsBarView) {
              injectErrorsBarView(errorsBarView);
            }

            @Override
            public UpdateLoyaltyPhoneCoordinator updateLoyaltyPhoneCoordinator() {
              // The runner from the enclosing component is cast to
              // UpdateLoyaltyPhoneScreen.Runner. If the bound object does not implement that
              // interface, this throws ClassCastException when the coordinator is requested. A new
              // coordinator is built on every call, but its errors bar presenter is the shared
              // scoped one.
              return new UpdateLoyaltyPhoneCoordinator((UpdateLoyaltyPhoneScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkReleaseAppComponent.phoneNumberHelper(), errorsBarPresenterProvider.get(), pointsTermsFormatter());
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView errorsBarView) {
              // Uses the same scoped provider as updateLoyaltyPhoneCoordinator(), so this view
              // shows errors reported through that coordinator's presenter.
              ErrorsBarView_MembersInjector.injectPresenter(errorsBarView, errorsBarPresenterProvider.get());
              return errorsBarView;
            }
          }

          /**
           * Has no scoped bindings, so no initialize() step is needed. Every accessor delegates to
           * an outer component on each call.
           */
          private static final class ULPCDS_ComponentI implements UpdateLoyaltyPhoneConflictDialogScreen.Component {
            private final ULPCDS_ComponentI uLPCDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private ULPCDS_ComponentI(
                DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            @Override
            public UpdateLoyaltyPhoneConflictDialogScreen.Runner runner() {
              // Same runner object as the other screens in this scope, cast to this dialog's
              // Runner interface; a mismatch fails with ClassCastException at call time.
              return (UpdateLoyaltyPhoneConflictDialogScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }

            @Override
            public Res res() {
              // Resolved on each call, so callers get whatever the app-level provider returns at
              // that moment.
              return (Res) readerSdkReleaseAppComponent.provideResProvider.get();
            }

            @Override
            public PhoneNumberHelper phoneHelper() {
              return readerSdkReleaseAppComponent.phoneNumberHelper();
            }
          }

          /**
           * Exposes only the shared runner, cast to this screen's Runner type. It keeps no state
           * of its own beyond the ancestor references.
           */
          private static final class DSCCS_ComponentI implements DeleteSingleCustomerConfirmationScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private DSCCS_ComponentI(
                DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            @Override
            public DeleteSingleCustomerConfirmationScreen.Runner runner() {
              return (DeleteSingleCustomerConfirmationScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }
          }

          /**
           * Component for the customer card screen. It builds the coordinator and injects the
           * profile section views, which share one errors bar presenter.
           */
          private static final class VCCS_ComponentI implements ViewCustomerCardScreen.Component {
            private final VCCS_ComponentI vCCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            /**
             * Scoped per VCCS_ComponentI instance through DoubleCheck in initialize(). It is
             * shared by coordinator() and inject(ErrorsBarView).
             */
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private VCCS_ComponentI(
                DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              // Must stay after the field assignments, for the same reason as in ULPS_ComponentI.
              initialize();
            }

            private ProfileAttachmentsSectionPresenter profileAttachmentsSectionPresenter() {
              // Gathers app-level, enclosing-scope and activity-level dependencies into one new
              // presenter per call. The runner is cast to ViewCustomerCoordinator.Runner.
              return ProfileAttachmentsSectionPresenter_Factory.newInstance((Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), (RolodexAttachmentLoader) addInTransCI.realRolodexAttachmentLoaderProvider.get(), (ViewCustomerCoordinator.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkReleaseAppComponent.shortFormDateFormat(), readerSdkReleaseAppComponent.timeFormatDateFormat(), readerSdkReleaseAppComponent.locale(), readerSdkReleaseAppComponent.realDevice(), (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
            }

            private PointsTermsFormatter pointsTermsFormatter() {
              // Unscoped: each caller gets its own formatter. loyaltySectionPresenter() builds
              // three of them, one directly, one inside rewardAdapterHelper() and one inside
              // rewardRecyclerViewHelper().
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private RewardAdapterHelper rewardAdapterHelper() {
              // Each helper receives its own NoLoyaltySettings instance rather than a shared one.
              return new RewardAdapterHelper(new NoLoyaltySettings(), pointsTermsFormatter());
            }

            private RewardRecyclerViewHelper rewardRecyclerViewHelper() {
              // The recycler factory comes from the main activity component, so the helper depends
              // on that activity-level binding.
              return new RewardRecyclerViewHelper(new NoLoyaltySettings(), pointsTermsFormatter(), readerSdkMainActivityComponentImpl.recyclerFactory());
            }

            private LoyaltySectionPresenter loyaltySectionPresenter() {
              // Builds a new presenter and a new graph of loyalty helpers on every call. Nothing
              // here is cached.
              return new LoyaltySectionPresenter(readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (ViewCustomerCoordinator.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get(), new NoLoyaltySettings(), pointsTermsFormatter(), rewardAdapterHelper(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.locale(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), rewardRecyclerViewHelper(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider());
            }

            private CouponDiscountFormatter couponDiscountFormatter() {
              // The money and percentage formatters come from app-level providers. The locale goes
              // in as a provider rather than a value.
              return new CouponDiscountFormatter((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(), (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get(), readerSdkReleaseAppComponent.provideLocaleProvider);
            }

            /**
             * Declared as Object rather than a concrete presenter type, so any caller must cast
             * the result.
             */
            private Object rewardsSectionPresenter() {
              return RewardsSectionPresenter_Factory.newInstance(couponDiscountFormatter(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkReleaseAppComponent.locale(), (ViewCustomerCoordinator.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get());
            }

            private BirthdayFormatter birthdayFormatter() {
              return new BirthdayFormatter(readerSdkReleaseAppComponent.longFormNoYearDateFormat(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            private boolean emailAppAvailableBoolean() {
              // Computed again on every call from the application object. It is never cached, so
              // the value reflects the moment the renderer is built.
              return PersonalInformationSectionModuleV2.providesEmailAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean phoneAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesPhoneAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean mapAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesMapAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private PersonalInformationViewDataRenderer personalInformationViewDataRenderer() {
              // Builds the three app-availability flags here, so each new renderer checks them
              // again. The merchant loader and permission checker are the activity component's
              // instances.
              return new PersonalInformationViewDataRenderer(birthdayFormatter(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), emailAppAvailableBoolean(), phoneAppAvailableBoolean(), mapAppAvailableBoolean(), (RolodexMerchantLoader) readerSdkMainActivityComponentImpl.realRolodexMerchantLoaderProvider.get(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get());
            }

            private CardOnFileViewDataRenderer cardOnFileViewDataRenderer() {
              // The customer management settings and expiration helper come from the main activity
              // component.
              return CardOnFileViewDataRenderer_Factory.newInstance((Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkMainActivityComponentImpl.realCustomerManagementSettings(), readerSdkMainActivityComponentImpl.expirationHelper());
            }

            private NotesSectionDataRenderer notesSectionDataRenderer() {
              return new NotesSectionDataRenderer((Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
            }

            private InvoicesSectionDataRenderer invoicesSectionDataRenderer() {
              return new InvoicesSectionDataRenderer((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            private BuyerSummaryDataRenderer buyerSummaryDataRenderer() {
              // Gets a clock from ClockModule_ProvideClockFactory.provideClock() on each call, the
              // same call coordinator() makes.
              return new BuyerSummaryDataRenderer((Res) readerSdkReleaseAppComponent.provideResProvider.get(), ClockModule_ProvideClockFactory.provideClock(), readerSdkReleaseAppComponent.locale(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            /**
             * The only scoped binding held by this component. All other collaborators are built on
             * every request.
             */
            private void initialize() {
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView errorsBarView) {
              injectErrorsBarView(errorsBarView);
            }

            @Override
            public void inject(ActivityListSectionView activityListSectionView) {
              injectActivityListSectionView(activityListSectionView);
            }

            @Override
            public void inject(ProfileAttachmentsSectionView profileAttachmentsSectionView) {
              injectProfileAttachmentsSectionView(profileAttachmentsSectionView);
            }

            @Override
            public void inject(LoyaltySectionView loyaltySectionView) {
              injectLoyaltySectionView(loyaltySectionView);
            }

            @Override
            public void inject(RewardsSectionView rewardsSectionView) {
              injectRewardsSectionView(rewardsSectionView);
            }

            @Override
            public void inject(FrequentItemsSectionView frequentItemsSectionView) {
              injectFrequentItemsSectionView(frequentItemsSectionView);
            }

            @Override
            public ViewCustomerCoordinator coordinator() {
              // Builds a new coordinator on every call, including every section renderer. Only the
              // errors bar presenter is shared with views injected through this component. The
              // runner cast to ViewCustomerCoordinator.Runner fails at call time if the bound
              // object does not implement that interface.
              return new ViewCustomerCoordinator((ViewCustomerCoordinator.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get(), readerSdkReleaseAppComponent.realDevice(), readerSdkMainActivityComponentImpl.realCustomerManagementSettings(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), ClockModule_ProvideClockFactory.provideClock(), new NoLoyaltySettings(), (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get(), errorsBarPresenterProvider.get(), personalInformationViewDataRenderer(), cardOnFileViewDataRenderer(), notesSectionDataRenderer(), new DefaultViewCustomerConfiguration(), invoicesSectionDataRenderer(), buyerSummaryDataRenderer(), new FrequentItemsSectionDataRenderer(), (ViewCustomerWrapperWorkflowEventNotifier) readerSdkMainActivityComponentImpl.viewCustomerWrapperWorkflowEventNotifierProvider.get(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get(), new NoopMessagesDashboardLauncherVisibility());
            }
          }
        }
      }
    }
  }
}
