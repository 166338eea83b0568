package com.squareup;
import com.squareup.invoices.ui.InvoiceDetailReadOnlyScreen;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueRefundScope;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import com.squareup.ui.activity.RefundPinDialog;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.activity.SelectRefundTenderScreen;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.AllFrequentItemsScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.cards.DeletingLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.RemovingCardOnFileScreen;
import com.squareup.ui.crm.cards.ReviewCustomerForMergingScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.crm.cards.TransferringLoyaltyAccountScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneConflictDialogScreen;
import com.squareup.ui.crm.cards.UpdateLoyaltyPhoneScreen;
import com.squareup.ui.crm.cards.loyalty.ConfirmSendLoyaltyStatusDialogScreen;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.DeleteLoyaltyAccountConfirmationScreen;
import com.squareup.ui.crm.v2.DeleteSingleCustomerConfirmationScreen;
import com.squareup.ui.crm.v2.FailedContactDeletionScreen;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.crm.v2.ViewCustomerDetailScreen;
import com.squareup.ui.crm.v2.profile.AllCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ExpiringPointsScreen;
import com.squareup.ui.crm.v2.profile.LoyaltySectionBottomDialogScreen;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.SeeAllRewardTiersScreen;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested level below is a static class, so it has no hidden link
 * to its enclosing instance and must be handed every ancestor it reads from through its
 * constructor.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * This field always holds this instance. Children receive the same object under the same name,
   * so a binding reads the same way at the root and in any descendant.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Lives only under the app component. It keeps the root reference so its own bindings can reach
   * app-level ones.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    /**
     * Same self-reference as at the root. It is passed down so deeper components can reach
     * logged-in bindings directly instead of through a chain of lookups.
     */
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Third level. It holds both outer instances because, being static, it cannot reach them
     * implicitly.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Fourth level, under the activity component. The order app, logged-in, activity is kept in
       * every constructor below it, and swapping two arguments of the same pattern would not
       * compile only where the types differ.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Fifth level, implementing CrmScope.ViewInTransC. Every factory method here builds a
         * screen component from the same five references, with this instance as the last one.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;
          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Each call returns a new child component. Nothing is cached, so two calls give two
           * separate children, each with its own internal state.
           */
          @Override public AddCouponScreen.Component addCouponScreen() {
            return new ACS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public BillHistoryScreen.Component billHistoryScreen() {
            return new BHS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public IssueReceiptScreen.Component issueReceiptScreen() {
            return new IRS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SelectReceiptTenderScreen.Component selectReceiptTenderScreen() {
            return new SRTS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen(
              ) {
            return new SGRTS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SelectRefundTenderScreen.Component selectRefundTenderScreen() {
            return new SRTS2_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public InvoiceDetailReadOnlyScreen.Component invoiceDetailReadOnlyScreen() {
            return new IDROS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public ViewCustomerDetailScreen.Component viewCustomerDetailScreen() {
            return new VCDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public ViewCustomerCardScreen.Component viewCustomerCardScreen() {
            return new VCCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public UpdateLoyaltyPhoneConflictDialogScreen.Component updateLoyaltyConflictScreen(
              ) {
            return new ULPCDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public UpdateLoyaltyPhoneScreen.Component updateLoyaltyPhoneScreen() {
            return new ULPS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public DeleteSingleCustomerConfirmationScreen.Component deleteSingleCustomerScreen(
              ) {
            return new DSCCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public FailedContactDeletionScreen.Component failedContactDeletionScreen() {
            return new FCDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public RemovingCardOnFileScreen.Component removingCardOnFileScreen() {
            return new RCOFS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public ManageCouponsAndRewardsScreen.Component manageCouponsAndRewardsScreen() {
            return new MCARS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public AllCouponsAndRewardsScreen.Component allCouponsAndRewardsScreen() {
            return new ACARS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public VoidingCouponsScreen.Component voidingCouponsScreen() {
            return new VCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public LoyaltySectionBottomDialogScreen.Component loyaltySectionDropDownDialogScreen(
              ) {
            return new LSBDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public ConfirmSendLoyaltyStatusDialogScreen.Component confirmSendLoyaltyStatusDialogScreen(
              ) {
            return new CSLSDS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public AllFrequentItemsScreen.Component frequentItemsScreen() {
            return new AFIS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SeeAllRewardTiersScreen.Component seeAllRewardTiersScreen() {
            return new SARTS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public ExpiringPointsScreen.Component expiringPointsScreen() {
            return new EPS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public DeleteLoyaltyAccountConfirmationScreen.Component deleteLoyaltyAccountScreen(
              ) {
            return new DLACS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public DeletingLoyaltyAccountScreen.Component deletingLoyaltyAccountScreen() {
            return new DLAS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public ReviewCustomerForMergingScreen.Component reviewCustomerForMergingScreen(
              ) {
            return new RCFMS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public MergingCustomersScreen.Component mergingCustomersScreen() {
            return new MCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public TransferringLoyaltyAccountScreen.Component transferringLoyaltyAccountScreen(
              ) {
            return new TLAS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SaveCardSpinnerScreen.Component saveCardSpinnerScreen() {
            return new SCSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public DippedCardSpinnerScreen.Component dippedCardSpinnerScreen() {
            return new DCSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SaveCardCustomerEmailScreen.Component saveCardCustomerEmailScreen() {
            return new SCCES_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override public SaveCardVerifyPostalCodeScreen.Component saveCardVerifyPostalCodeScreen(
              ) {
            return new SCVPCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          /**
           * Same pattern as the screen factories above, but the child is a scope component for
           * IssueRefundScope. A new one is built per call, so state held inside it is not shared
           * between calls.
           */
          @Override public IssueRefundScope.Component issueRefundScopeComponent() {
            return new IRS2_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          /**
           * Child of ViewInTransCI for IssueRefundScope. It keeps all five ancestors so its
           * bindings can draw from any level, from app-wide down to ViewInTransCI.
           */
          private static final class IRS2_ComponentI implements IssueRefundScope.Component {
            private final IRS2_ComponentI iRS2_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            /**
             * Final and built in the constructor, so each IRS2_ComponentI has exactly one module
             * instance for its whole life, and it is never shared with another component.
             */
            private final RefundPinDialog.RefundPinDialogModule refundPinDialogModule;

            /**
             * These providers are not final, so they can be assigned after the constructor's field
             * assignments. None of them is set anywhere in the code shown here.
             */
            private Provider<ErrorsBarPresenter> errorsBarPresenterProvider;

            private Provider<PinPresenter.PinListener> pinListenerProvider;

            private Provider<IssueRefundScopeRunner> issueRefundScopeRunnerProvider;

            private Provider<StarGroupMessagePresenter> starGroupPresenterProvider;

            private Provider<PinPresenter> pinPresenterProvider;

            /**
             * The constructor takes the ancestors in fixed order: app, logged-in, activity, buyer
             * scope, then ViewInTransCI. The factory method above passes them in that same order.
             */
            private IRS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.viewInTransCI = viewInTransCI;
              // The module is created before initialize() runs. If initialize() ever reads
              // refundPinDialogModule, moving this line below the call would make it see null.
              refundPinDialogModule = new RefundPinDialog.RefundPinDialogModule();
              // This call must stay last. All final fields are assigned above it, so anything it
              // reads from them is already set. Called earlier, it would see null ancestors.
              initialize();
            }

            /**
             * Builds a fresh PriceLocaleHelper on every call, so callers never share one. It
             * combines the activity-level money locale helper with three logged-in-level values:
             * the digits key listener factory, the per-unit formatter and the currency code.
             */
            private PriceLocaleHelper priceLocaleHelper() {
              return new PriceLocaleHelper(readerSdkMainActivityComponentImpl.moneyLocaleHelper(), readerSdkReleaseLoggedInComponentImpl.defaultMoneyDigitsKeyListenerFactory(), readerSdkReleaseLoggedInComponentImpl.perUnitFormatter(), readerSdkReleaseLoggedInComponentImpl.currencyCode());
            }
          }
        }
      }
    }
  }
}
