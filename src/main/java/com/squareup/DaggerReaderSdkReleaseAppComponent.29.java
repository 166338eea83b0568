package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory;
import com.squareup.api.ApiTransactionState;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.http.Server;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.intents.IntentAvailabilityManager;
import com.squareup.invoices.InvoiceUrlHelper;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_BindShareUrlLauncherFactory;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerAmountTextProvider_Factory;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen;
import com.squareup.ui.buyer.error.PaymentErrorPresenter;
import com.squareup.ui.buyer.error.PaymentErrorPresenter_Factory;
import com.squareup.ui.buyer.error.PaymentErrorScreen;
import com.squareup.ui.buyer.error.PaymentErrorView;
import com.squareup.ui.buyer.error.PaymentErrorView_MembersInjector;
import com.squareup.ui.buyer.invoice.InvoicePaidPresenter;
import com.squareup.ui.buyer.invoice.InvoicePaidPresenter_Factory;
import com.squareup.ui.buyer.invoice.InvoicePaidScreen;
import com.squareup.ui.buyer.invoice.InvoicePaidScreenDataFactory;
import com.squareup.ui.buyer.invoice.InvoicePaidView;
import com.squareup.ui.buyer.invoice.InvoicePaidView_MembersInjector;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningPresenter;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningPresenter_Factory;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen_Module_ProvideLastAddedTenderFactory;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningView;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningView_MembersInjector;
import com.squareup.ui.buyer.retry.RetryNonEmvTenderScreen;
import com.squareup.ui.buyer.retry.RetryNonEmvTenderStrategy;
import com.squareup.ui.buyer.retry.RetryTenderPresenter;
import com.squareup.ui.buyer.retry.RetryTenderPresenter_Factory;
import com.squareup.ui.buyer.retry.RetryTenderView;
import com.squareup.ui.buyer.retry.RetryTenderView_MembersInjector;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNamePresenter;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameView;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameView_MembersInjector;
import com.squareup.ui.invoices.InvoiceSentSavedPresenter_Factory;
import com.squareup.ui.invoices.InvoiceSentSavedScreen;
import com.squareup.ui.invoices.InvoiceSentSavedView;
import com.squareup.ui.invoices.InvoiceSentSavedView_MembersInjector;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.util.BuyerAmountText;
import com.squareup.util.BuyerAmountText_Factory;
import com.squareup.util.Res;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This is the root of the component tree. Every nested component keeps a reference to it and reads
 * app-wide bindings from it, such as Res, the money formatter, the card reader hub, the server and
 * the HUD toaster.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope. The transaction, offline mode monitor, buyer locale override, transaction
   * metrics and employee management bindings are read from here.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

  /**
   * Main-activity scope, nested under the logged-in component. It supplies the EMV dip screen
   * handler, the API transaction state and the customer management settings.
   */
  private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

  /**
   * Buyer scope. Its buyerScopeRunnerProvider feeds every screen component below, so all of them
   * act on the same runner binding.
   */
  private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
    private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

  /**
   * Partial-auth warning screen. It holds references to all four ancestors, which keeps them
   * reachable for as long as it is.
   */
  private static final class PAWS_ComponentI implements PartialAuthWarningScreen.Component {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
    private final RealBuyerScopeComponentI realBuyerScopeComponentI;
    private final PAWS_ComponentI pAWS_ComponentI = this;
    private Provider<BaseCardTender> provideLastAddedTenderProvider;
    private Provider<PartialAuthWarningPresenter> partialAuthWarningPresenterProvider;

    private PAWS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
        ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
        ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
        RealBuyerScopeComponentI realBuyerScopeComponentI) {
      // All four parent references are set before initialize() runs, because initialize() reads
      // the logged-in and buyer-scope providers through them.
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
      this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
      this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
      this.realBuyerScopeComponentI = realBuyerScopeComponentI;
      initialize();
    }

    private void initialize() {
      // This must be assigned before the presenter factory below, which takes the field's current
      // value. Swapping the two lines would hand that factory null.
      provideLastAddedTenderProvider = PartialAuthWarningScreen_Module_ProvideLastAddedTenderFactory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider);
      // DoubleCheck caches the first presenter built. Every PartialAuthWarningView injected
      // through this component therefore gets the same instance. The tender provider passed in is
      // not cached itself.
      partialAuthWarningPresenterProvider = DoubleCheck.provider(PartialAuthWarningPresenter_Factory.create(realBuyerScopeComponentI.buyerScopeRunnerProvider,
          provideLastAddedTenderProvider,
          readerSdkReleaseLoggedInComponentImpl.transactionProvider,
          readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
    }

    /**
     * The view is filled in place; the returned reference is not needed.
     */
    @Override
    public void inject(PartialAuthWarningView view) {
      injectPartialAuthWarningView(view);
    }

    /**
     * Only the presenter is set on the view; nothing else is injected here.
     */
    private PartialAuthWarningView injectPartialAuthWarningView(PartialAuthWarningView view) {
      PartialAuthWarningView_MembersInjector.injectPresenter(view,
          partialAuthWarningPresenterProvider.get());
      return view;
    }
  }

  /**
   * Retry screen. It holds no provider fields, so every dependency is assembled on demand during
   * injection.
   */
  private static final class RNETS_ComponentI implements RetryNonEmvTenderScreen.Component {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
    private final RealBuyerScopeComponentI realBuyerScopeComponentI;
    private final RNETS_ComponentI rNETS_ComponentI = this;

    private RNETS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
        ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
        ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
        RealBuyerScopeComponentI realBuyerScopeComponentI) {
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
      this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
      this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
      this.realBuyerScopeComponentI = realBuyerScopeComponentI;
    }

    /**
     * A new instance is built on every call, with a fresh BuyerAmountText. The country code is
     * resolved at this moment through an app-component method. PES_ComponentI instead hands the
     * factory a provider for it.
     */
    private BuyerAmountTextProvider buyerAmountTextProvider() {
      return new BuyerAmountTextProvider((Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
          (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(),
          (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get(),
          readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(),
          new BuyerAmountText());
    }

    /**
     * A new strategy is built per call from the buyer-scope runner and the transaction current at
     * that moment.
     */
    private RetryNonEmvTenderStrategy retryNonEmvTenderStrategy() {
      return new RetryNonEmvTenderStrategy((BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get(),
          (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get());
    }

    /**
     * Nothing here is cached, unlike the payment-error and partial-auth screens. Each call builds
     * a new presenter, BuyerAmountTextProvider and RetryNonEmvTenderStrategy, so two
     * RetryTenderView injections never share a presenter. Only values coming from the parent
     * providers can be shared.
     */
    private RetryTenderPresenter retryTenderPresenter() {
      return RetryTenderPresenter_Factory.newInstance((Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
          readerSdkReleaseAppComponent.accountStatusSettings(),
          (OfflineModeMonitor) readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider.get(),
          readerSdkReleaseLoggedInComponentImpl.storeAndForwardAnalytics(),
          readerSdkReleaseLoggedInComponentImpl.storeAndForwardKeys(),
          readerSdkReleaseLoggedInComponentImpl.giftCards(),
          (BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get(),
          (EmvDipScreenHandler) readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider.get(),
          buyerAmountTextProvider(), retryNonEmvTenderStrategy(),
          ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory.provideComSquareupPaymentOfflineNeverOfferOnlineMode());
    }

    @Override
    public void inject(RetryTenderView view) {
      injectRetryTenderView(view);
    }

    /**
     * The presenter is built first, so all of its dependencies are resolved before
     * ApiTransactionState and Res are set. Each call installs a freshly built presenter.
     */
    private RetryTenderView injectRetryTenderView(RetryTenderView view) {
      RetryTenderView_MembersInjector.injectPresenter(view, retryTenderPresenter());
      RetryTenderView_MembersInjector.injectApiTransactionState(view,
          (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get());
      RetryTenderView_MembersInjector.injectRes(view,
          (Res) readerSdkReleaseAppComponent.provideResProvider.get());
      return view;
    }
  }

  /**
   * Payment-error screen. Its providers are wired once in initialize(), unlike the retry and
   * invoice screens, which build everything on each injection.
   */
  private static final class PES_ComponentI implements PaymentErrorScreen.Component {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
    private final RealBuyerScopeComponentI realBuyerScopeComponentI;
    private final PES_ComponentI pES_ComponentI = this;
    private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;
    private Provider<PaymentErrorPresenter> paymentErrorPresenterProvider;

    private PES_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
        ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
        ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
        RealBuyerScopeComponentI realBuyerScopeComponentI) {
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
      this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
      this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
      this.realBuyerScopeComponentI = realBuyerScopeComponentI;
      initialize();
    }

    private void initialize() {
      // This factory is unscoped, so each get() builds a new BuyerAmountTextProvider. It must be
      // assigned before paymentErrorPresenterProvider, which captures this field.
      buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider,
          readerSdkReleaseAppComponent.moneyFormatterProvider,
          readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider,
          readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider,
          BuyerAmountText_Factory.create());
      // The presenter is cached for this component's lifetime, so every PaymentErrorView injected
      // here shares one presenter.
      paymentErrorPresenterProvider = DoubleCheck.provider(PaymentErrorPresenter_Factory.create(realBuyerScopeComponentI.buyerScopeRunnerProvider,
          readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider,
          buyerAmountTextProvider));
    }

    @Override
    public void inject(PaymentErrorView view) {
      injectPaymentErrorView(view);
    }

    /**
     * Repeated injections all receive the same cached presenter.
     */
    private PaymentErrorView injectPaymentErrorView(PaymentErrorView view) {
      PaymentErrorView_MembersInjector.injectPresenter(view, paymentErrorPresenterProvider.get());
      return view;
    }
  }

  private static final class BOTNS_ComponentI implements BuyerOrderTicketNameScreen.Component {
    private Provider<BuyerOrderTicketNamePresenter> buyerOrderTicketNamePresenterProvider;

    private BuyerOrderTicketNameView injectBuyerOrderTicketNameView(BuyerOrderTicketNameView view) {
      BuyerOrderTicketNameView_MembersInjector.injectPresenter(view,
          buyerOrderTicketNamePresenterProvider.get());
      return view;
    }
  }

  /**
   * Invoice-paid screen. It caches nothing and assembles its presenter during each injection.
   */
  private static final class IPS_ComponentI implements InvoicePaidScreen.Component {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
    private final RealBuyerScopeComponentI realBuyerScopeComponentI;
    private final IPS_ComponentI iPS_ComponentI = this;

    private IPS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
        ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
        ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
        RealBuyerScopeComponentI realBuyerScopeComponentI) {
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
      this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
      this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
      this.realBuyerScopeComponentI = realBuyerScopeComponentI;
    }

    /**
     * A new instance is built on each call, and only as an argument to invoicePaidPresenter().
     */
    private InvoicePaidScreenDataFactory invoicePaidScreenDataFactory() {
      return new InvoicePaidScreenDataFactory((Res) readerSdkReleaseAppComponent.provideResProvider.get(),
          (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(),
          (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
          (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
          (OfflineModeMonitor) readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider.get(),
          readerSdkMainActivityComponentImpl.realCustomerManagementSettings());
    }

    /**
     * Every call builds a new presenter and a new InvoicePaidScreenDataFactory. Each
     * InvoicePaidView injection therefore gets its own instance.
     */
    private InvoicePaidPresenter invoicePaidPresenter() {
      return InvoicePaidPresenter_Factory.newInstance((TransactionMetrics) readerSdkReleaseLoggedInComponentImpl.provideTransactionMetricsProvider.get(),
          (BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get(),
          (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
          (CheckoutInformationEventLogger) readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider.get(),
          readerSdkMainActivityComponentImpl.realCustomerManagementSettings(),
          (OfflineModeMonitor) readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider.get(),
          (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
          (EmvDipScreenHandler) readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider.get(),
          invoicePaidScreenDataFactory());
    }

    @Override
    public void inject(InvoicePaidView view) {
      injectInvoicePaidView(view);
    }

    private InvoicePaidView injectInvoicePaidView(InvoicePaidView view) {
      InvoicePaidView_MembersInjector.injectPresenter(view, invoicePaidPresenter());
      return view;
    }
  }

  /**
   * Invoice sent/saved screen. Like the invoice-paid screen, it builds its presenter and URL
   * helper during each injection.
   */
  private static final class ISSS_ComponentI implements InvoiceSentSavedScreen.Component {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
    private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
    private final RealBuyerScopeComponentI realBuyerScopeComponentI;
    private final ISSS_ComponentI iSSS_ComponentI = this;

    private ISSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
        ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
        ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
        RealBuyerScopeComponentI realBuyerScopeComponentI) {
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
      this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
      this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
      this.realBuyerScopeComponentI = realBuyerScopeComponentI;
    }

    /**
     * A new helper is built per presenter. The Application comes from the app component's
     * bootstrap module, not from a provider.
     */
    private InvoiceUrlHelper invoiceUrlHelper() {
      return new InvoiceUrlHelper((Res) readerSdkReleaseAppComponent.provideResProvider.get(),
          (Server) readerSdkReleaseAppComponent.provideServerProvider.get(),
          AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule),
          (IntentAvailabilityManager) readerSdkReleaseAppComponent.defaultIntentAvailabilityManagerProvider.get());
    }

    /**
     * The presenter is returned as Object, so its concrete type is fixed only by what
     * InvoiceSentSavedView_MembersInjector.injectPresenter accepts. Three arguments come from
     * static module methods rather than component providers, so they are obtained anew on each
     * call.
     */
    private Object invoiceSentSavedPresenter() {
      return InvoiceSentSavedPresenter_Factory.newInstance((Res) readerSdkReleaseAppComponent.provideResProvider.get(),
          (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
          (TransactionMetrics) readerSdkReleaseLoggedInComponentImpl.provideTransactionMetricsProvider.get(),
          NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.provideHodorScreenRunner(),
          (BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get(),
          NoInvoicesAppletModule_InvoicesAppletRunnerFactory.invoicesAppletRunner(),
          (EmployeeManagement) readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider.get(),
          (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
          invoiceUrlHelper(),
          NoInvoicesAppletModule_BindShareUrlLauncherFactory.bindShareUrlLauncher());
    }

    @Override
    public void inject(InvoiceSentSavedView view) {
      injectInvoiceSentSavedView(view);
    }

    /**
     * Each injection gets a newly built presenter; none is cached on this component.
     */
    private InvoiceSentSavedView injectInvoiceSentSavedView(InvoiceSentSavedView view) {
      InvoiceSentSavedView_MembersInjector.injectPresenter(view, invoiceSentSavedPresenter());
      return view;
    }
  }

  private static final class PACS_ComponentI implements PostAuthCouponScreen.Component {
    private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;
    private Provider<CouponDiscountFormatter> couponDiscountFormatterProvider;
  }
  }
  }
  }
}
