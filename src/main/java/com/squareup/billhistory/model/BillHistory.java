package com.squareup.billhistory.model;

import com.squareup.billhistory.Bills;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.Order;
import com.squareup.payment.OrderSnapshot;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.transactionhistory.pending.StoreAndForwardState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A bill as the history shows it: its tenders, what they came to, when, and whether the server has
 * it yet ({@link #pending}) or it waits on the device as a payment taken offline
 * ({@link #storeAndForward}).
 */
public final class BillHistory {
  public final BillHistoryId id;
  public final List<TenderHistory> tenders;
  /** What the tenders came to, tips included. */
  public final Money total;
  /** The tip on the bill, or null when it has none. */
  public final Money tip;
  /** When the bill was completed. */
  public final Date time;
  /** The items and adjustments of the bill, in short. */
  public final ItemizationsNote note;
  /** True while the server does not have the bill yet. */
  public final boolean pending;
  /** The bill's cart, when the history has it. */
  public final Cart cart;
  /** The unit (location) the bill was taken at, as its cart tells; null when it doesn't. */
  public final String unitToken;
  /** Where a payment taken offline is, or null for a bill taken online. */
  public final StoreAndForwardState storeAndForward;
  /** The bill's order as the app models it, made from its cart; null when the history has none. */
  public final OrderSnapshot order;
  /** The receipt numbers of the bill's tenders, in tender order. */
  public final List<String> receiptNumbers;
  /** The bills related to this one (its refunds, or the bill it refunds), as the server tells. */
  private final List<RelatedBillHistory> relatedBills;
  /** True when every item of the bill was voided: its cart keeps only voided items. */
  public final boolean isVoided;
  /** Why the bill's payment failed: no task of the queue records it, so none. */
  public final String errorTitle = null;
  public final String errorMessage = null;
  /** LOST when some tender of the bill never reached the server; else null. */
  public final Tender.State paymentState;

  private BillHistory(Builder builder) {
    this.id = builder.id;
    this.tenders = Collections.unmodifiableList(new ArrayList<>(builder.tenders));
    this.total = totalOf(builder.tenders, builder.cart);
    this.tip = builder.tip;
    this.time = builder.time;
    this.note = builder.note;
    this.pending = builder.pending;
    this.cart = builder.cart;
    this.unitToken = builder.cart == null ? null : builder.cart.created_by_unit_token;
    String customer = cart == null || cart.feature_details == null
        || cart.feature_details.buyer_info == null ? null : cart.feature_details.buyer_info.customer_id;
    // The bill's customer paid its tenders.
    if (customer != null) {
      for (TenderHistory tender : tenders) tender.contactToken = customer;
    }
    this.storeAndForward = builder.storeAndForward;
    this.relatedBills = Collections.unmodifiableList(new ArrayList<>(builder.relatedBills));
    this.order = builder.order == null || builder.order instanceof OrderSnapshot
        ? (OrderSnapshot) builder.order : builder.order.snapshot();
    List<String> numbers = new ArrayList<>();
    for (TenderHistory tender : tenders) {
      if (tender.receiptNumber != null) numbers.add(tender.receiptNumber);
    }
    this.receiptNumbers = Collections.unmodifiableList(numbers);
    this.paymentState = hasLostTender(tenders) ? Tender.State.LOST : null;
    this.isVoided = cart != null && cart.line_items != null
        && cart.line_items.itemization.isEmpty() && !cart.line_items.void_itemization.isEmpty();
  }

  /** The order of this bill (the first of its related bills); null when the history has none. */
  public OrderSnapshot getFirstOrder() {
    return order;
  }

  public Money getFirstOrderSubtotal() {
    return order == null ? null : order.getSubtotal();
  }

  /** The tenders of this bill, not those of its related bills. */
  public List<TenderHistory> getFirstBillTenders() {
    return tenders;
  }

  /** The note of the ticket the bill was paid from, or null. */
  public String getTicketNote() {
    return order == null ? null : order.getOpenTicketNote();
  }

  /** True for a drawer opened with no sale: every tender of the bill is a no sale. */
  public boolean isNoSale() {
    if (tenders.isEmpty()) return false;
    for (TenderHistory tender : tenders) {
      if (tender.type != TenderHistory.Type.NO_SALE) return false;
    }
    return true;
  }

  /** A settled sale has a receipt to send again: it has tenders and isn't a no sale. */
  public boolean hasReceipt() {
    return !tenders.isEmpty() && !isNoSale();
  }

  /** A tender was tipped on its paper receipt and the tip is not yet added. */
  public boolean isAwaitingMerchantTip() {
    return Bills.calculatePaymentState(tenders).isAwaitingTip();
  }

  private static boolean hasLostTender(List<TenderHistory> tenders) {
    for (TenderHistory tender : tenders) {
      if (tender.state == Tender.State.LOST) return true;
    }
    return false;
  }

  /** True when some tender of the bill is not lost. */
  public boolean hasNonLostTender() {
    for (TenderHistory tender : tenders) {
      if (tender.state != Tender.State.LOST) return true;
    }
    return false;
  }

  public boolean hasNonZeroTip() {
    return tip != null && tip.amount != null && tip.amount != 0;
  }

  /** The buyer's loyalty on this bill, as the first tender that tells it has it; or null. */
  public Tender.LoyaltyDetails getLoyaltyDetails() {
    for (TenderHistory tender : tenders) {
      if (tender.loyaltyDetails != null) return tender.loyaltyDetails;
    }
    return null;
  }

  /** True when other bills (refunds, exchanges) relate to this one. */
  public boolean hasMultipleBills() {
    return !relatedBills.isEmpty();
  }

  /** The bills related to this one, without this one. */
  public List<RelatedBillHistory> getRelatedBillsExceptFirst() {
    return relatedBills;
  }

  /** What each refund of the bill that went through gave back from {@code tender}. */
  public List<Money> refundsForTender(TenderHistory tender) {
    List<Money> refunds = new ArrayList<>();
    for (RelatedBillHistory refund : getRelatedRefundBills()) {
      if (refund.isFailedOrRejected()) continue;
      Money money = refund.getTendersRefundMoney().get(tender.id);
      if (money != null) refunds.add(money);
    }
    return refunds;
  }

  /** True when the refunds that went through gave back all the bill took. */
  public boolean isFullyRefunded() {
    if (total == null) return false;
    long refunded = 0;
    boolean any = false;
    for (TenderHistory tender : tenders) {
      for (Money money : refundsForTender(tender)) {
        refunded += Math.abs(money.amount);
        any = true;
      }
    }
    return any && refunded >= total.amount;
  }

  /** The name of the ticket the bill was paid from, or null when its order has none. */
  public String getTicketName() {
    return order == null ? null : order.getDisplayName();
  }

  /** True when more than one tender paid the bill. */
  public boolean isSplitTender() {
    return tenders.size() > 1;
  }

  /** When the latest of the bill's tenders was taken; the bill's time when no tender tells. */
  public Date mostRecentTenderTimestamp() {
    Date latest = null;
    for (TenderHistory tender : tenders) {
      if (tender.timestamp != null && (latest == null || tender.timestamp.after(latest))) {
        latest = tender.timestamp;
      }
    }
    return latest == null ? time : latest;
  }

  /** The sum of the tenders; a bill with none comes to its cart's total, if it has a cart. */
  private static Money totalOf(List<TenderHistory> tenders, Cart cart) {
    Money total = null;
    for (TenderHistory tender : tenders) {
      total = MoneyMath.sumNullSafe(total, tender.amount);
    }
    if (total == null && cart != null && cart.amounts != null) {
      total = cart.amounts.total_money;
    }
    return total;
  }

  public List<TenderHistory> getTenders() {
    return tenders;
  }

  public List<RelatedBillHistory> getAllRelatedBills() {
    return relatedBills;
  }

  /** The refunds of this bill, as the server tells. */
  public List<RelatedBillHistory> getRelatedRefundBills() {
    List<RelatedBillHistory> refunds = new ArrayList<>();
    for (RelatedBillHistory bill : relatedBills) {
      if (bill.isRefund()) refunds.add(bill);
    }
    return refunds;
  }

  /** Whether the bill was taken at {@code unitToken}; a bill whose cart doesn't say is taken as ours. */
  public boolean belongsToUnit(String unitToken) {
    return this.unitToken == null || this.unitToken.equals(unitToken);
  }

  public IdPair getSourceBillId() {
    return id.getId();
  }

  /** The itemizations the bill sold and those it returned. */
  public List<Itemization> getAllRelatedItemizations() {
    List<Itemization> itemizations = new ArrayList<>();
    if (cart == null) return itemizations;
    if (cart.line_items != null) itemizations.addAll(cart.line_items.itemization);
    for (Cart.ReturnLineItems returns : cart.return_line_items) {
      for (Cart.ReturnLineItems.ReturnItemization returned : returns.return_itemization) {
        itemizations.add(returned.itemization);
      }
    }
    return itemizations;
  }

  /** True for a bill that returns items and sells none. */
  public boolean isRefund() {
    return hasReturns() && !hasSales();
  }

  /** True for a bill that returns items and sells others in their place. */
  public boolean isExchange() {
    return hasReturns() && hasSales();
  }

  /** What the bill's returns came to; nothing for a bill without returns. */
  public Money getRefundAmount() {
    if (cart != null && cart.amount_details != null && cart.amount_details.return_ != null
        && cart.amount_details.return_.total_money != null) {
      return cart.amount_details.return_.total_money;
    }
    return MoneyBuilder.of(0, total.currency_code);
  }

  private boolean hasReturns() {
    return cart != null && !cart.return_line_items.isEmpty();
  }

  private boolean hasSales() {
    return cart != null && cart.line_items != null && !cart.line_items.itemization.isEmpty();
  }

  /** True for a payment that was taken offline and stored to be forwarded. */
  public boolean isStoreAndForward() {
    return storeAndForward != null;
  }

  /** A builder that starts from this bill. */
  public Builder buildUpon() {
    return new Builder(id, tenders, tip, time, note, pending).setCart(cart)
        .setStoreAndForward(storeAndForward)
        .setRelatedBills(relatedBills)
        .setOrder(order);
  }

  /** A short description of what a bill holds, made from its cart. */
  public static final class ItemizationsNote {
    public final String text;

    public ItemizationsNote(String text) {
      this.text = text;
    }

    @Override public String toString() {
      return text;
    }
  }

  public static final class Builder {
    private final BillHistoryId id;
    private final List<TenderHistory> tenders;
    private final Money tip;
    private final Date time;
    private final ItemizationsNote note;
    private final boolean pending;
    private Cart cart;
    private StoreAndForwardState storeAndForward;
    private List<RelatedBillHistory> relatedBills = Collections.emptyList();
    private Order order;

    public Builder(BillHistoryId id, List<TenderHistory> tenders, Money tip, Date time,
        ItemizationsNote note, boolean pending) {
      this.id = id;
      this.tenders = tenders;
      this.tip = tip;
      this.time = time;
      this.note = note;
      this.pending = pending;
    }

    public Builder setCart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder setStoreAndForward(StoreAndForwardState storeAndForward) {
      this.storeAndForward = storeAndForward;
      return this;
    }

    public Builder setRelatedBills(List<RelatedBillHistory> relatedBills) {
      this.relatedBills = relatedBills;
      return this;
    }

    /** The bill's order, as made from its cart (a snapshot of it is kept). */
    public Builder setOrder(Order order) {
      this.order = order;
      return this;
    }

    public BillHistory build() {
      return new BillHistory(this);
    }
  }
}
