package com.squareup;
import com.squareup.activity.ui.IssueReceiptCoordinator;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyPresenter;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyPresenter_Factory;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyView;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyView_MembersInjector;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.activity.GiftCardByTokenCallPresenter;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueReceiptScreenRunner;
import com.squareup.ui.activity.IssueReceiptScreenRunner_Factory;
import com.squareup.ui.activity.SelectGiftReceiptTenderPresenter_Factory;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectGiftReceiptTenderView;
import com.squareup.ui.activity.SelectGiftReceiptTenderView_MembersInjector;
import com.squareup.ui.activity.SelectReceiptTenderPresenter_Factory;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderView;
import com.squareup.ui.activity.SelectReceiptTenderView_MembersInjector;
import com.squareup.ui.activity.SelectRefundTenderPresenter_Factory;
import com.squareup.ui.activity.SelectRefundTenderScreen;
import com.squareup.ui.activity.SelectRefundTenderView;
import com.squareup.ui.activity.SelectRefundTenderView_MembersInjector;
import com.squareup.ui.activity.billhistory.BillHistoryAnalytics;
import com.squareup.ui.activity.billhistory.BillHistoryEntryRow;
import com.squareup.ui.activity.billhistory.GiftCardCheckBalanceStarter;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.cart.CartEntryViewsFactory;
import com.squareup.ui.cart.CartEntryViewsFactory_CartEntryViewInflater_CheckoutCartEntryViewInflater_Factory;
import com.squareup.ui.cart.CartEntryViewsFactory_Factory;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.Historian;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.photo.ItemPhoto;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Every nested component is a static class holding explicit references
 * to this object and to each enclosing component, so outer-scope bindings are reached through
 * those fields rather than through an implicit outer instance.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;


  /**
   * Logged-in scope. The receipt analytics, printer station, order printing, task queue and buyer
   * locale providers read by the receipt runner below come from here.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<ItemPhoto.Factory> factoryProvider;

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;


    /**
     * Activity-level scope. It supplies the flow provider the invoice detail presenter is built
     * with.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<Historian.Factory> factoryProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;


      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;


        /**
         * Implements CrmScope.AddInTransC. It owns billHistoryFlowProvider and
         * addCustomerToSaleRunnerProvider, which the screen components nested here read through
         * their addInTransCI field.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final AddInTransCI addInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;


          /**
           * Component for InvoiceDetailReadOnlyScreen. Its presenter is created once per component
           * instance and handed to every view this component injects.
           */
          private static final class IDROS_ComponentI implements InvoiceDetailReadOnlyScreen.Component {
            private Provider<InvoiceDetailReadOnlyPresenter> invoiceDetailReadOnlyPresenterProvider;

            private Provider<CartEntryViewsFactory> cartEntryViewsFactoryProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final AddInTransCI addInTransCI;


            /**
             * Order matters here. cartEntryViewsFactoryProvider is passed into the presenter
             * factory on the next line, so assigning it second would hand null to
             * InvoiceDetailReadOnlyPresenter_Factory.
             */
            private void initialize() {
              // This provider is not wrapped in DoubleCheck, so each get() builds a new
              // CartEntryViewsFactory; only the presenter that receives one is memoized. The raw
              // Provider cast lets the inflater factory fit the declared parameter type.
              this.cartEntryViewsFactoryProvider = CartEntryViewsFactory_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideTwoToneCartEntryViewModelFactoryProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) CartEntryViewsFactory_CartEntryViewInflater_CheckoutCartEntryViewInflater_Factory.create(), readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider);
              // DoubleCheck memoizes the presenter. The first get() builds it under a lock, and
              // every later call from any thread returns that same instance. The clock and
              // invoices applet runner come from module factories created inline, not from a
              // parent component.
              this.invoiceDetailReadOnlyPresenterProvider = DoubleCheck.provider(InvoiceDetailReadOnlyPresenter_Factory.create(cartEntryViewsFactoryProvider, addInTransCI.addCustomerToSaleRunnerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideMediumDateFormatProvider, readerSdkReleaseAppComponent.provideMediumDateFormatNoYearProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, NoInvoicesAppletModule_InvoicesAppletRunnerFactory.create(), readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            }

            /**
             * Entry point for InvoiceDetailReadOnlyView. It delegates to the private injector and
             * discards the returned instance.
             */
            @Override
            public void inject(InvoiceDetailReadOnlyView view) {
              injectInvoiceDetailReadOnlyView(view);
            }

            /**
             * Sets the presenter field and returns the same instance it was given. Injecting the
             * same view twice writes the same memoized presenter again.
             */
            private InvoiceDetailReadOnlyView injectInvoiceDetailReadOnlyView(InvoiceDetailReadOnlyView instance) {
              InvoiceDetailReadOnlyView_MembersInjector.injectPresenter(instance, invoiceDetailReadOnlyPresenterProvider.get());
              return instance;
            }
          }

          private static final class SRTS2_ComponentI implements SelectRefundTenderScreen.Component {
            private Provider selectRefundTenderPresenterProvider;

            private final SRTS2_ComponentI sRTS2_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;


            /**
             * Parent references must be stored before initialize() runs, because initialize()
             * dereferences addInTransCI and readerSdkReleaseAppComponent. Calling it first would
             * throw NullPointerException.
             */
            private SRTS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam, RealBuyerScopeComponentI realBuyerScopeComponentIParam, AddInTransCI addInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.addInTransCI = addInTransCIParam;
              initialize();

            }

            private void initialize() {
              // The refund presenter is memoized per SRTS2_ComponentI. Every
              // SelectRefundTenderView injected by this component shares one presenter and its
              // state.
              this.selectRefundTenderPresenterProvider = DoubleCheck.provider(SelectRefundTenderPresenter_Factory.create(addInTransCI.billHistoryFlowProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(SelectRefundTenderView view) {
              injectSelectRefundTenderView(view);
            }

            private SelectRefundTenderView injectSelectRefundTenderView(SelectRefundTenderView instance) {
              // The formatter is fetched from the app-level provider at inject time. The cast
              // matches the member injector's parameter type.
              SelectRefundTenderView_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
              SelectRefundTenderView_MembersInjector.injectPresenter(instance, selectRefundTenderPresenterProvider.get());
              return instance;
            }
          }

          private static final class SGRTS_ComponentI implements SelectGiftReceiptTenderScreen.Component {
            private Provider selectGiftReceiptTenderPresenterProvider;

            private final SGRTS_ComponentI sGRTS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;


            /**
             * The same ordering rule applies: store the enclosing components first, then call
             * initialize(), which reads addInTransCI and readerSdkReleaseAppComponent.
             */
            private SGRTS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam, RealBuyerScopeComponentI realBuyerScopeComponentIParam, AddInTransCI addInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.addInTransCI = addInTransCIParam;
              initialize();

            }

            private void initialize() {
              // This takes the same two inputs as the receipt-tender presenter, but it is a
              // separately memoized instance. The gift-receipt and receipt screens therefore never
              // share presenter state.
              this.selectGiftReceiptTenderPresenterProvider = DoubleCheck.provider(SelectGiftReceiptTenderPresenter_Factory.create(addInTransCI.billHistoryFlowProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(SelectGiftReceiptTenderView view) {
              injectSelectGiftReceiptTenderView(view);
            }

            private SelectGiftReceiptTenderView injectSelectGiftReceiptTenderView(SelectGiftReceiptTenderView instance) {
              SelectGiftReceiptTenderView_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
              SelectGiftReceiptTenderView_MembersInjector.injectPresenter(instance, selectGiftReceiptTenderPresenterProvider.get());
              return instance;
            }
          }

          private static final class SRTS_ComponentI implements SelectReceiptTenderScreen.Component {
            private Provider selectReceiptTenderPresenterProvider;

            private final SRTS_ComponentI sRTS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;


            /**
             * Fields are stored before initialize(), for the same reason as in the refund
             * component.
             */
            private SRTS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam, RealBuyerScopeComponentI realBuyerScopeComponentIParam, AddInTransCI addInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.addInTransCI = addInTransCIParam;
              initialize();

            }

            private void initialize() {
              // Memoized per SRTS_ComponentI, so all SelectReceiptTenderView instances injected
              // through this component share one presenter.
              this.selectReceiptTenderPresenterProvider = DoubleCheck.provider(SelectReceiptTenderPresenter_Factory.create(addInTransCI.billHistoryFlowProvider, readerSdkReleaseAppComponent.provideResProvider));
            }

            @Override
            public void inject(SelectReceiptTenderView view) {
              injectSelectReceiptTenderView(view);
            }

            private SelectReceiptTenderView injectSelectReceiptTenderView(SelectReceiptTenderView instance) {
              SelectReceiptTenderView_MembersInjector.injectMoneyFormatter(instance, (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get());
              SelectReceiptTenderView_MembersInjector.injectPresenter(instance, selectReceiptTenderPresenterProvider.get());
              return instance;
            }
          }

          /**
           * Exposes the runner, a coordinator factory and the buyer locale override to
           * IssueReceiptScreen. The coordinator itself receives nothing by member injection.
           */
          private static final class IRS_ComponentI implements IssueReceiptScreen.Component {
            private Provider<IssueReceiptScreenRunner> issueReceiptScreenRunnerProvider;

            private final IRS_ComponentI iRS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;


            /**
             * Fields are stored before initialize(), because the runner factory reads providers
             * from three enclosing components.
             */
            private IRS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam, RealBuyerScopeComponentI realBuyerScopeComponentIParam, AddInTransCI addInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.addInTransCI = addInTransCIParam;
              initialize();

            }

            private void initialize() {
              // The runner is memoized, so issueReceiptScreenRunner() returns the same runner on
              // every call for the life of this component. The main scheduler and main-thread
              // enforcer come from module factories created inline.
              this.issueReceiptScreenRunnerProvider = DoubleCheck.provider(IssueReceiptScreenRunner_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, addInTransCI.billHistoryFlowProvider, readerSdkReleaseLoggedInComponentImpl.receiptAnalyticsProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.provideMaybeSqliteTasksQueueProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, readerSdkReleaseLoggedInComponentImpl.orderPrintingDispatcherProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
            }

            @Override
            public IssueReceiptScreenRunner issueReceiptScreenRunner() {
              return issueReceiptScreenRunnerProvider.get();
            }

            @Override
            public IssueReceiptCoordinator.Factory issueReceiptCoordinatorFactory() {
              // Builds a new IssueReceiptCoordinator.Factory on every call. The buyer locale
              // override is read from the provider at that moment and fixed into the factory, so
              // later changes to that provider's result are not seen by a factory already built.
              return new IssueReceiptCoordinator.Factory(readerSdkReleaseAppComponent.realDevice(), readerSdkReleaseAppComponent.phoneNumberScrubber(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get());
            }

            /**
             * Reads the same logged-in provider the coordinator factory uses. Whether both calls
             * yield one instance depends on that provider's own scope.
             */
            @Override
            public BuyerLocaleOverride customLocale() {
              return (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get();
            }

            @Override
            public void inject(IssueReceiptCoordinator coordinator) {
              // Nothing to inject.
            }
          }

          /**
           * Component for BillHistoryScreen. It holds providers for the presenter, spinner, errors
           * bar, row factories, gift-card helpers, points formatter and analytics.
           */
          private static final class BHS_ComponentI implements BillHistoryScreen.Component {
            private Provider presenterProvider;

            private Provider<GlassSpinner> glassSpinnerProvider;

            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider<BillHistoryEntryRow.Factory> factoryProvider;

            private Provider<GiftCardServiceHelper> giftCardServiceHelperProvider;

            private Provider<GiftCardCheckBalanceStarter> giftCardCheckBalanceStarterProvider;

            private Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

            private Provider<BillHistoryAnalytics> billHistoryAnalyticsProvider;

            private Provider<GiftCardByTokenCallPresenter> giftCardByTokenCallPresenterProvider;

            private Provider billHistoryPresenterProvider;

            private Provider billHistoryRowFactoryProvider;

            private final BHS_ComponentI bHS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final AddInTransCI addInTransCI;


            /**
             * Stores every enclosing component before initialize(), so that initialize() can read
             * their providers.
             */
            private BHS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam, RealBuyerScopeComponentI realBuyerScopeComponentIParam, AddInTransCI addInTransCIParam) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
              this.realBuyerScopeComponentI = realBuyerScopeComponentIParam;
              this.addInTransCI = addInTransCIParam;
              initialize();

            }

          }
        }
      }
    }
  }
}
