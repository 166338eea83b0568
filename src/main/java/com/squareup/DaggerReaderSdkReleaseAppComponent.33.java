package com.squareup;

import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cashdrawer.NoOpCashDrawerTracker_Factory;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments_NoOp_Factory;
import com.squareup.cogs.NoCogs_Factory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.refund.CardPresentRefundWorkflowRunner;
import com.squareup.refund.NoCardPresentRefundFactory_Factory;
import com.squareup.refund.NoCardPresentRefundWorkflowResults_Factory;
import com.squareup.refund.NoCardPresentRefundWorkflowRunner;
import com.squareup.refund.RefundCardPresenceCoordinator;
import com.squareup.securetouch.NoopSecureTouchEventForwarding_Factory;
import com.squareup.securetouch.NoopSecureTouchWorkflowLauncher_Factory;
import com.squareup.securetouch.NoopSecureTouchWorkflowRunner;
import com.squareup.securetouch.SecureTouchWorkflowRunner;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarPresenter_Factory;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.ErrorsBarView_MembersInjector;
import com.squareup.ui.activity.ActivityAppletGateway_NoActivityAppletGateway_Factory;
import com.squareup.ui.activity.ExchangesHost_NoExchangesHost_Factory;
import com.squareup.ui.activity.IssueRefundScope;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.activity.IssueRefundScopeRunner_Factory;
import com.squareup.ui.activity.RefundPinDialog;
import com.squareup.ui.activity.RefundPinDialog_RefundPinDialogModule_PinListenerFactory;
import com.squareup.ui.activity.RefundPinDialog_RefundPinDialogModule_PinPresenterFactory;
import com.squareup.ui.activity.RefundPinDialog_RefundPinDialogModule_StarGroupPresenterFactory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.pinpad.PinView;
import com.squareup.ui.buyer.emv.pinpad.PinView_MembersInjector;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView_MembersInjector;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailView_MembersInjector;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeView;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeView_MembersInjector;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the nested component tree. Each nested component is a static class that holds explicit
 * references to every enclosing component it reads from, so a child stays valid only as long as
 * the parents it was built with.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self-reference kept so this class follows the same field pattern as its nested components.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Lives below the app component and reads app-level providers through the stored reference
   * rather than an implicit outer instance.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl
      implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Exposes its presenter provider and other providers as fields, which the buyer, transaction
     * and refund components below read directly.
     */
    private static final class ReaderSdkMainActivityComponentImpl
        implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Holds references to all three enclosing components because the components nested in it
       * reach past it into each of them.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Parent of the refund, postal-code, email and spinner components below. They read its
         * transaction-history, bill-list and add-card-on-file providers directly.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Refund component. Every provider field is wrapped in DoubleCheck, so each value is
           * created once per instance of this component and then shared by all of its views and
           * accessors.
           */
          private static final class IRS2_ComponentI implements IssueRefundScope.Component {
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider<StarGroupMessagePresenter> starGroupPresenterProvider;

            private Provider<IssueRefundScopeRunner> issueRefundScopeRunnerProvider;

            private Provider<PinPresenter.PinListener> pinListenerProvider;

            private Provider<PinPresenter> pinPresenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final ViewInTransCI viewInTransCI;

            private final RefundPinDialog.RefundPinDialogModule refundPinDialogModule;

            /**
             * The star group view and the pin view's presenter get the same star group presenter
             * instance, because both come from one memoized provider.
             */
            @Override
            public void inject(final StarGroupMessageView view) {
              injectStarGroupMessageView(view);
            }

            @Override
            public void inject(final PinView view) {
              injectPinView(view);
            }

            @Override
            public void inject(final ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            /**
             * A fresh no-op runner on every call; callers must not rely on getting the same
             * instance back.
             */
            @Override
            public SecureTouchWorkflowRunner secureTouchWorkflowRunner() {
              return new NoopSecureTouchWorkflowRunner();
            }

            @Override
            public BuyerLocaleOverride buyerLocaleOverride() {
              // Resolved from the logged-in component, so its lifetime is not tied to this refund
              // component.
              return (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get();
            }

            @Override
            public RefundCardPresenceCoordinator refundCardPresenceCoordinator() {
              // The casts are needed because the app-level providers are raw types. The runner
              // passed here is the same memoized instance that issueRefundScopeRunner() returns.
              return new RefundCardPresenceCoordinator((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), issueRefundScopeRunnerProvider.get());
            }

            @Override
            public CardPresentRefundWorkflowRunner cardPresentRefundWorkflowRunner() {
              // A new no-op instance on each call, like the secure touch runner above.
              return new NoCardPresentRefundWorkflowRunner();
            }

            @Override
            public IssueRefundScopeRunner issueRefundScopeRunner() {
              // Always the same runner for the life of this component, because the provider is
              // memoized.
              return issueRefundScopeRunnerProvider.get();
            }

            @Override
            public RefundItemizationCoordinator.Factory refundItemizationsCoordinator() {
              // A new factory on each call. Only the money formatter, resources and currency code
              // come from longer-lived components.
              return new RefundItemizationCoordinator.Factory(readerSdkReleaseLoggedInComponentImpl.currencyCode(), priceLocaleHelper(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public IssueRefundCoordinator.Factory issueRefundCoordinator() {
              // The errors bar presenter passed here is the same one injected into ErrorsBarView
              // in this component, so both see the same errors.
              return new IssueRefundCoordinator.Factory((Res) readerSdkReleaseAppComponent.provideResProvider.get(), priceLocaleHelper(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), errorsBarPresenterProvider.get());
            }

            @Override
            public RefundDoneCoordinator.Factory refundDoneCoordinator() {
              return new RefundDoneCoordinator.Factory((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            @Override
            public RefundErrorCoordinator.Factory refundErrorCoordinator() {
              return new RefundErrorCoordinator.Factory((Res) readerSdkReleaseAppComponent.provideResProvider.get());
            }

            @Override
            public RestockOnItemizedRefundCoordinator.Factory restockOnItemizedRefundCoordinator() {
              return new RestockOnItemizedRefundCoordinator.Factory((Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
            }

            /**
             * Order matters. Each factory captures the provider fields it is given at create time.
             * The star group and runner providers must be assigned before the pin listener and pin
             * presenter that take them, or those factories would hold null.
             */
            private void initialize() {
              this.starGroupPresenterProvider = DoubleCheck.provider(RefundPinDialog_RefundPinDialogModule_StarGroupPresenterFactory.create(refundPinDialogModule));
              // The arguments are positional and must match the runner factory's parameter order
              // exactly. The raw (Provider) casts let the no-op factories stand in where a
              // differently typed provider is expected.
              this.issueRefundScopeRunnerProvider = DoubleCheck.provider(IssueRefundScopeRunner_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), viewInTransCI.realCrmScopeTransactionsHistoryHelperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.provideUserTokenProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, viewInTransCI.billListServiceHelperProvider, readerSdkReleaseLoggedInComponentImpl.provideBillRefundServiceProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionLedgerManagerProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, (Provider) CashDrawerShiftManagerForPayments_NoOp_Factory.create(), (Provider) NoOpCashDrawerTracker_Factory.create(), (Provider) NoCardPresentRefundFactory_Factory.create(), readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.failureMessageFactoryProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, (Provider) ActivityAppletGateway_NoActivityAppletGateway_Factory.create(), readerSdkReleaseAppComponent.provideInventoryServiceProvider, (Provider) NoCogs_Factory.create(), readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseLoggedInComponentImpl.perUnitFormatterProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) ExchangesHost_NoExchangesHost_Factory.create(), (Provider) NoopSecureTouchWorkflowLauncher_Factory.create(), readerSdkMainActivityComponentImpl.noopCurrentSecureTouchModeProvider, readerSdkMainActivityComponentImpl.realPinPadWorkflowRunnerProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider, readerSdkMainActivityComponentImpl.noopSecureTouchWorkflowResultRelayProvider, (Provider) NoopSecureTouchEventForwarding_Factory.create(), readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider, (Provider) NoCardPresentRefundWorkflowResults_Factory.create()));
              // Needs issueRefundScopeRunnerProvider to already be set, since the listener is
              // built from the runner.
              this.pinListenerProvider = DoubleCheck.provider(RefundPinDialog_RefundPinDialogModule_PinListenerFactory.create(refundPinDialogModule, issueRefundScopeRunnerProvider));
              // Must come after both the star group presenter and the pin listener providers are
              // assigned.
              this.pinPresenterProvider = DoubleCheck.provider(RefundPinDialog_RefundPinDialogModule_PinPresenterFactory.create(refundPinDialogModule, starGroupPresenterProvider, readerSdkReleaseAppComponent.provideResProvider, pinListenerProvider));
              // Has no dependencies, so its position in this sequence does not matter.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            private StarGroupMessageView injectStarGroupMessageView(
                final StarGroupMessageView instance) {
              StarGroupMessageView_MembersInjector.injectPresenter(instance, starGroupPresenterProvider.get());
              return instance;
            }

            /**
             * The presenter is memoized per component. The device is obtained from the app
             * component on every injection.
             */
            private PinView injectPinView(final PinView instance) {
              PinView_MembersInjector.injectPresenter(instance, pinPresenterProvider.get());
              PinView_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
              return instance;
            }

            private ErrorsBarView injectErrorsBarView(final ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            /**
             * These coordinators receive nothing through member injection, so these calls leave
             * them unchanged.
             */
            @Override
            public void inject(final IssueRefundCoordinator coordinator) {}

            @Override
            public void inject(final RefundDoneCoordinator coordinator) {}

            @Override
            public void inject(final RefundItemizationCoordinator coordinator) {}
          }

          /**
           * Postal-code verification component. The presenter and errors bar presenter are created
           * once per instance of this component.
           */
          private static final class SCVPCS_ComponentI implements SaveCardVerifyPostalCodeScreen.Component {
            private final SCVPCS_ComponentI sCVPCS_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider<SaveCardVerifyPostalCodeScreen.Presenter> presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            /**
             * All enclosing components must be stored before initialize() runs, because
             * initialize() reads viewInTransCI's providers. Calling it earlier would throw a
             * NullPointerException.
             */
            private SCVPCS_ComponentI(
                final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                final RealBuyerScopeComponentI realBuyerScopeComponentI,
                final ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            @Override
            public void inject(final ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(final SaveCardVerifyPostalCodeView view) {
              injectSaveCardVerifyPostalCodeView(view);
            }

            private void initialize() {
              // Separate from the errors bar presenter in the other components, so errors shown
              // here do not carry over to the refund or email screens.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // The main-thread enforcer factory is created unscoped here, so the presenter
              // receives its own enforcer provider.
              this.presenterProvider = DoubleCheck.provider(SaveCardVerifyPostalCodeScreen_Presenter_Factory.create(viewInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            private ErrorsBarView injectErrorsBarView(final ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private SaveCardVerifyPostalCodeView injectSaveCardVerifyPostalCodeView(
                final SaveCardVerifyPostalCodeView instance) {
              SaveCardVerifyPostalCodeView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Customer email component. It is built the same way as the postal-code component, with
           * its own memoized presenters.
           */
          private static final class SCCES_ComponentI implements SaveCardCustomerEmailScreen.Component {
            private final SCCES_ComponentI sCCES_ComponentI = this;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider<SaveCardCustomerEmailScreen.Presenter> presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            /**
             * Fields are assigned before initialize() for the same reason as in the postal-code
             * component: initialize() dereferences viewInTransCI.
             */
            private SCCES_ComponentI(
                final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                final RealBuyerScopeComponentI realBuyerScopeComponentI,
                final ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              initialize();
            }

            @Override
            public void inject(final ErrorsBarView view) {
              injectErrorsBarView(view);
            }

            @Override
            public void inject(final SaveCardCustomerEmailView view) {
              injectSaveCardCustomerEmailView(view);
            }

            private void initialize() {
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
              // Takes the same add-card-on-file flow provider as the postal-code presenter, so
              // both screens work on the shared flow held by viewInTransCI.
              this.presenterProvider = DoubleCheck.provider(SaveCardCustomerEmailScreen_Presenter_Factory.create(viewInTransCI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.provideResProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            private ErrorsBarView injectErrorsBarView(final ErrorsBarView instance) {
              ErrorsBarView_MembersInjector.injectPresenter(instance, errorsBarPresenterProvider.get());
              return instance;
            }

            private SaveCardCustomerEmailView injectSaveCardCustomerEmailView(
                final SaveCardCustomerEmailView instance) {
              // Resources are injected separately from the presenter and come from the app
              // component, not from this component's scope.
              SaveCardCustomerEmailView_MembersInjector.injectPresenter(instance, presenterProvider.get());
              SaveCardCustomerEmailView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              return instance;
            }
          }

          /**
           * Holds the same chain of enclosing-component references as the other components nested
           * in viewInTransCI.
           */
          private static final class DCSS_ComponentI implements DippedCardSpinnerScreen.Component {
            private final DCSS_ComponentI dCSS_ComponentI = this;

            private Provider presenterProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;
          }
        }
      }
    }
  }
}
