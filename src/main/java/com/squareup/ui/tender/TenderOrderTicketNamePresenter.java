/*
 * Runs the order-naming screen that comes before tendering, and meanwhile listens to card readers
 * so that a dipped chip card can start its payment early and supply the cardholder's name.
 * onEnterScope ties the dip processor, the reader attach listener, the cardholder name processor,
 * the NFC auth delegate and the customer-change subscription to the Mortar scope, so all of them
 * end when the scope exits. The shared nameFetchInfo records how far the name read got. Its result
 * drives both the status line in showNameFetch and where onCommitOrderName goes next. Pulling the
 * card or the active reader during a read drops the payment, resets nameFetchInfo and shows a
 * reader warning.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.sdk.reader.api.R;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Cards;
import com.squareup.thread.Main;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import shadow.com.squareup.mortar.MortarScopes;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

/**
 * The seller names the order before tendering it. A chip card put in meanwhile starts its payment
 * and reads the cardholder's name for the order; a tap pays at once. Naming the order goes on to
 * the buyer flow when a card already pays, else to the tender options.
 */
public class TenderOrderTicketNamePresenter extends ViewPresenter<TenderOrderTicketNameView>
    implements CardReaderHub.CardReaderAttachListener {
  private final Device device;
  private final Res res;
  private final Transaction transaction;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final SwipeHandler swipeHandler;
  private final PaymentCounter paymentCounter;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final CardReaderHubScoper hubScoper;
  private final CardholderNameProcessor cardholderNameProcessor;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final EmvPaymentStarter emvPaymentStarter;
  /**
   * Shared record of the name read. startNameFetch sets it to DIP_FETCHING or ABORTED_PRE_AUTH,
   * and dropPaymentAndWarn and onTerminated reset it. showNameFetch and onCommitOrderName only
   * read it.
   */
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final ActiveCardReader activeCardReader;
  private final TipDeterminerFactory tipDeterminerFactory;
  private final NfcProcessor nfcProcessor;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final HudToaster hudToaster;
  private final BuyerFlowStarter buyerFlowStarter;
  private final TenderScopeRunner tenderScopeRunner;
  /**
   * Customer changes are observed on this scheduler because the subscriber reads and writes the
   * view.
   */
  private final Scheduler mainScheduler;
  /** The cardholder's name the reader read, offered while the seller's own name is in the field. */
  private String cardholderName;

  @Inject public TenderOrderTicketNamePresenter(Device device, Res res, Transaction transaction,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      MaybeX2SellerScreenRunner x2ScreenRunner, SwipeHandler swipeHandler,
      PaymentCounter paymentCounter, EmvDipScreenHandler emvDipScreenHandler,
      CardReaderHubScoper hubScoper, CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter, EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, ActiveCardReader activeCardReader,
      TipDeterminerFactory tipDeterminerFactory, NfcProcessor nfcProcessor,
      CardReaderHubUtils cardReaderHubUtils, HudToaster hudToaster,
      BuyerFlowStarter buyerFlowStarter, TenderScopeRunner tenderScopeRunner,
      @Main Scheduler mainScheduler) {
    this.device = device;
    this.res = res;
    this.transaction = transaction;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.x2ScreenRunner = x2ScreenRunner;
    this.swipeHandler = swipeHandler;
    this.paymentCounter = paymentCounter;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.hubScoper = hubScoper;
    this.cardholderNameProcessor = cardholderNameProcessor;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.emvPaymentStarter = emvPaymentStarter;
    this.nameFetchInfo = nameFetchInfo;
    this.activeCardReader = activeCardReader;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.nfcProcessor = nfcProcessor;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.hudToaster = hudToaster;
    this.buyerFlowStarter = buyerFlowStarter;
    this.tenderScopeRunner = tenderScopeRunner;
    this.mainScheduler = mainScheduler;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Entering with a ticket already on the transaction throws before any listener or processor is
    // registered.
    if (transaction.hasTicket()) {
      throw new IllegalStateException("An open ticket already names the order.");
    }
    // Registered against the scope, so insert and remove callbacks stop once the screen's scope
    // exits.
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, new DipProcessor());
    hubScoper.scopeAttachListener(scope, this);
    // The processor is registered as a service of this scope first, then given a listener that
    // routes its outcomes back into this presenter.
    scope.register(cardholderNameProcessor);
    cardholderNameProcessor.setListener(new NameListener());
    // A contactless tap skips the name read. Its auth data goes straight to the smart payment
    // flow, which navigates to the result it computes for the reader info and authorization data.
    nfcProcessor.registerNfcAuthDelegate(scope, authData ->
        smartPaymentFlowStarter.navigateForSmartPaymentResult(
            smartPaymentFlowStarter.getContinueContactlessTenderMaybeAfterErrorResult(
                authData.getCardReaderInfo(), authData.getAuthorizationData())));
    // A customer attached meanwhile names the order, unless the seller typed one.
    MortarScopes.disposeOnExit(scope, transaction.onCustomerChanged()
        .observeOn(mainScheduler)
        .subscribe(unit -> {
          // hasView() is checked because a customer change can arrive while the scope lives
          // without a view. showDefaultName still prefers an order name already saved on the
          // transaction over the customer's name.
          if (hasView() && Strings.isBlank(getView().getOrderTicketName())) showDefaultName();
        }));
    // A chip card already in the reader has its name read now.
    if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()
        && activeCardReader.hasActiveCardReader()) {
      // The insert event for a card already in place came before this scope registered its dip
      // processor, so the read is started here using the active reader's info.
      startNameFetch(activeCardReader.getActiveCardReader().getCardReaderInfo());
    }
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    TenderOrderTicketNameView view = getView();
    view.setActionBarConfig(tenderScopeRunner.buildTenderActionBarConfig(
        res.getString(R.string.kitchen_printing_order), false, this::onBackPressed));
    view.setTotal(tenderScopeRunner.getFormattedTotal());
    // When restoring from saved state, the default name and initial focus are skipped and the
    // field is left as the restored view has it.
    if (savedInstanceState == null) {
      showDefaultName();
      // A phone's keyboard would hide the screen's card prompts until the seller asks for it.
      if (!device.isPhone()) view.requestInitialFocus();
    }
    // Runs on every load, so a read started before the view was recreated shows its status again.
    showNameFetch();
  }

  /**
   * Saves the trimmed name and turns renaming off, then picks the next step in this order. Any
   * read result other than NONE continues in the buyer flow, and that includes ABORTED_PRE_AUTH
   * and FAILED. Otherwise a card on the transaction that the swipe handler can authorize is
   * authorized. Otherwise the tender scope is told the name was committed.
   */
  void onCommitOrderName() {
    getView().hideKeyboard();
    transaction.setOrderTicketName(Strings.trim(getView().getOrderTicketName()));
    transaction.setCanRenameCart(false);
    if (nameFetchInfo.getResult() != CardholderNameProcessor.Result.NONE) {
      // The chip card's payment was started to read the name: it goes on in the buyer flow.
      buyerFlowStarter.startBuyerFlow();
    } else if (transaction.hasCard() && swipeHandler.readyToAuthorize()) {
      swipeHandler.authorize();
    } else {
      tenderScopeRunner.onOrderNameCommitted();
    }
  }

  /**
   * Acts only after onNameReceived stored a name. Tapping the offer replaces whatever the seller
   * typed with the cardholder's name.
   */
  void onCardholderStatusClicked() {
    if (cardholderName != null) setName(cardholderName);
  }

  /**
   * Always returns true, so the back press is consumed here and cancelling is left to the tender
   * scope runner.
   */
  boolean onBackPressed() {
    getView().hideKeyboard();
    tenderScopeRunner.onCanceledOnFirstTenderScreen();
    return true;
  }

  /**
   * Fills the field by priority. First comes the order name already on the transaction, set as is
   * without selecting text or clearing the status. Next is the customer contact's full name, then
   * the owner name of a card on the transaction. When none of these exists, the field is left
   * untouched.
   */
  private void showDefaultName() {
    String customerName =
        RolodexContactHelper.getFullNameOrNull(transaction.getCustomerContact(), res);
    if (transaction.hasOrderTicketName()) {
      getView().setOrderTicketName(transaction.getOrderTicketName());
    } else if (customerName != null) {
      setName(customerName);
    } else if (transaction.hasCard()) {
      setName(Cards.formattedCardOwnerName(res, transaction.getCard().getName()));
    }
  }

  /**
   * Maps the read result to the status line. DIP_FETCHING shows the spinner with a "retrieving"
   * message, ABORTED_PRE_AUTH or FAILED shows "unavailable", and anything else clears the line.
   * The status is always made unclickable, so a name offered by onNameReceived is withdrawn
   * whenever this runs later.
   */
  private void showNameFetch() {
    if (!hasView()) return;
    TenderOrderTicketNameView view = getView();
    CardholderNameProcessor.Result result = nameFetchInfo.getResult();
    view.setProgressVisible(result == CardholderNameProcessor.Result.DIP_FETCHING);
    view.setCardholderClickable(false);
    if (result == CardholderNameProcessor.Result.DIP_FETCHING) {
      view.setCardholderNameStatus(res.getString(R.string.kitchen_printing_cardholder_name_retrieving));
    } else if (result == CardholderNameProcessor.Result.ABORTED_PRE_AUTH
        || result == CardholderNameProcessor.Result.FAILED) {
      view.setCardholderNameStatus(res.getString(R.string.kitchen_printing_cardholder_name_unavailable));
    } else {
      view.setCardholderNameStatus(null);
    }
  }

  /** The name read fills an empty field, or is offered when the seller typed one already. */
  private void onNameReceived(String fullName) {
    // With no view, the name is dropped before cardholderName is stored, so a later load has
    // nothing to offer.
    if (!hasView()) return;
    String name = Cards.formattedCardOwnerName(res, fullName);
    cardholderName = name;
    TenderOrderTicketNameView view = getView();
    view.setProgressVisible(false);
    if (Strings.isBlank(view.getOrderTicketName())) {
      setName(name);
    } else {
      // The status becomes a tappable offer naming the cardholder, and onCardholderStatusClicked
      // swaps that name into the field.
      view.setCardholderNameStatus(res.phrase(R.string.kitchen_printing_cardholder_name_name_order)
          .put("name", name).format().toString());
      view.setCardholderClickable(true);
    }
  }

  /**
   * Selecting all lets the seller overwrite the filled-in name just by typing. The status and its
   * tap are cleared because the field now holds the name.
   */
  private void setName(String name) {
    getView().setOrderTicketName(name);
    getView().selectAllText();
    getView().setCardholderClickable(false);
    getView().setCardholderNameStatus(null);
  }

  /**
   * Starts the chip payment on [reader] to read the name, when the sale may be paid by one card and
   * no name or card is known yet; a tip asked before authorizing leaves the name unread.
   */
  private void startNameFetch(CardReaderInfo reader) {
    // Nothing starts when an order name or a card is already on the transaction, or when
    // x2ScreenRunner.badIsHodorCheck() returns true.
    if (transaction.hasOrderTicketName() || transaction.hasCard()
        || x2ScreenRunner.badIsHodorCheck()) {
      return;
    }
    // If the sale can't start a single-tender EMV payment in the buyer flow, the seller gets a
    // warning toast saying the name is unavailable and no payment starts. nameFetchInfo is left
    // unchanged in that case.
    if (smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow()
        != SmartPaymentFlowStarter.TransitionResult.SUCCESS) {
      hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_WARNING,
          res.getString(R.string.kitchen_printing_cardholder_name_unavailable), null);
      return;
    }
    // The tip check below asks about the current tender, so the EMV tender is got or continued,
    // and the payment set up, before that check.
    smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(reader);
    emvPaymentStarter.setUpEmvPayment(false);
    // When a tip screen is due before authorization, no payment is started on the reader. The
    // ABORTED_PRE_AUTH result shows "unavailable", yet because it isn't NONE, committing still
    // goes to the buyer flow.
    if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
      nameFetchInfo.setResult(CardholderNameProcessor.Result.ABORTED_PRE_AUTH);
    } else {
      emvPaymentStarter.startPaymentOnActiveReader();
      // The payment counter is told which reader began, only after the payment has actually been
      // started on the active reader.
      paymentCounter.onPaymentStarted(reader.getCardReaderId());
      nameFetchInfo.setResult(CardholderNameProcessor.Result.DIP_FETCHING);
    }
    showNameFetch();
  }

  /**
   * Undoes a name read. It drops the bill payment unless that payment already has a smart card
   * tender with capture args. It then resets nameFetchInfo so committing no longer goes to the
   * buyer flow, refreshes the status and asks for a reader warning screen.
   */
  private void dropPaymentAndWarn(CancelBillRequest.CancelBillType type, String reason,
      ReaderWarningParameters warning) {
    if (transaction.hasBillPayment()
        && !transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs()) {
      transaction.dropPaymentOrTender(false, type, reason);
    }
    nameFetchInfo.reset();
    showNameFetch();
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowWarningScreen(warning));
  }

  /**
   * Nothing to do: an attached reader starts no read until a card is inserted, which arrives
   * through DipProcessor.
   */
  @Override public void onCardReaderAdded(CardReader cardReader) {
  }

  @Override public void onCardReaderRemoved(CardReader cardReader) {
    CardReaderId id = activeCardReader.getActiveCardReaderId();
    // Only the removal of the active reader matters. A null active id or any other reader is
    // ignored.
    if (id == null || !id.equals(cardReader.getId())) return;
    activeCardReader.unsetActiveCardReader(id);
    // The active reader is unset even when no read began. The payment is dropped and the warning
    // shown only if a read had started, meaning the result is not NONE.
    if (nameFetchInfo.getResult() == CardholderNameProcessor.Result.NONE) return;
    dropPaymentAndWarn(CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
        "TenderOrderTicketNamePresenter#onCardReaderRemoved",
        new ReaderWarningParameters.Builder()
            .warningType(ReaderWarningType.GENERIC_ERROR)
            .titleId(R.string.emv_reader_disconnected_title)
            .messageId(R.string.emv_reader_disconnected_msg)
            .build());
  }

  /**
   * Receives chip insert and remove events for this presenter's scope. An insert goes straight
   * into startNameFetch, which applies its own checks.
   */
  private class DipProcessor implements EmvCardInsertRemoveProcessor {
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      startNameFetch(cardReaderInfo);
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
      // A removal is ignored when the reader doesn't require the card to stay present, or when no
      // read was started.
      if (!cardReaderInfo.isCardPresenceRequired()
          || nameFetchInfo.getResult() == CardholderNameProcessor.Result.NONE) {
        return;
      }
      // A payment still running on the active reader is cancelled before the bill payment is
      // dropped. The cancel type is human-initiated because the card was pulled, unlike the
      // reader-initiated type used when the reader is removed.
      if (activeCardReader.hasActiveCardReader()
          && activeCardReader.getActiveCardReader().getCardReaderInfo().isInPayment()) {
        activeCardReader.getActiveCardReader().cancelPayment();
      }
      dropPaymentAndWarn(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
          "TenderOrderTicketNamePresenter#processEmvCardRemoved",
          new ReaderWarningParameters.Builder()
              .warningType(ReaderWarningType.GENERIC_ERROR)
              .titleId(R.string.emv_card_removed_title)
              .messageId(R.string.emv_card_removed_msg)
              .build());
    }
  }

  /**
   * Relays the processor's outcomes. A name goes to onNameReceived, a failure only refreshes the
   * status, and termination resets the result before refreshing.
   */
  private class NameListener implements CardholderNameProcessor.Listener {
    @Override public void onNameReceived(String name) {
      TenderOrderTicketNamePresenter.this.onNameReceived(name);
    }

    @Override public void onFailure() {
      // The result is not reset here, so whatever the processor left in nameFetchInfo still
      // decides the status text, and a result other than NONE still sends committing to the buyer
      // flow.
      showNameFetch();
    }

    @Override public void onTerminated(CrPaymentStandardMessage message) {
      // After the reset the result is NONE again, so the status clears and committing takes the
      // swipe or tender-scope path.
      nameFetchInfo.reset();
      showNameFetch();
    }
  }
}
