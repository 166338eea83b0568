/*
 * Defines a set of calls the register makes as tender, customer, gift card, refund and
 * activity-search steps happen, and gives a do-nothing implementation, NoOpForProd. In NoOpForProd
 * every boolean method returns false, every Observable is Observable.never(), getCustomerContact
 * and getStateForSaveCard return null, and pipTenderScope and firstPaymentDialog throw
 * IllegalAccessError. All void methods in NoOpForProd do nothing, so it keeps no state and needs
 * no call order. A caller that branches on a boolean result always takes the false path with it,
 * and stream subscribers never get a callback.
 */
package com.squareup.x2;

import com.squareup.comms.protos.common.PostTransactionAction;
import com.squareup.comms.protos.common.TenderType;
import com.squareup.comms.protos.seller.DisplayPushPaymentPrompt;
import com.squareup.container.ContainerTreeKey;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.crm.models.customer.CustomerInfoWithState;
import com.squareup.egiftcard.activation.ActivateEGiftCardState;
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.ui.crm.flow.AddCardOnFileFlowResult;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.x2.tender.X2OrderTicketNameResult;
import com.squareup.x2.ui.tender.PipTenderScreen;

import io.reactivex.Observable;

import kotlin.Unit;

import shadow.com.squareup.Card;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Extending Scoped makes every implementation receive onEnterScope and onExitScope from Mortar.
 * badIsHodorCheck, which NoOpForProd overrides, is not declared in this body, so it comes from
 * BadMaybeSquareDeviceCheck.
 */
public interface MaybeX2SellerScreenRunner extends Scoped, BadMaybeSquareDeviceCheck {
  Observable<Boolean> branReady();

  /**
   * Point-in-time form of branReady(). In NoOpForProd this is false while the stream never emits,
   * so a caller polling or subscribing never sees true.
   */
  boolean isBranReady();

  void startOnboarding();

  boolean tenderFlowCanceled();

  /**
   * The parameter is typed IssueRefundState even though it is named amountCents.
   */
  void setIssueRefundState(IssueRefundState amountCents);

  Observable<Unit> onPipOrTenderDismissed();

  /**
   * Unlike the boolean methods, this must return a real key. NoOpForProd has none and throws
   * instead, so a caller must not reach this on that implementation.
   */
  ContainerTreeKey pipTenderScope();

  void ensurePipScreen(PipTenderScreen pipTenderScreen);

  void showPipScreen(PipTenderScreen pipTenderScope);

  Observable<Unit> onPaymentMethodSelected();

  Observable<X2OrderTicketNameResult> onOrderTicketNameResult();

  RegisterTreeKey firstPaymentDialog();

  boolean promptForPayment();

  /**
   * Overload of promptForPayment() taking two Money values. NoOpForProd ignores its arguments, so
   * passing nulls still just returns false.
   */
  boolean promptForPayment(Money amount, Money remaining);

  boolean promptForPushPayment(DisplayPushPaymentPrompt prompt);

  Observable<CustomerInfoWithState> onBuyerContactEntered();

  Observable<Boolean> onCanDisplayDetailsToBuyer();

  Observable<AddCardOnFileFlowResult> onCardOnFileResult();

  boolean displayCardOnFileAuth(RegisterTreeKey authScreen);

  /**
   * May return null, as NoOpForProd does, so callers must check before reading the contact.
   */
  Contact getCustomerContact();

  void continueConfirmation(PostTransactionAction action);

  SaveCardSharedState getStateForSaveCard();

  boolean isCardInsertedOnCartMonitor();

  boolean isOnSignatureMonitor();

  boolean payContactlessPreAuth(Money totalAmount, Money totalTip);

  boolean disableContactlessField();

  boolean enableContactlessField();

  void tipMonitorOnSellerSkippingTip();

  boolean isOnPostTransactionMonitor();

  boolean saveCustomerCardOnFile(Card card, BillPayment payment, String cardHolderName);

  /**
   * Receives a tender builder rather than a finished tender. NoOpForProd neither reads nor changes
   * it.
   */
  boolean splitTenderInstrumentOnFile(InstrumentTender.Builder instrumentTenderBuilder,
      String cardholderName);

  boolean startProcessingDippedCardForCardOnFile();

  boolean cancelProcessingDippedCardForCardOnFile();

  boolean invoiceCreated();

  boolean errorCheckingGiftCardBalance();

  /**
   * The boolean argument is passed in by the caller. NoOpForProd returns false whatever its value.
   */
  boolean savingCardOnFileCanceled(boolean startProcessingScreensReady);

  boolean displayGiftCardBalanceCheck();

  boolean checkingGiftCardBalance();

  boolean displayGiftCardBalance(Money balance, String cardPanSuffix);

  boolean enteringCustomersApplet();

  boolean enteringSaveCardOnFile();

