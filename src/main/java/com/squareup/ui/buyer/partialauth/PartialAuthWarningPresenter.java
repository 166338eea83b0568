/*
 * Fills the partial-authorization warning screen from the last card tender added, and turns the
 * buyer's taps into BuyerScopeRunner calls. When the view loads, it subscribes to the buyer locale
 * override's stream of LocaleOverrideFactory values. Each value redraws every piece of text using
 * that factory's money formatter and resources, so switching the buyer language re-renders the
 * whole screen. Rendering goes through getView(), so updates only make sense while a view is
 * taken.
 */
package com.squareup.ui.buyer.partialauth;

import android.os.Bundle;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.CardBrandResources;
import com.squareup.text.Cards;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import shadow.mortar.ViewPresenter;

public class PartialAuthWarningPresenter extends ViewPresenter<PartialAuthWarningView> {
    private final BuyerScopeRunner buyerScopeRunner;
    private final BaseCardTender lastAddedTender;
    private final Transaction transaction;
    private final BuyerLocaleOverride buyerLocaleOverride;

    @Inject public PartialAuthWarningPresenter(BuyerScopeRunner buyerScopeRunner,
            BaseCardTender lastAddedTender, Transaction transaction,
            BuyerLocaleOverride buyerLocaleOverride) {
        this.buyerScopeRunner = buyerScopeRunner;
        this.lastAddedTender = lastAddedTender;
        this.transaction = transaction;
        this.buyerLocaleOverride = buyerLocaleOverride;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        // The subscription is handed to Rx2Views.disposeOnDetach together with the current view,
        // which ties its lifetime to that view rather than to the presenter.
        Rx2Views.disposeOnDetach(getView(), () -> buyerLocaleOverride.localeOverrideFactory()
                .subscribe(this::localeUpdated));
    }

    private void localeUpdated(LocaleOverrideFactory factory) {
        // Two different amounts are read here. The originally requested amount becomes the action
        // bar title, while getTotal() fills the auth_amount placeholder in both the message and
        // the button.
        Money totalMoney = lastAddedTender.getOriginalAmountInPartialAuth();
        Money remainingAmount = lastAddedTender.getTotal();

        PartialAuthWarningView view = getView();
        Formatter<Money> formatter = factory.getMoneyFormatter();
        view.setTotal(formatter.format(totalMoney).toString());

        Res res = factory.getRes();

        CardBrandResources brand = lastAddedTender.getCardBrandResources();
        String unmaskedDigits = lastAddedTender.getCard().getUnmaskedDigits();
        String brandAndUnmaskedDigits =
                Cards.formattedBrandAndUnmaskedDigits(res, brand.shortBrandNameId, unmaskedDigits);
        view.setTitleAndMessage(res.getString(R.string.partial_auth_insufficient_funds),
                res.phrase(R.string.partial_auth_message3)
                        .put("brand_and_suffix", brandAndUnmaskedDigits)
                        .put("auth_amount", formatter.format(remainingAmount).toString())
                        .format().toString());

        // When the transaction cannot split tenders, the charge-and-continue button is hidden,
        // which leaves the back key and the X glyph (both of which ask to cancel) as the only
        // exits.
        if (canChargeRemainingAmountAsNewTender()) {
            view.setButtonText(
                    res.phrase(R.string.partial_auth_charge_and_continue_with_amount)
                            .put("auth_amount", formatter.format(remainingAmount).toString())
                            .format().toString());
        } else {
            view.setButtonVisible(false);
        }

        view.updateLanguageText(factory.getLocaleFormatter(), factory.getRes());
    }

    private boolean canChargeRemainingAmountAsNewTender() {

        return transaction.splitTenderSupported();
    }

    /**
     * Shared by the hardware back key and the X glyph; it always returns true, so the back press
     * counts as handled.
     */
    boolean onBackPressed() {
        buyerScopeRunner.confirmCancelPayment(false);
        return true;
    }

    void chargeAndContinue() {
        buyerScopeRunner.finishPartialAuthWarningScreen();
    }

    void changeLanguageButtonClicked() {
        buyerScopeRunner.showSelectBuyerLanguageScreen();
    }

}
