package com.squareup.payment;

import com.squareup.log.fastcheckout.CheckoutInformationEvent;

import com.squareup.PaymentType;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.money.MoneyMath;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseLocalTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.BaseTendersKt;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.queue.Tasks;
import com.squareup.queue.crm.AttachContactPostPaymentTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureDeterminer;
import com.squareup.tipping.TippingCalculator;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;
import okio.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * A bill paid by one tender, or split over several. Each tender is added, authorized, then
 * captured; capturing and cancelling queue the tasks that {@link PaymentFlowTaskProvider} picks.
 */
public class BillPayment extends Payment
    implements RequiresAuthorization, AcceptsTips, AcceptsSignature,
    RequiresCardAgreement {
  private final boolean singleTender;
  private final TipSettings tipSettings;
  private final String apiClientId;
  private final boolean delayCapture;
  private final PaymentFlowTaskProvider paymentFlowTaskProvider;
  private final PaymentConfig paymentConfig;
  private final RetrofitQueue tasks;
  private final AccountStatusSettings settings;
  private IdPair billId;
  private final TenderInEdit tenderInEdit;
  private final BillCreationService billCreationService;
  private final DanglingAuth danglingAuth;
  private final PaymentReceipt.Factory receiptFactory;
  /** The signature rule with the transaction's overrides; the card in flight adds its facts. */
  private final SignatureDeterminer.Builder signatureRule;
  private SingleSubject<SuccessOrFailure<AddTendersResponse>> pendingAuthorization;

  private final List<BaseTender> capturedTenders = new ArrayList<>();
  private final Set<BaseTender> canceledTenders = new LinkedHashSet<>();
  private final Set<BaseTender> flushedTenders = new LinkedHashSet<>();
  /**
   * Captured local tenders the server doesn't hold yet: they go with the next card tender
   * authorized, or are added when the bill is completed.
   */
  private final List<BaseTender> localTendersToAdd = new ArrayList<>();
  private BaseTender lastAddedTender;
  private boolean authorizationRequested;
  private boolean captured;

  BillPayment(boolean singleTender, Order order, TipSettings tipSettings, String apiClientId,
      boolean delayCapture, PaymentFlowTaskProvider paymentFlowTaskProvider,
      PaymentConfig paymentConfig, RetrofitQueue tasks, AccountStatusSettings settings,
      TenderInEdit tenderInEdit, BillCreationService billCreationService,
      DanglingAuth danglingAuth, PaymentReceipt.Factory receiptFactory,
      SignatureDeterminer.Builder signatureRule) {
    super(order);
    this.signatureRule = signatureRule;
    this.receiptFactory = receiptFactory;
    this.tenderInEdit = tenderInEdit;
    this.billCreationService = billCreationService;
    this.danglingAuth = danglingAuth;
    this.singleTender = singleTender;
    this.tipSettings = tipSettings;
    this.apiClientId = apiClientId;
    this.delayCapture = delayCapture;
    this.paymentFlowTaskProvider = paymentFlowTaskProvider;
    this.paymentConfig = paymentConfig;
    this.tasks = tasks;
    this.settings = settings;
    IdPair configBillId = paymentConfig == null ? null : paymentConfig.getBillIdPair();
    this.billId = configBillId != null ? configBillId
        : new IdPair.Builder().client_id(UUID.randomUUID().toString()).build();
  }

  /** The bill's total: the order's amount due and the tip. */
  public Money getTotal() {
    return MoneyMath.sumNullSafe(order.getAmountDue(), getTip());
  }

  /** The receipt number of the tender last added, which the receipt of the bill shows. */
  public String getReceiptNumber() {
    return hasLastAddedTender() ? lastAddedTender.getReceiptNumber() : null;
  }

  public String getReceiptTenderName(Res res) {
    return requireLastAddedTender().getReceiptTenderName(res);
  }

  @Override public IdPair getBillId() {
    return billId;
  }

  /** The amount the bill still has due after its captured tenders. */
  @Override public Money getAmountDue() {
    return getRemainingAmountDue();
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return lastAddedTender instanceof BaseCardTender
        ? ((BaseCardTender) lastAddedTender).getTenderTypeForLogging() : null;
  }

  /** The bill's customer is linked to it once the bill is on the server, after its own tasks. */
  @Override public void enqueueAttachContactTask() {
    Contact customer = getCustomerContact();
    if (customer != null) tasks.add(new AttachContactPostPaymentTask(customer.contact_token));
  }

  /** The card tender in flight (voided with the bill's canceled tenders) gives way to [zero]. */
  public void replaceCardTenderWithZeroTender(BaseLocalTender.Builder zero) {
    if (hasTenderInFlight()) canceledTenders.add(lastAddedTender);
    lastAddedTender = null;
    addLocalTender(zero);
  }

  /** The card tender in flight is authorized, so it may be captured without the buyer. */
  @Override public boolean canAutoCapture() {
    return hasTenderInFlight() && lastAddedTender instanceof BaseCardTender
        && ((BaseCardTender) lastAddedTender).isAuthorized();
  }

  /** Every tender of the bill is captured and nothing remains due. */
  @Override public boolean isComplete() {
    return captured && getRemainingAmountDue().amount <= 0;
  }

  /**
   * What remains due after the captured tenders, not held at zero: a cash tender rounded up leaves
   * it below zero.
   */
  public Money getUnboundedRemainingAmountDue() {
    return getRemainingAmountDue();
  }

  public boolean isSingleTender() {
    return singleTender;
  }

  public TipSettings getTipSettings() {
    return tipSettings;
  }

  /** Adds the next tender; it stays in flight until it is captured or dropped. */
  public void addLocalTender(BaseLocalTender.Builder builder) {
    stage(builder.build());
    authorizationRequested = true;
  }

  /** The tender joins the bill as the one in flight, with its tender proto built. */
  private <T extends BaseTender> T stage(T tender) {
    if (hasTenderInFlight()) throw new IllegalStateException("A tender is already in flight.");
    if (singleTender && !capturedTenders.isEmpty()) {
      throw new IllegalStateException("A single-tender bill takes one tender.");
    }
    tender.setTender(tender.createTenderProto());
    tender.setHasAutoGratuity(order.getAutoGratuity() != null);
    lastAddedTender = tender;
    return tender;
  }

  /** The chip card tender in edit joins the bill, to be authorized. */
  public SmartCardTender promoteSmartCardTender() {
    return stage(tenderInEdit.clearSmartCardTender().build());
  }

  /** The swiped or keyed card tender in edit joins the bill, to be authorized. */
  public MagStripeTender promoteMagStripeCardTender() {
    return stage(tenderInEdit.clearMagStripeTender().build());
  }

  /** The card on file tender in edit joins the bill, to be authorized. */
  public InstrumentTender promoteInstrumentTender() {
    return stage(tenderInEdit.clearInstrumentTender().build());
  }

  /** The e-money tender in edit joins the bill with the card the reader read. */
  public EmoneyTender promoteEmoneyTender(ByteString cardData, Money amount,
      CardTender.Card.FelicaBrand brand, int brandDisplay) {
    EmoneyTender.Builder builder = (EmoneyTender.Builder) tenderInEdit.clearBaseTender();
    builder.setCardData(cardData);
    builder.setAmount(amount);
    builder.setBrand(brand);
    builder.setBrandDisplay(brandDisplay);
    return stage(builder.build());
  }

  /** A card tender not yet authorized must be, before it can be captured. */
  public boolean shouldCallAuthOnTender(BaseCardTender tender) {
    return !tender.isAuthorized();
  }

  /** The answer of the next {@link #authorize()}, whenever it is subscribed to. */
  public Single<SuccessOrFailure<AddTendersResponse>> prepareToAuthorize() {
    pendingAuthorization = SingleSubject.create();
    return pendingAuthorization;
  }

  /**
   * Asks the server to authorize the card tender in flight. An approval is kept as the dangling
   * authorization until the tender is captured or the bill cancelled; a partial one leaves the
   * tender with the smaller amount the server approved.
   */
  public void authorize() {
    final BaseCardTender tender = (BaseCardTender) requireLastAddedTender();
    final SingleSubject<SuccessOrFailure<AddTendersResponse>> result =
        pendingAuthorization != null ? pendingAuthorization
            : SingleSubject.<SuccessOrFailure<AddTendersResponse>>create();
    pendingAuthorization = null;
    authorizationRequested = true;
    List<BaseTender> tenders = new ArrayList<>(localTendersToAdd);
    tenders.add(tender);
    AddTendersRequest request = addTendersRequest(tenders);
    billCreationService.addTenders(request, apiClientId).successOrFailure().subscribe(
        response -> {
          onAuthorizationResponse(tender, response);
          result.onSuccess(response);
        }, result::onError);
  }

  private void onAuthorizationResponse(BaseCardTender tender,
      SuccessOrFailure<AddTendersResponse> response) {
    if (!(response instanceof SuccessOrFailure.HandleSuccess)) return;
    AddTendersResponse added = ((SuccessOrFailure.HandleSuccess<AddTendersResponse>) response)
        .getResponse();
    if (added.status == null || !Boolean.TRUE.equals(added.status.success)) {
      danglingAuth.onFailedAuth(billId);
      return;
    }
    // The server names the bill once it holds a tender of it.
    if (added.bill_id_pair != null && added.bill_id_pair.server_id != null) {
      billId = billId.newBuilder().server_id(added.bill_id_pair.server_id).build();
    }
    localTendersToAdd.clear();
    for (AddedTender addedTender : added.tender) {
      Tender authorized = addedTender.tender;
      if (authorized != null && authorized.tender_id_pair != null
          && tender.getIdPair().client_id.equals(authorized.tender_id_pair.client_id)) {
        tender.onAuthorized(authorized);
        tender.setReceiptDetails(addedTender.receipt_details);
        tender.setMarketingStatus(addedTender.marketing_status);
        danglingAuth.writeLastAuth(tender.getTotal().amount, billId, PaymentType.BILL,
            Collections.singletonList(
                new DanglingAuth.CancelableTender(authorized.tender_id_pair, authorized.type)),
            !capturedTenders.isEmpty());
      }
    }
  }

  /** Adds [tenders] to the bill, its cart for their total. */
  private AddTendersRequest addTendersRequest(List<BaseTender> tenders) {
    List<AddTender> add = new ArrayList<>();
    Money total = null;
    Money tip = null;
    for (BaseTender tender : tenders) {
      add.add(new AddTender.Builder()
          .tender(tender.requireTender())
          .payment_instrument(tender instanceof BaseCardTender
              ? ((BaseCardTender) tender).getPaymentInstrument() : null)
          .build());
      total = MoneyMath.sumNullSafe(total, tender.getTotal());
      tip = MoneyMath.sumNullSafe(tip, tender.getTip());
    }
    return new AddTendersRequest.Builder()
        .bill_id_pair(billId)
        .cart(order.getCartProtoForBill(total, tip, null))
        .add_tender(add)
        .build();
  }

  public boolean hasSmartCardTenderInFlight() {
    return hasTenderInFlight() && lastAddedTender instanceof SmartCardTender;
  }

  /** A chip card, dipped or tapped, is in flight. */
  public boolean hasEmvTenderInFlight() {
    return hasSmartCardTenderInFlight();
  }

  public boolean hasMagStripeTenderInFlight() {
    return hasTenderInFlight() && lastAddedTender instanceof MagStripeTender;
  }

  /** The chip card in flight finished on the reader, so it can be captured without the card. */
  public boolean hasSmartCardTenderWithCaptureArgs() {
    return hasSmartCardTenderInFlight() && ((SmartCardTender) lastAddedTender).hasCaptureArgs();
  }

  public Set<BaseTender> getFlushedTenders() {
    return Collections.unmodifiableSet(flushedTenders);
  }

  public PaymentConfig getPaymentConfig() {
    return paymentConfig;
  }

  /** What remains of the whole bill once this payment's tenders are paid. */
  public Money getRemainingAmountOnTotalBill() {
    return MoneyMath.subtract(paymentConfig.getAmountRemainingOnBill(),
        BaseTendersKt.totalMoney(flushedTenders, paymentConfig.getAmountRemainingOnBill().currency_code));
  }

  public boolean hasLastAddedTender() {
    return lastAddedTender != null;
  }

  public BaseTender requireLastAddedTender() {
    if (lastAddedTender == null) throw new IllegalStateException("No tender added.");
    return lastAddedTender;
  }

  public boolean hasTenderInFlight() {
    return lastAddedTender != null && !capturedTenders.contains(lastAddedTender);
  }

  public boolean hasTendered() {
    return !capturedTenders.isEmpty();
  }

  /** The card tender in flight was approved for less than was asked. */
  public boolean hasPartialAuthCardTenderInFlight() {
    return hasTenderInFlight() && lastAddedTender instanceof BaseCardTender
        && ((BaseCardTender) lastAddedTender).isPartiallyAuthorized();
  }

  public List<BaseTender> getCapturedTenders() {
    return Collections.unmodifiableList(capturedTenders);
  }

  /** The seller canceled a captured tender of the split bill: it no longer pays, and is canceled. */
  public void dropCapturedTender(BaseTender tender) {
    if (!capturedTenders.remove(tender)) throw new IllegalArgumentException(tender + " not captured");
    canceledTenders.add(tender);
    flushedTenders.remove(tender);
    localTendersToAdd.remove(tender);
    if (tender == lastAddedTender) lastAddedTender = null;
    if (tender instanceof BaseLocalTender) {
      ((BaseLocalTender) tender).recordInCashDrawerShift(billId.client_id, true);
    }
  }

  /**
   * What a card-linked reward took off the bill after the card was authorized; null: this SDK
   * redeems no card-linked rewards (its redemption is the no-op one).
   */
  public Money getPostAuthDiscountedAmount() {
    return null;
  }

  /** The order's amount due less what the captured tenders paid (tips left out). */
  public Money getRemainingAmountDue() {
    Money remaining = order.getAmountDue();
    for (BaseTender tender : capturedTenders) {
      remaining = MoneyMath.subtract(remaining, tender.getAmount());
    }
    return remaining;
  }

  /** The amount of the tender in flight, or what remains due when none is. */
  public Money getTenderAmount() {
    return hasTenderInFlight() ? lastAddedTender.getAmount() : getRemainingAmountDue();
  }

  /** Cancels the tender in flight; the bill keeps its captured tenders. */
  public void dropLastAddedTender(boolean countAsIdleCheckout) {
    BaseTender dropped = requireLastAddedTender();
    if (hasTenderInFlight()) {
      canceledTenders.add(dropped);
    }
    lastAddedTender = null;
  }

  /** The payment was dropped: nothing stays in flight. */
  public void onPaymentDropped() {
    if (hasTenderInFlight()) {
      canceledTenders.add(lastAddedTender);
    }
    lastAddedTender = null;
  }

  @Override public boolean hasRequestedAuthorization() {
    return authorizationRequested;
  }

  @Override public void cancel(CancelBillRequest.CancelBillType reason) {
    List<BaseTender> staged = hasTenderInFlight()
        ? Collections.singletonList(lastAddedTender) : Collections.<BaseTender>emptyList();
    tasks.add((RetrofitTask) paymentFlowTaskProvider.cancelTenders(billId, reason,
        settings.getMerchantLocationSettings().getToken(), !singleTender, staged, capturedTenders,
        canceledTenders, flushedTenders));
    danglingAuth.clearLastAuth();
    authorizationRequested = false;
  }

  @Override public Money getTip() {
    Money tip = null;
    for (BaseTender tender : capturedTenders) {
      tip = MoneyMath.sumNullSafe(tip, tender.getTip());
    }
    return hasTenderInFlight() ? MoneyMath.sumNullSafe(tip, lastAddedTender.getTip()) : tip;
  }

  /** Sets the tip of the tender in flight. */
  @Override public void setTip(Money tip, Percentage percentage) {
    if (hasTenderInFlight()) lastAddedTender.setTip(tip, percentage);
  }

  @Override public boolean askForTip() {
    return tipSettings != null && tipSettings.isEnabled() && hasTenderInFlight()
        && lastAddedTender.askForTip();
  }

  @Override public boolean tipOnPrintedReceipt() {
    return askForTip() && signOnPrintedReceipt();
  }

  @Override public boolean useSeparateTippingScreen() {
    return tipSettings != null && tipSettings.isUsingSeparateTippingScreen();
  }

  @Override public List<TipOption> getTipOptions() {
    return tipSettings == null ? Collections.<TipOption>emptyList()
        : new TippingCalculator(tipSettings).tipOptions(getTenderAmount(),
            hasTenderInFlight() && lastAddedTender.hasAutoGratuity());
  }

  @Override public Money getCustomTipMaxMoney() {
    return tipSettings == null ? null : tipSettings.getManualTipEntryLargestMaxMoney();
  }

  /** A card in flight asks as the signature rule says. */
  @Override public boolean askForSignature() {
    return hasTenderInFlight() && lastAddedTender instanceof BaseCardTender
        && ((BaseCardTender) lastAddedTender).askForSignature(signatureRule)
        && !signOnPrintedReceipt();
  }

  @Override public boolean signOnPrintedReceipt() {
    return settings.getSignatureSettings().getUsePaperSignature() && hasLastAddedTender()
        && lastAddedTender.supportsPaperSigAndTip();
  }

  /** The code the card in flight was approved under; null before, or for a tender of no card. */
  @Override public String getAuthorizationCode() {
    return hasTenderInFlight() && lastAddedTender instanceof BaseCardTender
        ? ((BaseCardTender) lastAddedTender).getAuthorizationCode() : null;
  }

  /** The card of the tender in flight; null when it isn't a card read in full. */
  @Override public shadow.com.squareup.Card getCard() {
    return hasTenderInFlight() && lastAddedTender instanceof BaseCardTender
        ? ((BaseCardTender) lastAddedTender).getCard() : null;
  }

  /** The signature the buyer drew for the tender in flight; null until they sign. */
  private String vectorSignature;

  @Override public void setVectorSignature(String signature) {
    vectorSignature = signature;
  }

  public String getVectorSignature() {
    return vectorSignature;
  }

  /** The server told to skip asking the buyer: their card's receipt goes where it went before. */
  @Override public boolean shouldAutoSendReceipt() {
    AddedTender.ReceiptDetails details =
        hasLastAddedTender() ? lastAddedTender.getReceiptDetails() : null;
    return details != null
        && details.receipt_behavior == AddedTender.ReceiptDetails.ReceiptBehavior.SKIP_ASKING;
  }

  /** Captured, with no tender in flight: the next tender of a split bill is yet to be. */
  @Override public boolean isCaptured() {
    return captured && !hasTenderInFlight();
  }

  /**
   * Captures the tender in flight. While a split bill still has some due, its captured tenders wait
   * (a card tender authorized on the server, a local one for the next card tender authorized). Then
   * the bill is completed with all its tenders; local tenders the server doesn't hold yet are added
   * by the queued task when they are the bill's only tender, else here first. A delayed-capture
   * bill's last card tender stays authorized (nothing queued captures it).
   */
  @Override public void capture(boolean userInitiated) {
    BaseTender tender = requireLastAddedTender();
    if (!capturedTenders.contains(tender)) {
      capturedTenders.add(tender);
      flushedTenders.add(tender);
      if (tender instanceof BaseLocalTender) {
        ((BaseLocalTender) tender).recordInCashDrawerShift(billId.client_id, false);
        localTendersToAdd.add(tender);
      }
    }
    if (!singleTender && getRemainingAmountDue().amount > 0) {
      // Nothing is queued before the split bill's last tender.
    } else if (localTendersToAdd.isEmpty()) {
      if (!delayCapture || !(tender instanceof BaseCardTender)) {
        tasks.add((RetrofitTask) paymentFlowTaskProvider.createCaptureTask(userInitiated,
            flushedTenders, new Date(), order.snapshot(), billId, apiClientId, capturedTenders));
      }
    } else if (singleTender || capturedTenders.size() == 1) {
      tasks.add((RetrofitTask) paymentFlowTaskProvider.getLocalQueueTask(
          addTendersRequest(localTendersToAdd), userInitiated, flushedTenders, new Date(),
          order.snapshot(), billId, apiClientId, capturedTenders));
      localTendersToAdd.clear();
    } else {
      // A card tender is on the server, or several local tenders wait: they are added here, as the
      // queued task would complete only the first tender it adds.
      billCreationService.addTenders(addTendersRequest(localTendersToAdd), apiClientId)
          .successOrFailure().subscribe(response -> {
            if (response instanceof SuccessOrFailure.HandleSuccess && Boolean.TRUE.equals(
                ((SuccessOrFailure.HandleSuccess<AddTendersResponse>) response).getResponse()
                    .status.success)) {
              tasks.add((RetrofitTask) paymentFlowTaskProvider.createCaptureTask(userInitiated,
                  flushedTenders, new Date(), order.snapshot(), billId, apiClientId,
                  capturedTenders));
            }
          });
      localTendersToAdd.clear();
    }
    danglingAuth.clearLastAuth();
    captured = true;
  }

  /** The receipt of the last tender added, or of none when the bill has none. */
  @Override public PaymentReceipt endCurrentTenderAndCreateReceipt() {
    OrderSnapshot snapshot = order.snapshot();
    return lastAddedTender == null ? receiptFactory.createNoTenderReceipt(this, snapshot)
        : receiptFactory.createTenderReceipt(this, lastAddedTender, snapshot);
  }

  /**
   * The last tender added is a local one (cash, other), in flight or captured: it is captured at
   * once, and its receipt waits for the task that sends it from this device.
   */
  @Override public boolean isLocalPayment() {
    return lastAddedTender instanceof BaseLocalTender;
  }

  @Override public String getUniqueClientId() {
    return billId.client_id;
  }

  @Override public boolean isStoreAndForward() {
    return false;
  }

  @Override public boolean shouldSkipReceipt() {
    return false;
  }

  public static class Factory {
    private final RetrofitQueue tasks;
    private final AccountStatusSettings settings;
    private final TenderInEdit tenderInEdit;
    private final BillCreationService billCreationService;
    private final DanglingAuth danglingAuth;
    private final PaymentReceipt.Factory receiptFactory;

    @Inject public Factory(@Tasks RetrofitQueue tasks, AccountStatusSettings settings,
        TenderInEdit tenderInEdit, BillCreationService billCreationService,
        @DanglingPayment DanglingAuth danglingAuth, PaymentReceipt.Factory receiptFactory) {
      this.receiptFactory = receiptFactory;
      this.tasks = tasks;
      this.settings = settings;
      this.tenderInEdit = tenderInEdit;
      this.billCreationService = billCreationService;
      this.danglingAuth = danglingAuth;
    }

    public BillPayment create(boolean singleTender, Order order, TipSettings tipSettings,
        String apiClientId, boolean delayCapture, PaymentFlowTaskProvider paymentFlowTaskProvider,
        PaymentConfig paymentConfig, SignatureDeterminer.Builder signatureRule) {
      return new BillPayment(singleTender, order, tipSettings, apiClientId, delayCapture,
          paymentFlowTaskProvider, paymentConfig, tasks, settings, tenderInEdit,
          billCreationService, danglingAuth, receiptFactory, signatureRule);
    }
  }
}
