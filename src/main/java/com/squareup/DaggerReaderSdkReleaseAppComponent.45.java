package com.squareup;
import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.settings.server.Features;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountDialog;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountDialog_MembersInjector;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountPresenter;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountPresenter_Factory;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.MergingCustomersDialog;
import com.squareup.ui.crm.cards.MergingCustomersDialog_MembersInjector;
import com.squareup.ui.crm.cards.MergingCustomersPresenter;
import com.squareup.ui.crm.cards.MergingCustomersPresenter_Factory;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingCoordinator;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.profile.BirthdayFormatter;
import com.squareup.ui.crm.v2.profile.ExpiringPointsCoordinator;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.PersonalInformationSectionModuleV2;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.crm.v2.profile.RewardRecyclerViewHelper;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersCoordinator;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * This is the logged-in component. Screen components reach session-level helpers through it,
   * such as the rolodex and loyalty service helpers.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * This is the activity-level component. It keeps references to the app and logged-in
     * components so that nested screen components can reach bindings at every outer scope.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * This is the buyer-scope component nested inside the activity component. It holds all of
       * its ancestors so that children can resolve bindings from any of them directly.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * This is the AddInTransC scope. The screen components below take their runners and flows
         * from it: addCustomerToSaleRunnerProvider and mergeCustomersFlowProvider.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final AddInTransCI addInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * This component backs MergingCustomersScreen. Its only scoped state is the memoized
           * MergingCustomersPresenter, so the presenter lives exactly as long as this component
           * does.
           */
          private static final class MCS_ComponentI implements MergingCustomersScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private Provider<MergingCustomersPresenter> mergingCustomersPresenterProvider;

            private MCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              // initialize() must run after the parent fields above are assigned. Its factory
              // calls read addInTransCI and the app and logged-in components, so calling it
              // earlier would dereference null parents.
              initialize();
            }

            /**
             * The factories receive providers whose generic types are not checked at this point.
             * The annotation only silences the resulting unchecked warning.
             */
            @SuppressWarnings("unchecked")
            private void initialize() {
              // DoubleCheck.provider memoizes the factory. The first get() builds the presenter
              // and later calls return that same instance for the life of this component, with
              // thread-safe lazy creation. Removing the wrapper would give each injected dialog
              // its own presenter.
              this.mergingCustomersPresenterProvider = DoubleCheck.provider(MergingCustomersPresenter_Factory.create(addInTransCI.mergeCustomersFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(MergingCustomersDialog target) {
              injectMergingCustomersDialog(target);
            }

            private MergingCustomersDialog injectMergingCustomersDialog(MergingCustomersDialog instance) {
              // Every dialog injected through the same MCS_ComponentI shares the one memoized
              // presenter. A new presenter appears only when a new component instance is created.
              MergingCustomersDialog_MembersInjector.injectPresenter(instance, mergingCustomersPresenterProvider.get());
              return instance;
            }
          }

          /**
           * This component backs ReviewCustomerForMergingScreen. It keeps no providers of its own
           * and builds a new coordinator graph on each call.
           */
          private static final class RCFMS_ComponentI implements ReviewCustomerForMergingScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final RCFMS_ComponentI rCFMS_ComponentI = this;

            private RCFMS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
             * The formatter takes two date formats from the app component: one without the year
             * and one with it. A new formatter is created for every renderer.
             */
            private BirthdayFormatter birthdayFormatter() {
              return new BirthdayFormatter(readerSdkReleaseAppComponent.longFormNoYearDateFormat(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            /**
             * This reads the Application from appBootstrapModule on each call. The email, phone
             * and map flags are evaluated independently, so each one performs its own lookup.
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

            /**
             * A new renderer is built on every call, and the three app-availability flags are
             * recomputed each time from the Application. Nothing here caches them, so a change in
             * installed apps is seen by the next coordinator but not by one already built.
             */
            private PersonalInformationViewDataRenderer personalInformationViewDataRenderer() {
              return new PersonalInformationViewDataRenderer(birthdayFormatter(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), emailAppAvailableBoolean(), phoneAppAvailableBoolean(), mapAppAvailableBoolean(), (RolodexMerchantLoader) readerSdkMainActivityComponentImpl.realRolodexMerchantLoaderProvider.get(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get());
            }

            /**
             * Each call returns a fresh coordinator with a fresh renderer and BirthdayFormatter.
             * Only the runner and Res come from providers, so only those can be shared between
             * calls.
             */
            @Override
            public ReviewCustomerForMergingCoordinator coordinator() {
              // mergeCustomersFlowProvider feeds both this runner cast and the
              // MergingCustomersPresenter. Whatever it supplies must implement
              // ReviewCustomerForMergingScreen.Runner, or this call throws ClassCastException.
              return new ReviewCustomerForMergingCoordinator((ReviewCustomerForMergingScreen.Runner) addInTransCI.mergeCustomersFlowProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), personalInformationViewDataRenderer());
            }
          }

          /**
           * This component backs DeletingLoyaltyAccountScreen. It holds one memoized presenter
           * shared by every dialog it injects.
           */
          private static final class DLAS_ComponentI implements DeletingLoyaltyAccountScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final DLAS_ComponentI dLAS_ComponentI = this;

            private Provider<DeletingLoyaltyAccountPresenter> deletingLoyaltyAccountPresenterProvider;

            private DLAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            @SuppressWarnings("unchecked")
            private void initialize() {
              // The presenter's dependencies come from three scopes: the runner from the
              // AddInTransC scope, Res from the app component, and the loyalty service helper from
              // the logged-in component. The memoized presenter therefore holds references that
              // live at least as long as those scopes.
              this.deletingLoyaltyAccountPresenterProvider = DoubleCheck.provider(DeletingLoyaltyAccountPresenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(DeletingLoyaltyAccountDialog target) {
              injectDeletingLoyaltyAccountDialog(target);
            }

            private DeletingLoyaltyAccountDialog injectDeletingLoyaltyAccountDialog(
                DeletingLoyaltyAccountDialog instance) {
              DeletingLoyaltyAccountDialog_MembersInjector.injectPresenter(instance, deletingLoyaltyAccountPresenterProvider.get());
              return instance;
            }
          }

          /**
           * This component backs DeleteLoyaltyAccountConfirmationScreen. It only exposes the
           * shared runner and keeps no state of its own.
           */
          private static final class DLACS_ComponentI implements DeleteLoyaltyAccountConfirmationScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final DLACS_ComponentI dLACS_ComponentI = this;

            private DLACS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
            public DeleteLoyaltyAccountConfirmationScreen.Runner runner() {
              // This cast succeeds only if the object from addCustomerToSaleRunnerProvider
              // implements DeleteLoyaltyAccountConfirmationScreen.Runner. The same provider is
              // also cast to the ExpiringPointsScreen and SeeAllRewardTiersScreen runners, so that
              // one object must implement all of them or a ClassCastException is thrown here.
              return (DeleteLoyaltyAccountConfirmationScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }
          }

          /**
           * This component backs ExpiringPointsScreen. It supplies the coordinator, the runner and
           * ErrorsBarView injection, and the errors-bar presenter is its only memoized value.
           */
          private static final class EPS_ComponentI implements ExpiringPointsScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final EPS_ComponentI ePS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private EPS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private PointsTermsFormatter pointsTermsFormatter() {
              // The locale provider is passed as the provider itself, not as a resolved value.
              // When the locale is read is therefore left to PointsTermsFormatter. Res, by
              // contrast, is resolved once when this formatter is built.
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private void initialize() {
              // The ErrorsBarPresenter is memoized per EPS_ComponentI. Every ErrorsBarView
              // injected through one component instance shares a single presenter.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView target) {
              injectErrorsBarView(target);
            }

            @Override
            public ExpiringPointsCoordinator coordinator() {
              // The runner passed to the coordinator is the same provider result that runner()
              // returns. Both depend on that object implementing ExpiringPointsScreen.Runner.
              return new ExpiringPointsCoordinator((ExpiringPointsScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get(), pointsTermsFormatter(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            @Override
            public ExpiringPointsScreen.Runner runner() {
              return (ExpiringPointsScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }

            /**
             * Injection mutates the view passed in. The returned reference is the same object, and
             * the caller may ignore it.
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          /**
           * This component backs SeeAllRewardTiersScreen. Apart from the runner, Res and Features,
           * everything the coordinator uses is created new on each call.
           */
          private static final class SARTS_ComponentI implements SeeAllRewardTiersScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final SARTS_ComponentI sARTS_ComponentI = this;

            private SARTS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
            }

            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            /**
             * rewardAdapterHelper and rewardRecyclerViewHelper each call pointsTermsFormatter()
             * themselves. A single coordinator therefore ends up with two distinct formatter
             * instances.
             */
            private RewardAdapterHelper rewardAdapterHelper() {
              return new RewardAdapterHelper(new NoLoyaltySettings(), pointsTermsFormatter());
            }

            private RewardRecyclerViewHelper rewardRecyclerViewHelper() {
              return new RewardRecyclerViewHelper(new NoLoyaltySettings(), pointsTermsFormatter(), readerSdkMainActivityComponentImpl.recyclerFactory());
            }

            @Override
            public SeeAllRewardTiersCoordinator coordinator() {
              // Each call creates separate NoLoyaltySettings instances: one here, one in
              // rewardAdapterHelper and one in rewardRecyclerViewHelper, plus one inside each
              // PointsTermsFormatter. None of these objects is shared between the helpers.
              return new SeeAllRewardTiersCoordinator((SeeAllRewardTiersScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), rewardAdapterHelper(), new NoLoyaltySettings(), (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(), rewardRecyclerViewHelper());
            }

            @Override
            public SeeAllRewardTiersScreen.Runner runner() {
              return (SeeAllRewardTiersScreen.Runner) addInTransCI.addCustomerToSaleRunnerProvider.get();
            }
          }

          private static final class AFIS_ComponentI implements AllFrequentItemsScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final AFIS_ComponentI aFIS_ComponentI = this;

            private Provider presenterProvider;

            private AFIS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
          }
        }
      }
    }
  }
}
