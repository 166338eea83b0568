/*
 * Runs the refund of a past bill, from loading what remains refundable through issuing the refund,
 * optional restocking and the done screen. The in-progress RefundData lives in a behavior relay.
 * Screen coordinators read it through refundData(), and each handler method here replaces it with
 * a modified copy. Entering the scope loads the residual bill unless exchange data is already
 * present, and wires reader, swipe, PIN and secure touch listeners, which onExitScope partly
 * unwinds. Pressing refund either sends the request at once or first collects card-present
 * authorization. That happens through a workflow screen or a legacy reader subscription, chosen by
 * feature flags. A successful response then updates bill history, cash drawers and inventory
 * before the done screen.
 */
package com.squareup.ui.activity;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.IssueRefundsRequests;
import com.squareup.activity.refund.ItemizationDetails;
import com.squareup.activity.refund.RefundCancelAfterErrorEvent;
import com.squareup.activity.refund.RefundCancelEvent;
import com.squareup.activity.refund.RefundCashDrawerShiftHelper;
import com.squareup.activity.refund.RefundChooseRefundEvent;
import com.squareup.activity.refund.RefundChooseTenderAndReasonEvent;
import com.squareup.activity.refund.RefundCrossLocationReturnEvent;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundDoneEvent;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundEvent;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RefundMode;
import com.squareup.activity.refund.RefundProcessingEvent;
import com.squareup.activity.refund.RefundReasonEvent;
import com.squareup.activity.refund.RefundRetryEvent;
import com.squareup.activity.refund.RefundSelectedTendersEvent;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.activity.refund.TenderDetails;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.EmvListener;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.PinRequestListener;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments;
import com.squareup.cogs.Cogs;
import com.squareup.container.Flows;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.inventory.InventoryStockActionEvent;
import com.squareup.log.itemizedrefund.ItemizedRefundActionEvent;
import com.squareup.payment.CardConverter;
import com.squareup.payment.OrderVariationNames;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.permissions.CreatorDetailsHelper;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.pinpad.dialog.PinPadProps;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.InventoryAdjustment;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.GetResidualBillResponse;
import com.squareup.protos.client.bills.IssueRefundsRequest;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.client.bills.Refund;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.refund.CardPresentRefund;
import com.squareup.refund.CardPresentRefundBootstrapScreen;
import com.squareup.refund.CardPresentRefundErrorState;
import com.squareup.refund.CardPresentRefundFactory;
import com.squareup.refund.CardPresentRefundMessageResources;
import com.squareup.refund.CardPresentRefundProps;
import com.squareup.refund.CardPresentRefundResult;
import com.squareup.refund.CardPresentRefundRunner;
import com.squareup.refund.CardPresentRefundScreenData;
import com.squareup.refund.CardPresentRefundWorkflowResults;
import com.squareup.refund.ReaderResult;
import com.squareup.refund.RefundCardPresenceRetryScreen;
import com.squareup.refund.RefundCardPresenceScreen;
import com.squareup.register.widgets.EditTextDialogFactory;
import com.squareup.sdk.reader.api.R;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchEventForwarding;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.securetouch.SecureTouchResult;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.payment.BillRefundService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.thread.Main;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;
import com.squareup.x2.IssueRefundState;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import com.squareup.x2.X2SwipedGiftCard;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.squareup.Card;
import shadow.flow.Direction;
import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

import static com.squareup.activity.refund.IssueRefundsRequests.createExchangeRequest;
import static com.squareup.activity.refund.IssueRefundsRequests.createIssueRefundRequest;
import static com.squareup.activity.refund.IssueRefundsRequests.createRestockRequest;
import static com.squareup.container.Flows.goBackPast;
import static com.squareup.pinpad.dialog.PinPadOutputKt.handleOutput;
import static com.squareup.refund.CardPresentRefundMessageResources.ofPleaseTapCard;
import static com.squareup.refund.CardPresentRefundMessageResources.ofRemoveCard;
import static com.squareup.refund.CardPresentRefundMessageResources.toFailureMessage;
import static com.squareup.refund.CardPresentRefundScreenData.awaitingCardRemoval;
import static com.squareup.refund.CardPresentRefundScreenData.fromRetryableError;
import static com.squareup.settings.server.Features.Feature.CARD_PRESENT_REFUND_WORKFLOW;
import static com.squareup.settings.server.Features.Feature.PIN_PAD_WORKFLOW;
import static com.squareup.settings.server.Features.Feature.REFUND_TO_GIFT_CARD;
import static com.squareup.settings.server.Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN;
import static com.squareup.settings.server.Features.Feature.X2_CARD_PRESENT_REFUND_WORKFLOW;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonNull;
import static java.util.UUID.randomUUID;
import static kotlin.collections.CollectionsKt.map;
import static kotlin.collections.CollectionsKt.mapNotNull;
import static kotlin.collections.CollectionsKt.toSet;
import static shadow.com.squareup.mortar.MortarScopes.disposeOnExit;

/**
 * Acts as the event handler for the itemization, issue refund, error, done and restock screens,
 * and as the reader, dip and PIN callback target. Nearly every handler reads issueRefundScope and
 * refundData.getValue(), so onEnterScope must have run and the relay must already hold a value.
 */
