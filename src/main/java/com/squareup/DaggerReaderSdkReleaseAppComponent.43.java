package com.squareup;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cashdrawer.NoOpCashDrawerTracker_Factory;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments_NoOp_Factory;
import com.squareup.cogs.NoCogs_Factory;
import com.squareup.crm.util.DirectoryPermissionChecker;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.money.PriceLocaleHelper;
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
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView;
import com.squareup.ui.crm.cards.contact.ContactListPresenterV2_Factory;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.contact.ContactListViewV2_MembersInjector;
import com.squareup.ui.crm.cards.lookup.CustomerLookupPresenter_Factory;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView_MembersInjector;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2_Presenter_Factory;
import com.squareup.ui.crm.v2.ChooseCustomer2ViewV2;
import com.squareup.ui.crm.v2.ChooseCustomer2ViewV2_MembersInjector;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveCardViewV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveCardViewV2_MembersInjector;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2_Presenter_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.Res;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested component below is a static class that takes all of its
 * enclosing components as constructor arguments, so it reads parent bindings through explicit
 * fields rather than an implicit outer instance.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;


  /**
   * Logged-in scope. Its bindings (transaction, user token, employee management, gift cards) are
   * read by the refund scope further down.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    /**
     * Activity scope. Flow, directory permission checker, PIN pad runner and secure-touch no-ops
     * come from here.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Buyer scope. Children keep a reference to it, but no binding below reads from it.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        /**
         * Scope for adding a customer to a transaction. It supplies the add-customer runner,
         * recent contact loader, transaction history helper and bill list helper to the three
         * child components.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private final AddInTransCI addInTransCI = this;

          /**
           * Component for the choose-customer screen. Each instance owns its own memoized
           * presenters, so a fresh component means fresh presenters.
           */
          private static final class CC2SV2_ComponentI implements ChooseCustomer2ScreenV2.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final CC2SV2_ComponentI cC2SV2_ComponentI = this;

            /**
             * Raw Provider type. Values read from it are passed to the members injector without a
             * cast.
             */
            private Provider customerLookupPresenterProvider;

            private Provider presenterProvider;

            /**
             * Parent fields must be assigned before initialize() runs, because initialize()
             * dereferences addInTransCI and readerSdkReleaseAppComponent. Swapping the order would
             * throw NullPointerException.
             */
            private CC2SV2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
             * DoubleCheck.provider caches the first instance it creates. Every get() on this
             * component then returns the same presenter, including when several views are
             * injected.
             */
            private void initialize() {
              // This is a separate CustomerLookupPresenter from the one in CCTSSV2_ComponentI. The
              // two screens never share lookup state.
              this.customerLookupPresenterProvider = DoubleCheck.provider(CustomerLookupPresenter_Factory.create());
              // The main-thread enforcer factory is not wrapped in DoubleCheck, so the presenter
              // gets whatever a single create() yields. Only the presenter itself is memoized.
              this.presenterProvider = DoubleCheck.provider(ChooseCustomer2ScreenV2_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, addInTransCI.realRolodexRecentContactLoaderProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(CustomerLookupView customerLookupView) {
              injectCustomerLookupView(customerLookupView);
            }

            @Override
            public void inject(ChooseCustomer2ViewV2 chooseCustomer2ViewV2) {
              injectChooseCustomer2ViewV2(chooseCustomer2ViewV2);
            }

            /**
             * Returns the same instance it was given. The public inject overloads ignore the
             * return value.
             */
            private CustomerLookupView injectCustomerLookupView(
                CustomerLookupView instance) {
              CustomerLookupView_MembersInjector.injectPresenter(instance, customerLookupPresenterProvider.get());
              CustomerLookupView_MembersInjector.injectPhoneNumberScrubber(instance, readerSdkReleaseAppComponent.phoneNumberScrubber());
              // provideResProvider is read without a type argument here, hence the cast to Res.
              CustomerLookupView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              return instance;
            }

            /**
             * Every dependency is set on the existing view instance. The presenter is the memoized
             * one from initialize(), while device, phone helper, locale and country code are
             * fetched from the app component on each call.
             */
            private ChooseCustomer2ViewV2 injectChooseCustomer2ViewV2(
                ChooseCustomer2ViewV2 instance) {
              ChooseCustomer2ViewV2_MembersInjector.injectPresenter(instance, presenterProvider.get());
              ChooseCustomer2ViewV2_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
              ChooseCustomer2ViewV2_MembersInjector.injectPhoneNumberHelper(instance, readerSdkReleaseAppComponent.phoneNumberHelper());
              ChooseCustomer2ViewV2_MembersInjector.injectLocale(instance, readerSdkReleaseAppComponent.locale());
              ChooseCustomer2ViewV2_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              // The permission checker is activity-scoped, so it is shared with other screens
              // under the same activity.
              ChooseCustomer2ViewV2_MembersInjector.injectPermissionChecker(instance, (DirectoryPermissionChecker) readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider.get());
              ChooseCustomer2ViewV2_MembersInjector.injectMerchantCountryCodeProvider(instance, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider());
              return instance;
            }
          }

          /**
           * Component for choosing a customer to save a card to. It has its own memoized lookup,
           * contact list and screen presenters, independent of CC2SV2_ComponentI.
           */
          private static final class CCTSSV2_ComponentI implements ChooseCustomerToSaveScreenV2.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final CCTSSV2_ComponentI cCTSSV2_ComponentI = this;

            private Provider customerLookupPresenterProvider;

            private Provider contactListPresenterV2Provider;

            private Provider presenterProvider;

            private CCTSSV2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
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
             * Same rule as the sibling component: the parent fields must already be set, since
             * these factories capture parent providers at creation time.
             */
            private void initialize() {
              this.customerLookupPresenterProvider = DoubleCheck.provider(CustomerLookupPresenter_Factory.create());
              // The contact list presenter takes the activity-scoped permission checker provider,
              // not a value. The checker is resolved only when the presenter is first created.
              this.contactListPresenterV2Provider = DoubleCheck.provider(ContactListPresenterV2_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideLocaleProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
              this.presenterProvider = DoubleCheck.provider(ChooseCustomerToSaveScreenV2_Presenter_Factory.create(addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            }

            @Override
            public void inject(CustomerLookupView customerLookupView) {
              injectCustomerLookupView(customerLookupView);
            }

            @Override
            public void inject(ContactListViewV2 contactListViewV2) {
              injectContactListViewV2(contactListViewV2);
            }

            @Override
            public void inject(ChooseCustomerToSaveCardViewV2 chooseCustomerToSaveCardViewV2) {
              injectChooseCustomerToSaveCardViewV2(chooseCustomerToSaveCardViewV2);
            }

            private CustomerLookupView injectCustomerLookupView(
                CustomerLookupView instance) {
              CustomerLookupView_MembersInjector.injectPresenter(instance, customerLookupPresenterProvider.get());
              CustomerLookupView_MembersInjector.injectPhoneNumberScrubber(instance, readerSdkReleaseAppComponent.phoneNumberScrubber());
              CustomerLookupView_MembersInjector.injectRes(instance, (Res) readerSdkReleaseAppComponent.provideResProvider.get());
              return instance;
            }

            /**
             * Only the presenter is injected into this view.
             */
            private ContactListViewV2 injectContactListViewV2(
                ContactListViewV2 instance) {
              ContactListViewV2_MembersInjector.injectPresenter(instance, contactListPresenterV2Provider.get());
              return instance;
            }

            private ChooseCustomerToSaveCardViewV2 injectChooseCustomerToSaveCardViewV2(
                ChooseCustomerToSaveCardViewV2 instance) {
              ChooseCustomerToSaveCardViewV2_MembersInjector.injectPresenter(instance, presenterProvider.get());
              return instance;
            }
          }

          /**
           * Refund flow component. It wires the refund runner and the PIN dialog presenters.
           * Card-present refund and secure touch are bound to no-op implementations.
           */
          private static final class IRS2_ComponentI implements IssueRefundScope.Component {
            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;

            private final IRS2_ComponentI iRS2_ComponentI = this;

            private Provider<StarGroupMessagePresenter> starGroupPresenterProvider;

            private Provider<IssueRefundScopeRunner> issueRefundScopeRunnerProvider;

            private Provider<PinPresenter.PinListener> pinListenerProvider;

            private Provider<PinPresenter> pinPresenterProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            /**
             * A single module instance is shared by all RefundPinDialog factories in this
             * component.
             */
            private final RefundPinDialog.RefundPinDialogModule refundPinDialogModule;

            private IRS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                RealBuyerScopeComponentI realBuyerScopeComponentI, AddInTransCI addInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.addInTransCI = addInTransCI;

              // The module must exist before initialize(), because the star-group, listener and
              // PIN presenter factories all capture it. If null were captured, the failure would
              // appear only on first get().
              this.refundPinDialogModule = new RefundPinDialog.RefundPinDialogModule();
              initialize();

            }

            /**
             * Builds a new helper on every call from activity- and logged-in-scoped parts. Nothing
             * here memoizes it.
             */
            private PriceLocaleHelper priceLocaleHelper() {
              return new PriceLocaleHelper(readerSdkMainActivityComponentImpl.moneyLocaleHelper(), readerSdkReleaseLoggedInComponentImpl.defaultMoneyDigitsKeyListenerFactory(), readerSdkReleaseLoggedInComponentImpl.perUnitFormatter(), readerSdkReleaseLoggedInComponentImpl.currencyCode());
            }

            /**
             * Assignment order matters. The listener factory captures
             * issueRefundScopeRunnerProvider, and the PIN presenter captures
             * starGroupPresenterProvider and pinListenerProvider. Each must already be non-null
             * when the factory that takes it is created.
             */
            private void initialize() {
              this.starGroupPresenterProvider = DoubleCheck.provider(RefundPinDialog_RefundPinDialogModule_StarGroupPresenterFactory.create(refundPinDialogModule));
              // One IssueRefundScopeRunner per component instance. Cash drawer, cogs, activity
              // applet, exchanges and secure-touch arguments are bound to no-op factories; the raw
              // (Provider) casts make them fit the parameter types.
              this.issueRefundScopeRunnerProvider = DoubleCheck.provider(IssueRefundScopeRunner_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), addInTransCI.realCrmScopeTransactionsHistoryHelperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.provideUserTokenProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, addInTransCI.billListServiceHelperProvider, readerSdkReleaseLoggedInComponentImpl.provideBillRefundServiceProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionLedgerManagerProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, (Provider) CashDrawerShiftManagerForPayments_NoOp_Factory.create(), (Provider) NoOpCashDrawerTracker_Factory.create(), (Provider) NoCardPresentRefundFactory_Factory.create(), readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.failureMessageFactoryProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, (Provider) ActivityAppletGateway_NoActivityAppletGateway_Factory.create(), readerSdkReleaseAppComponent.provideInventoryServiceProvider, (Provider) NoCogs_Factory.create(), readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseLoggedInComponentImpl.perUnitFormatterProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) ExchangesHost_NoExchangesHost_Factory.create(), (Provider) NoopSecureTouchWorkflowLauncher_Factory.create(), readerSdkMainActivityComponentImpl.noopCurrentSecureTouchModeProvider, readerSdkMainActivityComponentImpl.realPinPadWorkflowRunnerProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider, readerSdkMainActivityComponentImpl.noopSecureTouchWorkflowResultRelayProvider, (Provider) NoopSecureTouchEventForwarding_Factory.create(), readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider, (Provider) NoCardPresentRefundWorkflowResults_Factory.create()));
              // The PIN listener is derived from the refund runner, so PIN entry reports to the
              // same memoized runner that the coordinator uses.
              this.pinListenerProvider = DoubleCheck.provider(RefundPinDialog_RefundPinDialogModule_PinListenerFactory.create(refundPinDialogModule, issueRefundScopeRunnerProvider));
              // Memoized, so every PinView injected by this component shares one PinPresenter and
              // one star-group presenter.
              this.pinPresenterProvider = DoubleCheck.provider(RefundPinDialog_RefundPinDialogModule_PinPresenterFactory.create(refundPinDialogModule, starGroupPresenterProvider, readerSdkReleaseAppComponent.provideResProvider, pinListenerProvider));
              // Holds no dependencies, but it is still memoized per refund component.
              this.errorsBarPresenterProvider = DoubleCheck.provider(ErrorsBarPresenter_Factory.create());
            }

            @Override
            public RefundCardPresenceCoordinator refundCardPresenceCoordinator() {
              // A new coordinator is built on each call, but all of them wrap the same memoized
              // refund runner.
              return new RefundCardPresenceCoordinator((Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), issueRefundScopeRunnerProvider.get());
            }

            @Override
            public BuyerLocaleOverride buyerLocaleOverride() {
              // Returns the logged-in-scoped override, not a refund-scoped one.
              return (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get();
            }

            /**
             * A new no-op runner is returned on each call. Callers must not rely on identity
             * between calls.
             */
            @Override
            public CardPresentRefundWorkflowRunner cardPresentRefundWorkflowRunner() {
              return new NoCardPresentRefundWorkflowRunner();
            }

            /**
             * Same as above: a new no-op instance per call.
             */
            @Override
            public SecureTouchWorkflowRunner secureTouchWorkflowRunner() {
              return new NoopSecureTouchWorkflowRunner();
            }

            @Override
            public void inject(StarGroupMessageView starGroupMessageView) {
              injectStarGroupMessageView(starGroupMessageView);
            }

            @Override
            public void inject(PinView pinView) {
              injectPinView(pinView);
            }

            @Override
            public void inject(ErrorsBarView errorsBarView) {
              injectErrorsBarView(errorsBarView);
            }
          }
        }
      }
    }
  }
}
