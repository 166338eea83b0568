package com.squareup;

import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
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
import com.squareup.ui.crm.cards.RemovingCardOnFileDialog;
import com.squareup.ui.crm.cards.RemovingCardOnFileDialog_MembersInjector;
import com.squareup.ui.crm.cards.RemovingCardOnFilePresenter_Factory;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsDialog;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsDialog_MembersInjector;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsPresenter_Factory;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsCoordinator;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsCoordinator;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of a nested chain of components. Each nested component gets every ancestor through its
 * constructor and reads their provider fields directly, so a child keeps all of its ancestors
 * reachable for as long as the child lives.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Children read addInTransCI.addCustomerToSaleRunnerProvider and
         * manageCouponsAndRewardsFlowProvider. Those fields need to be set before any child that
         * reads them in its own initialize() is constructed.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final AddInTransCI addInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private static final class AFIS_ComponentI implements AllFrequentItemsScreen.Component {
            private final AddInTransCI addInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private Provider presenterProvider;

            private void initialize() {
              // DoubleCheck memoizes the presenter. The first get() builds it, and later calls
              // return that same instance for the life of this component, so every
              // AllFrequentItemsView injected here shares one presenter. The factory gets
              // providers rather than instances, so the runner and Res are fetched when the
              // presenter is first built, not at this line.
              this.presenterProvider = DoubleCheck.provider(AllFrequentItemsScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(AllFrequentItemsView view) {
              injectAllFrequentItemsView(view);
            }

            private AllFrequentItemsView injectAllFrequentItemsView(AllFrequentItemsView instance) {
              AllFrequentItemsView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }

            /**
             * Only the app component and addInTransCI are stored, because nothing else is read.
             * The other ancestor arguments are accepted but not kept.
             */
            private AFIS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.addInTransCI = addInTransCI;

              // initialize() has to stay after the field assignments. It dereferences addInTransCI
              // and readerSdkReleaseAppComponent, so calling it first would throw a
              // NullPointerException.
              initialize();
            }
          }

          private static final class CSLSDS_ComponentI implements ConfirmSendLoyaltyStatusDialogScreen.Component {
            private final CSLSDS_ComponentI cSLSDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private CSLSDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            @Override
            public ConfirmSendLoyaltyStatusDialogScreen.Runner runner() {
              // This is whatever addCustomerToSaleRunnerProvider yields, cast to this screen's
              // Runner type. The same provider backs several sibling screens, so the object must
              // implement each of their Runner interfaces or the cast throws ClassCastException.
              return (ConfirmSendLoyaltyStatusDialogScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }
          }

          private static final class LSBDS_ComponentI implements LoyaltySectionBottomDialogScreen.Component {
            private final LSBDS_ComponentI lSBDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private LSBDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            @Override
            public LoyaltySectionBottomDialogScreen.Runner runner() {
              // This shares the add-customer runner with the sibling screens, so the same cast
              // rule applies: the runner object must implement this Runner interface too.
              return (LoyaltySectionBottomDialogScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }

            @Override
            public PointsTermsFormatter pointsFormatter() {
              // Every call builds a new NoLoyaltySettings and a new PointsTermsFormatter, and
              // nothing is cached here. Res is resolved immediately, while the locale is passed
              // along as its provider.
              NoLoyaltySettings loyaltySettings = new NoLoyaltySettings();
              return new PointsTermsFormatter(loyaltySettings, readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }
          }

          private static final class VCS_ComponentI implements VoidingCouponsScreen.Component {
            private final VCS_ComponentI vCS_ComponentI = this;

            private Provider voidingCouponsPresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private VCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              // Must follow the assignments. initialize() reads addInTransCI,
              // readerSdkReleaseAppComponent and readerSdkReleaseLoggedInComponentImpl.
              initialize();
            }

            private void initialize() {
              // The presenter is memoized per VCS_ComponentI. It takes
              // manageCouponsAndRewardsFlowProvider rather than the add-customer runner that most
              // siblings use. It also takes the main scheduler and main-thread enforcer from their
              // module factories.
              this.voidingCouponsPresenterProvider = DoubleCheck.provider(VoidingCouponsPresenter_Factory.create(addInTransCI.manageCouponsAndRewardsFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(VoidingCouponsDialog dialog) {
              injectVoidingCouponsDialog(dialog);
            }

            private VoidingCouponsDialog injectVoidingCouponsDialog(VoidingCouponsDialog instance) {
              // Repeated injections receive the same presenter because the provider is wrapped by
              // DoubleCheck.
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

            private final AddInTransCI addInTransCI;

            private ACARS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            /**
             * Builds a new CouponDiscountFormatter on each call from the app-level Res and the
             * short-money and percentage formatters. The locale goes in as a provider here,
             * whereas the coordinator receives locale() as a resolved value.
             */
            private CouponDiscountFormatter couponDiscountFormatter() {
              Res res = (Res) readerSdkReleaseAppComponent.provideResProvider.get();
              Formatter shortMoneyFormatter = (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get();
              Formatter percentageFormatter = (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get();
              return new CouponDiscountFormatter(res, shortMoneyFormatter, percentageFormatter, readerSdkReleaseAppComponent.provideLocaleProvider);
            }

            @Override
            public AllCouponsAndRewardsCoordinator coordinator() {
              // Reads the provider directly instead of calling runner(). Changing what runner()
              // returns therefore does not change the runner the coordinator gets.
              AllCouponsAndRewardsScreen.Runner runner = (AllCouponsAndRewardsScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
              return new AllCouponsAndRewardsCoordinator(runner, (Res) readerSdkReleaseAppComponent.provideResProvider.get(), couponDiscountFormatter(), readerSdkReleaseAppComponent.locale());
            }

            @Override
            public com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen.Runner runner() {
              return (AllCouponsAndRewardsScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }
          }

          private static final class MCARS_ComponentI implements ManageCouponsAndRewardsScreen.Component {
            private final MCARS_ComponentI mCARS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private MCARS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              initialize();
            }

            /**
             * Same construction as ACARS_ComponentI.couponDiscountFormatter(). A change to one is
             * not picked up by the other.
             */
            private CouponDiscountFormatter couponDiscountFormatter() {
              Res res = (Res) readerSdkReleaseAppComponent.provideResProvider.get();
              Formatter shortMoneyFormatter = (Formatter) readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider.get();
              Formatter percentageFormatter = (Formatter) readerSdkReleaseAppComponent.providePercentageFormatterProvider.get();
              return new CouponDiscountFormatter(res, shortMoneyFormatter, percentageFormatter, readerSdkReleaseAppComponent.provideLocaleProvider);
            }

            private void initialize() {
              // There is one ErrorsBarPresenter per MCARS_ComponentI. Every ErrorsBarView injected
              // through this component shares it, and views injected through another instance get
              // a different presenter.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public ManageCouponsAndRewardsCoordinator coordinator() {
              // The runner comes from manageCouponsAndRewardsFlowProvider, the same source the
              // voiding-coupons presenter uses, not from the add-customer runner. Each call builds
              // a new coordinator and a new coupon formatter.
              return new ManageCouponsAndRewardsCoordinator((ManageCouponsAndRewardsScreen.Runner) addInTransCI.manageCouponsAndRewardsFlowProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), couponDiscountFormatter(), readerSdkReleaseAppComponent.locale());
            }

            @Override
            public com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen.Runner runner() {
              return (ManageCouponsAndRewardsScreen.Runner) addInTransCI.manageCouponsAndRewardsFlowProvider.get();
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              // Always hands out the memoized presenter, so injecting a second view does not
              // create a second presenter.
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          private static final class RCOFS_ComponentI implements RemovingCardOnFileScreen.Component {
            private final RCOFS_ComponentI rCOFS_ComponentI = this;

            private Provider removingCardOnFilePresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private RCOFS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              // Must follow the assignments. initialize() reads addInTransCI,
              // readerSdkReleaseAppComponent and readerSdkReleaseLoggedInComponentImpl.
              initialize();
            }

            private void initialize() {
              // Memoized per component. It reaches back to the logged-in component for
              // realRolodexServiceHelperProvider, which is why that ancestor has to be stored
              // before initialize() runs.
              this.removingCardOnFilePresenterProvider = DoubleCheck.provider(RemovingCardOnFilePresenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(RemovingCardOnFileDialog dialog) {
              injectRemovingCardOnFileDialog(dialog);
            }

            private RemovingCardOnFileDialog injectRemovingCardOnFileDialog(
                RemovingCardOnFileDialog instance) {
              RemovingCardOnFileDialog_MembersInjector.injectPresenter(instance, removingCardOnFilePresenterProvider.get());
              return instance;
            }
          }

          private static final class FCDS_ComponentI implements FailedContactDeletionScreen.Component {
            private final FCDS_ComponentI fCDS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private FCDS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            @Override
            public FailedContactDeletionScreen.Runner runner() {
              // Cast from the shared add-customer runner; a ClassCastException here means that
              // object lacks this screen's Runner interface.
              return (FailedContactDeletionScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }
          }

          /**
           * Stores its ancestors but declares no bindings of its own in this class.
           */
          private static final class DSCCS_ComponentI implements DeleteSingleCustomerConfirmationScreen.Component {
            private final DSCCS_ComponentI dSCCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private DSCCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }
          }
        }
      }
    }
  }
}