  boolean onCreateOrEditCustomer(RegisterTreeKey cardOnFileScope, Contact sellerCreatingContact,
      CustomerInfoWithState.State state);

  boolean enteringActivitySearch();

  boolean cancelSaveCard();

  boolean enteringSaveCustomer();

  boolean dismissGiftCardBalanceCheck();

  boolean exitingActivitySearch();

  boolean configuringTender(TenderType tenderType);

  boolean showActivateAccountConfirmation();

  boolean enteringRefund();

  boolean activitySearchCardRead();

  boolean tenderKeyedCard(Money amount, Money tip, Card card);

  boolean tenderInstrumentOnFile(Money amount, Money tip,
      Cart.FeatureDetails.InstrumentDetails instrumentDetails, String cardBrandAndPan);

  boolean tenderCash(CashTender.Builder tender);

  boolean tenderOther(OtherTender.Builder tender);

  boolean removeCompletedTender(Money tenderAmount);

  boolean goBackInCustomerFlow();

  boolean dismissSaveCustomer();

  boolean saveCustomerContact(Contact customer);

  boolean displayCustomerDetails(Contact contact);

  boolean exitingCustomersApplet();

  boolean sellerCreatingCustomer();

  void enterCartDirectly();

  boolean isOnTipMonitor();

  boolean exitingRefund();

  boolean displayEGiftCardActivation(ActivateEGiftCardState eGiftActivationState);

  boolean enteringOrderTicketName();

  boolean authorizeSquareCash(PreparedCashAppPayment preparedPayment);

  /**
   * No-op implementation for devices without X2 support.
   */
  class NoOpForProd implements MaybeX2SellerScreenRunner {
    /**
     * Nothing is set up here, which leaves onExitScope with nothing to release.
     */
    @Override public void onEnterScope(MortarScope scope) {
      // no op
    }

    @Override public Observable<Boolean> branReady() {
      // Observable.never() emits no item, no completion and no error. Subscribers' onNext and
      // onComplete never run, and the subscription stays open until the subscriber disposes it.
      return Observable.never();
    }

    @Override public boolean isBranReady() {
      return false;
    }

    @Override public void startOnboarding() {
      // no op
    }

    @Override public boolean tenderFlowCanceled() {
      return false;
    }

    @Override public void setIssueRefundState(IssueRefundState amountCents) {
      // no op
    }

    @Override public Observable<Unit> onPipOrTenderDismissed() {
      // Never firing means code waiting for a dismissal with this implementation waits
      // indefinitely unless it also listens to something else.
      return Observable.never();
    }

    @Override public ContainerTreeKey pipTenderScope() {
      // IllegalAccessError is an Error, not an Exception, so a catch (Exception e) block will not
      // stop it; it propagates unless caught as Error or Throwable.
      throw new IllegalAccessError("Should not request pipTenderScope from non-X2");
    }

    @Override public void ensurePipScreen(PipTenderScreen pipTenderScreen) {
      // no op
    }

    @Override public void showPipScreen(PipTenderScreen pipTenderScreen) {
      // no op
    }

    @Override public Observable<Unit> onPaymentMethodSelected() {
      return Observable.never();
    }

    @Override public Observable<X2OrderTicketNameResult> onOrderTicketNameResult() {
      return Observable.never();
    }

    @Override public RegisterTreeKey firstPaymentDialog() {
      // Throws for the same reason as pipTenderScope: there is no key to hand back, and returning
      // null would defer the failure to wherever the key is used.
      throw new IllegalAccessError("Should not request firstPaymentDialog from non-X2");
    }

    @Override public boolean promptForPayment() {
      // Here and in every other boolean method of this class the answer is a constant false,
      // independent of arguments and of any earlier call.
      return false;
    }

    @Override public boolean promptForPayment(Money amount, Money remaining) {
      return false;
    }

    @Override public boolean promptForPushPayment(DisplayPushPaymentPrompt prompt) {
      return false;
    }

    @Override public Observable<CustomerInfoWithState> onBuyerContactEntered() {
      return Observable.never();
    }

    @Override public Observable<Boolean> onCanDisplayDetailsToBuyer() {
      return Observable.never();
    }

    @Override public Observable<AddCardOnFileFlowResult> onCardOnFileResult() {
      return Observable.never();
    }

    @Override public boolean displayCardOnFileAuth(RegisterTreeKey authScreen) {
      return false;
    }

    @Override public Contact getCustomerContact() {
      // Null rather than an empty Contact, so callers cannot read fields without a null check.
      return null;
    }

    @Override public void continueConfirmation(PostTransactionAction postTransactionAction) {
      // no op
    }

    @Override public SaveCardSharedState getStateForSaveCard() {
      // Also null, same caution as getCustomerContact.
      return null;
    }

    @Override public boolean isCardInsertedOnCartMonitor() {
      return false;
    }

    @Override public boolean isOnSignatureMonitor() {
      return false;
    }

