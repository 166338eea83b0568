package com.squareup;

import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardPresenter;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardPresenter_Factory;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreenView;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreenView_MembersInjector;
import com.squareup.cnp.LinkSpanDataHelper_Factory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.register.widgets.card.AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.tutorialv2.NoopTutorialCore_Factory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.DippedCardSpinnerView;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView_MembersInjector;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeView;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeView_MembersInjector;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.contact.ContactListViewV2_MembersInjector;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView_MembersInjector;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.AddCardOnFileFlow_Factory;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.ReaderSdkCrmRunner;
import com.squareup.ui.crm.flow.ReaderSdkCrmRunner_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.tender.ChooseCardOnFileCustomerScreenV2;
import com.squareup.ui.tender.ChooseCardOnFileCustomerViewV2;
import com.squareup.ui.tender.ChooseCardOnFileCustomerViewV2_MembersInjector;
import com.squareup.ui.tender.TenderScope;
import com.squareup.util.Res;
import com.squareup.x2.NoX2AppModule_ProvideMaybeSquareDeviceFactory;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested component takes a reference to every ancestor in its
 * constructor, so a binding from any outer scope is read directly from the ancestor's field.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self reference handed to child components, so they all reach this same instance.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Child of the app component. Its providers, such as activeCardReaderProvider and
   * giftCardsProvider, are read by the screen components further down.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Holds providers for swipe, dip, soft input and flow handling. The tender and card-on-file
     * components nested here read these providers directly.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Implements TenderScope.Component. It keeps all three ancestors so its screen components
       * can receive them in their constructors.
       */
      private static final class TS_ComponentI implements TenderScope.Component {
        private final TS_ComponentI tS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Implements PayCreditCardScreen.Component. Its presenter lives as long as this component
         * instance does.
         */
        private static final class PCCS_ComponentI implements PayCreditCardScreen.Component {
          private final PCCS_ComponentI pCCS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final TS_ComponentI tS_ComponentI;

          private Provider<PayCreditCardPresenter> payCreditCardPresenterProvider;

          private PCCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;

            // Must run after all four fields are assigned, because initialize() reads providers
            // through them. Calling it earlier would dereference null fields.
            initialize();

          }

          private void initialize() {
            // DoubleCheck.provider memoizes the factory: the first get() builds one
            // PayCreditCardPresenter, and later calls return that same object. Only providers are
            // passed here, so nothing is built until get(). The argument order must match
            // PayCreditCardPresenter_Factory.create exactly, since several arguments share
            // provider types.
            this.payCreditCardPresenterProvider = DoubleCheck.provider(PayCreditCardPresenter_Factory.create(readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.swipeHandlerProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkMainActivityComponentImpl.realSoftInputPresenterProvider, readerSdkReleaseAppComponent.provideHasConnectedToR6Provider, readerSdkReleaseAppComponent.provideNfcReaderHasConnectedProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.apiTransactionStateProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkMainActivityComponentImpl.readerHudManagerProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, (Provider) NoopTutorialCore_Factory.create(), tS_ComponentI.realTenderScopeRunnerProvider, readerSdkMainActivityComponentImpl.paymentInputHandlerProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, LinkSpanDataHelper_Factory.create(), AndroidThirdPartyGiftCardPanValidationModule_ProvideThirdPartyGiftCardPanValidationStrategyFactory.create(), readerSdkMainActivityComponentImpl.billManualCardEntryProcessingStarterProvider));
          }

          @Override
          public void inject(PayCreditCardScreenView view) {
            injectPayCreditCardScreenView(view);
          }

          private PayCreditCardScreenView injectPayCreditCardScreenView(PayCreditCardScreenView instance) {
            // Every view injected through this component receives the same presenter instance.
            PayCreditCardScreenView_MembersInjector.injectPresenter(instance, payCreditCardPresenterProvider.get());
            return instance;
          }
        }

        /**
         * Implements ChooseCardOnFileCustomerScreenV2.Component. Its inject helpers call get() on
         * the three provider fields declared here.
         */
        private static final class CCOFCSV2_ComponentI implements ChooseCardOnFileCustomerScreenV2.Component {
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private Provider presenterProvider;

          private Provider contactListPresenterV2Provider;

          private Provider customerLookupPresenterProvider;

          private CustomerLookupView injectCustomerLookupView(CustomerLookupView instance) {
            CustomerLookupView_MembersInjector.injectPresenter(instance, customerLookupPresenterProvider.get());
            CustomerLookupView_MembersInjector.injectPhoneNumberScrubber(instance, readerSdkReleaseAppComponent.phoneNumberScrubber());
            // The provider's value is cast to Res to match the injector's parameter. Each
            // injection calls get() again rather than caching the value.
            CustomerLookupView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            return instance;
          }

          private ContactListViewV2 injectContactListViewV2(ContactListViewV2 instance) {
            ContactListViewV2_MembersInjector.injectPresenter(instance, contactListPresenterV2Provider.get());
            return instance;
          }

          private ChooseCardOnFileCustomerViewV2 injectChooseCardOnFileCustomerViewV2(ChooseCardOnFileCustomerViewV2 instance) {
            ChooseCardOnFileCustomerViewV2_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }
      }

      /**
       * Implements CrmScope.ApiCardOnFileBootstrapComponent. The card-on-file screen components
       * below are created from it and share its AddCardOnFileFlow.
       */
      private static final class ApiCardOnFileBootstrapComponentI implements CrmScope.ApiCardOnFileBootstrapComponent {
        private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private Provider<AddCardOnFileFlow> addCardOnFileFlowProvider;

        private Provider<ReaderSdkCrmRunner> readerSdkCrmRunnerProvider;

        private ApiCardOnFileBootstrapComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, CrmScope.ApiCardOnFileBootstrapModule apiCardOnFileBootstrapModule) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;

          // Called last, so the ancestor fields read inside initialize are already set.
          initialize(apiCardOnFileBootstrapModule);

        }

        private void initialize(CrmScope.ApiCardOnFileBootstrapModule apiCardOnFileBootstrapModule) {
          // Scoped with DoubleCheck, so one AddCardOnFileFlow serves the runner and every
          // save-card screen component built from this instance.
          this.addCardOnFileFlowProvider = DoubleCheck.provider(AddCardOnFileFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkMainActivityComponentImpl.posCofDippedCardInfoProcessorProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
          // Must come after addCardOnFileFlowProvider is assigned, because it captures that
          // field's current value. Swapping the two lines would pass null into the runner factory.
          this.readerSdkCrmRunnerProvider = DoubleCheck.provider(ReaderSdkCrmRunner_Factory.create(addCardOnFileFlowProvider, readerSdkMainActivityComponentImpl.apiAddCardOnFileControllerProvider));
        }

        /**
         * Returns the same memoized object as getReaderSdkCrmRunner(), so both accessors share one
         * runner.
         */
        @Override
        public CrmScope.BaseRunner baseRunner() {
          return readerSdkCrmRunnerProvider.get();
        }

        @Override
        public ReaderSdkCrmRunner getReaderSdkCrmRunner() {
          return readerSdkCrmRunnerProvider.get();
        }

        @Override
        public CustomerSaveCardScreen.Component customerSaveCardScreen() {
          // Each call builds a new child component, and so new screen-scoped presenters. The flow
          // stays shared through apiCardOnFileBootstrapComponentI.
          return new CSCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, apiCardOnFileBootstrapComponentI);
        }

        @Override
        public SaveCardSpinnerScreen.Component saveCardSpinnerScreen() {
          return new SCSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, apiCardOnFileBootstrapComponentI);
        }

        @Override
        public DippedCardSpinnerScreen.Component dippedCardSpinnerScreen() {
          return new DCSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, apiCardOnFileBootstrapComponentI);
        }

        @Override
        public SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen() {
          return new SCCES_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, apiCardOnFileBootstrapComponentI);
        }

        @Override
        public SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen() {
          return new SCVPCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, apiCardOnFileBootstrapComponentI);
        }

        /**
         * Implements SaveCardVerifyPostalCodeScreen.Component. It reads addCardOnFileFlowProvider
         * from its parent, so postal-code entry acts on the shared flow.
         */
        private static final class SCVPCS_ComponentI implements SaveCardVerifyPostalCodeScreen.Component {
          private final SCVPCS_ComponentI sCVPCS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI;

          private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

          private Provider<SaveCardVerifyPostalCodeScreen.Presenter> presenterProvider;

          private SCVPCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.apiCardOnFileBootstrapComponentI = apiCardOnFileBootstrapComponentI;

            // The providers built in initialize depend on apiCardOnFileBootstrapComponentI, so
            // that field must be set first.
            initialize();

          }

          private void initialize() {
            // One ErrorsBarPresenter per component instance. Every ErrorsBarView injected here
            // shares it, while a new component gets a new one.
            this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            // The main-thread enforcer factory is created fresh here. Only the presenter is
            // memoized.
            this.presenterProvider = DoubleCheck.provider(SaveCardVerifyPostalCodeScreen_Presenter_Factory.create(apiCardOnFileBootstrapComponentI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
          }

          @Override
          public void inject(ErrorsBarView view) {
            injectErrorsBarView(view);
          }

          @Override
          public void inject(SaveCardVerifyPostalCodeView view) {
            injectSaveCardVerifyPostalCodeView(view);
          }

          private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
            ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
            return instance;
          }

          /**
           * Every view injected through this component shares the single presenter memoized above.
           */
          private SaveCardVerifyPostalCodeView injectSaveCardVerifyPostalCodeView(SaveCardVerifyPostalCodeView instance) {
            SaveCardVerifyPostalCodeView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }

        /**
         * Implements SaveCardCustomerEmailScreen.Component. Its structure matches the postal-code
         * component, with its own errors-bar presenter.
         */
        private static final class SCCES_ComponentI implements SaveCardCustomerEmailScreen.Component {
          private final SCCES_ComponentI sCCES_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI;

          private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

          private Provider<SaveCardCustomerEmailScreen.Presenter> presenterProvider;

          private SCCES_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.apiCardOnFileBootstrapComponentI = apiCardOnFileBootstrapComponentI;

            initialize();

          }

          private void initialize() {
            this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            // Here accountStatusSettingsProvider comes before provideResProvider, the reverse of
            // the postal-code presenter. Each call follows its own factory's create signature, so
            // the two should not be aligned.
            this.presenterProvider = DoubleCheck.provider(SaveCardCustomerEmailScreen_Presenter_Factory.create(apiCardOnFileBootstrapComponentI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.provideResProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
          }

          @Override
          public void inject(ErrorsBarView view) {
            injectErrorsBarView(view);
          }

          @Override
          public void inject(SaveCardCustomerEmailView view) {
            injectSaveCardCustomerEmailView(view);
          }

          private ErrorsBarView injectErrorsBarView(ErrorsBarView instance) {
            ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
            return instance;
          }

          /**
           * The view gets both the memoized presenter and a Res value fetched from the app-level
           * provider on each injection.
           */
          private SaveCardCustomerEmailView injectSaveCardCustomerEmailView(SaveCardCustomerEmailView instance) {
            SaveCardCustomerEmailView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            SaveCardCustomerEmailView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            return instance;
          }
        }

        /**
         * Implements DippedCardSpinnerScreen.Component. Its presenter draws on both the shared
         * flow and the active card reader from the logged-in component.
         */
        private static final class DCSS_ComponentI implements DippedCardSpinnerScreen.Component {
          private final DCSS_ComponentI dCSS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI;

          private Provider presenterProvider;

          private DCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.apiCardOnFileBootstrapComponentI = apiCardOnFileBootstrapComponentI;

            initialize();

          }

          private void initialize() {
            // The argument order must follow DippedCardSpinnerScreen_Presenter_Factory.create. The
            // presenter is memoized per component instance.
            this.presenterProvider = DoubleCheck.provider(DippedCardSpinnerScreen_Presenter_Factory.create(apiCardOnFileBootstrapComponentI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.posCofDippedCardInfoProcessorProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, NoX2AppModule_ProvideMaybeSquareDeviceFactory.create()));
          }

          @Override
          public void inject(DippedCardSpinnerView view) {
            injectDippedCardSpinnerView(view);
          }
        }
      }
    }
  }
}
