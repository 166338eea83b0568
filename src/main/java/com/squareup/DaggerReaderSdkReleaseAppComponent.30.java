package com.squareup;

import com.squareup.crm.RealRolodexAttachmentLoader;
import com.squareup.crm.RealRolodexEventLoader;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.tutorialv2.NoopTutorialCore_Factory;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerAmountTextProvider_Factory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.auth.AuthSpinnerPresenter;
import com.squareup.ui.buyer.auth.AuthSpinnerPresenter_Factory;
import com.squareup.ui.buyer.auth.AuthSpinnerScreen;
import com.squareup.ui.buyer.auth.AuthSpinnerView;
import com.squareup.ui.buyer.auth.AuthSpinnerView_MembersInjector;
import com.squareup.ui.buyer.coupon.PostAuthCouponPresenter;
import com.squareup.ui.buyer.coupon.PostAuthCouponPresenter_Factory;
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen;
import com.squareup.ui.buyer.coupon.PostAuthCouponView;
import com.squareup.ui.buyer.coupon.PostAuthCouponView_MembersInjector;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.MergeCustomersFlow;
import com.squareup.ui.crm.flow.RealCrmScopeTransactionsHistoryHelper;
import com.squareup.ui.crm.flow.RefundBillHistoryWrapper;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.ui.library.coupon.CouponDiscountFormatter_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.util.BuyerAmountText_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// Nested component implementations for the buyer screens (post-auth coupon and auth spinner)
// and the view-in-transaction CRM scope, with their dependency wiring.
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Child component for the post-auth coupon screen. It hangs off the buyer scope, and its
         * presenter lives as long as this component.
         */
        private static final class PACS_ComponentI implements PostAuthCouponScreen.Component {
          private final PACS_ComponentI pACS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private Provider<CouponDiscountFormatter> couponDiscountFormatterProvider;

          private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

          private Provider<PostAuthCouponPresenter> postAuthCouponPresenterProvider;

          /**
           * Every ancestor component is kept so initialize can reach their providers directly. The
           * fields must be assigned before initialize runs, because it dereferences them.
           */
          private PACS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // This provider is unscoped, so every get() builds a new formatter. The presenter is
            // memoized, so in practice it takes one formatter.
            this.couponDiscountFormatterProvider = CouponDiscountFormatter_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideShortMoneyFormatterProvider, readerSdkReleaseAppComponent.providePercentageFormatterProvider, readerSdkReleaseAppComponent.provideLocaleProvider);
            // Built separately here and again in the auth spinner component, so the two screens
            // never share a BuyerAmountTextProvider instance.
            this.buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, BuyerAmountText_Factory.create());
            // DoubleCheck memoizes the presenter for the life of this component, with thread-safe
            // lazy creation. Every PostAuthCouponView injected through this component gets the
            // same presenter, built on the first inject call.
            this.postAuthCouponPresenterProvider = DoubleCheck.provider(PostAuthCouponPresenter_Factory.create(realBuyerScopeComponentI.buyerScopeRunnerProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, couponDiscountFormatterProvider, buyerAmountTextProvider));
          }

          @Override
          public void inject(PostAuthCouponView view) {
            injectPostAuthCouponView(view);
          }

          /**
           * Only the presenter is set on the view. The returned instance is the argument itself,
           * and inject ignores it.
           */
          private PostAuthCouponView injectPostAuthCouponView(PostAuthCouponView instance) {
            PostAuthCouponView_MembersInjector.injectPresenter(instance, postAuthCouponPresenterProvider.get());
            return instance;
          }
        }

        /**
         * Child component for the auth spinner screen. It draws on all three ancestor components:
         * buyer scope runner, main activity flow and reader-issue sink, logged-in transaction and
         * gift cards, and app resources and analytics.
         */
        private static final class ASS_ComponentI implements AuthSpinnerScreen.Component {
          private final ASS_ComponentI aSS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

          private Provider<AuthSpinnerPresenter> authSpinnerPresenterProvider;

          /**
           * Same ordering rule as the coupon component: parents are stored before initialize reads
           * their providers.
           */
          private ASS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, BuyerAmountText_Factory.create());
            // The raw (Provider) cast adapts the no-op tutorial factory to the parameter type the
            // presenter factory expects, which is why unchecked warnings are suppressed. A new
            // main-scheduler factory is created here rather than shared. The presenter is memoized
            // per component, so repeated AuthSpinnerView injections reuse one presenter.
            this.authSpinnerPresenterProvider = DoubleCheck.provider(AuthSpinnerPresenter_Factory.create(realBuyerScopeComponentI.buyerScopeRunnerProvider, readerSdkMainActivityComponentImpl.readerIssueScreenRequestSinkProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider, (Provider) NoopTutorialCore_Factory.create(), buyerAmountTextProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
          }

          @Override
          public void inject(AuthSpinnerView view) {
            injectAuthSpinnerView(view);
          }

          private AuthSpinnerView injectAuthSpinnerView(AuthSpinnerView instance) {
            // The first call builds the presenter and all its dependencies. Later calls return the
            // cached one.
            AuthSpinnerView_MembersInjector.injectPresenter(instance, authSpinnerPresenterProvider.get());
            return instance;
          }
        }

        /**
         * Component for the CRM scope opened while viewing a customer inside a transaction. It
         * holds the same four ancestor references as the buyer screen components.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private Provider<RealCrmScopeTransactionsHistoryHelper> realCrmScopeTransactionsHistoryHelperProvider;

          private Provider<AddCardOnFileFlow> addCardOnFileFlowProvider;

          private Provider<CustomerActivityHelper> customerActivityHelperProvider;

          private Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;

          private Provider<BillListServiceHelper> billListServiceHelperProvider;

          private Provider<AddCouponState> addCouponStateProvider;

          private Provider activityListSectionPresenterProvider;

          private Provider<AdjustPointsFlow> adjustPointsFlowProvider;

          private Provider<ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider;

          private Provider viewCustomerProfileRunnerProvider;

          private Provider<InvoicesCustomerLoader> invoicesCustomerLoaderProvider;

          private Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

          private Provider<MergeCustomersFlow> mergeCustomersFlowProvider;

          private Provider<BillHistoryFlow> billHistoryFlowProvider;

          private Provider<RealRolodexAttachmentLoader> realRolodexAttachmentLoaderProvider;

          private Provider<RealRolodexEventLoader> realRolodexEventLoaderProvider;

          /**
           * The refund-helper module is not stored as a field. It is handed to initialize only
           * after the ancestor references are set, since the providers built there may read them.
           */
          private ViewInTransCI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, CrmScope.BaseViewCustomerProfileWithRefundHelperModule baseViewCustomerProfileWithRefundHelperModule) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize(baseViewCustomerProfileWithRefundHelperModule);
          }

        }

      }

    }

  }

}
