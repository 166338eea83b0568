/*
 * Holds a bill-completion request as a queued task, together with the itemizations, adjustments
 * and tenders behind it, and turns it into bill history for display. The constructor checks the
 * request's totals before storing anything, so a task with inconsistent amounts is never built.
 * asBillBuilder pairs each Tender with the CompleteTender that has the same tender client id,
 * using a map built lazily on first use. The transient fields are not stored with the task; the
 * member injector fills them.
 */
package com.squareup.queue.bills;

import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.DanglingPayment;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.EnqueueableTask;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base class for tasks that complete a bill.
 */
@SuppressWarnings("serial")
public abstract class AbstractCompleteBillTask extends BillTask implements EnqueueableTask {
  /**
   * Transient, so Java serialization and Gson's default settings skip it. A restored task gets it
   * again from AbstractCompleteBillTask_MembersInjector.
   */
  @Inject transient BillCreationService service;

  @Inject transient TransactionLedgerManager transactionLedgerManager;
  @DanglingPayment @Inject transient DanglingAuth danglingAuth;

  /**
   * The {@link CompleteBillRequest} for this task.
   */
  public final CompleteBillRequest request;

  public final List<ItemizationMessage> itemizations;
  public final List<AdjustmentMessage> adjustments;

  public final List<Tender> tenders;

  public final String clientId;

  public final Money paymentConfigAmountPaidOnBill;

  /**
   * Lazy map of {@code request}'s {@code tender}, keyed by client id.
   * May be null if the cache hasn't been filled yet.
   */
  private transient Map<String, CompleteTender> completeTenders;

  AbstractCompleteBillTask(CompleteBillRequest request, List<ItemizationMessage> itemizations,
      List<AdjustmentMessage> adjustments, List<Tender> tenders, String ticketName,
      String clientId, Money paymentConfigAmountPaidOnBill) {
    super(ticketName);

    this.clientId = clientId;
    this.paymentConfigAmountPaidOnBill = paymentConfigAmountPaidOnBill;

    // The check runs on the parameters before request and the lists are assigned. An exception
    // from it aborts construction, so no unchecked task is ever returned.
    sanityCheckCompleteBillRequest(request, paymentConfigAmountPaidOnBill);

    this.request = request;
    this.itemizations = itemizations;
    this.adjustments = adjustments;
    this.tenders = tenders;
  }

  /**
   * Adds up what the tenders charged and tipped, then hands those totals and the cart to
   * sanityCheck. Example: tenders charging 5.00 and 3.00, plus a paymentConfigAmountPaidOnBill of
   * 2.00, pass 10.00 as totalCharged. With no tenders and no earlier payment, both totals are zero
   * in the cart's currency. The cart, its amounts and total_money must be non-null, because the
   * zero values take their currency from total_money.
   */
  private void sanityCheckCompleteBillRequest(CompleteBillRequest request,
      Money paymentConfigAmountPaidOnBill) {
    Cart cart = request.cart;

    Money totalCharged = MoneyBuilder.of(0, cart.amounts.total_money.currency_code);
    Money maybeTotalTipped = null;
    boolean hasAnyCompleteDetails = true;

    for (CompleteTender tender : request.tender) {
      totalCharged = MoneyMath.sum(totalCharged, tender.amounts.total_charged_money);
      maybeTotalTipped = MoneyMath.sumNullSafe(maybeTotalTipped, tender.amounts.tip_money);
      // Stays true only while every tender has null complete_details. One tender with details
      // turns it false for the rest of the loop.
      hasAnyCompleteDetails &= (tender.complete_details == null);
    }

    Money totalTipped;
    // Zero is used only when no tip sum was produced and no tender had complete details. If any
    // tender had details, a null tip sum is passed on to sanityCheck as null.
    if (hasAnyCompleteDetails && maybeTotalTipped == null) {
      totalTipped = MoneyBuilder.of(0, cart.amounts.total_money.currency_code);
    } else {
      totalTipped = maybeTotalTipped;
    }

    if (paymentConfigAmountPaidOnBill != null) {
      totalCharged = MoneyMath.sum(totalCharged, paymentConfigAmountPaidOnBill);
    }

    sanityCheck(cart, totalCharged, totalTipped);
  }

