/*
 * Drives the bill detail pane of the activity screen by redrawing it whenever the selected bill or
 * the loaded transaction history changes. onLoad subscribes to both change streams and to the
 * nested bill view's button streams, each disposed when the view detaches, and then draws once.
 * updateView chooses between going back, showing the bill, or a loading, empty, no-payments or
 * error placeholder. That choice depends on screen size, on whether the selected id is in the
 * history, and on the loader state. Showing a bill sets the action bar title, a status banner and
 * the settle-tips section, then hands the bill to the nested view.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.squareup.activity.CurrentBill;
import com.squareup.activity.ExpiryCalculator;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.LoaderError;
import com.squareup.activity.LoaderState;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.Flows;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.text.Formatter;
import com.squareup.text.Spannables;
import com.squareup.transactionhistory.pending.StoreAndForwardState;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.ViewPresenter;

public final class LegacyBillHistoryDetailPresenter extends ViewPresenter<BillHistoryDetailView> {
  private final BillHistoryRunner billHistoryRunner;
  private final BrowserLauncher browserLauncher;
  private final CurrentBill currentBill;
  private final Device device;
  private final ExpiryCalculator expiryCalculator;
  private final Flow flow;
  private final Formatter<Money> moneyFormatter;
  private final LegacyTransactionsHistory legacyTransactionsHistory;
  private final Res res;
  private final SettleTipsSectionPresenter settleTipsPresenter;
  private final AccountStatusSettings settings;
  /**
   * Unit that bills are matched against when the history carries no unit list of its own; see
   * billBelongsToSelectedUnits.
   */
  private final String unitToken;

  @Inject LegacyBillHistoryDetailPresenter(
      Flow flow,
      CurrentBill currentBill,
      Formatter<Money> moneyFormatter,
      Res res,
      AccountStatusSettings settings,
      LegacyTransactionsHistory legacyTransactionsHistory,
      Device device,
      SettleTipsSectionPresenter settleTipsPresenter,
      ExpiryCalculator expiryCalculator,
      BillHistoryRunner billHistoryRunner,
      BrowserLauncher browserLauncher,
      String unitToken) {
    this.flow = flow;
    this.currentBill = currentBill;
    this.moneyFormatter = moneyFormatter;
    this.res = res;
    this.settings = settings;
    this.legacyTransactionsHistory = legacyTransactionsHistory;
    this.device = device;
    this.settleTipsPresenter = settleTipsPresenter;
    this.expiryCalculator = expiryCalculator;
    this.billHistoryRunner = billHistoryRunner;
    this.browserLauncher = browserLauncher;
    this.unitToken = unitToken;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    BillHistoryDetailView view = getView();
    // The emitted value is ignored because updateView reads all state fresh from the injected
    // objects on every call.
    Rx2Views.disposeOnDetach(
        view,
        () -> currentBill.onChanged().subscribe(ignored -> updateView(view)));

    Rx2Views.disposeOnDetach(
        view,
        () -> legacyTransactionsHistory.onChanged().subscribe(ignored -> updateView(view)));

    Rx2Views.disposeOnDetach(
        view,
        () ->
            view.billHistoryView()
                .onRefundButtonClicked()
                .subscribe(
                    ignored -> {
                      // A bill still waiting on the merchant's tip opens a dialog instead of the
                      // refund flow. requireBill throws if no bill is selected or the history
                      // cannot resolve its id.
                      if (requireBill().isAwaitingMerchantTip()) {
                        Flows.goToDialogScreen(flow, new AwaitingTipRefundDialogScreen(),
                            Direction.FORWARD);
                      } else {
                        billHistoryRunner.continueToRefund();
                      }
                    }));

    Rx2Views.disposeOnDetach(
        view,
        () ->
            view.billHistoryView()
                .onReceiptButtonClicked()
                .subscribe(ignored -> billHistoryRunner.showFirstIssueReceiptScreen()));

    Rx2Views.disposeOnDetach(
        view,
        () ->
            view.billHistoryView()
                .onReprintTicketButtonClicked()
                .subscribe(
                    ignored -> {
                      // The button is disabled before the reprint starts, so a repeat tap in that
                      // window produces no second reprint call.
                      view.billHistoryView().temporarilyDisableReprintTicketButton();
                      billHistoryRunner.reprintTicket();
                    }));

    Rx2Views.disposeOnDetach(
        view,
        () ->
            view.billHistoryView()
                .onPrintGiftReceiptButtonClicked()
                .subscribe(
                    ignored -> {
                      view.billHistoryView().temporarilyDisablePrintGiftReceiptButton();
                      billHistoryRunner.startPrintGiftReceiptFlow();
                    }));

    // The title is first configured with no bill, so the action bar is set even when updateView
    // goes back or shows a placeholder; showBill replaces it once the bill is found.
    updateTitle(view, null);
    updateView(view);
  }

  void onSupportCenterClicked() {
    browserLauncher.launchBrowser(settings.getSupportSettings().getHelpCenterUrl());
  }

  private void updateView(BillHistoryDetailView view) {
    // Both a selected id and that id's presence in the loaded history are needed, so a selection
    // made before the history holds it counts as not found.
    boolean foundBill =
        currentBill.isSet() && legacyTransactionsHistory.hasBillWithId(currentBill.getId());
    // On phones and portrait screens under 10 inches the detail is its own screen, so with nothing
    // to show it leaves through flow.goBack. On wider layouts it shows a placeholder instead. A
    // loader state other than the three checked leaves the view as it was.
    if (device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches()) {
      if (!foundBill || legacyTransactionsHistory.getBills().isEmpty()) {
        flow.goBack();
      } else {
        showBill(view);
      }
    } else if (foundBill) {
      showBill(view);
    } else {
      if (legacyTransactionsHistory.getState() == LoaderState.LOADING) {
        showLoadingState(view);
      } else if (legacyTransactionsHistory.getState() == LoaderState.LOADED) {
        showLoadedState(view);
      } else if (legacyTransactionsHistory.getState() == LoaderState.FAILED) {
        showErrorState(view, legacyTransactionsHistory.getLastError());
      }
    }
  }

  private boolean billBelongsToSelectedUnits(BillHistory bill) {
    List<String> unitTokens = legacyTransactionsHistory.getUnitTokens();
    // An empty list means no unit filter is set, so only the injected unitToken is checked;
    // otherwise matching any listed unit is enough. Example: tokens [A, B] and a bill belonging to
    // B gives true.
    if (unitTokens.isEmpty()) {
      return bill.belongsToUnit(unitToken);
    } else {
      return CollectionsKt.any(unitTokens, bill::belongsToUnit);
    }
  }

  private void showLoadingState(BillHistoryDetailView view) {
    // While loading, the view changes only when a selected bill lies outside the selected units;
    // in every other case the current content stays until the next change event.
    if (currentBill.isSet() && !billBelongsToSelectedUnits(currentBill.get())) {
      showEmptyView(view);
    }
  }

  private void showLoadedState(BillHistoryDetailView view) {
    // A search combined with a unit filter falls back to the empty view. Any other loaded state
    // without the bill shows the no-payments message with a support-center button.
    if (legacyTransactionsHistory.hasQuery() && !legacyTransactionsHistory.getUnitTokens().isEmpty()) {
      showEmptyView(view);
    } else {
      showNoPayments(view);
    }
  }

  private void showErrorState(BillHistoryDetailView view, LoaderError error) {
    view.showMessage(error.title, error.message);
  }

  private void showEmptyView(BillHistoryDetailView view) {
    view.showEmptyView();
  }

  private void showNoPayments(BillHistoryDetailView view) {
    view.showMessage(
        res.getString(R.string.activity_applet_no_payments_title),
        res.getString(R.string.activity_applet_no_payments_message));
    view.setSupportCenterButton();
  }

  private void showBill(BillHistoryDetailView view) {
    view.showContent();

    // Reached only after foundBill was true, so the lookup inside requireBill is expected to
    // succeed here.
    BillHistory bill = requireBill();
    updateTitle(view, bill);
    updateStatus(view, bill, settings);
    updateSettleTips(bill);
    view.billHistoryView().show(bill);
  }

  private void updateTitle(BillHistoryDetailView view, BillHistory bill) {
    CharSequence title = Bills.formatTitleOf(bill, res, moneyFormatter);

    MarinActionBar.Config.Builder configBuilder = new MarinActionBar.Config.Builder();
    // On small screens the title is the up button's text and tapping it goes back. On wider
    // layouts the up button is hidden in both branches, and the title is set only when it is not
    // blank.
    if (device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches()) {
      configBuilder.setUpButtonTextBackArrow(title)
          .setUpButtonEnabled(true)
          .showUpButton(flow::goBack);
    } else {
      if (Strings.isBlank(title)) {
        configBuilder.hideUpButton();
      } else {
        configBuilder.setUpButtonGlyphAndText(null, title);
        configBuilder.hideUpButton();
      }
    }
    view.setActionBarConfig(configBuilder.build());
  }

  private void updateSettleTips(BillHistory bill) {
    settleTipsPresenter.setBill(bill);
  }

  private void updateStatus(BillHistoryDetailView view, BillHistory bill,
      AccountStatusSettings settings) {
    // The support link is cleared first because only the error and lost-tender branches set it
    // again; without this, a link from a bill shown earlier would stay on the banner.
    view.clearStatusLink();

    // Branches run in priority order and only the first match is shown: expiring stored payment,
    // then bill error text, then lost tender, then forwarded, then pending, else the banner is
    // hidden.
    if (expiryCalculator.isStoredPaymentExpiringSoon(bill)) {
      String title = res.getString(R.string.payment_expiring);
      int hours = settings.getStoreAndForwardSettings().getPaymentExpirationHours();
      // The configured expiration hours fill the "hours" key of the message template.
      CharSequence message = res.phrase(R.string.payment_expiring_message)
          .put("hours", hours)
          .format();
      view.showStatus(title, message, true);
    } else if (!Strings.isBlank(bill.errorTitle) || !Strings.isBlank(bill.errorMessage)) {
      view.showStatus(bill.errorTitle, bill.errorMessage, true);
      if (bill.isStoreAndForward()) {
        view.linkStatusToSupportUrl(R.string.offline_mode_url);
      }
    } else if (bill.paymentState == Tender.State.LOST) {
      Context context = view.getContext();
      int messageId = R.string.receipt_detail_card_declined_message;
      // When some other tender on the bill was not lost, the partial-decline wording is used
      // instead.
      if (bill.hasNonLostTender()) {
        messageId = R.string.receipt_detail_card_declined_message_partial;
      }
      // The learn-more phrase is inserted as a medium-weight span, which needs the view's Context
      // to resolve the font.
      CharSequence message = res.phrase(messageId)
          .put("receipt_detail_card_declined_message_learn_more",
              Spannables.span(res.getString(R.string.receipt_detail_card_declined_message_learn_more),
                  MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM)))
          .format();
      String title = res.getString(R.string.receipt_detail_card_declined_title);
      view.showStatus(title, message, true);
      view.linkStatusToSupportUrl(R.string.offline_mode_url);
    } else if (bill.storeAndForward == StoreAndForwardState.FORWARDED) {
      // The forwarded and pending banners pass resource ids and false, unlike the earlier
      // branches, which pass formatted text and true.
      view.showStatus(R.string.receipt_detail_payment_forwarded_title,
          R.string.receipt_detail_payment_forwarded_message, false);
    } else if (bill.pending) {
      view.showStatus(R.string.receipt_detail_payment_pending_title,
          R.string.receipt_detail_payment_pending_message, false);
    } else {
      view.hideStatus();
    }
  }

  private BillHistory requireBill() {
    if (!currentBill.isSet()) {
      // The message includes currentBill's string form to aid diagnosis.
      throw new IllegalStateException(String.format("Expected bill to be set, %s", currentBill));
    }

    String id = currentBill.getId();
    BillHistory bill = legacyTransactionsHistory.getBill(id);
    // A set id that the history cannot resolve fails too, with the id in the message.
    return Preconditions.nonNull(bill,
        String.format("getBill() returned null, cannot update UI. Bill ID: %s", id));
  }
}
