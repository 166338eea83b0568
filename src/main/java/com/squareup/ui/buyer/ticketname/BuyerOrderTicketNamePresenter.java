/*
 * Presenter for the buyer screen where an order ticket name is entered before payment continues.
 * On entering its scope it listens for EMV card insert/remove and reader attach/remove events,
 * registers the CardholderNameProcessor, and may start an EMV payment on the active reader just to
 * read the cardholder name. nameFetchInfo records whether that fetch is running or was aborted,
 * and onLoad reads it to choose the status line. A name that arrives later either fills an empty
 * field or is offered as a clickable status. Skipping or submitting stores the name on the
 * transaction, blocks further renaming and moves on, while removing the card or reader drops the
 * payment and shows a warning screen.
 */
package com.squareup.ui.buyer.ticketname;

import android.os.Bundle;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.StandardMessageResources;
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
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Cards;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

public class BuyerOrderTicketNamePresenter extends ViewPresenter<BuyerOrderTicketNameView>
    implements CardReaderHub.CardReaderAttachListener {

  private final BuyerScopeRunner buyerScopeRunner;
  private final Transaction transaction;
  private final Res res;

  // Cardholder name dependencies
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final CardReaderHubScoper readerHubScoper;
  private final ActiveCardReader activeCardReader;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final EmvPaymentStarter emvPaymentStarter;
  private final CardholderNameProcessor cardholderNameProcessor;
  /**
   * Fetch state shared across this presenter: set in startCardholderNameFetchIfNeeded, read in
   * onLoad, and reset whenever the payment is terminated, the card is removed, or a reader holding
   * a card is removed.
   */
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final BadMaybeSquareDeviceCheck x2ScreenRunner;
  private final TipDeterminerFactory tipDeterminerFactory;
  private final BuyerAmountTextProvider buyerAmountTextProvider;

  // The cardholder name fetched from dip, if any, maybe shown to the
  // user and may be selected to replace the contents of the name text field.
  private static final String CARDHOLDER_NAME_KEY = "cardholder_name_key";
  /**
   * Formatted name from the dip. It is saved in onSave and restored in onLoad, and it must be
   * non-null before onCardholderStatusClicked runs.
   */
  private String cardholderName;

  @Inject
  public BuyerOrderTicketNamePresenter(BuyerScopeRunner buyerScopeRunner,
      Transaction transaction,
      Res res,
      EmvDipScreenHandler emvDipScreenHandler,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      CardReaderHubScoper readerHubScoper,
      ActiveCardReader activeCardReader,
      BadMaybeSquareDeviceCheck x2ScreenRunner,
      TipDeterminerFactory tipDeterminerFactory,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.transaction = transaction;
    this.res = res;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.readerHubScoper = readerHubScoper;
    this.activeCardReader = activeCardReader;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.emvPaymentStarter = emvPaymentStarter;
    this.cardholderNameProcessor = cardholderNameProcessor;
    this.nameFetchInfo = nameFetchInfo;
    this.x2ScreenRunner = x2ScreenRunner;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
  }

  /**
   * Card insert/remove and reader attach handling are tied to this scope. The name listener is set
   * before the fetch is started, so it is in place when the fetch begins.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope,
        new WarningOnRemoveEmvInsertRemoveProcessor());
    readerHubScoper.scopeAttachListener(scope, this);

    scope.register(cardholderNameProcessor);
    cardholderNameProcessor.setListener(new CardholderNameListener());
    startCardholderNameFetchIfNeeded();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {

    if (savedInstanceState != null) {
      cardholderName = savedInstanceState.getString(CARDHOLDER_NAME_KEY);
    }

    // An open ticket must never reach this screen, so the presenter fails fast instead of naming
    // the cart.
    if (transaction.hasTicket()) {
      throw new IllegalStateException(
          "Should never see an order ticket name screen with an open ticket active for a cart!");
    }

    BuyerOrderTicketNameView view = getView();
    view.setTotal(buyerAmountTextProvider.getFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getFormattedAmountDueAutoGratuityAndTip());
    view.setSkipButton();

    // Default name priority: an existing order ticket name, then the customer contact's full name,
    // then the formatted owner name of a card already on the transaction. Only when none exists
    // does the status line reflect the fetch. For example, with no ticket name, no contact and a
    // fetch in progress, the field stays empty and "retrieving" is shown with the progress
    // spinner.
    String defaultName = null;
    String customerName = RolodexContactHelper.getFullNameOrNull(
        transaction.getCustomerContact(), res);

    // Both are reset first, so only the DIP_FETCHING branch turns progress on and the status is
    // only made clickable after a name arrives. Any other fetch result leaves the status
    // untouched.
    view.setCardholderClickable(false);
    view.setProgressVisible(false);

    if (transaction.hasOrderTicketName()) {
      defaultName = transaction.getOrderTicketName();
    } else if (customerName != null) {
      defaultName = customerName;
    } else if (transaction.hasCard()) {
      defaultName = Cards.formattedCardOwnerName(res, transaction.getCard().getName());
    } else if (nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.ABORTED_PRE_AUTH)) {
      view.setCardholderNameStatus(
          res.getString(R.string.kitchen_printing_cardholder_name_unavailable));
    } else if (nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.DIP_FETCHING)) {
      view.setCardholderNameStatus(res.getString(R.string.kitchen_printing_cardholder_name_retrieving));
      view.setProgressVisible(true);
    }

    if (defaultName != null) {
      view.setOrderTicketName(defaultName);
      // When the name comes from the customer's contact, select all of it
      // so that it can be replaced easily.
      if (customerName != null) {
        view.selectAllText();
      }
    }

    // Only request keyboard focus when the screen is first shown, not when it is restored.
    if (savedInstanceState == null) {
      view.requestInitialFocus();
    }
  }

  /**
   * Keeps the dipped name across view recreation, so the clickable status can still use it after a
   * restore.
   */
  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    outState.putString(CARDHOLDER_NAME_KEY, cardholderName);
  }

  /**
   * Returns early without a view, so a name that arrives then is not stored. A blank field,
   * including one holding only whitespace, is filled directly. Otherwise the name is offered in a
   * clickable status so the typed text is not overwritten.
   */
  protected void processNameReceived(String fullName) {
    if (!hasView()) {
      return;
    }
    BuyerOrderTicketNameView view = getView();
    view.setProgressVisible(false);

    cardholderName = Cards.formattedCardOwnerName(res, fullName);

    if (Strings.isBlank(view.getOrderTicketName())) {
      setNameOnTextField(cardholderName);
    } else {
      String pressToAddNameText = res.phrase(R.string.kitchen_printing_cardholder_name_name_order)
          .put("name", cardholderName)
          .format()
          .toString();
      view.setCardholderNameStatus(pressToAddNameText);
      view.setCardholderClickable(true);
    }
  }

  /**
   * Stops the spinner and shows the "unavailable" status. Clicking is disabled because there is no
   * name to apply.
   */
  protected void handleCardholderError() {
    if (!hasView()) {
      return;
    }
    getView().setProgressVisible(false);
    getView().setCardholderNameStatus(
        res.getString(R.string.kitchen_printing_cardholder_name_unavailable));
    getView().setCardholderClickable(false);
  }

  /**
   * Clears the fetch state, then builds a cancellation warning whose message, title and glyph all
   * come from the resources for the same reader message.
   */
  private void handlePaymentTerminated(CrPaymentStandardMessage message) {
    nameFetchInfo.reset();
    ReaderWarningParameters terminationWarningParameters = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.PAYMENT_CANCELED)
        .messageId(StandardMessageResources.forMessage(message).messageId)
        .localizedMessage(StandardMessageResources.forMessage(message).localizedMessage)
        .titleId(StandardMessageResources.forMessage(message).titleId)
        .localizedTitle(StandardMessageResources.forMessage(message).localizedTitle)
        .glyph(StandardMessageResources.forMessage(message).glyph)
        .build();
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowWarningScreen(terminationWarningParameters));
  }

  /**
   * Skipping stores an empty string, not null, as the ticket name.
   */
  void onSkipOrderName() {
    transaction.setOrderTicketName("");
    advanceFromNameSubmission();
  }

  /**
   * Surrounding whitespace is trimmed before the name is stored.
   */
  void onInputOrderName() {
    transaction.setOrderTicketName(Strings.trim(getView().getOrderTicketName()));
    advanceFromNameSubmission();
  }

  /**
   * Renaming is turned off before navigating, so later screens see the cart name as fixed.
   */
  private void advanceFromNameSubmission() {
    getView().hideKeyboard();
    transaction.setCanRenameCart(false);
    buyerScopeRunner.goToFirstScreenAfterTicketName();
  }

  /**
   * Always consumes the back press. Cancellation goes through the runner's confirmation rather
   * than cancelling directly.
   */
  boolean onBackPressed() {
    getView().hideKeyboard();
    buyerScopeRunner.confirmCancelPayment(false);
    return true;
  }

  /**
   * Routes processor callbacks into this presenter's success, failure and termination handlers.
   */
  private class CardholderNameListener implements CardholderNameProcessor.Listener {

    @Override public void onNameReceived(String name) {
      processNameReceived(name);
    }

    @Override public void onFailure() {
      handleCardholderError();
    }

    @Override public void onTerminated(CrPaymentStandardMessage message) {
      handlePaymentTerminated(message);
    }
  }

  /**
   * The active reader ID is cleared whenever any reader is removed, even one with no card. The
   * payment is only dropped, and the warning only shown, if a card was present in the removed
   * reader.
   */
  @Override public void onCardReaderRemoved(CardReader cardReader) {
    CardReaderId id = activeCardReader.getActiveCardReaderId();
    if (id != null) {
      activeCardReader.unsetActiveCardReader(id);
    }
    if (!cardReader.getCardReaderInfo().isCardPresent()) {
      return;
    }

    // A card was present in the removed reader: drop the payment and warn the user.
    transaction.dropPaymentOrTender(false,
        CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
        "BuyerOrderTicketNamePresenter#onCardReaderRemoved");
    nameFetchInfo.reset();
    // The warning title depends on whether the removed reader was wireless; the message is the
    // same either way.
    int reader_disconnected_title = cardReader.getCardReaderInfo().isWireless()
        ? R.string.contactless_reader_disconnected_title
        : R.string.emv_reader_disconnected_title;
    ReaderWarningParameters readerDisconnectedParameters = new ReaderWarningParameters.Builder()
        .warningType(ReaderWarningType.GENERIC_ERROR)
        .titleId(reader_disconnected_title)
        .messageId(R.string.emv_reader_disconnected_msg)
        .build();
    readerIssueScreenRequestSink.requestReaderIssueScreen(
        new ReaderIssueScreenRequest.ShowWarningScreen(readerDisconnectedParameters));
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
    // Nothing to do here
  }

  /**
   * Handles a card pulled from the reader while this screen is showing.
   */
  private class WarningOnRemoveEmvInsertRemoveProcessor implements EmvCardInsertRemoveProcessor {

    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      // Nothing to do here
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
      // Removal matters only for readers that need the card to stay present.
      if (!cardReaderInfo.isCardPresenceRequired()) {
        return;
      }

      // Stops any payment still running on the active reader before the transaction itself is
      // touched.
      if (activeCardReader.hasActiveCardReader()) {
        CardReader cardReader = activeCardReader.getActiveCardReader();
        if (cardReader.getCardReaderInfo().isInPayment()) {
          cardReader.cancelPayment();
        }
      }

      // Card was removed during the tender process. Cancel the payment,
      // unless the smart card tender already has capture args.
      if (transaction.hasBillPayment()
          && !transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs()) {
        transaction.dropPaymentOrTender(false,
            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
            "BuyerOrderTicketNamePresenter#processEmvCardRemoved");
      }

      // The fetch state is reset and the warning is shown even when the bill payment was kept
      // because it already had capture args.
      nameFetchInfo.reset();
      ReaderWarningParameters cardRemovedParameters = new ReaderWarningParameters.Builder()
          .warningType(ReaderWarningType.GENERIC_ERROR)
          .titleId(R.string.emv_card_removed_title)
          .messageId(R.string.emv_card_removed_msg)
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowWarningScreen(cardRemovedParameters));
    }
  }

  /**
   * Only reachable after processNameReceived made the status clickable, which is also when
   * cardholderName is set.
   */
  void onCardholderStatusClicked() {
    Preconditions.nonNull(cardholderName, "cardholderName");
    setNameOnTextField(cardholderName);
  }

  /**
   * The EMV payment is always set up first. If the current tender shows a pre-auth tip screen, the
   * fetch is marked ABORTED_PRE_AUTH without starting the reader. Otherwise the payment starts on
   * the active reader and the state becomes DIP_FETCHING.
   */
  private void startCardholderNameFetchIfNeeded() {
    if (shouldStartPaymentForCardholderName()) {
      // Dip the card to get the cardholder's name. After dipping, onNameReceived()
      // and handleCardholderError() deal with populating the screen appropriately.
      // See {@link #onLoad}.
      emvPaymentStarter.setUpEmvPayment(false);

      if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
        nameFetchInfo.setResult(CardholderNameProcessor.Result.ABORTED_PRE_AUTH);
      } else {
        emvPaymentStarter.startPaymentOnActiveReader();
        nameFetchInfo.setResult(CardholderNameProcessor.Result.DIP_FETCHING);
      }
    }
  }

  /**
   * Applying a name selects all the text so it can be retyped easily, and clears the status so it
   * cannot be applied twice.
   */
  private void setNameOnTextField(String name) {
    getView().setOrderTicketName(name);
    getView().selectAllText();
    getView().setCardholderClickable(false);
    getView().setCardholderNameStatus(null);
  }

  /**
   * A fetch starts only if all four hold: no ticket name yet, no card on the transaction,
   * badIsHodorCheck returns false, and a single-tender EMV payment can start in the buyer flow.
   */
  private boolean shouldStartPaymentForCardholderName() {
    return !transaction.hasOrderTicketName()
        && !transaction.hasCard()
        && !x2ScreenRunner.badIsHodorCheck()
        && smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow()
        == SmartPaymentFlowStarter.TransitionResult.SUCCESS;
  }
}
