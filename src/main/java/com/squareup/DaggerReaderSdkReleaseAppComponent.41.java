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
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.ChooseCustomerScopeRunner;
import com.squareup.ui.crm.ChooseCustomerScopeRunner_Factory;
import com.squareup.ui.crm.ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory;
import com.squareup.ui.crm.ChooseCustomerScope_Module_RolodexContactLoaderFactory;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.CreateNoteView;
import com.squareup.ui.crm.cards.CreateNoteView_MembersInjector;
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
import com.squareup.util.Res;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The root component. Each nested component below keeps references to every enclosing level, so it
 * can read the providers that level owns.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * This self-reference gives nested components a field of the same name and type to receive the
   * root through.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * This holds bindings that live for one logged-in session. Nested components read its providers,
   * such as the rolodex service helper, currency and gift cards.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * This is the activity-level component. Its presenterProvider and activity providers, such as
     * flow and browser launcher, are shared by all screen components nested under it.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * The buyer-scope component sits between the activity level and the view-in-transaction
       * level. It is passed down so deeper components keep the full parent chain.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Screen components below take this instance and read the runner and flow providers it
         * owns, such as viewCustomerProfileRunnerProvider, addCardOnFileFlowProvider and
         * adjustPointsFlowProvider.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private Provider<CustomerActivityHelper> customerActivityHelperProvider;

          /**
           * This component provides the customer activity view. Its presenter lives as long as
           * this component instance.
           */
          private static final class CAS_ComponentI implements CustomerActivityScreen.Component {
            private final CAS_ComponentI cAS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private CAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // initialize() reads the parent fields set just above. Calling it before those
              // assignments would pass null providers into the factories.
              initialize();
            }

            private Provider<CustomerActivityHelper> customerActivityHelperProvider;

            private Provider presenterProvider;

            /**
             * Order matters here: a provider must be assigned before any later factory that takes
             * it as an argument, because create() captures the current field value.
             */
            private void initialize() {
              // This component builds its own helper provider and does not reuse the one held by
              // the enclosing ViewInTransCI. It is assigned before the presenter provider because
              // the presenter factory captures it.
              customerActivityHelperProvider = CustomerActivityHelper_Factory.create(readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideServerProvider);
              // Only the presenter is wrapped in DoubleCheck, so every view injected through this
              // component shares one presenter built on first get(). The helper provider it wraps
              // is unscoped, and it is read only during that single construction.
              presenterProvider = DoubleCheck.provider(CustomerActivityScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, customerActivityHelperProvider, viewInTransCI.realRolodexEventLoaderProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(CustomerActivityView view) {
              injectCustomerActivityView(view);
            }

            private CustomerActivityView injectCustomerActivityView(
                CustomerActivityView instance) {
              // presenterProvider.get() returns the same instance for every view injected by this
              // component, so views that share the component also share presenter state.
              CustomerActivityView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * This component's runner is scoped per instance, and its contact loaders are created
           * fresh on each request.
           */
          private static final class CCS_ComponentI implements ChooseCustomerScope.Component {
            private final CCS_ComponentI cCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final ChooseCustomerScope.Module module;

            private CCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // The module holds no injected state and is created once per component. Both loader
              // factories below receive this same instance.
              this.module = new ChooseCustomerScope.Module();
              initialize();
            }

            private Provider<RolodexContactLoader> rolodexContactLoaderProvider;

            private Provider<RolodexContactLoader> recentRolodexContactLoaderProvider;

            private Provider<ChooseCustomerScopeRunner> chooseCustomerScopeRunnerProvider;

            private void initialize() {
              // This loader factory is unscoped, so each get() builds a new loader. The runner is
              // scoped, so it keeps whichever loaders it received when it was first built.
              rolodexContactLoaderProvider = ChooseCustomerScope_Module_RolodexContactLoaderFactory.create(module, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider);
              // This uses the same inputs as the loader above but a different module method, so
              // the runner gets two separate loader instances.
              recentRolodexContactLoaderProvider = ChooseCustomerScope_Module_RecentRolodexContactLoaderFactory.create(module, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider);
              // The runner is scoped by DoubleCheck, so one runner exists per component instance.
              // Both loader providers must be assigned before this line because the factory
              // captures them.
              chooseCustomerScopeRunnerProvider = DoubleCheck.provider(ChooseCustomerScopeRunner_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkMainActivityComponentImpl.chooseCustomerFlowProvider, readerSdkMainActivityComponentImpl.realEditCustomerFlowProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), rolodexContactLoaderProvider, recentRolodexContactLoaderProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            }
          }

          /**
           * This component injects both the note view and its errors bar from one set of scoped
           * presenters.
           */
          private static final class CNS_ComponentI implements CreateNoteScreen.Component {
            private final CNS_ComponentI cNS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private CNS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private Provider presenterProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private void initialize() {
              // DoubleCheck keeps one ErrorsBarPresenter per component instance. Both inject
              // methods below rely on it, so the errors bar view and the note presenter see the
              // same object.
              errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // errorsBarPresenterProvider is assigned first, so the note presenter and any
              // ErrorsBarView injected here share the same errors bar presenter instance.
              presenterProvider = DoubleCheck.provider(CreateNoteScreen_Presenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, errorsBarPresenterProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(CreateNoteView view) {
              injectCreateNoteView(view);
            }

            /**
             * This injects the scoped errors bar presenter. The returned instance is the argument
             * itself, and the caller ignores it.
             */
            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            /**
             * Every CreateNoteView injected here receives the same scoped presenter.
             */
            private CreateNoteView injectCreateNoteView(CreateNoteView instance) {
              CreateNoteView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * This component's save-card presenter is scoped per instance.
           */
          private static final class CSCS_ComponentI implements CustomerSaveCardScreen.Component {
            private final CSCS_ComponentI cSCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private CSCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private Provider presenterProvider;

            private void initialize() {
              // The presenter is scoped to this component. Its dependencies come from all three
              // enclosing levels, and the save-card dependencies come from a companion factory
              // that takes no arguments.
              presenterProvider = DoubleCheck.provider(CustomerSaveCardScreen_Presenter_Factory.create(viewInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider, readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory.create()));
            }

            @Override
            public void inject(CustomerSaveCardView view) {
              injectCustomerSaveCardView(view);
            }

            private CustomerSaveCardView injectCustomerSaveCardView(
                CustomerSaveCardView instance) {
              CustomerSaveCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * This component creates the coordinator on each request, while the errors bar presenter
           * is held once per component.
           */
          private static final class APS_ComponentI implements AdjustPointsScreen.Component {
            private final APS_ComponentI aPS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private APS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private void initialize() {
              // This is the only scoped binding in this component. The coordinator and the
              // ErrorsBarView share it.
              errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public void inject(ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public AdjustPointsCoordinator adjustPointsCoordinator() {
              // A new coordinator is built on every call, but it receives the same scoped
              // ErrorsBarPresenter as the ErrorsBarView injected above. The runner comes from
              // adjustPointsFlowProvider and is cast to AdjustPointsScreen.Runner, so that
              // provider's object must implement this interface.
              return new AdjustPointsCoordinator((AdjustPointsScreen.Runner) viewInTransCI.adjustPointsFlowProvider.get(), new NoLoyaltySettings(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), errorsBarPresenterProvider.get(), pointsTermsFormatter());
            }

            /**
             * A fresh formatter and a fresh NoLoyaltySettings are built on every call. The locale
             * is passed as a provider rather than a value, so it is resolved when the formatter
             * reads it.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }
          }

          /**
           * This component holds no state beyond its parent references, and each coordinator
           * request builds new objects.
           */
          private static final class VLBS_ComponentI implements ViewLoyaltyBalanceScreen.Component {
            private final VLBS_ComponentI vLBS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private VLBS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              // This component has no scoped bindings, so it has no initialize(). Everything it
              // hands out is built per call.
              this.viewInTransCI = viewInTransCI;
            }

            @Override
            public ViewLoyaltyBalanceCoordinator viewLoyaltyBalanceCoordinator() {
              // The same adjustPointsFlowProvider that serves the adjust-points screen is cast to
              // ViewLoyaltyBalanceScreen.Runner here. Its object must implement both runner
              // interfaces, or this cast throws ClassCastException at runtime.
              return new ViewLoyaltyBalanceCoordinator((ViewLoyaltyBalanceScreen.Runner) viewInTransCI.adjustPointsFlowProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), pointsTermsFormatter());
            }

            /**
             * This mirrors the formatter builder in the adjust-points component. Each coordinator
             * request gets its own formatter instance.
             */
            private PointsTermsFormatter pointsTermsFormatter() {
              return new PointsTermsFormatter(new NoLoyaltySettings(), readerSdkReleaseAppComponent.provideLocaleProvider, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }
          }
        }
      }
    }
  }
}
