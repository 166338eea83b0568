package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexAttachmentLoader;
import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.cards.RemovingCardOnFileDialog;
import com.squareup.ui.crm.cards.RemovingCardOnFileDialog_MembersInjector;
import com.squareup.ui.crm.cards.RemovingCardOnFilePresenter_Factory;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneCoordinator;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsCoordinator;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsCoordinator;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionPresenter;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionPresenter_Factory;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of a nested component chain: app, logged-in, main activity, buyer scope, ViewInTransCI,
 * then one small component per screen. Each nested class keeps a reference to every ancestor so it
 * can read that ancestor's providers directly.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in child of the app component. It reads app-level providers through
   * readerSdkReleaseAppComponent.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Main-activity child. It holds both the app and logged-in ancestors so deeper components can
     * reach their providers without walking the chain.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Buyer-scope child of the main-activity component. It carries all three ancestors down to
       * the CRM components below it.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {

        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Parent of the per-screen CRM components below. They all take their runner, the
         * attachment loader and the coupons flow from this class's providers.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {

          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Both coordinator() and runner() read viewCustomerProfileRunnerProvider. The screen's
           * coordinator and its runner therefore come from the same source.
           */
          private static final class ACARS_ComponentI implements AllCouponsAndRewardsScreen.Component {

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ViewInTransCI viewInTransCI;

            /**
             * Builds a new coordinator on every call. The runner, Res and locale are resolved at
             * the moment of the call.
             */
            @Override
            public AllCouponsAndRewardsCoordinator coordinator() {
              return new AllCouponsAndRewardsCoordinator(
              (AllCouponsAndRewardsScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(),
              (Res) readerSdkReleaseAppComponent.provideResProvider.get(),
              couponDiscountFormatter(),
              readerSdkReleaseAppComponent.locale());
            }

            @Override
            public AllCouponsAndRewardsScreen.Runner runner() {
              return (AllCouponsAndRewardsScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }
          }

          /**
           * Unlike the sibling screens, this one takes its runner from
           * manageCouponsAndRewardsFlowProvider, not viewCustomerProfileRunnerProvider. The
           * coordinator and runner() must keep using the same provider or they would talk to
           * different runners.
           */
          private static final class MCARS_ComponentI implements ManageCouponsAndRewardsScreen.Component {

            /**
             * Stays null until initialize() runs in the constructor. Do not read it from a field
             * initializer.
             */
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final MCARS_ComponentI mCARS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private MCARS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // initialize() must stay after the field assignments. Sibling components build
              // providers from these fields there, and calling it earlier would pass nulls.
              initialize();
            }

            /**
             * Returns a new formatter per call. Res and both money/percent formatters are fetched
             * now. The locale is passed as a provider, so the formatter reads it each time it
             * needs it.
             */
            private CouponDiscountFormatter couponDiscountFormatter() {
              return new CouponDiscountFormatter(
              (Res) readerSdkReleaseAppComponent.provideResProvider.get(),
              (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(),
              (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get(),
              readerSdkReleaseAppComponent.provideLocaleProvider);
            }

            private void initialize() {
              // DoubleCheck memoizes the factory. This component hands out exactly one
              // ErrorsBarPresenter, and every ErrorsBarView injected through it shares that
              // instance.
              errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public ManageCouponsAndRewardsCoordinator coordinator() {
              return new ManageCouponsAndRewardsCoordinator(
              (ManageCouponsAndRewardsScreen.Runner) viewInTransCI.manageCouponsAndRewardsFlowProvider.get(),
              (Res) readerSdkReleaseAppComponent.provideResProvider.get(),
              couponDiscountFormatter(),
              readerSdkReleaseAppComponent.locale());
            }

            @Override
            public ManageCouponsAndRewardsScreen.Runner runner() {
              return (ManageCouponsAndRewardsScreen.Runner) viewInTransCI.manageCouponsAndRewardsFlowProvider.get();
            }

            /**
             * Sets the view's presenter from the memoized provider and returns the same view, so
             * repeated injections reuse one presenter.
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          private static final class RCOFS_ComponentI implements RemovingCardOnFileScreen.Component {

            /**
             * Assigned once in initialize(), then read by every dialog injection.
             */
            private Provider removingCardOnFilePresenterProvider;

            private final RCOFS_ComponentI rCOFS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private RCOFS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            /**
             * The presenter is memoized per component. Its inputs are handed over as providers, so
             * the runner, Res and rolodex helper are not resolved until the presenter's first
             * get(). The scheduler and main-thread enforcer factories are created here, once per
             * component.
             */
            private void initialize() {
              removingCardOnFilePresenterProvider = DoubleCheck.provider(RemovingCardOnFilePresenter_Factory.create(
              viewInTransCI.viewCustomerProfileRunnerProvider,
              readerSdkReleaseAppComponent.provideResProvider,
              readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider,
              Rx2SchedulerModule_ProvideMainSchedulerFactory.create(),
              MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(RemovingCardOnFileDialog dialog) {
              injectRemovingCardOnFileDialog(dialog);
            }

            /**
             * Every RemovingCardOnFileDialog injected through this component gets the same
             * presenter instance.
             */
            private RemovingCardOnFileDialog injectRemovingCardOnFileDialog(RemovingCardOnFileDialog instance) {
              RemovingCardOnFileDialog_MembersInjector.injectPresenter(instance, removingCardOnFilePresenterProvider.get());
              return instance;
            }
          }

          /**
           * Has no providers of its own and no initialize() step. The runner is read from
           * ViewInTransCI on each call.
           */
          private static final class FCDS_ComponentI implements FailedContactDeletionScreen.Component {

            private final FCDS_ComponentI fCDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private FCDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
            }

            @Override
            public FailedContactDeletionScreen.Runner runner() {
              return (FailedContactDeletionScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }
          }

          /**
           * Same shape as FCDS_ComponentI. The confirmation runner comes from the shared profile
           * runner provider.
           */
          private static final class DSCCS_ComponentI implements DeleteSingleCustomerConfirmationScreen.Component {

            private final DSCCS_ComponentI dSCCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private DSCCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
            }

            @Override
            public DeleteSingleCustomerConfirmationScreen.Runner runner() {
              return (DeleteSingleCustomerConfirmationScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }
          }

          /**
           * The ErrorsBarPresenter here is shared between the coordinator and any injected
           * ErrorsBarView. That is how errors the coordinator reports reach the view.
           */
          private static final class ULPS_ComponentI implements UpdateLoyaltyPhoneScreen.Component {

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final ULPS_ComponentI uLPS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private ULPS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            /**
             * A new formatter per call, always backed by a fresh NoLoyaltySettings. It never uses
             * a loyalty settings object from an outer component.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(
              new NoLoyaltySettings(),
              readerSdkReleaseAppComponent.provideLocaleProvider,
              (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            /**
             * Memoized per component. A second component instance gets its own presenter.
             */
            private void initialize() {
              errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            /**
             * A new coordinator per call. errorsBarPresenterProvider.get() returns the same
             * memoized presenter that injectErrorsBarView gives the views.
             */
            @Override
            public UpdateLoyaltyPhoneCoordinator updateLoyaltyPhoneCoordinator() {
              return new UpdateLoyaltyPhoneCoordinator(
              (UpdateLoyaltyPhoneScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(),
              (Res) readerSdkReleaseAppComponent.provideResProvider.get(),
              readerSdkReleaseAppComponent.phoneNumberHelper(),
              errorsBarPresenterProvider.get(),
              pointsTermsFormatter());
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          /**
           * No providers of its own. The runner, Res and phone helper are fetched from outer
           * components on each call.
           */
          private static final class ULPCDS_ComponentI implements UpdateLoyaltyPhoneConflictDialogScreen.Component {

            private final ULPCDS_ComponentI uLPCDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private ULPCDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
            }

            @Override
            public UpdateLoyaltyPhoneConflictDialogScreen.Runner runner() {
              return (UpdateLoyaltyPhoneConflictDialogScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }

            /**
             * Exposes the app-level Res directly so the dialog can resolve strings without going
             * through a coordinator.
             */
            @Override
            public Res res() {
              return (Res) readerSdkReleaseAppComponent.provideResProvider.get();
            }

            @Override
            public PhoneNumberHelper phoneHelper() {
              return readerSdkReleaseAppComponent.phoneNumberHelper();
            }
          }

          /**
           * Builds the profile attachments section and reward helpers fresh on each call. All of
           * them are backed by the shared profile runner and app-level services.
           */
          private static final class VCCS_ComponentI implements ViewCustomerCardScreen.Component {

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final VCCS_ComponentI vCCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private VCCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            /**
             * A new presenter per call. Every argument, including date formats, locale, device and
             * analytics, is resolved at the moment of the call, not when the component was built.
             */
            private ProfileAttachmentsSectionPresenter profileAttachmentsSectionPresenter() {
              return ProfileAttachmentsSectionPresenter_Factory.newInstance(
              (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(),
              (RolodexAttachmentLoader) viewInTransCI.realRolodexAttachmentLoaderProvider.get(),
              (ViewCustomerCoordinator.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(),
              (Res) readerSdkReleaseAppComponent.provideResProvider.get(),
              readerSdkReleaseAppComponent.shortFormDateFormat(),
              readerSdkReleaseAppComponent.timeFormatDateFormat(),
              readerSdkReleaseAppComponent.locale(),
              readerSdkReleaseAppComponent.realDevice(),
              (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
            }

            /**
             * Identical to the ULPS_ComponentI version. Each call yields a separate instance with
             * its own NoLoyaltySettings.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(
              new NoLoyaltySettings(),
              readerSdkReleaseAppComponent.provideLocaleProvider,
              (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            /**
             * The helper and its PointsTermsFormatter each get their own NoLoyaltySettings, so two
             * separate settings objects are created per call.
             */
            private RewardAdapterHelper rewardAdapterHelper() {
              return new RewardAdapterHelper(
              new NoLoyaltySettings(),
              pointsTermsFormatter());
            }
          }
        }
      }
    }
  }
}
