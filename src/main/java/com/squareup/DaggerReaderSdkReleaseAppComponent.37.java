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
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.BirthdayFormatter;
import com.squareup.ui.crm.v2.profile.BuyerSummaryDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer;
import com.squareup.ui.crm.v2.profile.CardOnFileViewDataRenderer_Factory;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.InvoicesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.LoyaltySectionPresenter;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.NotesSectionDataRenderer;
import com.squareup.ui.crm.v2.profile.PersonalInformationSectionModuleV2;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionPresenter;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionPresenter_Factory;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView_MembersInjector;
import com.squareup.ui.crm.v2.profile.RewardRecyclerViewHelper;
import com.squareup.ui.crm.v2.profile.RewardsSectionPresenter_Factory;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;
import com.squareup.ui.crm.v2.profile.RewardsSectionView_MembersInjector;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of a chain of nested components. Each inner component keeps references to every enclosing
 * one so it can reach their providers directly, and inner objects live only as long as the
 * component instance that made them.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self reference with the same naming as the ancestor fields, so nested components can be handed
   * "the app component" uniformly.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Innermost shared scope for the customer screens. The Runner, activity-list presenter and
         * attachment loader read by the screen components below all come from this component's
         * providers.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Per-screen component for the customer card. Every private factory method here builds a
           * fresh object on each call. Only errorsBarPresenterProvider is memoized, and it is
           * memoized per instance of this component.
           */
          private static final class VCCS_ComponentI implements ViewCustomerCardScreen.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final ViewInTransCI viewInTransCI;

            private RewardRecyclerViewHelper rewardRecyclerViewHelper() {
              return new RewardRecyclerViewHelper(new NoLoyaltySettings(), pointsTermsFormatter(), readerSdkMainActivityComponentImpl.recyclerFactory());
            }

            private LoyaltySectionPresenter loyaltySectionPresenter() {
              // Locale and date format are resolved once, when the presenter is built. A locale
              // change afterwards is not seen by this presenter.
              return new LoyaltySectionPresenter(readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(), new NoLoyaltySettings(), pointsTermsFormatter(), rewardAdapterHelper(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.locale(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), rewardRecyclerViewHelper(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider());
            }

            private CouponDiscountFormatter couponDiscountFormatter() {
              // The locale is passed as the provider itself, not its value. The formatter
              // therefore reads the locale each time it formats, unlike the presenters that
              // receive locale() once.
              return new CouponDiscountFormatter((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(), (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get(), readerSdkReleaseAppComponent.provideLocaleProvider);
            }

            private Object rewardsSectionPresenter() {
              // Declared as Object. Its only consumer is the members injector for
              // RewardsSectionView, which takes the presenter as built by its factory.
              return RewardsSectionPresenter_Factory.newInstance(couponDiscountFormatter(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkReleaseAppComponent.locale(), (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get());
            }

            private BirthdayFormatter birthdayFormatter() {
              return new BirthdayFormatter(readerSdkReleaseAppComponent.longFormNoYearDateFormat(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            /**
             * Not cached. The answer reflects whether a handling app is installed at the moment
             * each renderer is built, so a later install or removal shows up on the next build.
             */
            private boolean emailAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesEmailAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean phoneAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesPhoneAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean mapAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesMapAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private PersonalInformationViewDataRenderer personalInformationViewDataRenderer() {
              return new PersonalInformationViewDataRenderer(birthdayFormatter(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), emailAppAvailableBoolean(), phoneAppAvailableBoolean(), mapAppAvailableBoolean(), (RolodexMerchantLoader) readerSdkMainActivityComponentImpl.realRolodexMerchantLoaderProvider.get(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get());
            }

            private CardOnFileViewDataRenderer cardOnFileViewDataRenderer() {
              return CardOnFileViewDataRenderer_Factory.newInstance((Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkMainActivityComponentImpl.realCustomerManagementSettings(), readerSdkMainActivityComponentImpl.expirationHelper());
            }

            private NotesSectionDataRenderer notesSectionDataRenderer() {
              return new NotesSectionDataRenderer((Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
            }

            private InvoicesSectionDataRenderer invoicesSectionDataRenderer() {
              return new InvoicesSectionDataRenderer((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            private BuyerSummaryDataRenderer buyerSummaryDataRenderer() {
              // Takes a new clock from the module on every build rather than a shared instance.
              return new BuyerSummaryDataRenderer((Res) readerSdkReleaseAppComponent.provideResProvider.get(), ClockModule_ProvideClockFactory.provideClock(), readerSdkReleaseAppComponent.locale(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            /**
             * DoubleCheck makes the presenter lazy and single per component instance. The errors
             * bar view and the coordinator in one screen therefore share one presenter, while
             * another screen component gets its own.
             */
            private void initialize() {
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

            @Override
            public ViewCustomerCoordinator coordinator() {
              // A new coordinator per call. Its errors bar presenter is the component-wide one, so
              // it must match the presenter injected into ErrorsBarView for both to show the same
              // errors.
              return new ViewCustomerCoordinator((ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(), readerSdkReleaseAppComponent.realDevice(), readerSdkMainActivityComponentImpl.realCustomerManagementSettings(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), ClockModule_ProvideClockFactory.provideClock(), new NoLoyaltySettings(), (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get(), errorsBarPresenterProvider.get(), personalInformationViewDataRenderer(), cardOnFileViewDataRenderer(), notesSectionDataRenderer(), new DefaultViewCustomerConfiguration(), invoicesSectionDataRenderer(), buyerSummaryDataRenderer(), new FrequentItemsSectionDataRenderer(), (ViewCustomerWrapperWorkflowEventNotifier) readerSdkMainActivityComponentImpl.viewCustomerWrapperWorkflowEventNotifierProvider.get(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get(), new NoopMessagesDashboardLauncherVisibility());
            }

            @Override
            public ViewCustomerCoordinator.Runner runner() {
              // Drawn from the same ViewInTrans provider the coordinator uses. Whether both see
              // one Runner depends on how that provider is scoped, not on this component.
              return (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              // Requires initialize() to have run. Before that the provider field is null and this
              // throws NullPointerException.
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private ActivityListSectionView injectActivityListSectionView(ActivityListSectionView instance) {
              ActivityListSectionView_MembersInjector.injectPresenter(instance, viewInTransCI.activityListSectionPresenterProvider.get());
              return instance;
            }

            private ProfileAttachmentsSectionView injectProfileAttachmentsSectionView(ProfileAttachmentsSectionView instance) {
              // A fresh presenter per injected view. Two attachment section views never share
              // presenter state.
              ProfileAttachmentsSectionView_MembersInjector.injectPresenter(instance, profileAttachmentsSectionPresenter());
              return instance;
            }

            private LoyaltySectionView injectLoyaltySectionView(LoyaltySectionView instance) {
              // Presenter and helper are built by separate calls. The view's
              // RewardRecyclerViewHelper is a different instance from the one inside its
              // presenter.
              LoyaltySectionView_MembersInjector.injectPresenter(instance, loyaltySectionPresenter());
              LoyaltySectionView_MembersInjector.injectRewardRecyclerViewHelper(instance, rewardRecyclerViewHelper());
              return instance;
            }

            private RewardsSectionView injectRewardsSectionView(RewardsSectionView instance) {
              RewardsSectionView_MembersInjector.injectPresenter(instance, rewardsSectionPresenter());
              return instance;
            }

            private FrequentItemsSectionView injectFrequentItemsSectionView(FrequentItemsSectionView instance) {
              FrequentItemsSectionView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              return instance;
            }
          }

          /**
           * Same construction rules as the card screen component. Nothing built here is shared
           * with it except what comes from the enclosing components.
           */
          private static final class VCDS_ComponentI implements ViewCustomerDetailScreen.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;
            private final VCDS_ComponentI vCDS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final ViewInTransCI viewInTransCI;

            /**
             * Ancestor references are assigned before initialize(). Any provider set up there may
             * then depend on them, and nothing may be injected before the constructor returns.
             */
            private VCDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            private ProfileAttachmentsSectionPresenter profileAttachmentsSectionPresenter() {
              // Every argument is fetched at build time. The casts pin the expected types, so a
              // provider bound to another type fails here with ClassCastException when the
              // presenter is built.
              return ProfileAttachmentsSectionPresenter_Factory.newInstance((Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), (RolodexAttachmentLoader) viewInTransCI.realRolodexAttachmentLoaderProvider.get(), (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkReleaseAppComponent.shortFormDateFormat(), readerSdkReleaseAppComponent.timeFormatDateFormat(), readerSdkReleaseAppComponent.locale(), readerSdkReleaseAppComponent.realDevice(), (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
            }

            private PointsTermsFormatter pointsTermsFormatter() {
              // A new NoLoyaltySettings per call, so no settings instance is shared between
              // formatters. The locale stays a provider and is read when formatting.
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private RewardAdapterHelper rewardAdapterHelper() {
              return new RewardAdapterHelper(new NoLoyaltySettings(), pointsTermsFormatter());
            }

            private RewardRecyclerViewHelper rewardRecyclerViewHelper() {
              return new RewardRecyclerViewHelper(new NoLoyaltySettings(), pointsTermsFormatter(), readerSdkMainActivityComponentImpl.recyclerFactory());
            }

            /**
             * Building one presenter creates three PointsTermsFormatter instances: one direct, one
             * inside rewardAdapterHelper(), one inside rewardRecyclerViewHelper(). The separate
             * helper injected into LoyaltySectionView adds a fourth, so one view costs four
             * formatters and two recycler helpers.
             */
            private LoyaltySectionPresenter loyaltySectionPresenter() {
              return new LoyaltySectionPresenter(readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(), new NoLoyaltySettings(), pointsTermsFormatter(), rewardAdapterHelper(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.locale(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), rewardRecyclerViewHelper(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider());
            }

            private CouponDiscountFormatter couponDiscountFormatter() {
              return new CouponDiscountFormatter((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(), (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get(), readerSdkReleaseAppComponent.provideLocaleProvider);
            }

            private Object rewardsSectionPresenter() {
              return RewardsSectionPresenter_Factory.newInstance(couponDiscountFormatter(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkReleaseAppComponent.locale(), (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get());
            }

            private BirthdayFormatter birthdayFormatter() {
              return new BirthdayFormatter(readerSdkReleaseAppComponent.longFormNoYearDateFormat(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            private boolean emailAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesEmailAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean phoneAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesPhoneAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean mapAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesMapAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private PersonalInformationViewDataRenderer personalInformationViewDataRenderer() {
              // The three app-availability flags are evaluated in argument order, each querying
              // the application again. The result is a snapshot taken while this renderer is
              // built.
              return new PersonalInformationViewDataRenderer(birthdayFormatter(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), emailAppAvailableBoolean(), phoneAppAvailableBoolean(), mapAppAvailableBoolean(), (RolodexMerchantLoader) readerSdkMainActivityComponentImpl.realRolodexMerchantLoaderProvider.get(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get());
            }

            private CardOnFileViewDataRenderer cardOnFileViewDataRenderer() {
              // Settings and expiration helper are fetched from the activity component at build
              // time, so each renderer holds whatever those calls returned then.
              return CardOnFileViewDataRenderer_Factory.newInstance((Res) readerSdkReleaseAppComponent.provideResProvider.get(), readerSdkMainActivityComponentImpl.realCustomerManagementSettings(), readerSdkMainActivityComponentImpl.expirationHelper());
            }
          }
        }
      }
    }
  }
}
