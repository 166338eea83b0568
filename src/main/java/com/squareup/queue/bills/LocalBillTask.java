/*
 * Sends a bill paid by one tender taken on this device to the server in two blocking calls, add
 * tenders and then complete bill. Both calls run on the RPC scheduler, and the result is observed
 * on the inherited mainScheduler. Subclasses supply the tender type and, if they need one, the
 * method. The constructor fixes the bill id, cart, a tender id holding only a client id, the
 * amounts and the time. The server ids are kept in a shared preference that is reread at the start
 * of every run and deleted after a successful completion. The same fields also build the bill's
 * pending history entry.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.TenderProtoFactory;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteBillResponse;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.thread.Rpc;
import com.squareup.util.Times;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.inject.Inject;

/**
 * A bill paid by one tender settled on this device (cash, another tender, a no-sale), sent to the
 * server when the queue runs it: the tender is added to the bill, then the bill is completed. The
 * ids the server gives are kept so that a retry after the tender was added only completes the
 * bill; the tender's server id and receipt number are saved for the receipts that follow.
 */
public abstract class LocalBillTask extends BillTask {
  /**
   * Set to an empty string before each add request, and to the tender's server id once the add
   * succeeds.
   */
  @Inject @LastLocalPaymentServerId transient Preference<String> lastLocalPaymentServerId;
  /**
   * Holds one bill and tender id pair, written after each successful add. A later task's
   * successful add replaces it, and a successful completion deletes it.
   */
  @Inject transient Preference<AddTendersRequestServerIds> addTendersRequestServerIds;
  @Inject transient BillCreationService billCreationService;
  @Inject transient TransactionLedgerManager transactionLedgerManager;
  @Inject transient LocalTenderCache localTenderCache;
  @Inject transient TenderProtoFactory tenderProtoFactory;
  /**
   * The blocking service calls run on this scheduler, because receivedResponse subscribes on it.
   */
  @Inject @Rpc transient Scheduler rpcScheduler;

  final IdPair billId;
  final Cart cart;
  final IdPair tenderId;
  final Money total;
  final Money tip;
  final long time;

  protected LocalBillTask(IdPair billId, Cart cart, String tenderClientId, Money total, Money tip,
      String ticketId, long time) {
    super(ticketId);
    this.billId = billId;
    this.cart = cart;
    // Only the client id is set. The server id comes from the add-tenders response and is kept in
    // the preference, not in this field.
    this.tenderId = new IdPair.Builder().client_id(tenderClientId).build();
    this.total = total;
    this.tip = tip;
    this.time = time;
    sanityCheck(cart, total, tip);
  }

  protected abstract Tender.Type getTenderType();

