package com.squareup;

import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.PaymentScreenHandler;
import com.squareup.ui.buyer.emv.PaymentScreenHandler_DipRequiredFallbackHandler_Factory;
import com.squareup.ui.buyer.emv.PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory;
import com.squareup.ui.buyer.emv.PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory;
import com.squareup.ui.buyer.emv.PaymentScreenHandler_RetryableErrorScreenHandler_Factory;
import com.squareup.ui.buyer.emv.ReaderInPaymentWarningScreen;
import com.squareup.ui.buyer.emv.RealEmvScopeComponent;
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen;
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen_Presenter_Factory;
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen;
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen_Presenter_Factory;
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen;
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen_Presenter_Factory;
import com.squareup.ui.buyer.emv.progress.EmvProgressView;
import com.squareup.ui.buyer.emv.progress.EmvProgressView_MembersInjector;
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen;
import com.squareup.ui.buyer.retry.RetryTenderView;
import com.squareup.ui.buyer.retry.RetryTenderView_MembersInjector;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.ReaderWarningPresenter;
import com.squareup.ui.main.errors.ReaderWarningPresenter_Factory;
import com.squareup.ui.main.errors.ReaderWarningView;
import com.squareup.ui.main.errors.ReaderWarningView_MembersInjector;
import com.squareup.ui.main.errors.WarningScreenData;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This is the root of the component chain. Nested components reach app-level providers, such as
 * the resources and the card reader hub, through a reference to this instance.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Nested static classes have no implicit enclosing instance, so each inner component stores
   * explicit references to every enclosing component it draws providers from.
   */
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
         * The EMV scope sits inside the buyer scope. Each screen component below receives this
         * instance together with every ancestor, and keeps all of them reachable for as long as
         * the screen component lives.
         */
        private static final class RealEmvScopeComponentI implements RealEmvScopeComponent {
          private final RealEmvScopeComponentI realEmvScopeComponentI = this;
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Injection here uses only the app and main activity scopes directly. The presenter
           * comes from retryTenderPresenter().
           */
          private static final class RETS_ComponentI implements RetryEmvTenderScreen.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            /**
             * The API transaction state and resources are read from their providers at injection
             * time, once per injected view.
             */
            private RetryTenderView injectRetryTenderView(RetryTenderView instance) {
              RetryTenderView_MembersInjector.injectPresenter(instance, 
                  retryTenderPresenter());
              RetryTenderView_MembersInjector.injectApiTransactionState(instance, 
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get());
              RetryTenderView_MembersInjector.injectRes(instance, 
                  readerSdkReleaseAppComponent.provideResProvider.get());
              return instance;
            }
          }

          /**
           * This is the screen component for PinAuthorizingScreen. It holds the whole scope chain,
           * from the app component down to the EMV scope.
           */
          private static final class PAS_ComponentI implements PinAuthorizingScreen.Component {
            private Provider<PinAuthorizingScreen.Presenter> presenterProvider;
            private final PAS_ComponentI pAS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final RealEmvScopeComponentI realEmvScopeComponentI;

            private PAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                RealEmvScopeComponentI realEmvScopeComponentI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.realEmvScopeComponentI = realEmvScopeComponentI;
              // initialize() must stay after the field assignments. It reads
              // realEmvScopeComponentI and the other parent references, and running it earlier
              // would dereference null fields.
              initialize();
            }

            private void initialize() {
              // DoubleCheck memoizes the presenter per PAS_ComponentI instance, so every
              // EmvProgressView injected through this component shares one presenter. A new
              // component instance gets a new presenter. The factory receives providers, not
              // values, so runner, NFC processor, tender and amount text are resolved only when
              // the presenter is first requested.
              presenterProvider = DoubleCheck.provider(PinAuthorizingScreen_Presenter_Factory
                  .create(realEmvScopeComponentI.runnerProvider,
                      readerSdkMainActivityComponentImpl.nfcProcessorProvider,
                      readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider,
                      realEmvScopeComponentI.buyerAmountTextProvider));
            }

            /**
             * Each inject call fills the view's fields. Repeated calls on one component reuse the
             * same presenter.
             */
            @Override
            public void inject(EmvProgressView emvProgressView) {
              injectEmvProgressView(emvProgressView);
            }

            private EmvProgressView injectEmvProgressView(EmvProgressView instance) {
              // presenterProvider.get() returns the same memoized presenter on every injection
              // into this component. The locale override provider is queried again for each view.
              EmvProgressView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              EmvProgressView_MembersInjector.injectBuyerLocaleOverride(instance, 
                  readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get());
              return instance;
            }
          }

          /**
           * This component is the same as the PinAuthorizingScreen one apart from the presenter
           * type and the one extra dependency.
           */
          private static final class EAS2_ComponentI implements EmvAuthorizingScreen.Component {
            private Provider<EmvAuthorizingScreen.Presenter> presenterProvider;
            private final EAS2_ComponentI eAS2_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final RealEmvScopeComponentI realEmvScopeComponentI;

            private EAS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                RealEmvScopeComponentI realEmvScopeComponentI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.realEmvScopeComponentI = realEmvScopeComponentI;
              initialize();
            }

            private void initialize() {
              // This matches the PinAuthorizingScreen wiring, except that this presenter also
              // receives the EMV dip screen handler from the main activity scope.
              presenterProvider = DoubleCheck.provider(EmvAuthorizingScreen_Presenter_Factory
                  .create(realEmvScopeComponentI.runnerProvider,
                      readerSdkMainActivityComponentImpl.nfcProcessorProvider,
                      readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider,
                      readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider,
                      realEmvScopeComponentI.buyerAmountTextProvider));
            }

            @Override
            public void inject(EmvProgressView emvProgressView) {
              injectEmvProgressView(emvProgressView);
            }

            private EmvProgressView injectEmvProgressView(EmvProgressView instance) {
              EmvProgressView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              EmvProgressView_MembersInjector.injectBuyerLocaleOverride(instance, 
                  readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get());
              return instance;
            }
          }

          /**
           * This component supplies EmvProgressView with a PreparingPaymentScreen presenter. The
           * view type is shared with the two authorizing screens, and only the presenter differs.
           */
          private static final class PPS_ComponentI implements PreparingPaymentScreen.Component {
            private Provider<PreparingPaymentScreen.Presenter> presenterProvider;
            private final PPS_ComponentI pPS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final RealEmvScopeComponentI realEmvScopeComponentI;

            private PPS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                RealEmvScopeComponentI realEmvScopeComponentI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.realEmvScopeComponentI = realEmvScopeComponentI;
              initialize();
            }

            private void initialize() {
              // This presenter draws on the buyer scope for the payment starter as well as the EMV
              // scope, so it cannot outlive either of them.
              presenterProvider = DoubleCheck.provider(PreparingPaymentScreen_Presenter_Factory
                  .create(readerSdkMainActivityComponentImpl.nfcProcessorProvider,
                      readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider,
                      realBuyerScopeComponentI.realEmvPaymentStarterProvider,
                      realEmvScopeComponentI.runnerProvider,
                      realEmvScopeComponentI.buyerAmountTextProvider));
            }

            @Override
            public void inject(EmvProgressView emvProgressView) {
              injectEmvProgressView(emvProgressView);
            }

            private EmvProgressView injectEmvProgressView(EmvProgressView instance) {
              EmvProgressView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              EmvProgressView_MembersInjector.injectBuyerLocaleOverride(instance, 
                  readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get());
              return instance;
            }
          }

          /**
           * This component provides both the ReaderWarningView injection and the
           * PaymentScreenHandler fallback handlers for the reader-in-payment warning.
           */
          private static final class RIPWS_ComponentI implements ReaderInPaymentWarningScreen.Component {
            private Provider<ReaderWarningPresenter> readerWarningPresenterProvider;
            private final RIPWS_ComponentI rIPWS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final RealEmvScopeComponentI realEmvScopeComponentI;

            private RIPWS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                RealEmvScopeComponentI realEmvScopeComponentI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.realEmvScopeComponentI = realEmvScopeComponentI;
              initialize();
            }

            private void initialize() {
              // One ReaderWarningPresenter per RIPWS_ComponentI, memoized by DoubleCheck. Its nine
              // dependencies come from the app, logged-in and main activity scopes only, none from
              // the EMV or buyer scope.
              readerWarningPresenterProvider = DoubleCheck.provider(ReaderWarningPresenter_Factory
                  .create(readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider,
                      readerSdkReleaseAppComponent.provideResProvider,
                      readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider,
                      readerSdkReleaseAppComponent.realCardReaderHubProvider,
                      readerSdkReleaseAppComponent.cardReaderHubScoperProvider,
                      readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider,
                      readerSdkMainActivityComponentImpl.nfcProcessorProvider,
                      readerSdkMainActivityComponentImpl.pauseAndResumePresenterProvider,
                      readerSdkMainActivityComponentImpl.defaultEmvCardInsertRemoveProcessorProvider));
            }

            @Override
            public void inject(ReaderWarningView readerWarningView) {
              injectReaderWarningView(readerWarningView);
            }

            /**
             * Unlike the presenter, the four fallback handlers are not memoized. Each call builds
             * a new handler and calls get() on its providers at that moment, so values are taken
             * as of the call, not as of component creation.
             */
            @Override
            public PaymentScreenHandler.DipRequiredFallbackHandler dipRequiredFallback() {
              return PaymentScreenHandler_DipRequiredFallbackHandler_Factory
                  .newInstance(realEmvScopeComponentI.runnerProvider.get(),
                      readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider.get());
            }

            @Override
            public PaymentScreenHandler.EmvSchemeFallbackScreenHandler emvSchemeFallback() {
              // swipeBusWhenVisible is taken through a method on the main activity component
              // rather than through a provider field. The other arguments are pulled from
              // providers on each call.
              return PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory
                  .newInstance(readerSdkMainActivityComponentImpl.swipeBusWhenVisible(),
                      readerSdkReleaseAppComponent.realHudToasterProvider.get(),
                      realEmvScopeComponentI.runnerProvider.get(),
                      readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider.get(),
                      readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public PaymentScreenHandler.EmvTechnicalFallbackScreenHandler emvTechnicalFallback() {
              return PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory
                  .newInstance(readerSdkMainActivityComponentImpl.swipeBusWhenVisible(),
                      readerSdkReleaseAppComponent.realHudToasterProvider.get(),
                      realEmvScopeComponentI.runnerProvider.get(),
                      readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider.get());
            }

            @Override
            public PaymentScreenHandler.RetryableErrorScreenHandler retryableError() {
              return PaymentScreenHandler_RetryableErrorScreenHandler_Factory
                  .newInstance(realEmvScopeComponentI.runnerProvider.get(),
                      readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider.get());
            }

            /**
             * The view gets the component's single memoized ReaderWarningPresenter.
             */
            private ReaderWarningView injectReaderWarningView(ReaderWarningView instance) {
              ReaderWarningView_MembersInjector.injectPresenter(instance, 
                  readerWarningPresenterProvider.get());
              return instance;
            }
          }

          /**
           * The four provider fields are declared here and set in initialize(module).
           */
          private static final class SDTEWS_ComponentI implements SwipeDipTapEmvWarningScreen.Component {
            private Provider<ButtonFlowStarter> buttonFlowStarterProvider;
            private Provider<EmvPaymentInputHandler> emvPaymentInputHandlerProvider;
            private Provider<WarningScreenData> provideInitialViewDataProvider;
            private Provider<PaymentTakingWarningScreenRunner> providePaymentTakingScreenRunnerProvider;
            private final SDTEWS_ComponentI sDTEWS_ComponentI = this;
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
            private final RealBuyerScopeComponentI realBuyerScopeComponentI;
            private final RealEmvScopeComponentI realEmvScopeComponentI;

            /**
             * The module is handed straight to initialize and is not stored in a field, so nothing
             * after construction can reach it.
             */
            private SDTEWS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI,
                RealEmvScopeComponentI realEmvScopeComponentI,
                SwipeDipTapEmvWarningScreen.Module module) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.realEmvScopeComponentI = realEmvScopeComponentI;
              // Same ordering rule as the other screen components: the parent references must be
              // assigned before initialize runs.
              initialize(module);
            }
          }
        }
      }
    }
  }
}
