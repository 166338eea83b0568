package com.squareup;

import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.AllFrequentItemsView;
import com.squareup.ui.crm.cards.AllFrequentItemsView_MembersInjector;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsDialog;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsDialog_MembersInjector;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsPresenter_Factory;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ExpiringPointsCoordinator;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.RewardRecyclerViewHelper;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersCoordinator;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Generated Dagger component for the reader SDK release app. The nested component
 * implementations here serve the customer loyalty screens (expiring points, reward tiers,
 * frequent items, coupon voiding and related dialogs).
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * This component is scoped inside the app component and holds a reference to it for app-level
   * bindings such as the loyalty service helper's dependencies.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * This component is scoped inside the logged-in component. It supplies recyclerFactory() to
     * the nested screen components.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * This component owns viewCustomerProfileRunnerProvider and
         * manageCouponsAndRewardsFlowProvider, which the nested screen components read directly
         * from it.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * This component backs the expiring points screen. Like each screen component below, it
           * keeps references to every enclosing component so it can reach bindings at any scope
           * level.
           */
          private static final class EPS_ComponentI implements ExpiringPointsScreen.Component {
            private final EPS_ComponentI ePS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private EPS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
              // DoubleCheck memoizes the factory's result, so every ErrorsBarView injected through
              // this component instance shares one ErrorsBarPresenter. A second EPS_ComponentI
              // would get its own presenter.
              errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public ExpiringPointsCoordinator coordinator() {
              // A new coordinator is built on every call, with its own PointsTermsFormatter. The
              // cast fails with ClassCastException if the object from
              // viewCustomerProfileRunnerProvider does not implement ExpiringPointsScreen.Runner.
              return new ExpiringPointsCoordinator((ExpiringPointsScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(), pointsTermsFormatter(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            @Override
            public ExpiringPointsScreen.Runner runner() {
              // The same viewCustomerProfileRunnerProvider backs the runners of every screen
              // component here, each cast to a different Runner interface. That object has to
              // implement all of them.
              return (ExpiringPointsScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }

            @Override
            public void inject(ErrorsBarView errorsBarView) {
              injectErrorsBarView(errorsBarView);
            }

            private PointsTermsFormatter pointsTermsFormatter() {
              // The locale is passed as its provider, not as a resolved Locale, so when it is read
              // is left to the formatter. Res, by contrast, is fetched once, here.
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              // The presenter is the memoized instance from initialize(), so repeated injections
              // reuse it.
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          /**
           * This component backs the see-all-reward-tiers screen. It holds no memoized providers,
           * so every object it returns is built anew per call.
           */
          private static final class SARTS_ComponentI implements SeeAllRewardTiersScreen.Component {
            private final SARTS_ComponentI sARTS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private SARTS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
            public SeeAllRewardTiersCoordinator coordinator() {
              // One coordinator() call builds three separate PointsTermsFormatter instances and
              // four NoLoyaltySettings instances: one each passed directly, inside
              // rewardAdapterHelper and inside rewardRecyclerViewHelper. No formatter state is
              // shared between the helpers.
              return new SeeAllRewardTiersCoordinator((SeeAllRewardTiersScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), rewardAdapterHelper(), new NoLoyaltySettings(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), rewardRecyclerViewHelper());
            }

            @Override
            public SeeAllRewardTiersScreen.Runner runner() {
              return (SeeAllRewardTiersScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }

            /**
             * This duplicates the same construction used by the expiring points and bottom dialog
             * components. Each call returns a new instance.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private RewardAdapterHelper rewardAdapterHelper() {
              return new RewardAdapterHelper(new NoLoyaltySettings(), pointsTermsFormatter());
            }

            private RewardRecyclerViewHelper rewardRecyclerViewHelper() {
              // The recycler factory comes from the main activity component, two scope levels up,
              // through the stored ancestor reference.
              return new RewardRecyclerViewHelper(new NoLoyaltySettings(), pointsTermsFormatter(), readerSdkMainActivityComponentImpl.recyclerFactory());
            }
          }

          /**
           * This component backs the loyalty bottom dialog and exposes both the shared runner and
           * a freshly built points formatter.
           */
          private static final class LSBDS_ComponentI implements LoyaltySectionBottomDialogScreen.Component {
            private final LSBDS_ComponentI lSBDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private LSBDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
            public LoyaltySectionBottomDialogScreen.Runner runner() {
              return (LoyaltySectionBottomDialogScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }

            @Override
            public PointsTermsFormatter pointsFormatter() {
              // This is not cached, so each call returns a distinct PointsTermsFormatter backed by
              // a fresh NoLoyaltySettings.
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }
          }

          /**
           * This component backs the all-frequent-items screen, and its only cached binding is the
           * presenter.
           */
          private static final class AFIS_ComponentI implements AllFrequentItemsScreen.Component {
            private final AFIS_ComponentI aFIS_ComponentI = this;

            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private AFIS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // initialize() must stay after the field assignments because it reads viewInTransCI
              // and readerSdkReleaseAppComponent. Moving it earlier would hit null fields.
              initialize();
            }

            private void initialize() {
              // Providers, not resolved values, are handed to the presenter factory. The runner
              // and Res are therefore fetched only when the memoized presenter is first built, on
              // the first inject call, not when this component is constructed.
              presenterProvider = DoubleCheck.provider(AllFrequentItemsScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(AllFrequentItemsView allFrequentItemsView) {
              injectAllFrequentItemsView(allFrequentItemsView);
            }

            private AllFrequentItemsView injectAllFrequentItemsView(AllFrequentItemsView instance) {
              // Every AllFrequentItemsView injected through this component receives the same
              // memoized presenter.
              AllFrequentItemsView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          private static final class DLACS_ComponentI implements DeleteLoyaltyAccountConfirmationScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private DLACS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
            public DeleteLoyaltyAccountConfirmationScreen.Runner runner() {
              return (DeleteLoyaltyAccountConfirmationScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }
          }

          /**
           * This component backs the voiding-coupons dialog and caches its presenter for the
           * component's lifetime.
           */
          private static final class VCS_ComponentI implements VoidingCouponsScreen.Component {
            private final VCS_ComponentI vCS_ComponentI = this;

            private Provider voidingCouponsPresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private VCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // initialize() reads viewInTransCI and both ancestor components, so it has to run
              // after they are assigned.
              initialize();
            }

            private void initialize() {
              // The presenter's inputs come from three scope levels: the coupons-and-rewards flow
              // from ViewInTransCI, resources from the app component, and the loyalty service
              // helper from the logged-in component. The main scheduler and main-thread enforcer
              // factories are created here fresh rather than taken from a parent. DoubleCheck
              // keeps one VoidingCouponsPresenter for the life of this component.
              voidingCouponsPresenterProvider = DoubleCheck.provider(VoidingCouponsPresenter_Factory.create(viewInTransCI.manageCouponsAndRewardsFlowProvider,
                  readerSdkReleaseAppComponent.provideResProvider,
                  readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider,
                  Rx2SchedulerModule_ProvideMainSchedulerFactory.create(),
                  MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(VoidingCouponsDialog voidingCouponsDialog) {
              injectVoidingCouponsDialog(voidingCouponsDialog);
            }

            private VoidingCouponsDialog injectVoidingCouponsDialog(VoidingCouponsDialog instance) {
              // Every VoidingCouponsDialog injected through this component shares the single
              // memoized presenter.
              VoidingCouponsDialog_MembersInjector.injectPresenter(instance, voidingCouponsPresenterProvider.get());
              return instance;
            }
          }

          private static final class ACARS_ComponentI implements AllCouponsAndRewardsScreen.Component {
            private final ACARS_ComponentI aCARS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private ACARS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
            }

            private CouponDiscountFormatter couponDiscountFormatter() {
              // Res and both formatters are fetched from the app-level providers at each call. The
              // locale is passed on as a provider.
              return new CouponDiscountFormatter((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get(), (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get(), readerSdkReleaseAppComponent.provideLocaleProvider);
            }
          }

          private static final class CSLSDS_ComponentI implements ConfirmSendLoyaltyStatusDialogScreen.Component {
            private final CSLSDS_ComponentI cSLSDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private CSLSDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
            public ConfirmSendLoyaltyStatusDialogScreen.Runner runner() {
              return (ConfirmSendLoyaltyStatusDialogScreen.Runner) viewInTransCI.viewCustomerProfileRunnerProvider.get();
            }
          }
        }
      }
    }
  }
}
