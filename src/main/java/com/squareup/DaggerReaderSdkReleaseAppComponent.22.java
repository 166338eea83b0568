package com.squareup;

import com.squareup.analytics.Analytics;
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog;
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardPresenter;
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.CardholderNameProcessor_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.tender.AbstractCardOnFileRowView_MembersInjector;
import com.squareup.ui.tender.ChooseCardOnFileConfirmationScreen;
import com.squareup.ui.tender.ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector;
import com.squareup.ui.tender.ChooseCardOnFileCustomerScreenV2;
import com.squareup.ui.tender.ChooseCardOnFileRowView;
import com.squareup.ui.tender.ChooseCardOnFileRowView_MembersInjector;
import com.squareup.ui.tender.ChooseCardOnFileScreen;
import com.squareup.ui.tender.ChooseCardOnFileScreen_Presenter_Factory;
import com.squareup.ui.tender.ChooseCardOnFileView;
import com.squareup.ui.tender.ChooseCardOnFileView_MembersInjector;
import com.squareup.ui.tender.GiftCardSelectPresenter;
import com.squareup.ui.tender.GiftCardSelectPresenter_Factory;
import com.squareup.ui.tender.GiftCardSelectScreen;
import com.squareup.ui.tender.GiftCardSelectView;
import com.squareup.ui.tender.GiftCardSelectView_MembersInjector;
import com.squareup.ui.tender.PayCardCnpDisabledScreen;
import com.squareup.ui.tender.PayCardSwipeOnlyScreen;
import com.squareup.ui.tender.PayThirdPartyCardScreen;
import com.squareup.ui.tender.RealTenderScopeRunner;
import com.squareup.ui.tender.TenderOrderTicketNamePresenter;
import com.squareup.ui.tender.TenderOrderTicketNamePresenter_Factory;
import com.squareup.ui.tender.TenderOrderTicketNameScreen;
import com.squareup.ui.tender.TenderOrderTicketNameView;
import com.squareup.ui.tender.TenderOrderTicketNameView_MembersInjector;
import com.squareup.ui.tender.TenderScope;
import com.squareup.ui.tender.TenderScope_Module_ProvideCancelSplitTenderDialogScreenFactory;
import com.squareup.ui.tender.ThirdPartyCardChargedScreen;
import com.squareup.workflow.pos.legacy.Screen;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This is the root of the component tree. Nested implementations keep a reference to each parent
 * and reach shared providers through those references instead of copying them.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * This self reference is passed down to child components so they can reach the root's providers.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      /**
       * Every screen component built here receives the same four references, including this scope.
       * As a result they all read realTenderScopeRunnerProvider from it.
       */
      private static final class TS_ComponentI implements TenderScope.Component {
        private Provider<RealTenderScopeRunner> realTenderScopeRunnerProvider;

        private final TS_ComponentI tS_ComponentI = this;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final TenderScope.Module module;

        @Override
        public Screen<CancelSplitTenderTransactionDialog.ScreenData, CancelSplitTenderTransactionDialog.Event> dialogWorkflowScreen(
            ) {
          // The runner is read from the provider on every call, and the module factory gets it
          // together with the module passed in at construction. Each call returns a screen built
          // by that factory.
          return TenderScope_Module_ProvideCancelSplitTenderDialogScreenFactory.provideCancelSplitTenderDialogScreen(module, realTenderScopeRunnerProvider.get());
        }

        @Override
        public TenderScopeRunner scopeRunner() {
          // Screens created from this scope obtain the runner through the same provider, so they
          // see whatever it yields here.
          return realTenderScopeRunnerProvider.get();
        }

        @Override
        public ChangeHudToaster changeHudToaster() {
          // The cast is checked only at runtime. If the main activity provider is bound to a type
          // that is not a ChangeHudToaster, this throws ClassCastException.
          return (ChangeHudToaster) readerSdkMainActivityComponentImpl.defaultChangeHudToasterProvider.get();
        }

        @Override
        public PayCreditCardScreen.Component payCreditCard() {
          // Each call builds a new child component and nothing is cached. Anything a child
          // memoizes lives only as long as that child instance.
          return new PCCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public ChooseCardOnFileCustomerScreenV2.Component chooseCustomerV2() {
          return new CCOFCSV2_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public PayCardSwipeOnlyScreen.Component payCardSwipeOnly() {
          return new PCSOS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public PayCardCnpDisabledScreen.Component payCardCnpDisabled() {
          return new PCCDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public ThirdPartyCardChargedScreen.Component thirdPartyCardCharged() {
          return new TPCCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public PayThirdPartyCardScreen.Component payThirdPartyCard() {
          return new PTPCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public PayGiftCardScreen.Component payGiftCard() {
          return new PGCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public GiftCardSelectScreen.Component giftCardSelect() {
          return new GCSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public TenderOrderTicketNameScreen.Component tenderOrderTicketName() {
          return new TOTNS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public ChooseCardOnFileScreen.Component chooseCardOnFile() {
          return new CCOFS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        @Override
        public ChooseCardOnFileConfirmationScreen.Component chooseCardOnFileConfirmation() {
          return new CCOFCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, tS_ComponentI);
        }

        /**
         * This component holds no providers of its own. Every dependency is looked up at the
         * moment a presenter is injected, so two presenters injected at different times can
         * receive different objects wherever the source provider is unscoped.
         */
        private static final class CCOFCS_ComponentI implements ChooseCardOnFileConfirmationScreen.Component {
          private final CCOFCS_ComponentI cCOFCS_ComponentI = this;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final TS_ComponentI tS_ComponentI;

          private CCOFCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
          }

          /**
           * The injected presenter returned by the helper is discarded, because callers only need
           * their own instance mutated.
           */
          @Override
          public void inject(ChooseCardOnFileConfirmationScreen.Presenter presenter) {
            injectPresenter(presenter);
          }

          /**
           * Fields are set one at a time through static injector calls. A failure part way through
           * leaves the presenter partly injected.
           */
          private ChooseCardOnFileConfirmationScreen.Presenter injectPresenter(ChooseCardOnFileConfirmationScreen.Presenter instance) {
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectCustomerSettings(instance, readerSdkMainActivityComponentImpl.realCustomerManagementSettings());
            // The cast only checks the result at runtime. If the provider yields something that is
            // not a Transaction, this throws ClassCastException instead of failing to compile.
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectTransaction(instance, (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get());
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectTenderCompleter(instance, (TenderCompleter) readerSdkMainActivityComponentImpl.defaultTenderCompleterProvider.get());
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectAnalytics(instance, (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectSettings(instance, readerSdkReleaseAppComponent.accountStatusSettings());
            // This reads the tender scope's own provider, so it yields whatever scopeRunner() on
            // that scope would return.
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectTenderScopeRunner(instance, (TenderScopeRunner) tS_ComponentI.realTenderScopeRunnerProvider.get());
            ChooseCardOnFileConfirmationScreen_Presenter_MembersInjector.injectTenderInEdit(instance, readerSdkReleaseLoggedInComponentImpl.tenderInEdit());
            return instance;
          }
        }

        /**
         * Row views and the list view injected through one instance of this component share a
         * single presenter. A second instance from chooseCardOnFile() gets its own presenter.
         */
        private static final class CCOFS_ComponentI implements ChooseCardOnFileScreen.Component {
          private Provider<ChooseCardOnFileScreen.Presenter> presenterProvider;

          private final CCOFS_ComponentI cCOFS_ComponentI = this;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final TS_ComponentI tS_ComponentI;

          private CCOFS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            // initialize() reads the four fields assigned above, so it has to run after them.
            // Calling it any earlier would hand nulls to the factory and fail with a
            // NullPointerException.
            initialize();
          }

          private void initialize() {
            // DoubleCheck keeps the first presenter the factory builds and returns it on every
            // later get(). Because the factory receives providers rather than instances, its
            // dependencies are resolved only when that first get() happens.
            this.presenterProvider = DoubleCheck.provider(ChooseCardOnFileScreen_Presenter_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkMainActivityComponentImpl.expirationHelperProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.cnpFeesMessageHelperProvider, tS_ComponentI.realTenderScopeRunnerProvider));
          }

          @Override
          public void inject(ChooseCardOnFileRowView view) {
            injectChooseCardOnFileRowView(view);
          }

          @Override
          public void inject(ChooseCardOnFileView view) {
            injectChooseCardOnFileView(view);
          }

          /**
           * The fields declared on the abstract base row view are set first, then the row-specific
           * presenter.
           */
          private ChooseCardOnFileRowView injectChooseCardOnFileRowView(
              ChooseCardOnFileRowView instance) {
            AbstractCardOnFileRowView_MembersInjector.injectCurrencyCode(instance, readerSdkReleaseLoggedInComponentImpl.currencyCode());
            // realDevice() is called once per injected row. Whether rows share one device object
            // depends on that method.
            AbstractCardOnFileRowView_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
            AbstractCardOnFileRowView_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
            // This is the same presenter instance that injectChooseCardOnFileView hands to the
            // list view, since both read the memoized presenterProvider.
            ChooseCardOnFileRowView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }

          /**
           * The list view receives only the presenter. Any other state comes through it.
           */
          private ChooseCardOnFileView injectChooseCardOnFileView(ChooseCardOnFileView instance) {
            ChooseCardOnFileView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }

        private static final class TOTNS_ComponentI implements TenderOrderTicketNameScreen.Component {
          /**
           * This provider is not wrapped in DoubleCheck, so every get() builds a new
           * CardholderNameProcessor. Sharing only happens through the memoized presenter that
           * holds it.
           */
          private Provider<CardholderNameProcessor> cardholderNameProcessorProvider;

          private Provider<TenderOrderTicketNamePresenter> tenderOrderTicketNamePresenterProvider;

          private final TOTNS_ComponentI tOTNS_ComponentI = this;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final TS_ComponentI tS_ComponentI;

          private TOTNS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            // This provider must be assigned before the presenter factory on the next line,
            // because that factory captures it. Swapping the two lines would hand the factory a
            // null provider.
            this.cardholderNameProcessorProvider = CardholderNameProcessor_Factory.create(readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider);
            // The screen runner and the main scheduler factories are created inline here rather
            // than held in fields. The presenter itself is memoized, so all views injected through
            // this component share one.
            this.tenderOrderTicketNamePresenterProvider = DoubleCheck.provider(TenderOrderTicketNamePresenter_Factory.create(readerSdkReleaseAppComponent.realDeviceProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkMainActivityComponentImpl.readerIssueScreenRequestSinkProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkMainActivityComponentImpl.swipeHandlerProvider, readerSdkReleaseLoggedInComponentImpl.paymentCounterProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkReleaseAppComponent.cardReaderHubScoperProvider, cardholderNameProcessorProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, readerSdkMainActivityComponentImpl.realEmvPaymentStarterProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkMainActivityComponentImpl.tipDeterminerFactoryProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkMainActivityComponentImpl.realBuyerFlowStarterProvider, tS_ComponentI.realTenderScopeRunnerProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create()));
          }

          @Override
          public void inject(TenderOrderTicketNameView view) {
            injectTenderOrderTicketNameView(view);
          }

          private TenderOrderTicketNameView injectTenderOrderTicketNameView(
              TenderOrderTicketNameView instance) {
            // The presenter and the device are injected separately, so the view holds its own
            // device reference next to the one passed to the presenter's factory.
            TenderOrderTicketNameView_MembersInjector.injectPresenter(instance, tenderOrderTicketNamePresenterProvider.get());
            TenderOrderTicketNameView_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
            return instance;
          }
        }

        /**
         * This component has one presenter memoized per instance, shared by every
         * GiftCardSelectView injected through it.
         */
        private static final class GCSS_ComponentI implements GiftCardSelectScreen.Component {
          private Provider<GiftCardSelectPresenter> giftCardSelectPresenterProvider;

          private final GCSS_ComponentI gCSS_ComponentI = this;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final TS_ComponentI tS_ComponentI;

          private GCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              TS_ComponentI tS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.tS_ComponentI = tS_ComponentI;
            initialize();
          }

          private void initialize() {
            // The presenter is memoized by DoubleCheck, so only the first get() runs the factory
            // with these four providers.
            this.giftCardSelectPresenterProvider = DoubleCheck.provider(GiftCardSelectPresenter_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.realDeviceProvider, tS_ComponentI.realTenderScopeRunnerProvider));
          }

          @Override
          public void inject(GiftCardSelectView view) {
            injectGiftCardSelectView(view);
          }

          /**
           * Only the presenter is injected. Repeated injections through this component hand out
           * the same presenter instance.
           */
          private GiftCardSelectView injectGiftCardSelectView(GiftCardSelectView instance) {
            GiftCardSelectView_MembersInjector.injectPresenter(instance, giftCardSelectPresenterProvider.get());
            return instance;
          }
        }

        private static final class PGCS_ComponentI implements PayGiftCardScreen.Component {
          private Provider<PayGiftCardPresenter> payGiftCardPresenterProvider;

          private final PGCS_ComponentI pGCS_ComponentI = this;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final TS_ComponentI tS_ComponentI;
        }
      }
    }
  }
}
