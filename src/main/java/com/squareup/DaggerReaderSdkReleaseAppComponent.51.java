package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.loyalty.NoLoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.ChooseCustomerCoordinator;
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.ChooseCustomerScopeRunner;
import com.squareup.ui.crm.ChooseCustomerScopeRunner_Factory;
import com.squareup.ui.crm.ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory;
import com.squareup.ui.crm.ChooseCustomerScope_Module_RolodexContactLoaderFactory;
import com.squareup.ui.crm.ChooseCustomerScreen;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import com.squareup.ui.crm.cards.CustomerActivityHelper_Factory;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.CustomerActivityScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.CustomerActivityView;
import com.squareup.ui.crm.cards.CustomerActivityView_MembersInjector;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.CustomerSaveCardView;
import com.squareup.ui.crm.cards.CustomerSaveCardView_MembersInjector;
import com.squareup.ui.crm.cards.loyalty.AdjustPointsCoordinator;
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen;
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceCoordinator;
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.systempermissions.SystemPermissionRevokedPresenter;
import com.squareup.ui.systempermissions.SystemPermissionRevokedScreen;
import com.squareup.util.Res;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested component is a static class, so it cannot reach its
 * enclosing instances implicitly; it keeps explicit references to every ancestor and reads their
 * provider fields directly.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Read by nested components, both as a Provider passed into factories and through get() when a
   * value is needed at construction time.
   */
  private Provider<Res> provideResProvider;

  /**
   * Child of the app component. It holds the app component so that its descendants can read
   * app-level providers through it.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl
      implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level component. Its descendants read activity providers such as the flow and
     * browser launcher providers from it.
     */
    private static final class ReaderSdkMainActivityComponentImpl
        implements ReaderSdkMainActivityComponent {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Buyer-scope component, one nesting level below the activity component.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        /**
         * Component for the CrmScope.AddInTransC scope. The screen components below take this
         * instance and read flow providers from it, such as adjustPointsFlowProvider and
         * addCardOnFileFlowProvider.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private final AddInTransCI addInTransCI = this;

          private Provider<CustomerActivityHelper> customerActivityHelperProvider;

          private Provider<RolodexContactLoader> rolodexContactLoaderProvider;

          /**
           * Component for the customer activity screen. Every CustomerActivityView injected
           * through one instance receives the same presenter.
           */
          private static final class CAS_ComponentI implements CustomerActivityScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private Provider presenterProvider;

            private Provider<CustomerActivityHelper> customerActivityHelperProvider;

            @Override
            public void inject(CustomerActivityView customerActivityView) {
              injectCustomerActivityView(customerActivityView);
            }

            /**
             * The ancestor fields must be assigned before initialize(), because initialize()
             * dereferences them and would throw NullPointerException if they were still null.
             */
            private CAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private void initialize() {
              // This helper provider is not wrapped in DoubleCheck. Because the presenter below is
              // memoized, though, it is asked for a helper only once, when the presenter is first
              // built.
              this.customerActivityHelperProvider = CustomerActivityHelper_Factory.create(readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideServerProvider);
              // DoubleCheck memoizes the presenter per component instance. Without it, each
              // injected view would get its own presenter. A new CAS_ComponentI still starts with
              // a fresh presenter.
              this.presenterProvider = DoubleCheck.provider(CustomerActivityScreen_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, customerActivityHelperProvider, addInTransCI.realRolodexEventLoaderProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            /**
             * Returns the same instance it was given, after the presenter has been set on it.
             */
            private CustomerActivityView injectCustomerActivityView(
                CustomerActivityView instance) {
              CustomerActivityView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for the loyalty balance screen. It has no initialize() and caches nothing,
           * so each coordinator call builds new objects.
           */
          private static final class VLBS_ComponentI implements ViewLoyaltyBalanceScreen.Component {
            private final VLBS_ComponentI vLBS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            /**
             * Builds a new formatter on every call. Locale is passed as a Provider and read later,
             * while Res is resolved immediately.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public ViewLoyaltyBalanceCoordinator viewLoyaltyBalanceCoordinator() {
              // The cast relies on the object from adjustPointsFlowProvider implementing
              // ViewLoyaltyBalanceScreen.Runner. If it does not, this throws ClassCastException.
              // AdjustPointsCoordinator casts the same provider's object to
              // AdjustPointsScreen.Runner.
              return new ViewLoyaltyBalanceCoordinator((ViewLoyaltyBalanceScreen.Runner) addInTransCI.adjustPointsFlowProvider.get(), readerSdkReleaseAppComponent.provideResProvider.get(), pointsTermsFormatter());
            }

            private VLBS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

          /**
           * Component for the adjust points screen. The coordinator and any injected ErrorsBarView
           * share one ErrorsBarPresenter per instance.
           */
          private static final class APS_ComponentI implements AdjustPointsScreen.Component {
            private final APS_ComponentI aPS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            /**
             * Same construction as the loyalty balance component: a new formatter with
             * NoLoyaltySettings on every call.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public AdjustPointsCoordinator adjustPointsCoordinator() {
              // The errors bar presenter comes from the memoized provider, so the coordinator and
              // injected ErrorsBarView hold the same object. The cast fails with
              // ClassCastException if the provided object does not implement
              // AdjustPointsScreen.Runner.
              return new AdjustPointsCoordinator((AdjustPointsScreen.Runner) addInTransCI.adjustPointsFlowProvider.get(), new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideResProvider.get(), errorsBarPresenterProvider.get(), pointsTermsFormatter());
            }

            @Override
            public void inject(ErrorsBarView errorsBarView) {
              injectErrorsBarView(errorsBarView);
            }

            /**
             * The ancestor fields are assigned before initialize(), matching the order used by the
             * other screen components.
             */
            private APS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private void initialize() {
              // DoubleCheck is what makes the presenter shared. Without it, the coordinator and
              // the view would each get a separate presenter.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for the save card screen. Its presenter is memoized per instance.
           */
          private static final class CSCS_ComponentI implements CustomerSaveCardScreen.Component {
            private final CSCS_ComponentI cSCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private Provider presenterProvider;

            @Override
            public void inject(CustomerSaveCardView customerSaveCardView) {
              injectCustomerSaveCardView(customerSaveCardView);
            }

            private CSCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private void initialize() {
              // The dependencies come from three levels: app, logged-in and AddInTransCI. Each of
              // those fields must already be set on its owner before this component is built, or a
              // null Provider reaches the factory.
              this.presenterProvider = DoubleCheck.provider(CustomerSaveCardScreen_Presenter_Factory.create(addInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider, readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory.create()));
            }

            private CustomerSaveCardView injectCustomerSaveCardView(
                CustomerSaveCardView instance) {
              CustomerSaveCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for the choose customer scope. It owns one runner that every child screen
           * component shares.
           */
          private static final class CCS_ComponentI implements ChooseCustomerScope.Component {
            private final CCS_ComponentI cCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private Provider<RolodexContactLoader> rolodexContactLoaderProvider;

            private Provider<RolodexContactLoader> recentRolodexContactLoaderProvider;

            private Provider<ChooseCustomerScopeRunner> chooseCustomerScopeRunnerProvider;

            @Override
            public ChooseCustomerScopeRunner runner() {
              // Returns the memoized runner, so repeated calls, and the runner() and coordinator()
              // of child components, all see one object per scope instance.
              return chooseCustomerScopeRunnerProvider.get();
            }

            @Override
            public ChooseCustomerScreen.Component chooseCustomerScreen() {
              // Builds a new child component on every call. The children hold no runner of their
              // own and read the one held by this instance.
              return new CCS2_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, addInTransCI, this);
            }

            private CCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;
              // The module must exist before initialize(), because both contact loader factories
              // take it as their first argument.
              this.module = new ChooseCustomerScope.Module();

              initialize();
            }

            private void initialize() {
              // The two loader providers are not wrapped in DoubleCheck, so each get() goes back
              // to the factory. The memoized runner asks for one loader of each kind when it is
              // first built.
              this.rolodexContactLoaderProvider = ChooseCustomerScope_Module_RolodexContactLoaderFactory.create(module, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider);
              this.recentRolodexContactLoaderProvider = ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory.create(module, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider);
              // The runner is memoized per scope instance. It receives the loader Providers, not
              // loaders, so when loaders are fetched is up to the runner.
              this.chooseCustomerScopeRunnerProvider = DoubleCheck.provider(ChooseCustomerScopeRunner_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkMainActivityComponentImpl.chooseCustomerFlowProvider, readerSdkMainActivityComponentImpl.realEditCustomerFlowProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), rolodexContactLoaderProvider, recentRolodexContactLoaderProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            }

            /**
             * Screen component under CCS_ComponentI. It reads the runner through the parent
             * reference, so it must be built with a fully initialized parent.
             */
            private static final class CCS2_ComponentI implements ChooseCustomerScreen.Component {
              private final CCS2_ComponentI cCS2_ComponentI = this;

              private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

              private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

              private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

              private final RealBuyerScopeComponentI realBuyerScopeComponentI;

              private final AddInTransCI addInTransCI;

              private final CCS_ComponentI cCS_ComponentI;

              @Override
              public ChooseCustomerCoordinator coordinator() {
                // Passes the parent's shared runner into a new coordinator. Each call returns a
                // new coordinator around the same runner.
                return new ChooseCustomerCoordinator(cCS_ComponentI.chooseCustomerScopeRunnerProvider.get(), readerSdkReleaseAppComponent.provideResProvider.get());
              }

              @Override
              public ChooseCustomerScreen.Runner runner() {
                // Returns the same runner object that the parent's runner() returns.
                return cCS_ComponentI.chooseCustomerScopeRunnerProvider.get();
              }

              private CCS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                  ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                  ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                  RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI,
                  CCS_ComponentI cCS_ComponentI) {
                this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
                this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
                this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
                this.realBuyerScopeComponentI = realBuyerScopeComponentI;
                this.addInTransCI = addInTransCI;
                this.cCS_ComponentI = cCS_ComponentI;
              }
            }

            /**
             * Assigned in the constructor before initialize(), which reads it.
             */
            private final ChooseCustomerScope.Module module;
          }
        }
      }

      private static final class SPRS_ComponentI implements SystemPermissionRevokedScreen.Component {
        private final SPRS_ComponentI sPRS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private Provider<SystemPermissionRevokedPresenter> systemPermissionRevokedPresenterProvider;
      }
    }
  }
}
