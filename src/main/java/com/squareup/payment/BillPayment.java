package com.squareup.payment;

import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.money.MoneyMath;
import com.squareup.payment.tender.BaseLocalTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.queue.Tasks;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.util.Percentage;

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
    implements RequiresAuthorization, AcceptsTips, AcceptsSignature {
  private final boolean singleTender;
  private final TipSettings tipSettings;
  private final String apiClientId;
  private final boolean delayCapture;
  private final PaymentFlowTaskProvider paymentFlowTaskProvider;
  private final PaymentConfig paymentConfig;
  private final RetrofitQueue tasks;
  private final AccountStatusSettings settings;
  private final IdPair billId;

  private final List<BaseTender> capturedTenders = new ArrayList<>();
  private final Set<BaseTender> canceledTenders = new LinkedHashSet<>();
  private final Set<BaseTender> flushedTenders = new LinkedHashSet<>();
  private BaseTender lastAddedTender;
  private boolean authorizationRequested;
  private boolean captured;

  BillPayment(boolean singleTender, Order order, TipSettings tipSettings, String apiClientId,
      boolean delayCapture, PaymentFlowTaskProvider paymentFlowTaskProvider,
      PaymentConfig paymentConfig, RetrofitQueue tasks, AccountStatusSettings settings) {
    super(order);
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

  public boolean isSingleTender() {
    return singleTender;
  }

  public TipSettings getTipSettings() {
    return tipSettings;
  }

  /** Adds the next tender; it stays in flight until it is captured or dropped. */
  public void addLocalTender(BaseLocalTender.Builder builder) {
    BaseTender tender = builder.build();
    if (hasTenderInFlight()) throw new IllegalStateException("A tender is already in flight.");
    if (singleTender && !capturedTenders.isEmpty()) {
      throw new IllegalStateException("A single-tender bill takes one tender.");
    }
    lastAddedTender = tender;
    authorizationRequested = true;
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

  /** No tender here records a partial card authorization, so none is ever in flight. */
  public boolean hasPartialAuthCardTenderInFlight() {
    return false;
  }

  public List<BaseTender> getCapturedTenders() {
    return Collections.unmodifiableList(capturedTenders);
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
        : tipSettings.getCustomPercentageOptions();
  }

  @Override public Money getCustomTipMaxMoney() {
    return tipSettings == null ? null : tipSettings.getManualTipEntryLargestMaxMoney();
  }

  @Override public boolean askForSignature() {
    return hasTenderInFlight() && lastAddedTender.askForSignature() && !signOnPrintedReceipt();
  }

  @Override public boolean signOnPrintedReceipt() {
    return settings.getSignatureSettings().getUsePaperSignature() && hasLastAddedTender()
        && lastAddedTender.supportsPaperSigAndTip();
  }

  @Override public boolean isCaptured() {
    return captured;
  }

  /** Captures the tender in flight and queues the task that captures it or completes the bill. */
  @Override public void capture(boolean userInitiated) {
    BaseTender tender = requireLastAddedTender();
    if (!capturedTenders.contains(tender)) {
      capturedTenders.add(tender);
      flushedTenders.add(tender);
    }
    tasks.add((RetrofitTask) paymentFlowTaskProvider.createCaptureTask(userInitiated,
        flushedTenders, new Date(), order.snapshot(), billId, apiClientId, capturedTenders));
    captured = true;
  }

  /** Tenders are captured from this device. */
  @Override public boolean isLocalPayment() {
    return true;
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

    @Inject public Factory(@Tasks RetrofitQueue tasks, AccountStatusSettings settings) {
      this.tasks = tasks;
      this.settings = settings;
    }

    public BillPayment create(boolean singleTender, Order order, TipSettings tipSettings,
        String apiClientId, boolean delayCapture, PaymentFlowTaskProvider paymentFlowTaskProvider,
        PaymentConfig paymentConfig) {
      return new BillPayment(singleTender, order, tipSettings, apiClientId, delayCapture,
          paymentFlowTaskProvider, paymentConfig, tasks, settings);
    }
  }
}