  /**
   * Builds a CompleteBill from copies of the request and of each tender redacted with Wire's
   * ADAPTER.redact. The itemizations, adjustments, ticket id and earlier payment amount pass
   * through unchanged, and the client id is null.
   */
  public CompleteBill secureCopyWithoutPIIForStoreAndForwardPayments() {
    List<Tender> ada = new ArrayList<>();
    for (Tender tender : this.tenders) {
      ada.add(Tender.ADAPTER.redact(tender));
    }
    return new CompleteBill(CompleteBillRequest.ADAPTER.redact(request), itemizations, adjustments,
        ada, ticketId, null, paymentConfigAmountPaidOnBill);
  }

  @Override public IdPair getBillId() {
    return request.bill_id_pair;
  }

  @Override public Money getTotal() {
    return request.cart.amounts.total_money;
  }

  @Override public List<ItemizationMessage> getItemizations() {
    return itemizations;
  }

  @Override public List<AdjustmentMessage> getAdjustments() {
    return adjustments;
  }

  public List<Tender> getTenders() {
    return tenders;
  }

  public String getClientId() {
    return request.bill_id_pair.client_id;
  }

  @Override public long getTime() {
    return getCompletionDate().getTime();
  }

  public CompleteBillRequest getCompleteBillRequest() {
    return request;
  }

  @Override public void logEnqueued(TransactionLedgerManager transactionLedgerManager) {
    transactionLedgerManager.logCompleteBillEnqueued(request);
  }

  /**
   * This method maps tender client ids to the request's CompleteTenders.
   */
  private Map<String, CompleteTender> requireCompleteTenders() {
    // Built once per instance. LinkedHashMap keeps request order, and if a tender client id
    // appears twice, the later CompleteTender wins.
    if (completeTenders == null) {
      completeTenders = new LinkedHashMap<>();
      for (CompleteTender tender : request.tender) {
        completeTenders.put(tender.tender_id_pair.client_id, tender);
      }
    }
    return completeTenders;
  }

  @Override public BillHistory asBill(Res res) {
    return asBillBuilder(res).build();
  }

  public BillHistory.Builder asBillBuilder(Res res) {
    return asBillBuilder(res, BillHistoryId.forBillIdPair(request.bill_id_pair));
  }

  /**
   * For each Tender, the matching CompleteTender amounts supply the tip, the total charged and an
   * optional tip percentage. A Tender with no matching client id makes get return null, and
   * reading amounts then throws NullPointerException.
   */
  public BillHistory.Builder asBillBuilder(Res res, BillHistoryId billHistoryId) {
    List<TenderHistory> tenderHistories = new ArrayList<>();
    Map<String, CompleteTender> completeTenders = requireCompleteTenders();
    for (Tender tender : this.tenders) {
      CompleteTender.Amounts amounts =
          completeTenders.get(tender.tender_id_pair.client_id).amounts;

      Percentage percentage = null;
      if (amounts.tip_percentage != null) {
        try {
          percentage = Percentage.fromString(amounts.tip_percentage);
        } catch (NumberFormatException ex) {
          RemoteLog.w(ex, "Unable to parse tip percentage " + amounts.tip_percentage);
        }
      }

      tenderHistories.add(
          TenderHistory.fromTender(tender, billHistoryId.getId(), amounts.tip_money,
              amounts.total_charged_money, percentage));
    }
    // The bill's tip total comes from the cart, not from summing the tenders.
    Money totalTipMoney = request.cart.amounts.tip_money;

    BillHistory.ItemizationsNote itemizationsAndAdjustmentsNote =
        Bills.createBillNoteFromCart(request.cart, res);

    return new BillHistory.Builder(billHistoryId, tenderHistories,
        totalTipMoney,
        getCompletionDate(), itemizationsAndAdjustmentsNote,
        true).setCart(request.cart);
  }

  private Date getCompletionDate() {
    try {
      // A missing completion date or one that cannot be parsed surfaces as an unchecked exception
      // from getTime and asBillBuilder.
      return Times.parseIso8601Date(request.dates.completed_at.date_string);
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Compares only the request and the three lists, matching hashCode. clientId,
   * paymentConfigAmountPaidOnBill and the ticket are ignored, and instances of different
   * subclasses can be equal.
   */
  @Override public boolean equals(Object o) {
    if (!(o instanceof AbstractCompleteBillTask)) {
      return false;
    }

    AbstractCompleteBillTask that = (AbstractCompleteBillTask) o;

    return this.request.equals(that.request)
        && this.itemizations.equals(that.itemizations)
        && this.adjustments.equals(that.adjustments)
        && this.tenders.equals(that.tenders);
  }

  @Override public int hashCode() {
    return Objects.hashCode(request, itemizations, adjustments, tenders);
  }
}
