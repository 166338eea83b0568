package com.squareup;

import com.squareup.crm.RolodexMerchantLoader;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountDialog;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountDialog_MembersInjector;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountPresenter;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountPresenter_Factory;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.DippedCardSpinnerView;
import com.squareup.ui.crm.cards.DippedCardSpinnerView_MembersInjector;
import com.squareup.ui.crm.cards.MergingCustomersDialog;
import com.squareup.ui.crm.cards.MergingCustomersDialog_MembersInjector;
import com.squareup.ui.crm.cards.MergingCustomersPresenter_Factory;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingCoordinator;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardSpinnerView;
import com.squareup.ui.crm.cards.SaveCardSpinnerView_MembersInjector;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountDialog;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountDialog_MembersInjector;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountPresenter;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountPresenter_Factory;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.profile.BirthdayFormatter;
import com.squareup.ui.crm.v2.profile.PersonalInformationSectionModuleV2;
import com.squareup.ui.crm.v2.profile.PersonalInformationViewDataRenderer;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import com.squareup.x2.NoX2AppModule_ProvideMaybeSquareDeviceFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component chain. Each nested component is a static class, so it captures no
 * enclosing instance and must be handed every ancestor it reads from through its constructor.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level component, nested under the logged-in component. It holds both ancestors so
     * that components below it can reach providers at any level.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Buyer-scope component. It passes all three ancestors, plus itself, down to the components
       * it contains.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        /**
         * Parent of the screen components below. Each of them reads addCardOnFileFlowProvider,
         * viewCustomerProfileRunnerProvider or mergeCustomersFlowProvider from this class, so
         * those fields must be set before any child is built.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private final ViewInTransCI viewInTransCI = this;

          /**
           * Component for DippedCardSpinnerScreen. It keeps one presenter per instance of this
           * component.
           */
          private static final class DCSS_ComponentI implements DippedCardSpinnerScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private Provider presenterProvider;

            private DCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam,
                RealBuyerScopeComponentI realBuyerScopeComponentIParam,
                ViewInTransCI viewInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.viewInTransCI = viewInTransCIParam;


              // Must stay after the five assignments above. initialize() dereferences
              // viewInTransCI, readerSdkReleaseAppComponent and the other parents, and any of them
              // still unassigned would be null there.
              initialize();

            }

            private void initialize() {
              // DoubleCheck memoizes the factory. The first get() builds the presenter, and every
              // later get() on this component returns that same object, so all views injected here
              // share one presenter. Factory.create only wraps the parent providers, so nothing
              // from the parents is resolved until that first get(). The device factory is created
              // fresh here and is not memoized.
              this.presenterProvider = DoubleCheck.provider(DippedCardSpinnerScreen_Presenter_Factory.create(viewInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.posCofDippedCardInfoProcessorProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, NoX2AppModule_ProvideMaybeSquareDeviceFactory.create()));
            }

            @Override
            public void inject(DippedCardSpinnerView dippedCardSpinnerView) {
              // The helper's return value is dropped because the view is filled in place.
              injectDippedCardSpinnerView(dippedCardSpinnerView);
            }

            private DippedCardSpinnerView injectDippedCardSpinnerView(
                DippedCardSpinnerView instance) {
              // The presenter is resolved at inject time, not at construction. The first inject
              // therefore pulls the flow, Res, processor and card-reader values from the parents
              // as they are at that moment.
              DippedCardSpinnerView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for SaveCardSpinnerScreen. It has the same shape as the dipped-card
           * component, with one memoized presenter per instance.
           */
          private static final class SCSS_ComponentI implements SaveCardSpinnerScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final SCSS_ComponentI sCSS_ComponentI = this;

            private Provider presenterProvider;

            private SCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam,
                RealBuyerScopeComponentI realBuyerScopeComponentIParam,
                ViewInTransCI viewInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.viewInTransCI = viewInTransCIParam;


              // Must run last in the constructor, for the same reason as in DCSS_ComponentI:
              // initialize() reads the parent fields.
              initialize();

            }

            private void initialize() {
              // Unlike the dipped-card presenter, this one takes the Rolodex service helper and
              // event-stream analytics instead of the card reader and device providers. Like it,
              // it is built once per component on the first get().
              this.presenterProvider = DoubleCheck.provider(SaveCardSpinnerScreen_Presenter_Factory.create(viewInTransCI.addCardOnFileFlowProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider));
            }

            @Override
            public void inject(SaveCardSpinnerView saveCardSpinnerView) {
              injectSaveCardSpinnerView(saveCardSpinnerView);
            }

            private SaveCardSpinnerView injectSaveCardSpinnerView(SaveCardSpinnerView instance) {
              SaveCardSpinnerView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for TransferringLoyaltyAccountScreen. It has one memoized presenter per
           * instance.
           */
          private static final class TLAS_ComponentI implements TransferringLoyaltyAccountScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final TLAS_ComponentI tLAS_ComponentI = this;

            private Provider<TransferringLoyaltyAccountPresenter> transferringLoyaltyAccountPresenterProvider;

            private TLAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam,
                RealBuyerScopeComponentI realBuyerScopeComponentIParam,
                ViewInTransCI viewInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.viewInTransCI = viewInTransCIParam;


              initialize();

            }

            private void initialize() {
              // The main scheduler and main-thread enforcer factories are created fresh for this
              // component and are not wrapped in DoubleCheck. The loyalty service helper comes
              // from the logged-in component, so it is shared with DLAS_ComponentI below.
              this.transferringLoyaltyAccountPresenterProvider = DoubleCheck.provider(TransferringLoyaltyAccountPresenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(TransferringLoyaltyAccountDialog transferringLoyaltyAccountDialog) {
              injectTransferringLoyaltyAccountDialog(transferringLoyaltyAccountDialog);
            }

            private TransferringLoyaltyAccountDialog injectTransferringLoyaltyAccountDialog(
                TransferringLoyaltyAccountDialog instance) {
              // The first call builds the presenter. Injecting a second dialog through the same
              // component reuses that presenter rather than making a new one.
              TransferringLoyaltyAccountDialog_MembersInjector.injectPresenter(instance, transferringLoyaltyAccountPresenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for MergingCustomersScreen. It has one memoized presenter per instance.
           */
          private static final class MCS_ComponentI implements MergingCustomersScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final MCS_ComponentI mCS_ComponentI = this;

            private Provider mergingCustomersPresenterProvider;

            private MCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam,
                RealBuyerScopeComponentI realBuyerScopeComponentIParam,
                ViewInTransCI viewInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.viewInTransCI = viewInTransCIParam;


              initialize();

            }

            private void initialize() {
              // The presenter is fed viewInTransCI.mergeCustomersFlowProvider. RCFMS_ComponentI
              // reads the same provider for its coordinator, so whatever that provider returns is
              // what both screens see.
              this.mergingCustomersPresenterProvider = DoubleCheck.provider(MergingCustomersPresenter_Factory.create(viewInTransCI.mergeCustomersFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(MergingCustomersDialog mergingCustomersDialog) {
              injectMergingCustomersDialog(mergingCustomersDialog);
            }

            private MergingCustomersDialog injectMergingCustomersDialog(
                MergingCustomersDialog instance) {
              MergingCustomersDialog_MembersInjector.injectPresenter(instance, mergingCustomersPresenterProvider.get());
              return instance;
            }
          }

          /**
           * Component for ReviewCustomerForMergingScreen. It caches nothing, so there is no
           * initialize() step and no provider field. Every object it hands out is built on demand.
           */
          private static final class RCFMS_ComponentI implements ReviewCustomerForMergingScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final RCFMS_ComponentI rCFMS_ComponentI = this;

            private RCFMS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam,
                RealBuyerScopeComponentI realBuyerScopeComponentIParam,
                ViewInTransCI viewInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.viewInTransCI = viewInTransCIParam;


            }

            /**
             * A new BirthdayFormatter is built on each call, from the long date format without the
             * year and the long date format with it.
             */
            private BirthdayFormatter birthdayFormatter() {
              return new BirthdayFormatter(readerSdkReleaseAppComponent.longFormNoYearDateFormat(), readerSdkReleaseAppComponent.longFormDateFormat());
            }

            private boolean emailAppAvailableBoolean() {
              // This is recomputed from the Application on every call, so the value reflects what
              // is available when coordinator() runs, not when this component was created. The
              // same holds for the phone and map checks below.
              return PersonalInformationSectionModuleV2.providesEmailAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean phoneAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesPhoneAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private boolean mapAppAvailableBoolean() {
              return PersonalInformationSectionModuleV2.providesMapAppAvailable(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
            }

            private PersonalInformationViewDataRenderer personalInformationViewDataRenderer() {
              // The casts are needed because the parent providers are read without a type
              // argument. get() on the parent providers returns whatever instance those providers
              // are scoped to, and this component adds no caching of its own.
              return new PersonalInformationViewDataRenderer(birthdayFormatter(), readerSdkReleaseAppComponent.longFormDateFormat(), readerSdkReleaseAppComponent.phoneNumberHelper(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), emailAppAvailableBoolean(), phoneAppAvailableBoolean(), mapAppAvailableBoolean(), (RolodexMerchantLoader) readerSdkMainActivityComponentImpl.realRolodexMerchantLoaderProvider.get(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get());
            }

            @Override
            public ReviewCustomerForMergingCoordinator coordinator() {
              // Each call builds a new coordinator and a new renderer, including the formatter and
              // the three availability checks. The runner is the object returned by
              // mergeCustomersFlowProvider, cast to ReviewCustomerForMergingScreen.Runner.
              return new ReviewCustomerForMergingCoordinator((ReviewCustomerForMergingScreen.Runner) viewInTransCI.mergeCustomersFlowProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), personalInformationViewDataRenderer());
            }
          }

          /**
           * Component for DeletingLoyaltyAccountScreen. It has one memoized presenter per
           * instance.
           */
          private static final class DLAS_ComponentI implements DeletingLoyaltyAccountScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final DLAS_ComponentI dLAS_ComponentI = this;

            private Provider<DeletingLoyaltyAccountPresenter> deletingLoyaltyAccountPresenterProvider;

            private DLAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam,
                RealBuyerScopeComponentI realBuyerScopeComponentIParam,
                ViewInTransCI viewInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.viewInTransCI = viewInTransCIParam;


              // Must stay after the field assignments, because initialize() dereferences
              // viewInTransCI and the other parents.
              initialize();

            }

            private void initialize() {
              // The dependencies are the same as for the transferring presenter: the profile
              // runner, Res, the loyalty service helper, the main scheduler and the main-thread
              // enforcer. The two presenters are still separate objects, because each component
              // keeps its own DoubleCheck.
              this.deletingLoyaltyAccountPresenterProvider = DoubleCheck.provider(DeletingLoyaltyAccountPresenter_Factory.create(viewInTransCI.viewCustomerProfileRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(DeletingLoyaltyAccountDialog deletingLoyaltyAccountDialog) {
              injectDeletingLoyaltyAccountDialog(deletingLoyaltyAccountDialog);
            }

            private DeletingLoyaltyAccountDialog injectDeletingLoyaltyAccountDialog(
                DeletingLoyaltyAccountDialog instance) {
              // Every dialog injected through one instance of this component gets the same
              // presenter.
              DeletingLoyaltyAccountDialog_MembersInjector.injectPresenter(instance, deletingLoyaltyAccountPresenterProvider.get());
              return instance;
            }
          }

          private static final class DLACS_ComponentI implements DeleteLoyaltyAccountConfirmationScreen.Component {
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final DLACS_ComponentI dLACS_ComponentI = this;
          }

        }
      }
    }
  }
}