  /** The tender's method, as its kind describes it to the server. */
  protected Tender.Method getTenderMethod() {
    // Returns an empty method by default. Subclasses may override it, and the result is used both
    // in the request and in the history entry.
    return new Tender.Method.Builder().build();
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    // fromCallable defers the whole two-step exchange until something subscribes. Both blocking
    // calls then run on rpcScheduler, and the result is delivered on mainScheduler.
    return Single.fromCallable(this::addTenderAndCompleteBill)
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler);
  }

  private ReceivedResponse<SimpleResponse> addTenderAndCompleteBill() {
    // If either lookup returns null, the add step runs. The run goes straight to completion only
    // when both return ids.
    IdPair billServerId = addTendersRequestServerIds.get().getBillServerId(billId.client_id);
    IdPair tenderServerId = addTendersRequestServerIds.get().getTenderServerId(tenderId.client_id);
    if (billServerId == null || tenderServerId == null) {
      // Cleared before the request, so no earlier payment's id stays in the preference while this
      // add is unconfirmed.
      lastLocalPaymentServerId.set("");
      AddTendersRequest request = new AddTendersRequest.Builder()
          .bill_id_pair(billId)
          .cart(cart)
          .add_tender(Collections.singletonList(new AddTender.Builder()
              .tender(tenderProtoFactory.createTender(tenderId, getTenderType(), getTenderMethod(),
                  total, tip))
              .build()))
          .build();
      // Logged before sending, so the ledger has the request even if the call fails.
      transactionLedgerManager.logAddTendersRequest(request);
      // blocking() waits for the result on the current thread, which is rpcScheduler.
      ReceivedResponse<AddTendersResponse> added =
          billCreationService.addTenders(request, null).blocking();
      // A result that is not Okay is returned at once, mapped to a SimpleResponse. No ids are
      // stored, so the next run sends the add again.
      if (!(added instanceof ReceivedResponse.Okay)) return added.map(r -> new SimpleResponse(r.status));
      AddTendersResponse response = ((ReceivedResponse.Okay<AddTendersResponse>) added).getResponse();
      transactionLedgerManager.logAddTendersResponse(response);
      // Boolean.TRUE.equals treats a null success as failure. A false or null success, or an empty
      // tender list, becomes Rejected and stores no ids.
      if (!Boolean.TRUE.equals(response.status.success) || response.tender.isEmpty()) {
        return new ReceivedResponse.Okay.Rejected<>(new SimpleResponse(response.status));
      }
      // Only the first returned tender is read, matching the single tender in the request.
      Tender tender = response.tender.get(0).tender;
      billServerId = response.bill_id_pair;
      tenderServerId = tender.tender_id_pair;
      // Stored before completion is attempted, so if completion fails the next run reads these ids
      // and skips the add.
      addTendersRequestServerIds.set(new AddTendersRequestServerIds(billServerId, tenderServerId));
      lastLocalPaymentServerId.set(tenderServerId.server_id);
      // Saves the tender's client id, receipt number and server id as the last local tender.
      localTenderCache.setLast(tenderServerId.client_id, tender.read_only_receipt_number,
          tenderServerId.server_id);
    }
    // Built from the server ids, whether they were just returned or read from the preference.
    // completed_at comes from the task's time field rather than the moment of sending, so every
    // retry reports the same time.
    CompleteBillRequest complete = new CompleteBillRequest.Builder()
        .bill_id_pair(billServerId)
        .cart(cart)
        .tender(Collections.singletonList(new CompleteTender.Builder()
            .tender_id_pair(tenderServerId)
            .amounts(new CompleteTender.Amounts.Builder().total_charged_money(total).tip_money(tip)
                .build())
            .build()))
        .dates(new Bill.Dates.Builder()
            .completed_at(new ISO8601Date.Builder().date_string(Times.asIso8601(new Date(time))).build())
            .build())
        .build();
    // Logged before sending, as with the add request.
    transactionLedgerManager.logCompleteBillEnqueued(complete);
    ReceivedResponse<CompleteBillResponse> completed =
        billCreationService.completeBill(complete, null).blocking();
    if (completed instanceof ReceivedResponse.Okay) {
      CompleteBillResponse response = ((ReceivedResponse.Okay<CompleteBillResponse>) completed).getResponse();
      transactionLedgerManager.logCompleteBillResponse(response);
      // The ids are deleted only on success. After a failed or rejected completion they remain, so
      // the retry repeats only the completion.
      if (Boolean.TRUE.equals(response.status.success)) addTendersRequestServerIds.delete();
    }
    // The completion result, whatever it is, becomes the task's result.
    return completed.map(r -> new SimpleResponse(r.status));
  }

  @Override public IdPair getBillId() {
    return billId;
  }

  @Override public Money getTotal() {
    return total;
  }

  /**
   * Returns an empty list, because this task carries its items only in cart.
   */
  @Override public List<ItemizationMessage> getItemizations() {
    return Collections.emptyList();
  }

  @Override public List<AdjustmentMessage> getAdjustments() {
    return Collections.emptyList();
  }

  @Override public long getTime() {
    return time;
  }

  /** The bill as the history shows it while it waits: the cart's items, paid by the tender. */
  @Override public BillHistory asBill(com.squareup.util.Res res) {
    // The history entry uses the bill's client-side id pair and a locally built tender with the
    // same type, method and amounts as the one sent, but without server ids.
    BillHistoryId id = BillHistoryId.forBillIdPair(billId);
    Tender tender = new Tender.Builder().tender_id_pair(tenderId).type(getTenderType())
        .method(getTenderMethod())
        .amounts(new Tender.Amounts.Builder().total_money(total).tip_money(tip).build())
        .build();
    return new BillHistory.Builder(id,
        Collections.singletonList(TenderHistory.fromTender(tender, id.getId(), tip, total, null)),
        tip, new Date(time), Bills.createBillNoteFromCart(cart, res), true)
        .setCart(cart)
        .build();
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    // Only the bill's client id and the total are written, which keeps the cart out of the log.
    return getClass().getSimpleName() + "{billId=" + billId.client_id + ", total=" + total + "}";
  }
}