    @Override public boolean payContactlessPreAuth(Money totalAmount, Money totalTip) {
      return false;
    }

    @Override public boolean disableContactlessField() {
      return false;
    }

    @Override public boolean enableContactlessField() {
      return false;
    }

    @Override public void tipMonitorOnSellerSkippingTip() {
      // no op
    }

    @Override public boolean isOnPostTransactionMonitor() {
      return false;
    }

    @Override public boolean saveCustomerCardOnFile(Card card, BillPayment billPayment,
        String cardholderName) {
      // None of card, billPayment or cardholderName is read, so nothing is stored for the
      // customer.
      return false;
    }

    @Override public boolean splitTenderInstrumentOnFile(
        InstrumentTender.Builder instrumentTenderBuilder, String cardholderName) {
      return false;
    }

    @Override public boolean startProcessingDippedCardForCardOnFile() {
      return false;
    }

    @Override public boolean cancelProcessingDippedCardForCardOnFile() {
      return false;
    }

    @Override public boolean invoiceCreated() {
      return false;
    }

    @Override public boolean errorCheckingGiftCardBalance() {
      return false;
    }

    @Override public boolean savingCardOnFileCanceled(
        boolean startProcessingScreensReady) {
      // Returns false even when startProcessingScreensReady is true.
      return false;
    }

    @Override public boolean displayGiftCardBalanceCheck() {
      return false;
    }

    @Override public boolean checkingGiftCardBalance() {
      return false;
    }

    @Override public boolean displayGiftCardBalance(Money balance, String cardPanSuffix) {
      return false;
    }

    @Override public boolean displayEGiftCardActivation(
        ActivateEGiftCardState eGiftActivationState) {
      return false;
    }

    @Override public boolean enteringCustomersApplet() {
      return false;
    }

    @Override public boolean enteringSaveCardOnFile() {
      return false;
    }

    @Override public boolean onCreateOrEditCustomer(RegisterTreeKey cardOnFileScope,
        Contact sellerCreatingContact, CustomerInfoWithState.State feature) {
      return false;
    }

    @Override public boolean enteringActivitySearch() {
      return false;
    }

    @Override public boolean cancelSaveCard() {
      return false;
    }

    @Override public boolean enteringSaveCustomer() {
      return false;
    }

    @Override public boolean dismissGiftCardBalanceCheck() {
      return false;
    }

    @Override public boolean exitingActivitySearch() {
      return false;
    }

    @Override public boolean configuringTender(TenderType tenderType) {
      return false;
    }

    @Override public boolean showActivateAccountConfirmation() {
      return false;
    }

    @Override public boolean enteringRefund() {
      return false;
    }

    /**
     * Implements the method inherited through BadMaybeSquareDeviceCheck.
     */
    @Override public boolean badIsHodorCheck() {
      return false;
    }

    @Override public boolean activitySearchCardRead() {
      return false;
    }

    @Override public boolean tenderKeyedCard(Money amount, Money tip, Card card) {
      // amount, tip and card are ignored. No tender is built, and false is returned.
      return false;
    }

    @Override public boolean tenderInstrumentOnFile(
        Money amount,
        Money tip,
        Cart.FeatureDetails.InstrumentDetails instrumentDetails,
        String cardBrandAndPan) {
      // The instrument details and the brand-and-PAN string are not read.
      return false;
    }

    @Override public boolean tenderCash(CashTender.Builder tender) {
      // The builder is left untouched, so the caller's builder keeps whatever it held before the
      // call.
      return false;
    }

    @Override public boolean tenderOther(OtherTender.Builder tender) {
      return false;
    }

    @Override public boolean removeCompletedTender(Money tenderAmount) {
      // Returns false for any tenderAmount, including zero or null, because the argument is never
      // read.
      return false;
    }

    @Override public boolean goBackInCustomerFlow() {
      return false;
    }

    @Override
    public boolean dismissSaveCustomer() {
      return false;
    }

    @Override
    public boolean saveCustomerContact(Contact customer) {
      return false;
    }

    @Override public boolean displayCustomerDetails(Contact contact) {
      return false;
    }

    @Override public boolean exitingCustomersApplet() {
      return false;
    }

    @Override public boolean sellerCreatingCustomer() {
      return false;
    }

    @Override public void enterCartDirectly() {
      // no op
    }

    @Override public boolean isOnTipMonitor() {
      return false;
    }

    @Override public boolean exitingRefund() {
      return false;
    }

    @Override
    public boolean enteringOrderTicketName() {
      return false;
    }

    @Override
    public boolean authorizeSquareCash(PreparedCashAppPayment cashAppPayment) {
      // The prepared payment is not read or forwarded, so no authorization is started.
      return false;
    }

    /**
     * Matches onEnterScope: nothing was created, so nothing is torn down.
     */
    @Override public void onExitScope() {
      // no op
    }
  }
}
