package com.squareup.tenderpayment;

import com.squareup.payment.CompletedPayment;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import io.reactivex.Observable;
import shadow.com.squareup.Card;

/**
 * Completes the tender in edit (cash, other, card, card on file) on the transaction's bill, or
 * cancels the payment flow, and says what the payment flow is to do next.
 */
public interface TenderCompleter {

  /** What follows a tender. */
  enum CompleteTenderResult {
    /** The bill is paid: start the buyer flow. */
    START_BUYER_FLOW,
    /** The tender is added and must be authorized in the buyer flow. */
    START_BUYER_FLOW_AND_AUTHORIZE,
    /** The split bill still has an amount due: collect the next tender. */
    START_SPLIT_TENDER,
    /** The tender would pass the offline transaction limit. */
    SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN,
    /** Another part of the app takes it from here. */
    DO_NOTHING,
    /** The payment is done; go home. */
    SHOW_HOME_APPLET
  }

  /** What canceling the payment flow ended. */
  enum CancelPaymentResult {
    ENDED,
    ENDED_API_TRANSACTION,
    ENDED_APPOINTMENT_PAYMENT,
    ENDED_INVOICE_PAYMENT
  }

  /** Emits each payment whose change is to be shown. */
  Observable<CompletedPayment> onPrepareChangeHud();

  CancelPaymentResult cancelPaymentFlow(CancelBillRequest.CancelBillType cancelBillType,
      String cartId);

  CompleteTenderResult completeTenderAndAuthorize(boolean clearTenderInEdit);

  CompleteTenderResult chargeCardOnFile(Cart.FeatureDetails.InstrumentDetails selectedCard);

  CompleteTenderResult payCashTender(Money cashTendered);

  CompleteTenderResult payOtherTender(String note, OtherTenderType otherTenderType,
      Money requestedMoney);

  CompleteTenderResult payOtherTender(String note, OtherTenderType otherTenderType,
      Money requestedMoney, Money tipMoney);

  CompleteTenderResult payCardTender(Card card, Money amountAuthorized);

  CompleteTenderResult payCardTender(Card card, Money amountAuthorized, Money amountTipped);
}
