/*
 * Runs one gift card balance lookup at a time, by server token. On success it moves Flow to the
 * activation flow's balance screen, under the screen that asked. A failure becomes a
 * FailureMessage shown through the inherited popup, and a true popup result reruns the last lookup
 * with the saved view and token. Starting a lookup disposes any lookup still running, and leaving
 * the scope disposes it and drops the saved view.
 */
package com.squareup.ui.activity;

import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.giftcard.GiftCardServiceHelper;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse;
import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import shadow.com.squareup.mortar.PopupPresenter;
import shadow.flow.Flow;

/**
 * Looks a gift card up by its server token, a spinner up meanwhile, and shows its balance over the
 * screen it was asked from. A failure shows in the popup this presenter drives; a retry asks again.
 */
public class GiftCardByTokenCallPresenter extends PopupPresenter<FailureMessage, Boolean> {
  private final Flow flow;
  private final GiftCardServiceHelper giftCardServiceHelper;
  private final GlassSpinner glassSpinner;
  private final GiftCardActivationFlow giftCardActivationFlow;
  private final FailureMessageFactory failureMessageFactory;

  /**
   * Starts out disposed, so the first checkBalance can dispose it without a null check.
   */
  private Disposable call = Disposables.disposed();
  /**
   * The view and token are kept only so that a retry from the popup can repeat the last lookup.
   */
  private View lastView;
  private String lastServerToken;

  @Inject public GiftCardByTokenCallPresenter(Flow flow, Res res,
      GiftCardServiceHelper giftCardServiceHelper, GlassSpinner glassSpinner,
      GiftCardActivationFlow giftCardActivationFlow) {
    this.flow = flow;
    this.giftCardServiceHelper = giftCardServiceHelper;
    this.glassSpinner = glassSpinner;
    this.giftCardActivationFlow = giftCardActivationFlow;
    this.failureMessageFactory = new FailureMessageFactory(res);
  }

  /** Asks for the gift card of {@code serverToken}; {@code view} is where it was asked from. */
  public void checkBalance(View view, String serverToken) {
    // Cancels any earlier lookup, so only the latest token's result reaches the screen.
    call.dispose();
    lastView = view;
    lastServerToken = serverToken;
    // This disposable is released in doFinally, which runs whether the lookup succeeds, fails or
    // is disposed.
    Disposable spinner = glassSpinner.showOrHideSpinner(view.getContext());
    call = giftCardServiceHelper.checkBalanceByServerToken(serverToken)
        .toObservable()
        .compose(glassSpinner.spinnerTransform(R.string.gift_card_checking_balance))
        .doFinally(spinner::dispose)
        .subscribe(successOrFailure -> successOrFailure.handle(
            response -> showBalance(view, response),
            failure -> show(failureMessageFactory.get(failure,
                R.string.gift_card_check_balance_failed,
                response -> new FailureMessage.Parts(response.status)))));
  }

  private void showBalance(View view, GetGiftCardByServerTokenResponse response) {
    // The parent key comes from the view's context, so the balance screen opens over the screen
    // the lookup started from.
    RegisterTreeKey parentKey = ContainerTreeKey.get(view.getContext());
    flow.set(giftCardActivationFlow.checkBalanceFor(response.gift_card, parentKey));
  }

  @Override protected void onPopupResult(Boolean retry) {
    // A null or false result, or a retry after the scope has been exited, does nothing.
    if (Boolean.TRUE.equals(retry) && lastView != null) {
      checkBalance(lastView, lastServerToken);
    }
  }

  @Override protected void onExitScope() {
    call.dispose();
    // Dropping the view keeps the presenter from holding a screen that has gone.
    lastView = null;
    super.onExitScope();
  }
}