public class IssueRefundScopeRunner implements
    Scoped,
    ErrorOnRequestResidualBillScreen.ResidualBillClientErrorRunner,
    RefundItemizationCoordinator.RefundItemizationEventHandler,
    IssueRefundCoordinator.IssueRefundEventHandler,
    RefundErrorCoordinator.RefundErrorEventRunner,
    CardPresentRefundRunner,
    RefundDoneCoordinator.RefundDoneHandler,
    EmvCardInsertRemoveProcessor,
    RestockOnItemizedRefundCoordinator.EventHandler,
    PinRequestListener {

  private final Flow flow;
  private final Res res;
  private final Scheduler mainScheduler;
  private final TransactionsHistoryRefundHelper transactionsHistoryRefundHelper;
  private final Features features;
  /**
   * Local unit token: it is sent as the requesting unit on every refund, and as the target unit
   * too unless the refund is a cross-location return.
   */
  private final String unitToken;
  private final EmployeeManagement employeeManagement;
  private final BillListServiceHelper billListServiceHelper;
  private final BillRefundService billRefundService;
  private final Analytics analytics;
  private final TransactionLedgerManager transactionLedgerManager;
  private final AccountStatusSettings accountStatusSettings;
  private final CashDrawerShiftManagerForPayments cashDrawerShiftManager;
  private final CashDrawerTracker cashDrawerTracker;
  private final CardPresentRefundFactory cardPresentRefundFactory;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final FailureMessageFactory failureMessageFactory;
  private final CardReaderOracle cardReaderOracle;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final ActivityAppletGateway activityAppletGateway;
  private final InventoryService inventoryService;
  private final Cogs cogs;
  private final BrowserLauncher browserLauncher;
  private final CardReaderListeners cardReaderListeners;
  private final ActiveCardReader activeCardReader;
  private final SwipeBusWhenVisible swipeBus;
  private final BadBus x2SwipeBus;
  private final PerUnitFormatter perUnitFormatter;
  private final MaybeX2SellerScreenRunner maybeX2SellerScreenRunner;
  private final GiftCards giftCards;
  private final Transaction transaction;
  private final ExchangesHost exchangesHost;
  private final SecureTouchWorkflowLauncher secureTouchWorkflowLauncher;
  private final CurrentSecureTouchMode currentSecureTouchMode;
  private final PinPadWorkflowRunner pinPadWorkflowRunner;
  private final CardPresentRefundWorkflowResults cardPresentRefundWorkflowResults;
  /**
   * Built in the constructor as a method reference to CardConverter.getCardData and passed into
   * the request builders.
   */
  private final IssueRefundsRequests.CardDataFactory cardDataFactory;
  private final SecureTouchResultRelay secureTouchWorkflowResultRelay;
  private final SecureTouchEventForwarding secureTouchEventForwarding;
  private final CatalogModelCategoryFactory categoryFactory;

  /**
   * Assigned only in onEnterScope on the legacy path, so it stays null whenever
   * canUseCardPresentRefundWorkflow() is true; subscribeToCardPresentRefundResult depends on it.
   */
  private CardPresentRefund cardPresentRefund;
  /**
   * Set in onEnterScope from the Mortar scope key; every screen this runner shows is created with
   * it.
   */
  private IssueRefundScope issueRefundScope;

  // Stands in for "no card", e.g., when no gift card has been swiped for the refund
  private final Card EMPTY_PLACEHOLDER_CARD = new Card.Builder().build();

  /**
   * Holds the one current RefundData; handlers copy-modify-accept it, so updates from two sources
   * replace each other in arrival order. It is first filled when the residual bill loads or from
   * the scope's inProgressRefundData.
   */
  private final BehaviorRelay<RefundData> refundData = BehaviorRelay.create();
  private final BehaviorRelay<BillHistory> billHistory = BehaviorRelay.create();
  /**
   * Feeds failureMessage() for the error screens; set just before those screens are shown so they
   * read the new message.
   */
  private final BehaviorRelay<FailureMessage> failureMessageData = BehaviorRelay.create();
  /**
   * State for the legacy card presence screens; several paths copy from getValue(), which relies
   * on an earlier accept having filled it.
   */
  private final BehaviorRelay<CardPresentRefundScreenData> cardPresentData = BehaviorRelay.create();
  /**
   * Starts with the placeholder, so hasCard() is false and subscribers get a value straight away;
   * every clear puts the placeholder back rather than leaving it empty.
   */
  private final BehaviorRelay<Card> mergedSwipedCards =
      BehaviorRelay.createDefault(EMPTY_PLACEHOLDER_CARD);
  /**
   * Holds the refund, restock, catalog and card-present subscriptions; onEnterScope ties it to the
   * scope so all of them are disposed on exit.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Starts already disposed so isInCardPresentRefund() is false until a legacy reader subscription
   * begins.
   */
  private Disposable cardPresentAuthSubscription = Disposables.disposed();
  /**
   * UNKNOWN means no card attempt is under way; it is set again on returning to the issue screen
   * and on exit. onRefundPressed sets NONE, reader results store their state, and showFatalError
   * sets FATAL. The dip handlers branch on this value.
   */
  private CardPresentRefundErrorState lastCardPresentError = CardPresentRefundErrorState.UNKNOWN;

  /**
   * Empty until the reader oracle first emits, so a refund pressed before then finds no
   * SUPPORTS_TAP_AND_HAS_SS capability and shows the no-reader screen.
   */
  private EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities> readerCapabilities =
      EnumSet.noneOf(CardReaderHubUtils.ConnectedReaderCapabilities.class);
  /**
   * Replaced by the glyph stream subscribed in onEnterScope; used only when building legacy card
   * presence screen data.
   */
  private GlyphTypeface.Glyph readerGlyph = GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;

  /**
   * Convenience entry with restock allowed and no per-itemization maximum quantities.
   */
  public static void startIssueRefundFlow(BillHistory billHistory,
      String authorizedEmployeeToken,
      RegisterTreeKey parentKey,
      Flow flow,
      boolean hasSwipedCard) {
    startIssueRefundFlow(billHistory, authorizedEmployeeToken, parentKey, flow, hasSwipedCard,
        /*skipsRestock=*/false, /*itemizationMaxReturnableQuantity*/null);
  }

  /**
   * Only builds the scope and shows a spinner screen carrying it; the residual bill request is
   * made in onEnterScope, not here.
   */
  public static void startIssueRefundFlow(BillHistory billHistory,
      String authorizedEmployeeToken,
      RegisterTreeKey parentKey,
      Flow flow,
      boolean hasSwipedCard,
      boolean skipsRestock,
      Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
    IssueRefundScope issueRefundScope =
        new IssueRefundScope(parentKey, billHistory,
            authorizedEmployeeToken, skipsRestock, itemizationMaxReturnableQuantity);
    flow.set(new RefundProgressSpinnerScreen(issueRefundScope, hasSwipedCard));
  }

  @Inject
  public IssueRefundScopeRunner(Flow flow,
      Res res,
      @Main Scheduler mainScheduler,
      TransactionsHistoryRefundHelper transactionsHistoryRefundHelper,
      Features features,
      String unitToken,
      EmployeeManagement employeeManagement,
      BillListServiceHelper billListServiceHelper,
      BillRefundService billRefundService,
      Analytics analytics,
      TransactionLedgerManager transactionLedgerManager,
      AccountStatusSettings accountStatusSettings,
      CashDrawerShiftManagerForPayments cashDrawerShiftManager,
      CashDrawerTracker cashDrawerTracker,
      CardPresentRefundFactory cardPresentRefundFactory,
      EmvDipScreenHandler emvDipScreenHandler,
      FailureMessageFactory failureMessageFactory,
      CardReaderOracle cardReaderOracle,
      CardReaderHubUtils cardReaderHubUtils,
      ActivityAppletGateway activityAppletGateway,
      InventoryService inventoryService,
      Cogs cogs,
      BrowserLauncher browserLauncher,
      CardReaderListeners cardReaderListeners,
      ActiveCardReader activeCardReader,
      SwipeBusWhenVisible swipeBus,
      BadBus x2SwipeBus,
      PerUnitFormatter perUnitFormatter,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      GiftCards giftCards,
      Transaction transaction,
      ExchangesHost exchangesHost,
      SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
      CurrentSecureTouchMode currentSecureTouchMode,
      PinPadWorkflowRunner pinPadWorkflowRunner,
      CardConverter cardConverter,
      SecureTouchResultRelay secureTouchResultRelay,
      SecureTouchEventForwarding secureTouchEventForwarding,
      CatalogModelCategoryFactory categoryFactory,
      CardPresentRefundWorkflowResults cardPresentRefundWorkflowResults) {
    this.flow = flow;
    this.res = res;
    this.mainScheduler = mainScheduler;
    this.transactionsHistoryRefundHelper = transactionsHistoryRefundHelper;
    this.features = features;
    this.unitToken = unitToken;
    this.employeeManagement = employeeManagement;
    this.billListServiceHelper = billListServiceHelper;
    this.billRefundService = billRefundService;
    this.analytics = analytics;
    this.transactionLedgerManager = transactionLedgerManager;
    this.accountStatusSettings = accountStatusSettings;
    this.cashDrawerShiftManager = cashDrawerShiftManager;
    this.cashDrawerTracker = cashDrawerTracker;
    this.cardPresentRefundFactory = cardPresentRefundFactory;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.failureMessageFactory = failureMessageFactory;
    this.cardReaderOracle = cardReaderOracle;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.activityAppletGateway = activityAppletGateway;
    this.inventoryService = inventoryService;
    this.cogs = cogs;
    this.browserLauncher = browserLauncher;
    this.cardReaderListeners = cardReaderListeners;
    this.activeCardReader = activeCardReader;
    this.swipeBus = swipeBus;
    this.x2SwipeBus = x2SwipeBus;
    this.perUnitFormatter = perUnitFormatter;
    this.maybeX2SellerScreenRunner = maybeX2SellerScreenRunner;
    this.giftCards = giftCards;
    this.transaction = transaction;
    this.exchangesHost = exchangesHost;
    this.secureTouchWorkflowLauncher = secureTouchWorkflowLauncher;
    this.currentSecureTouchMode = currentSecureTouchMode;
    this.pinPadWorkflowRunner = pinPadWorkflowRunner;
    this.cardPresentRefundWorkflowResults = cardPresentRefundWorkflowResults;
    // Only the getCardData method reference is kept; the CardConverter itself is not stored in a
    // field.
    cardDataFactory = cardConverter::getCardData;
    this.secureTouchWorkflowResultRelay = secureTouchResultRelay;
    this.secureTouchEventForwarding = secureTouchEventForwarding;
    this.categoryFactory = categoryFactory;
  }

  Observable<RefundData> refundData() {
    // Consecutive equal values are dropped and delivery is moved to the main scheduler, so
    // handlers that re-accept an unchanged copy do not redraw subscribers; the two observables
    // below follow the same pattern.
    return refundData.distinctUntilChanged()
        .observeOn(mainScheduler);
  }

  @Override public Observable<CardPresentRefundScreenData> cardPresentScreenData() {
    return cardPresentData.distinctUntilChanged()
        .observeOn(mainScheduler);
  }

  @Override public Observable<FailureMessage> failureMessage() {
    return failureMessageData.distinctUntilChanged()
        .observeOn(mainScheduler);
  }

  /**
   * Receives the text typed in the other-reason dialog opened by onRefundReasonSelected, and
   * stores it with the OTHER_REASON option after logging it.
   */
  void updateOtherReason(CharSequence editText) {
    analytics.logEvent(new RefundReasonEvent(editText.toString()));
    refundData.accept(refundData.getValue()
        .copyWithRefundReason(editText.toString(), Refund.ReasonOption.OTHER_REASON));
  }

  /**
   * Same exit as cancel, but without the cancel analytics event: the helper is told the flow was
   * canceled and every screen in the issue refund scope is popped.
   */
  @Override public void dismissAfterResidualBillClientError() {
    transactionsHistoryRefundHelper.canceledRefundFlow();
    goBackPast(flow, InIssueRefundScope.class);
  }

  @Override public void onCancelRefundPressed() {
    analytics.logEvent(RefundCancelEvent.INSTANCE);
    transactionsHistoryRefundHelper.canceledRefundFlow();
    goBackPast(flow, InIssueRefundScope.class);
  }

  /**
   * With refund to gift card enabled, a swiped card is dropped on back so it is not still attached
   * if the seller comes forward again.
   */
  @Override public void onBackPressed() {
    if (shouldShowRefundToGiftCard()) {
      mergedSwipedCards.accept(EMPTY_PLACEHOLDER_CARD);
    }
    flow.goBack();
  }

  /**
   * The restock screen is shown only when the scope allows restock and at least one selected item
   * is restockable. For example, two selected items with zero restockable go straight to exchanges
   * or the issue screen.
   */
  @Override public void onNextPressed() {
    if (issueRefundScope.skipsRestock
        || refundData.getValue().getIndicesOfRestockableSelectedItems().size() <= 0) {
      analytics.logEvent(RefundChooseTenderAndReasonEvent.INSTANCE);
      addExchangesOrIssueRefund();
    } else {
      activityAppletGateway.goToRestockOnItemizedRefundScreen(issueRefundScope);
    }
  }

  /**
   * Like the handlers below, this replaces the relay value with a copy changing one field; each
   * needs refundData to already hold a value.
   */
  @Override public void onRefundModeSelected(RefundMode refundMode) {
    analytics.logEvent(RefundEvent.refundModeEvent(refundMode));
    refundData.accept(refundData.getValue().copyWithRefundMode(refundMode));
  }

  @Override public void onItemsSelected(List<Integer> selectedItemIndices) {
    refundData.accept(refundData.getValue().copyWithSelectedItemIndices(selectedItemIndices));
  }

  @Override public void onRefundAmountChanged(Money amount) {
    refundData.accept(refundData.getValue().copyWithRefundAmount(amount));
  }

  @Override public void onTenderDetailChanged(TenderDetails tenderDetail) {
    refundData.accept(refundData.getValue().copyWithTenderDetails(tenderDetail));
  }

  /**
   * The last copy argument records whether a real card was given: true for a swiped card, false
   * for the placeholder that clearCard passes to undo a gift card choice.
   */
  @Override public void onRefundToGiftCard(boolean isRefundToGiftCard, Card card) {
    if (!EMPTY_PLACEHOLDER_CARD.equals(card)) {
      refundData.accept(refundData.getValue().copyWithGiftCard(isRefundToGiftCard, card, true));
      return;
    }
    refundData.accept(refundData.getValue().copyWithGiftCard(isRefundToGiftCard, card, false));
  }

  @Override
  public void onRefundReasonSelected(String reason, Refund.ReasonOption selectedReason) {
    // OTHER_REASON opens a text dialog seeded with the current other reason; the typed text comes
    // back through updateOtherReason. Any other reason is logged and stored at once.
    if (selectedReason == Refund.ReasonOption.OTHER_REASON) {
      EditTextDialogFactory editTextDialogFactory =
          new EditTextDialogFactory(R.layout.editor_dialog,
              R.id.editor,
              8192,
              res.getString(R.string.refund_reason_other_title),
              refundData.getValue().getOtherReason(),
              res.getString(R.string.refund_reason_other_hint));

      flow.set(new EditOtherReasonScreen(editTextDialogFactory, issueRefundScope));
    } else {
      analytics.logEvent(new RefundReasonEvent(reason));
      refundData.accept(
          refundData.getValue().copyWithRefundReason(reason, selectedReason));
    }
  }

  @Override public void cancelCardPresenceScreen() {
    // Only when the card-present flag is off does this dispose the legacy reader subscription, so
    // no further reader results arrive. Authorization data is cleared in both cases, so the next
    // attempt starts without stale bytes.
    if (!features.isEnabled(CARD_PRESENT_REFUND_WORKFLOW)) {
      cardPresentAuthSubscription.dispose();
    }
    refundData.accept(refundData.getValue().copyClearingAuthorizationData());
    returnToIssueRefundScreen();
  }

  @Override public void onRefundPressed() {
    // NONE marks a card attempt as under way, which changes how processEmvCardInserted and
    // processEmvCardRemoved react to a dip.
    lastCardPresentError = CardPresentRefundErrorState.NONE;
    if (refundData.getValue().getRefundMode().equals(RefundMode.ITEMS)) {
      analytics.logEvent(new ItemizedRefundActionEvent(refundData.getValue().getItemNames()));
    }
    getCardPresentCardDataThenRequestRefund();
  }

  @Override public void cancelAfterError() {
    // The refund stage cancels the whole flow. The restock stage follows a refund that already
    // succeeded, so canceling there still ends on the done screen.
    switch (itemizedRefundStage()) {
      case REQUESTING_REFUND:
        analytics.logEvent(RefundCancelAfterErrorEvent.INSTANCE);
        transactionsHistoryRefundHelper.canceledRefundFlow();
        exitFromItemizedRefundFlow();
        break;
      case REQUESTING_RESTOCK:
        onRefundDone();
        break;
      default:
        throw new IllegalStateException("There is no such stage: "
            + itemizedRefundStage()
            + " in ItemizedRefundStage");
    }
  }

  @Override public void dismissAfterClientError() {
    // In the refund stage the seller returns to the issue refund screen to change the request; in
    // the restock stage the refund has gone through, so the done screen follows.
    switch (itemizedRefundStage()) {
      case REQUESTING_REFUND:
        analytics.logEvent(RefundCancelAfterErrorEvent.INSTANCE);
        maybeSendStateToBran(IssueRefundState.PromptScreen.INSTANCE);
        flow.set(new IssueRefundScreen(issueRefundScope));
        break;
      case REQUESTING_RESTOCK:
        onRefundDone();
        break;
      default:
        throw new IllegalStateException("There is no such stage: "
            + itemizedRefundStage()
            + " in ItemizedRefundStage");
    }
  }

  @Override public void retryAfterClientError() {
    // Retrying the refund stage repeats onRefundPressed, which resets the error state and gathers
    // card data again; retrying the restock stage resends only the stored inventory request.
    switch (itemizedRefundStage()) {
      case REQUESTING_REFUND:
        analytics.logEvent(RefundRetryEvent.INSTANCE);
        onRefundPressed();
        break;
      case REQUESTING_RESTOCK:
        performRestockOnItemizedRefund();
        break;
      default:
        throw new IllegalStateException("There is no such stage: "
            + itemizedRefundStage()
            + " in ItemizedRefundStage");
    }
  }

  /**
   * The stage depends only on isProcessingRestock of the current refund data, so all three error
   * handlers above follow whatever that copy reports.
   */
  @Override public RefundErrorCoordinator.ItemizedRefundStage itemizedRefundStage() {
    return refundData.getValue().isProcessingRestock()
        ? RefundErrorCoordinator.ItemizedRefundStage.REQUESTING_RESTOCK
        : RefundErrorCoordinator.ItemizedRefundStage.REQUESTING_REFUND;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The scope key is read first because every screen and most calls below use issueRefundScope.
    this.issueRefundScope = (IssueRefundScope) RegisterTreeKey.get(scope);
    BillHistory billHistory = issueRefundScope.bill;
    this.billHistory.accept(billHistory);
    RefundData refundData = issueRefundScope.inProgressRefundData;

    // In-progress data arrives when the scope is re-entered with a prepared exchange; anything not
    // marked as an exchange fails checkState. Without it the residual bill is fetched, and that
    // request is disposed if the scope exits first.
    if (refundData != null) {
      checkState(refundData.isExchange(), "Refund has not been prepared for exchange.");
      this.refundData.accept(refundData);
    } else {
      Disposable residualBillSubscription =
          requestResidualBill(billHistory, issueRefundScope.authorizedEmployeeToken);
      disposeOnExit(scope, residualBillSubscription);
    }

    // The no-op processor is registered on every path, so dips in this scope stop there even when
    // this runner does not handle them itself.
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, ignoresDips());

    if (!canUseCardPresentRefundWorkflow()) {
      // Only intercept dips for the original refund screen if we're starting a legacy refund.
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);
      // The legacy path installs this runner's EMV and PIN listeners and creates the reader refund
      // helper; onExitScope removes the listeners only if they are still these instances.
      cardReaderListeners.setEmvListener(emvListener);

      cardPresentRefund = cardPresentRefundFactory.cardPresentRefund(scope);
      cardReaderListeners.setPinRequestListener(this);

      // Forward secure touch events while this scope is active
      scope.register(new Scoped() {
        @Override public void onEnterScope(MortarScope scope) {
          secureTouchEventForwarding.startForwardingEvents();
        }

        @Override public void onExitScope() {
          secureTouchEventForwarding.stopForwardingEvents();
        }
      });
    }

    // With the X2 flag on, the seller screen runner is told when refund starts and ends, tied to
    // this scope's lifetime.
    if (shouldShowX2BranScreen()) {
      scope.register(new Scoped() {
        @Override public void onEnterScope(MortarScope scope) {
          maybeX2SellerScreenRunner.enteringRefund();
        }

        @Override public void onExitScope() {
          maybeX2SellerScreenRunner.exitingRefund();
        }
      });
    }

    // Registering the mode object makes it follow this scope's enter and exit.
    scope.register(currentSecureTouchMode);

    // Any secure touch result pops the workflow screens; the result itself is not inspected here.
    disposeOnExit(scope,
        secureTouchWorkflowResultRelay.secureTouchResult()
            .subscribe(this::onSecureTouchResult));

    // Capabilities are cached on the main thread and checked when a refund needs a tapped card.
    disposeOnExit(scope, cardReaderOracle.readerStates()
        .compose(CardReaderOracleFilters.asCapabilities(features))
        .observeOn(mainScheduler)
        .subscribe(readerCapabilities -> this.readerCapabilities = readerCapabilities));

    disposeOnExit(scope, cardReaderHubUtils.glyphForAttachedReaders()
        .subscribe(glyph -> {
          this.readerGlyph = glyph;
        }));
    // Ties the composite to the scope, so pending refund, restock and catalog calls are dropped on
    // exit.
    disposeOnExit(scope, compositeDisposable);

    // Phone swipes and X2 swipes are merged, and kept only for single-tender refunds. A card that
    // has a PAN but cannot be a gift card marks the refund's gift card invalid. Anything else,
    // including a card without a PAN, goes into mergedSwipedCards.
    if (features.isEnabled(REFUND_TO_GIFT_CARD)) {
      disposeOnExit(scope,
          Observable.merge(
              swipeBus.successfulSwipes()
                  .map(successfulSwipe -> successfulSwipe.card),
              x2SwipeBus.events(X2SwipedGiftCard.class)
                  .map(X2SwipedGiftCard::getCard)
          )
              .filter(card -> this.refundData.getValue().isSingleTender())
              .subscribe(card -> {
                if (card.getPan() != null && !giftCards.isPossiblyGiftCard(card)) {
                  setInvalidGiftCardForRefund();
                } else {
                  mergedSwipedCards.accept(card);
                }
              }));

      // Only cards with a PAN that could be a gift card reach here. These tell a ready X2 screen
      // that a card was read, then set the refund to go to that gift card.
      disposeOnExit(scope, mergedSwipedCards
          .filter(card -> card.getPan() != null && giftCards.isPossiblyGiftCard(card))
          .subscribe(card -> {
            if (maybeX2SellerScreenRunner.isBranReady()) {
              maybeX2SellerScreenRunner.activitySearchCardRead();
            }
            if (card.getTrackData() != null) {
              onRefundToGiftCard(true, card);
            } else {
              onRefundToGiftCard(true, card);
            }
          }));
    }

    // Pin pad workflow output is translated into calls on pinListener, the same listener the
    // software PIN dialog uses.
    disposeOnExit(scope, pinPadWorkflowRunner.onResult().subscribe(it -> handleOutput(pinListener, it)));

    // Results from the card-present workflow are handled only when that workflow path is the one
    // in use.
    if (canUseCardPresentRefundWorkflow()) {
      disposeOnExit(scope,
          cardPresentRefundWorkflowResults.cardPresentRefundResult()
              .subscribe(this::handleCardPresentResult));
    }

    // Tells the X2 screen the refund has started; it does nothing unless the X2 flag is on.
    maybeSendStateToBran(IssueRefundState.Start.INSTANCE);
  }

  private Disposable requestResidualBill(BillHistory billHistory,
      String authorizedEmployeeToken) {
    // With cross-location returns enabled the bill's own unit token is sent; otherwise null is
    // passed for the unit.
    Single<SuccessOrFailure<GetResidualBillResponse>> residualBillRequest =
        features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)
            ? billListServiceHelper.getResidualBill(billHistory.getSourceBillId().server_id,
            billHistory.unitToken)
            : billListServiceHelper.getResidualBill(billHistory.getSourceBillId().server_id,
            /* unitToken */ null);

    // On success the scope trims the response with residualToRefund, and a fresh random UUID
    // becomes the refund id, so each load starts a new id. On failure the error dialog is shown.
    return residualBillRequest
        .subscribe(successOrFailure -> successOrFailure.handle(
            getResidualBillResponse -> showRefundItemizationScreen(billHistory,
                issueRefundScope.residualToRefund(getResidualBillResponse),
                authorizedEmployeeToken, randomUUID().toString()),
            this::onResidualBillError));
  }

  @Override public void onExitScope() {
    // Listeners are removed only if they are still this runner's, so one installed by another
    // owner in the meantime is left in place.
    if (cardReaderListeners.getEmvListener() == emvListener) {
      cardReaderListeners.unsetEmvListener();
    }
    if (cardReaderListeners.getPinRequestListener() == this) {
      cardReaderListeners.unsetPinRequestListener();
    }

    // Revert X2 screen to a consistent idle screen and state
    maybeSendStateToBran(IssueRefundState.RefundComplete.INSTANCE);
  }

  void showRefundItemizationScreen(BillHistory bill,
      GetResidualBillResponse response,
      String authorizedEmployeeToken, String refundId) {
    // RefundData is built asynchronously from the residual bill and local catalog. When it
    // arrives, the cash drawer shift is attached and the itemization screen replaces the top
    // screen rather than being pushed on it.
    compositeDisposable.add(
        RefundData.fromResidualBillAndCatalog(authorizedEmployeeToken, unitToken, refundId,
                bill, response,
                accountStatusSettings.getPaymentSettings().getRoundingType(),
                res,
                perUnitFormatter, cogs, shouldShowRefundToGiftCard(),
                issueRefundScope.itemizationMaxReturnableQuantity, inventoryService,
                categoryFactory)
            .subscribe(r -> {
              emitRefundDataWithCashDrawerShift(r);
              analytics.logEvent(RefundChooseRefundEvent.INSTANCE);
              RefundItemizationScreen refundItemizationScreen = new
                  RefundItemizationScreen(/*skipRefundItemizationScreen*/
                  false, issueRefundScope);
              Flows.replaceTop(flow, refundItemizationScreen, Direction.FORWARD);
            })
    );
  }

  private void emitRefundDataWithCashDrawerShift(RefundData refundData) {
    // The current shift is attached only when cash management is on and a shift is open; otherwise
    // the data is emitted as built.
    this.refundData.accept(cashDrawerShiftManager.cashManagementEnabledAndIsOpenShift()
        ? refundData.copyWithCashDrawerShift(
        cashDrawerShiftManager.getCurrentCashDrawerShift())
        : refundData);
  }

  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    // While a legacy reader subscription is live, dips are left to that flow.
    if (isInCardPresentRefund()) {
      return;
    }
    // UNKNOWN means no attempt is under way, so fresh screen data asks for the card to be removed.
    // Otherwise the existing data is turned into a retry asking for a tap: after onRefundPressed
    // sets NONE, a dip gives the please-tap message.
    if (lastCardPresentError == CardPresentRefundErrorState.UNKNOWN) {
      cardPresentData.accept(fromRetryableError(
          ofRemoveCard(), readerGlyph, res));
    } else {
      cardPresentData.accept(cardPresentData.getValue()
          .copyForRetryableError(ofPleaseTapCard(), res));
    }
    flow.set(new RefundCardPresenceRetryScreen(issueRefundScope));
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    // With no attempt under way, removing the card just leaves the retry screen; during an attempt
    // it restarts card collection, which may then request the refund.
    if (lastCardPresentError == CardPresentRefundErrorState.UNKNOWN) {
      flow.goBack();
    } else {
      getCardPresentCardDataThenRequestRefund();
    }
  }

  void onUpdateAppClicked() {
    browserLauncher.launchBrowser(res.getString(R.string.google_play_square_pos_url));
  }

  private boolean isInCardPresentRefund() {
    // A live subscription means a legacy card present refund is in progress.
    return !cardPresentAuthSubscription.isDisposed();
  }

  /**
   * Central step that success, cancel and error paths all call back into. The request is sent only
   * once hasTenderRequiringCardAuthorization reports false; until then it shows the next screen
   * for collecting card authorization.
   */
  private void getCardPresentCardDataThenRequestRefund() {
    if (!canUseCardPresentRefundWorkflow()) {
      // On the legacy path a card already in a contactless reader must come out first; removal
      // calls processEmvCardRemoved, which re-enters here.
      if (refundData.getValue().hasTenderRequiringCardAuthorization()
          && cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
        // Cancel any pending card actions from the current sub
        activeCardReader.cancelPayment();

        // Prompt to remove card
        cardPresentData.accept(awaitingCardRemoval(res));
        flow.set(new RefundCardPresenceRetryScreen(issueRefundScope));
        return;
      } else {
        // Any earlier reader subscription is dropped before a new one may start, and the PIN
        // listener is installed again in case it was replaced.
        cardPresentAuthSubscription.dispose();
        cardReaderListeners.setPinRequestListener(this);
      }
    }
    if (refundData.getValue().hasTenderRequiringCardAuthorization()) {
      // Card authorization needs a reader that can take a tap; without SUPPORTS_TAP_AND_HAS_SS the
      // no-reader screen is shown and nothing is sent.
      if (!readerCapabilities.contains(
          CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS)) {
        flow.set(new RefundNoCardReaderScreen(issueRefundScope));
        return;
      }
      RefundData refundData = this.refundData.getValue();

      // The workflow path hands the first tender needing authorization to a bootstrap screen and
      // waits for handleCardPresentResult. The legacy path shows its own screen and subscribes to
      // the reader.
      if (canUseCardPresentRefundWorkflow()) {
        TenderDetails tenderDetail = refundData.getFirstTenderRequiringCardAuthorization();
        CardPresentRefundProps refundProps = cardPresentRefundProps(tenderDetail);
        flow.set(new CardPresentRefundBootstrapScreen(refundProps, issueRefundScope,
            tenderDetail.getSourceTenderToken()));
      } else {
        CardPresentRefundScreenData screenData =
            CardPresentRefundScreenData.fromRefundData(refundData, readerGlyph, res);
        cardPresentData.accept(screenData);

        showNextCardPresenceRequiredScreen();

        subscribeToCardPresentRefundResult();
      }
    } else {
      requestRefund();
    }
  }

  /**
   * Props are copied straight from the tender: its refund amount, card brand, last four digits and
   * account type.
   */
  private CardPresentRefundProps cardPresentRefundProps(TenderDetails tenderDetails) {
    return new CardPresentRefundProps(
        tenderDetails.getRefundMoney(),
        tenderDetails.getCardBrand(),
        tenderDetails.getCardLastFour(),
        tenderDetails.getAccountType()
    );
  }

  private boolean canUseCardPresentRefundWorkflow() {
    // Either both card-present and pin pad flags are on, or the X2 flag alone is on. For example,
    // card-present on, pin pad off and X2 off uses the legacy path.
    return (features.isEnabled(CARD_PRESENT_REFUND_WORKFLOW)
        && features.isEnabled(PIN_PAD_WORKFLOW))
        || shouldShowX2BranScreen();
  }

  // Reader callbacks for the legacy card present refund flow
  private EmvListener emvListener = new EmvListener() {
    // Authorization bytes are wrapped as an R12 reader result and go through the same handler as
    // results from the legacy reader subscription.
    @Override
    public void sendAuthorization(byte[] authorizationBytes, boolean isManual, CardInfo cardInfo) {
      cardReaderResultReceived(
          ReaderResult.authorizationOf(CardData.ReaderType.R12, authorizationBytes));
    }

    @Override public void onListApplications(EmvApplication[] emvApplications) {
      // don't need this for card present refunds
    }

    @Override public void onSigRequested() {
      // don't need this for card present refunds
    }

    @Override public void onCardholderNameReceived(CardInfo cardInfo) {
      // don't need this for card present refunds
    }

    @Override public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
      // don't need this for card present refunds
    }

    @Override public void onPostAuthEvent() {
      // don't need this for card present refunds
    }

    @Override public void onAccountSelectionRequired(
        List<CrPaymentAccountType> availableAccounts, List<String> transitionKeys,
        String languageCode) {
      // The account type comes from the original tender through the smart card mapping; the
      // default is used when the tender gives none.
      CrPaymentAccountType accountType = SmartCardTender.cardreaderAccountTypeOrDefault(
          refundData.getValue().getFirstTenderRequiringCardAuthorization().getAccountType());
      if (accountType == CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT) {
        // The original tender gives no account type; warn and carry on with the default.
        Timber.tag("IssueRefundScopeRunner")
            .w("Account selection required: Falling back to default account type.");
      }
      activeCardReader.getActiveCardReader().selectAccountType(accountType);
    }

    @Override public void onUseChipCardDuringFallback() {
      // no fallback for a refund
    }

    @Override public void onSwipeForFallback(
        CardTender.Card.ChipCardFallbackIndicator fallbackIndicator) {
      // no fallback for a refund
    }

    @Override public void onMagFallbackSwipeSuccess(
        CardTender.Card.ChipCardFallbackIndicator fallbackIndicator,
        SwipeEvents.SuccessfulSwipe successfulSwipe) {
      // no fallback for a refund
    }

    @Override public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe failedSwipe) {
      // no fallback for a refund
    }

    // A card error restarts collection from the top, which may ask for the card to be removed
    // first.
    @Override public void onCardError() {
      getCardPresentCardDataThenRequestRefund();
    }

    @Override public void onCardRemovedDuringPayment() {
      getCardPresentCardDataThenRequestRefund();
    }
  };

  private void cardReaderResultReceived(ReaderResult readerResult) {
    // The screen data is captured before any copy below, so the retry and fatal copies build on it
    // rather than on the screen-complete copy.
    CardPresentRefundScreenData currentScreenData = cardPresentData.getValue();
    CardPresentRefundMessageResources messageResources =
        readerResult.getMessageResources();

    // When the error state changes, it is recorded and the current screen is marked complete
    // before the result is acted on.
    if (readerResult.getMessageResources().getErrorState() != lastCardPresentError) {
      lastCardPresentError = messageResources.getErrorState();
      cardPresentData.accept(cardPresentData.getValue().copyForScreenComplete());
    }

    // Success stores the authorization on the refund data and re-enters collection, which sends
    // the request once no tender still needs authorization.
    if (readerResult.getSuccess()) {
      refundData.accept(refundData.getValue()
          .copyWithAuthorizationData(readerResult.getReaderType(),
              readerResult.getAuthorizationBytes()));
      getCardPresentCardDataThenRequestRefund();
    } else {
      // On failure the PIN listener is installed again. RETRY updates the screen and starts a new
      // reader subscription; any other state builds fatal screen data, and
      // showNextCardPresenceRequiredScreen routes by the state that data carries.
      cardReaderListeners.setPinRequestListener(this);

      if (readerResult.getMessageResources().getErrorState() == CardPresentRefundErrorState.RETRY) {
        cardPresentData.accept(currentScreenData.copyForRetryableError(readerResult.getMessageResources(), res));
        showNextCardPresenceRequiredScreen();

        subscribeToCardPresentRefundResult();
      } else {
        cardPresentData.accept(currentScreenData.copyForFatalError(messageResources, res));
        showNextCardPresenceRequiredScreen();
      }
    }
  }

  private void requestRefund() {
    RefundData refundData = this.refundData.getValue();
    analytics.logEvent(new RefundSelectedTendersEvent(refundData.getTenderDetails().size()));

    // Refund money may be zero but never negative; a negative amount fails checkState before any
    // screen or request.
    long refundAmount = refundData.getRefundMoney().amount;
    checkState(refundAmount >= 0,
        "requestRefund refund amount is " + refundAmount + "but should not be negative");
    maybeSendStateToBran(IssueRefundState.ProcessingScreen.INSTANCE);
    flow.set(new RefundProgressSpinnerScreen(issueRefundScope));

    analytics.logEvent(RefundProcessingEvent.INSTANCE);

    IssueRefundsRequest request;
    // Exchanges go out with the current transaction's order. Plain refunds send the local unit
    // first and, for a cross-location return, the bill's unit second: a bill from another store is
    // refunded against that store's unit.
    if (refundData.isExchange()) {
      request = createExchangeRequest(
          unitToken,
          getCreatorDetailsForRefund(),
          refundData,
          transaction.getOrder(),
          cardDataFactory
      );
    } else {
      String requestUnitToken = refundData.isCrossLocationReturn()
          ? billHistory.getValue().unitToken
          : unitToken;
      request = createIssueRefundRequest(unitToken,
          requestUnitToken,
          getCreatorDetailsForRefund(),
          refundData,
          cardDataFactory);
    }

    // The request is written to the ledger before it is sent, so a request that later fails is
    // still recorded.
    transactionLedgerManager.logIssueRefundsRequest(request);

    // The subscription is kept in the composite, so a response that arrives after scope exit is
    // dropped.
    compositeDisposable.add(billRefundService.issueRefunds(request)
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(
            response -> onSuccessfulRefund(response),
            showFailure -> onRefundError(showFailure))));
  }

  private void onSuccessfulRefund(IssueRefundsResponse response) {
    RefundData refundData = this.refundData.getValue();
    analytics.logEvent(RefundEvent.issueRefundEvent(refundData));

    // An exchange consumed the current transaction and exchange state, so both are reset once the
    // refund succeeds.
    if (refundData.isExchange()) {
      transaction.reset("IssueRefundScopeRunner#onSuccessfulRefund");
      exchangesHost.reset();
    }

    // Removing this runner's dip processor stops dips from reopening card screens after the refund
    // is done.
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
    BillHistory billHistory =
        transactionsHistoryRefundHelper.ingestRefundsResponse(this.billHistory.getValue(), response);

    // A gift card refund touches the cash drawer only for a single non-cash tender; a single card
    // tender refunded to a gift card counts, a cash one does not. Other refunds always do.
    if (refundData.isRefundingToGiftCard()) {
      if (refundData.isSingleTender() &&
          refundData.getTenderDetails().get(0).getType() != TenderHistory.Type.CASH) {
        performCashDrawerFunctions(billHistory);
      }
    } else {
      performCashDrawerFunctions(billHistory);
    }

    // The restock request needs the new bill's server id, so it can only be built from the
    // response; the local refundData stays the pre-copy value.
    if (!refundData.getRestockIndices().isEmpty()) {
      BatchAdjustVariationInventoryRequest restockRequest =
          createRestockRequest(unitToken, response.bill.bill_id_pair.server_id, refundData);
      this.refundData.accept(refundData.copyWithRestockRequest(restockRequest));
    }

    // Cross-location returns first turn on inventory tracking in the local catalog, then restock
    // or finish. Other refunds restock when items were chosen and otherwise go straight to done.
    if (refundData.isCrossLocationReturn()) {
      analytics.logEvent(RefundCrossLocationReturnEvent.INSTANCE);
      enableInventoryTrackingForCrossLocationReturnAndPerformRestock();
    } else if (!refundData.getRestockIndices().isEmpty()) {
      performRestockOnItemizedRefund();
    } else {
      onRefundDone();
    }
  }

  private void onResidualBillError(
      SuccessOrFailure.ShowFailure<? extends GetResidualBillResponse> failure) {
    // Residual bill failures build their message without any parts from the response body.
    FailureMessage failureMessage =
        failureMessageFactory.get(failure, R.string.refund_failed, getResidualBillResponse ->
            new FailureMessage.Parts());
    analytics.logEvent(RefundEvent.refundErrorEvent(failureMessage.getBody()));
    failureMessageData.accept(failureMessage);
    Flows.goToDialogScreen(flow, new ErrorOnRequestResidualBillScreen(issueRefundScope),
        Direction.FORWARD);
  }

  private void onRefundError(SuccessOrFailure.ShowFailure<? extends IssueRefundsResponse> failure) {
    // Refund failures take message parts from the response status; whether the message is
    // retryable picks the retry screen or the fatal path.
    FailureMessage failureMessage =
        failureMessageFactory.get(failure, R.string.refund_failed, response ->
            new FailureMessage.Parts(response.status));
    analytics.logEvent(RefundEvent.refundErrorEvent(failureMessage.getBody()));
    showErrorForRequestRefundFailure(failureMessage);
  }

  private void onRestockRetryableError() {
    // Restock failures are always retryable, because the refund itself already went through.
    FailureMessage failureMessage = new FailureMessage(res.getString(R.string.failed_restock_attempt),
        res.getString(R.string.restock_recoverable_failure_message), true);
    showRetryableError(failureMessage);
  }

  private void showErrorForRequestRefundFailure(FailureMessage failureMessage) {
    if (failureMessage.getRetryable()) {
      showRetryableError(failureMessage);
    } else {
      showFatalError(failureMessage);
    }
  }

  private void onRefundDone() {
    // The X2 screen is given the refunded amount before the done screen appears.
    maybeSendStateToBran(new IssueRefundState.SuccessfulPaymentScreen(
        refundData.getValue().getAmountRefundMoney()));
    flow.set(new IssueRefundDoneScreen(issueRefundScope));
  }

  private void subscribeToCardPresentRefundResult() {
    // A new legacy subscription replaces the field and is also added to the composite, so scope
    // exit disposes it. It asks the reader for the first card tender's refund amount.
    cardPresentAuthSubscription = cardPresentRefund
        .requestContactlessRefund(
            refundData.getValue().getFirstTenderRequiringCardAuthorization().getRefundMoney())
        .subscribe(this::cardReaderResultReceived, this::errorInContactlessWorkflow);

    compositeDisposable.add(cardPresentAuthSubscription);
  }

  private void handleCardPresentResult(CardPresentRefundResult result) {
    // Results from the card-present workflow: cancel behaves like canceling the presence screen.
    // Success stores authorization and re-enters collection. An error clears authorization and
    // shows the failure screen with a message built from its resources.
    CardPresentRefundResult.Result code = result.getResult();

    switch (code) {
      case CANCELED:
        cancelCardPresenceScreen();
        break;
      case SUCCESS:
        CardPresentRefundResult.Success success = (CardPresentRefundResult.Success) result;
        refundData.accept(
            refundData.getValue()
                .copyWithAuthorizationData(
                    success.getReaderType(),
                    success.getAuthorizationBytes()
                )
        );
        getCardPresentCardDataThenRequestRefund();
        break;
      case ERROR:
        CardPresentRefundResult.Error errorResult = (CardPresentRefundResult.Error) result;
        refundData.accept(refundData.getValue().copyClearingAuthorizationData());
        failureMessageData.accept(toFailureMessage(errorResult.getMessageResources(), res));
        maybeSendStateToBran(IssueRefundState.ErrorScreen.INSTANCE);
        flow.set(new RefundFailureScreen(issueRefundScope));
        break;
      default:
        throw new IllegalStateException("Unexpected result from the Card Present Refund Workflow");
    }
  }

  /**
   * Unlike showFatalError, this leaves lastCardPresentError and the dip processor as they are, so
   * a retry can still react to dips.
   */
  private void showRetryableError(FailureMessage failureMessage) {
    failureMessageData.accept(failureMessage);

    maybeSendStateToBran(IssueRefundState.ErrorScreen.INSTANCE);

    flow.set(new RefundFailureScreen(issueRefundScope));
  }

  /**
   * Any error from the legacy reader stream is rethrown wrapped in a RuntimeException.
   */
  private void errorInContactlessWorkflow(Throwable throwable) {
    throw new RuntimeException(throwable);
  }

  private void showNextCardPresenceRequiredScreen() {
    // NONE shows the first presence screen and RETRY the retry screen. FATAL marks the data
    // complete and turns it into the failure message before showing the failure screen.
    switch (cardPresentData.getValue().getCardPresentRefundErrorState()) {
      case NONE:
        flow.set(new RefundCardPresenceScreen(issueRefundScope));
        break;
      case RETRY:
        flow.set(new RefundCardPresenceRetryScreen(issueRefundScope));
        break;
      case FATAL:
        cardPresentData.accept(cardPresentData.getValue().copyForScreenComplete());
        failureMessageData.accept(cardPresentData.getValue().toFailureMessage());

        flow.set(new RefundFailureScreen(issueRefundScope));
        break;
      default:
        throw new IllegalStateException("Unknown error state");
    }
  }

  void performCashDrawerFunctions(BillHistory billHistory) {
    // Refund tenders are recorded against the managed drawer first; drawers are opened only when
    // the helper says this bill's refund needs it.
    RefundCashDrawerShiftHelper.addRefundTendersToManagedCashDrawer(billHistory,
        cashDrawerShiftManager);

    if (RefundCashDrawerShiftHelper.shouldOpenDrawerForRefund(billHistory, accountStatusSettings)) {
      cashDrawerTracker.openAllCashDrawers();
    }
  }

  private CreatorDetails getCreatorDetailsForRefund() {
    // Creator details come from the employee token stored on the refund data, not from the scope.
    return CreatorDetailsHelper.forEmployeeToken(
        refundData.getValue().getAuthorizedEmployeeToken(),
        employeeManagement, res);
  }

  private void showFatalError(FailureMessage failureMessage) {
    // FATAL plus removing the dip processor stops further dips from restarting card collection
    // after a failure that cannot be retried.
    lastCardPresentError = CardPresentRefundErrorState.FATAL;
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
    failureMessageData.accept(failureMessage);
    maybeSendStateToBran(IssueRefundState.ErrorScreen.INSTANCE);
    flow.set(new RefundFailureScreen(issueRefundScope));
  }

  private void onSecureTouchResult(SecureTouchResult result) {
    goBackPast(flow, WorkflowTreeKey.class);
  }

  @Override public void onDonePressed() {
    // The card is cleared with the gift card flag false, so a later refund does not start with a
    // gift card still attached.
    transactionsHistoryRefundHelper.finishedRefundFlow();
    exitFromItemizedRefundFlow();
    clearCard(/*isRefundToGiftCard*/false);
  }

  private void returnToIssueRefundScreen() {
    // UNKNOWN marks no attempt under way, so a dip on the issue screen leads to the remove-card
    // prompt.
    lastCardPresentError = CardPresentRefundErrorState.UNKNOWN;
    maybeSendStateToBran(IssueRefundState.PromptScreen.INSTANCE);
    flow.set(new IssueRefundScreen(issueRefundScope));
  }

  private void exitFromItemizedRefundFlow() {
    lastCardPresentError = CardPresentRefundErrorState.UNKNOWN;
    analytics.logEvent(RefundDoneEvent.INSTANCE);
    goBackPast(flow, InIssueRefundScope.class);
  }

  private void performRestockOnItemizedRefund() {
    // The restock request must already be stored by onSuccessfulRefund; calling this without it,
    // or with restock skipped, fails checkState.
    checkState(!issueRefundScope.skipsRestock,
        "Cannot perform restock on itemized refund when the refund scope says to skip restock.");
    BatchAdjustVariationInventoryRequest request = nonNull(refundData.getValue().getRestockRequest(),
        "Restock request must have been created before performing restock actions.");
    // Success logs each adjustment and shows done. Failure shows a retryable restock error, whose
    // retry comes back here because the stage is then restock.
    compositeDisposable.add(inventoryService.batchAdjust(request)
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(
            response -> {
              logRestockOnItemizedRefundActions(request);
              onRefundDone();
            },
            showFailure -> {
              onRestockRetryableError();
            })

        ));
  }

  private void enableInventoryTrackingForCrossLocationReturnAndPerformRestock() {
    // Runs against the local catalog: each selected itemization's cogs id is looked up. Only
    // variations that need tracking turned on are written, and only when at least one does.
    RefundData refundData = nonNull(this.refundData.getValue(),
        "Refund data must be available when enabling inventory tracking for return items.");
    compositeDisposable.add(cogs.asSingle(localCatalog -> {
      List<ItemizationDetails> itemizationDetails =
          map(refundData.getSelectedIndices(),
              integer -> refundData.getItemizationDetails().get(integer));

      Set<String> cogsIds =
          toSet(mapNotNull(itemizationDetails, ItemizationDetails::getCogsId));

      Map<String, CatalogItemVariation> variations = localCatalog.findObjectsByIds(
          CatalogItemVariation.class,
          cogsIds);

      List<CatalogItemVariation> itemsToSave = getUpdatedCatalogObjectsWithInventoryTrackingEnabled(
          itemizationDetails,
          variations);
      boolean success = false;
      if (!itemsToSave.isEmpty()) {
        localCatalog.write(itemsToSave, Collections.emptyList());
        success = true;
      }
      return success;
    })
        .subscribe(success -> {
          if (refundData.isProcessingRestock()) {
            performRestockOnItemizedRefund();
          } else {
            onRefundDone();
          }
        }));
  }

  /**
   * An item is updated only when it has a cogs id, is tracked at the sale location, and its
   * variation is found and not yet tracked. For example, a tracked-at-sale item whose local
   * variation is untracked is returned as a copy with tracking on; a missing variation is skipped.
   */
  private List<CatalogItemVariation> getUpdatedCatalogObjectsWithInventoryTrackingEnabled(
      List<ItemizationDetails> selectedItems,
      Map<String, CatalogItemVariation> variations) {
    List<CatalogItemVariation> variationsToUpdateTrackingStatusFor = new ArrayList<>();
    for (ItemizationDetails item : selectedItems) {
      String variationToken = item.getCogsId();
      if (variationToken != null && item.isInventoryTrackedAtSaleLocation()) {
        CatalogItemVariation variation = variations.get(variationToken);
        if (variation == null || variation.isInventoryTracked()) {
          continue;
        }
        variationsToUpdateTrackingStatusFor.add(
            variation.newBuilder()
                .setTrackInventory(true)
                .build());
      }
    }
    return variationsToUpdateTrackingStatusFor;
  }

  /**
   * Registered for the whole scope so dips that reach it go no further.
   */
  private static EmvCardInsertRemoveProcessor ignoresDips() {
    return new EmvCardInsertRemoveProcessor() {
      @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
        // Do nothing but stop the propagation.
      }

      @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
        // Do nothing but stop the propagation.
      }
    };
  }

  private void logRestockOnItemizedRefundActions(BatchAdjustVariationInventoryRequest request) {
    // One analytics event per adjustment, paired with the item token found for its variation token
    // on the current refund data.
    for (InventoryAdjustment adjustment : request.adjustments) {
      String variationToken = adjustment.variation_token;
      analytics.logEvent(
          InventoryStockActionEvent.restockOnItemizedRefund(adjustment,
              refundData.getValue().getItemTokensByVariationTokens().get(variationToken)
          ));
    }
  }

  private void setInvalidGiftCardForRefund() {
    // The placeholder is recorded as the invalid card, so the refund data no longer keeps the
    // rejected card's details.
    refundData.accept(refundData.getValue().copyWithInvalidGiftCard(EMPTY_PLACEHOLDER_CARD));
  }

  @Override public void onItemSelectionForRestockChanged(List<Integer> selectIndices) {
    refundData.accept(refundData.getValue().copyWithSelectedItemForRestockIndices(selectIndices));
  }

  /**
   * Skipping restock and pressing next on the restock screen lead to the same place; the selection
   * made here is kept either way.
   */
  @Override public void onSkipRestockPressed() {
    analytics.logEvent(RefundChooseTenderAndReasonEvent.INSTANCE);
    addExchangesOrIssueRefund();
  }

  @Override public void onNextPressedOnRestockOnItemizedRefundScreen() {
    analytics.logEvent(RefundChooseTenderAndReasonEvent.INSTANCE);
    addExchangesOrIssueRefund();
  }

  private void addExchangesOrIssueRefund() {
    RefundData refundData = this.refundData.getValue();
    BillHistory billHistory = this.billHistory.getValue();

    // Return items go to the cart only when exchanges are enabled and allowed under the parent
    // key, the refund is by items, and the bill belongs to this unit. Otherwise the issue refund
    // screen follows.
    boolean shouldAddReturnItemsToCart = exchangesHost.exchangesEnabled()
        && exchangesHost.exchangesAllowedInScope(issueRefundScope.getParentKey())
        && refundData.getRefundMode() == RefundMode.ITEMS
        && billHistory.belongsToUnit(unitToken);

    if (shouldAddReturnItemsToCart) {
      transaction.setReturnCart(
          refundData.createCartReturnData(res, OrderVariationNames.INSTANCE, categoryFactory));
      // The context carries the current refund data, bill and scope settings to the exchanges
      // host, which takes over from here.
      IssueRefundScope.RefundContext context =
          new IssueRefundScope.RefundContext(refundData, billHistory,
              issueRefundScope.authorizedEmployeeToken, issueRefundScope.skipsRestock,
              issueRefundScope.itemizationMaxReturnableQuantity);
      exchangesHost.onReturnItemsAddedToCart(context);
    } else {
      maybeSendStateToBran(IssueRefundState.PromptScreen.INSTANCE);
      flow.set(new IssueRefundScreen(issueRefundScope));
    }
  }

  @Override public boolean maybeShowDeprecatingInventoryApiScreen() {
    // Returns true when the disallow dialog was shown, so the caller can stop its own action.
    if (accountStatusSettings.isInventoryApiDisallowed()) {
      activityAppletGateway.goToDisallowInventoryApiDialog(issueRefundScope);
      return true;
    }
    return false;
  }

  @Override
  public void onHardwarePinRequested(CardReaderInfo cardReaderInfo, SecureTouchPinRequestData requestData) {
    // PIN requests are honored only when the requesting reader can be made the active one.
    if (activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      secureTouchWorkflowLauncher.launch(issueRefundScope, requestData);
    }
  }

  @Override
  public void onSoftwarePinRequested(CardReaderInfo info, PinRequestData pinRequestData) {
    if (activeCardReader.setActiveCardReader(info.getCardReaderId())) {
      // With the pin pad flag on, the pin pad workflow opens, and its output reaches pinListener
      // through the subscription in onEnterScope; otherwise a PIN dialog screen is shown.
      if (features.isEnabled(PIN_PAD_WORKFLOW)) {
        pinPadWorkflowRunner.startWorkflow(new PinPadProps(pinRequestData.getCardInfo(), false, false, false));
      } else {
        flow.set(new RefundPinDialog(
            new PinPresenter.Params(pinRequestData.getCardInfo(), false, false, false),
            issueRefundScope));
      }
    }
  }

  /**
   * Shared by the PIN dialog and the pin pad workflow; entry actions go to the currently active
   * reader, so they rely on setActiveCardReader having succeeded.
   */
  final PinPresenter.PinListener pinListener = new PinPresenter.PinListener() {
    @Override public void onPinEntered(int digit) {
      activeCardReader.getActiveCardReader().onPinDigitEntered(digit);
    }

    @Override public void onClear() {
      activeCardReader.getActiveCardReader().onPinPadReset();
    }

    @Override public void onSubmit() {
      activeCardReader.getActiveCardReader().submitPinBlock();
    }

    @Override public void onCancel() {
      // Restart the card present refund flow.
      getCardPresentCardDataThenRequestRefund();
    }

    @Override public void onSkip() {
      activeCardReader.getActiveCardReader().onPinBypass();
    }

    @Override public void onFocusLost() {
      // Restart the card present refund flow.
      getCardPresentCardDataThenRequestRefund();
    }
  };

  @Override public Observable<Card> swipedCard() {
    // With the flag off, subscribers get only the placeholder, so hasCard-driven UI never sees a
    // real card.
    if (features.isEnabled(REFUND_TO_GIFT_CARD)) {
      return mergedSwipedCards.distinctUntilChanged();
    } else {
      return Observable.just(EMPTY_PLACEHOLDER_CARD);
    }
  }

  @Override public void onNext(Card card) {
    // Only Square gift card numbers are accepted; any other card marks the refund's gift card
    // invalid and leaves the swiped card relay unchanged.
    if (giftCards.isSquareGiftCard(card.getPan())) {
      mergedSwipedCards.accept(card);
      return;
    }
    setInvalidGiftCardForRefund();
  }

  @Override public void onPanValid(Card card) {
    if (giftCards.isSquareGiftCard(card.getPan())) {
      mergedSwipedCards.accept(card);
    } else {
      setInvalidGiftCardForRefund();
    }
  }

  @Override public void onPanInvalid(Card.PanWarning panWarning) {
    // An invalid PAN clears the swiped card but leaves refund data untouched.
    mergedSwipedCards.accept(EMPTY_PLACEHOLDER_CARD);
  }

  @Override public boolean hasCard() {
    // Compares against the placeholder by equals, so an empty card built elsewhere also counts as
    // no card if it equals it.
    return !EMPTY_PLACEHOLDER_CARD.equals(mergedSwipedCards.getValue());
  }

  @Override
  public void clearCard(boolean isRefundToGiftCard) {
    // Both the swiped card relay and the refund data's gift card are reset, the latter recorded as
    // not a real card.
    mergedSwipedCards.accept(EMPTY_PLACEHOLDER_CARD);
    onRefundToGiftCard(isRefundToGiftCard, EMPTY_PLACEHOLDER_CARD);
  }

  private boolean shouldShowRefundToGiftCard() {
    return features.isEnabled(REFUND_TO_GIFT_CARD);
  }

  private void maybeSendStateToBran(IssueRefundState issueRefundState) {
    // All X2 state updates go through here and do nothing unless the X2 flag is on.
    if (shouldShowX2BranScreen()) {
      maybeX2SellerScreenRunner.setIssueRefundState(issueRefundState);
    }
  }

  private boolean shouldShowX2BranScreen() {
    return features.isEnabled(X2_CARD_PRESENT_REFUND_WORKFLOW);
  }
}
