/*
 * Routes tender completion either to a DefaultTenderCompleter or through the
 * MaybeX2SellerScreenRunner, depending on x2ScreenRunner.isBranReady(). When that check is false,
 * cash and other tenders go straight to the default completer. When it is true, the tender builder
 * is assembled here and handed to the runner with tenderCash or tenderOther, and
 * completeTenderAndAuthorize(false) then returns DO_NOTHING unless the transaction has an invoice
 * payment. Card, card-on-file and change-HUD calls always go to the default completer, and
 * cancellation notifies the runner before delegating.
 */
package com.squareup.tenderpayment;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.payment.BillPayment;
import com.squareup.payment.CompletedPayment;
import com.squareup.payment.SwedishRounding;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.Money;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.Observable;

import javax.inject.Inject;

import shadow.com.squareup.Card;

public class X2TenderCompleter implements TenderCompleter {

    private final Transaction transaction;
    private final MaybeX2SellerScreenRunner x2ScreenRunner;
    /**
     * Fallback for the paths the runner does not take: the overrides delegate to it whenever
     * isBranReady() is false, and for all card flows.
     */
    private final DefaultTenderCompleter defaultTenderCompleter;
    private final CashDrawerTracker cashDrawerTracker;
    private final Analytics analytics;
    private final TenderInEdit tenderInEdit;
    private final TenderFactory tenderFactory;

    @Inject
    public X2TenderCompleter(Transaction transaction,
            MaybeX2SellerScreenRunner x2ScreenRunner,
            DefaultTenderCompleter defaultTenderCompleter,
            CashDrawerTracker cashDrawerTracker,
            Analytics analytics,
            TenderInEdit tenderInEdit,
            TenderFactory tenderFactory) {
        this.transaction = transaction;
        this.x2ScreenRunner = x2ScreenRunner;
        this.defaultTenderCompleter = defaultTenderCompleter;
        this.cashDrawerTracker = cashDrawerTracker;
        this.analytics = analytics;
        this.tenderInEdit = tenderInEdit;
        this.tenderFactory = tenderFactory;
    }

    @Override
    public Observable<CompletedPayment> onPrepareChangeHud() {
        return defaultTenderCompleter.onPrepareChangeHud();
    }

    @Override public CancelPaymentResult cancelPaymentFlow(
            CancelBillRequest.CancelBillType cancelBillType, String cartId) {
        // The runner is notified before the default completer cancels the bill; the returned
        // result comes only from the default completer.
        x2ScreenRunner.tenderFlowCanceled();
        return defaultTenderCompleter.cancelPaymentFlow(cancelBillType, cartId);
    }

    @Override public CompleteTenderResult completeTenderAndAuthorize(
            boolean clearTenderInEdit) {
        // Renaming is disabled on both paths, including the DO_NOTHING one.
        transaction.setCanRenameCart(false);
        // Invoice payments take the default path even when the runner is ready; otherwise only a
        // runner that is not ready delegates.
        if (!x2ScreenRunner.isBranReady() || transaction.hasInvoicePayment()) {
            return defaultTenderCompleter.completeTenderAndAuthorize(clearTenderInEdit);
        }
        // No authorization is started and clearTenderInEdit is ignored on this path; when reached
        // from payCashTender or payOtherTender, the tender has already been passed to the runner.
        return CompleteTenderResult.DO_NOTHING;
    }

    @Override public CompleteTenderResult chargeCardOnFile(
            Cart.FeatureDetails.InstrumentDetails selectedCard) {
        return defaultTenderCompleter.chargeCardOnFile(selectedCard);
    }

    @Override public CompleteTenderResult payCashTender(Money cashTendered) {
        if (!x2ScreenRunner.isBranReady()) {
            return defaultTenderCompleter.payCashTender(cashTendered);
        }

        // Drawers are opened and the tap is logged only on the runner path; the not-ready path has
        // already returned above.
        cashDrawerTracker.openAllCashDrawers();
        analytics.logTap(RegisterTapName.PAYMENT_FLOW_CASH_TENDER_SELECTED);

        // Split payments reuse the tender in edit: its cash tender is cleared and only the
        // tendered amount is set, with no requested amount supplied here.
        if (transaction.hasSplitTenderBillPayment()) {
            final CashTender.Builder builder = tenderInEdit.clearCashTender()
                    .setTendered(cashTendered);
            x2ScreenRunner.tenderCash(builder);
        } else {
            final BillPayment payment = transaction.startSingleTenderBillPayment();
            // For a single tender, the requested amount is the bill's remaining amount due after
            // SwedishRounding.apply, and cashTendered is passed in beside it.
            final Money requestedMoney =
                    SwedishRounding.apply(payment.getRemainingAmountDue());
            final CashTender.Builder builder =
                    tenderFactory.createCash(requestedMoney, cashTendered);
            x2ScreenRunner.tenderCash(builder);
        }
        // Passes false so the tender in edit is not cleared; the call rechecks readiness and
        // invoice state to pick its result.
        return completeTenderAndAuthorize(false);
    }

    @Override
    public CompleteTenderResult payOtherTender(String note, OtherTenderType otherTenderType,
            Money requestedMoney) {
        return payOtherTender(note, otherTenderType, requestedMoney, null);
    }

    @Override
    public CompleteTenderResult payOtherTender(String note, OtherTenderType otherTenderType,
            Money requestedMoney, Money tipMoney) {
        if (!x2ScreenRunner.isBranReady()) {
            return defaultTenderCompleter.payOtherTender(note, otherTenderType, requestedMoney,
                    tipMoney);
        }
        analytics.logTap(RegisterTapName.PAYMENT_FLOW_OTHER_TENDER_SELECTED);
        // Drawers open only for tender types whose tender_opens_cash_drawer flag is set.
        if (otherTenderType.tender_opens_cash_drawer) {
            cashDrawerTracker.openAllCashDrawers();
        }

        // Both branches build the same builder. Only the single-tender branch attaches tipMoney,
        // which is null when the three-argument overload was used. Neither branch starts a bill
        // payment the way the cash path does.
        if (transaction.hasSplitTenderBillPayment()) {
            final OtherTender.Builder builder =
                    tenderFactory.createOther(otherTenderType, note, requestedMoney);
            x2ScreenRunner.tenderOther(builder);
        } else {
            final OtherTender.Builder builder =
                    tenderFactory.createOther(otherTenderType, note, requestedMoney);
            builder.setTip(tipMoney, null);
            x2ScreenRunner.tenderOther(builder);
        }
        return completeTenderAndAuthorize(false);
    }

    @Override public CompleteTenderResult payCardTender(Card card, Money amountAuthorized) {
        // Passes a null tip; both card overloads end in the default completer.
        return payCardTender(card, amountAuthorized, null);
    }

    @Override public CompleteTenderResult payCardTender(Card card, Money amountAuthorized,
            Money amountTipped) {
        return defaultTenderCompleter.payCardTender(card, amountAuthorized, amountTipped);
    }
}
