/*
 * Holds the mutable state of one sale: the cart items, surcharges, available and merchant-deleted
 * taxes, added coupons and cart-scope discounts, blocklists, and ticket, customer, invoice,
 * appointment and order details. Amounts come from a TaxAndDiscountAdjuster that getAdjuster()
 * builds lazily over the not-voided items and surcharges and caches until invalidate() drops it.
 * invalidate() also renews the order's client id and timestamp, so every call that invalidates
 * changes orderIdentifier(). Most item mutators end in
 * reapplyDiscountsThatCanBeAppliedToOnlyOneItem so one-item coupons follow the items. getCartProto
 * and its variants turn all of this into a Cart proto with itemizations, fee, discount, surcharge
 * and rounding line items, amounts and feature details. Orders are normally made by the nested
 * Builder, whose constructor path runs init().
 */
package com.squareup.payment;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.address.Address;
import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.calc.AdjustedItem;
import com.squareup.calc.Adjuster;
import com.squareup.calc.TaxAndDiscountAdjuster;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.RoundingType;
import com.squareup.checkout.Adjustment;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.CartItemTaxUpdater;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Discounts;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.Surcharge;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.log.cart.TaxRuleAppliedInTransactionEvent;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.payment.prices.DiscountResult;
import com.squareup.payment.transform.GreedyItemBasedCouponMatcher;
import com.squareup.payment.transform.OnlyOneItemDiscountMatcher;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.DiningOptionLineItem;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock;
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock;
import com.squareup.util.BigDecimals;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import shadow.com.squareup.Card;

import static com.squareup.cardonfile.StoredInstrumentHelper.getInstrumentFromContactUnlessNull;
import static com.squareup.checkout.util.ItemizationEvents.discountAddEvent;
import static com.squareup.checkout.util.ItemizationEvents.itemWithEvent;
import static com.squareup.checkout.util.ItemizationEvents.splitEvent;
import static com.squareup.money.MoneyMath.subtract;
import static com.squareup.payment.FulfillmentCreationDetailsHelper.fulfillmentCreationDetails;
import static com.squareup.util.ConditionalTaxesHelper.updateTaxesUpon;
import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonBlank;
import static com.squareup.util.Preconditions.nonNull;
import static com.squareup.util.SquareCollections.emptyIfNull;
import static java.util.Collections.emptyList;
import static java.util.Collections.emptyMap;
import static java.util.Objects.requireNonNull;

/**
 * The cart state of a sale and the calculation of its subtotal, taxes, discounts and surcharges.
 * <p/>
 * Orders are created via {@link Builder}.
 */
public class Order implements HoldsCustomer {
  /**
   * Set by markBillPrinted and written into the feature details by getFeatureDetails. Being
   * transient, Java serialization drops it, and neither the copy constructor nor Builder.fromOrder
   * carries it over.
   */
  private transient Cart.FeatureDetails.BillPrintState billPrintState;

  /**
   * Chooses between GreedyItemBasedCouponMatcher and OnlyOneItemDiscountMatcher for one-item
   * discounts. It is also passed into itemization protos and decides whether top-level discount
   * line items are merged.
   */
  private boolean discountApplicationIdEnabled = false;

  // Coupons and cart-scope discounts added to the order by id, and the events that added them.
  private final Map<String, Discount> addedCouponsAndCartScopeDiscountsById = new HashMap<>();
  /**
   * Keyed by the same discount id as the map above. An entry exists only when addDiscount was
   * given an employee; it is removed together with its discount.
   */
  private final Map<String, Itemization.Event> addedCouponsAndCartScopeDiscountEventsById = new HashMap<>();

  /**
   * Cart-scope discount IDs that were manually removed, sent with the pricing engine state.
   */
  private final Set<String> blacklistedDiscounts = new HashSet<>();

  /**
   * Tax IDs that are blocklisted from being re-applied by the pricing engine.
   */
  private final Set<String> blocklistedTaxes = new LinkedHashSet<>();

  /**
   * Taxes that are available for this order.
   */
  private final Map<String, Tax> availableTaxesById = new HashMap<>();

  /**
   * Taxes removed from the order by tax ID, and the client ids of the items and surcharges they
   * were removed from.
   */
  private final Map<String, Tax> deletedTaxesById = new HashMap<>();
  /**
   * Tax id to the client ids of the items it was removed from; reapplyTaxToItemsAndSurcharges
   * reads it to put the tax back on exactly those items.
   */
  private final Map<String, List<String>> deletedTaxItems = new HashMap<>();
  /**
   * Tax id to the ids of the surcharges it was removed from, used the same way as deletedTaxItems.
   */
  private final Map<String, List<String>> deletedTaxSurcharges = new HashMap<>();

  // NOTE: When adding more fields, don't forget to update the copy constructor

  private final String userId;

  /**
   * Identifies the open ticket this order belongs to, if any.
   */
  private final IdPair ticketIdPair;

  /** The employee sent as the owner of the open ticket. */
  private String employeeToken;
  /**
   * Sent with the token as the open ticket owner, and only when the token is not blank.
   */
  private String employeeFirstName;
  private String employeeLastName;

  /**
   * Rounding used when calculating the amounts.
   */
  protected RoundingType roundingType;

  /**
   * Written as the kitchen printing name when not blank; getDisplayName falls back to it, and
   * setOpenTicketName overwrites it.
   */
  private String orderTicketName;

  /**
   * Any of these ticket values being set makes getFeatureDetails emit an open ticket block.
   */
  private String openTicketName;
  private String openTicketNote;
  private Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket;
  /**
   * A non-null list alone is enough to make getFeatureDetails emit an open ticket block, even
   * without a ticket id, name or note.
   */
  private List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> productsOpenTicketOpenedOn;

  /**
   * The order-level dining option. buildItemizations gives a copy of it to each item that has no
   * dining option of its own, and setDiningOption may recompute item taxes from it.
   */
  private DiningOption diningOption;

  /**
   * Buyer info sent in the feature details; hasCustomer and getCustomerId read its customer_id.
   */
  private Cart.FeatureDetails.BuyerInfo customerSummary;
  private Contact customerContact;
  /**
   * Instrument details attached to the buyer info by getFeatureDetails, as an empty list when
   * null.
   */
  private List<Cart.FeatureDetails.InstrumentDetails> customerInstruments;

  /**
   * Built from the Builder's seating; the copy constructor shares this same handler object with
   * its source.
   */
  private final OrderSeatingHandler seatingHandler;

  /**
   * Built from the Builder's coursing; shared with the source order by the copy constructor, like
   * the seating handler.
   */
  private final OrderCoursingHandler coursingHandler;

  private Cart.FeatureDetails.AppointmentsDetails appointmentsDetails;
  private Cart.FeatureDetails.OrderDetails orderDetails;

  /**
   * All item edits go through this builder; getCart() builds a Cart from it on each call.
   */
  private com.squareup.checkout.Cart.Builder cart;

  /**
   * Surcharges by surcharge id.
   */
  private final Map<String, Surcharge> surcharges;

  /**
   * Only read and replaced through getCustomSurcharges and setCustomSurcharges; it takes no part
   * in the adjuster's calculation here.
   */
  private final List<Surcharge.CustomSurcharge> customSurcharges;

  /**
   * An unmodifiable list made from the Builder's tax map values, so its order follows that map's
   * iteration; init() indexes it by id into availableTaxesById.
   */
  protected final List<Tax> availableTaxes;

  /**
   * Read by setDiningOption to recompute item taxes and by createTaxRuleAppliedInTransactionEvent.
   */
  private final List<OrderTaxRule> availableTaxRules;

  /** A non-null returnCart means this order includes a return. */
  private ReturnCart returnCart;

  /**
   * Created by init() and copied by the copy constructor; the lightweight protected constructor
   * leaves it null.
   */
  private transient SensitiveValues sensitiveValues;

  /**
   * When set, hasInvoice is true, requiresSynchronousAuthorization returns true, and the details
   * go into the feature details.
   */
  private Cart.FeatureDetails.Invoice invoiceFeatureDetails;

  /**
   * Emits once per setCustomer call; init() creates it and the copy constructor leaves it unset.
   */
  private transient PublishRelay<Unit> onCustomerChanged;

  /** Calculates the order's amounts; rebuilt lazily after {@link #invalidate()}. */
  private transient Adjuster adjuster;

  // Timestamp used when reprinting
  private Date timestampForReprint;

  /**
   * Copies the Builder's state. Maps and sets of discounts, events, blocklists and deleted taxes
   * are copied into this order's own collections, while the cart builder, the surcharge map and
   * the custom surcharge list are taken by reference. Because Builder.fromOrder passes the source
   * order's surcharge map, an order built that way shares surcharges with its source. init() runs
   * last so the tax index, relay and sensitive values exist before any use.
   */
  private Order(Builder builder) {
    this.userId = builder.userId;
    this.ticketIdPair = builder.ticketIdPair;
    this.employeeToken = builder.employeeToken;
    this.employeeFirstName = builder.employeeFirstName;
    this.employeeLastName = builder.employeeLastName;
    this.roundingType = nonNull(builder.roundingType, "roundingType");
    this.orderTicketName = builder.orderTicketName;
    this.openTicketName = builder.openTicketName;
    this.openTicketNote = builder.openTicketNote;
    this.predefinedTicket = builder.predefinedTicket;
    productsOpenTicketOpenedOn = builder.productsOpenTicketOpenedOn;
    this.diningOption = builder.diningOption;
    this.customerSummary = builder.customerSummary;
    this.customerContact = builder.customerContact;
    this.customerInstruments = builder.customerInstruments;
    this.seatingHandler = new OrderSeatingHandler(builder.seating);
    this.coursingHandler = new OrderCoursingHandler(builder.coursing);
    this.appointmentsDetails = builder.appointmentDetails;
    this.orderDetails = builder.orderDetails;
    this.cart = builder.cart;
    this.addedCouponsAndCartScopeDiscountsById.putAll(builder.addedCouponsAndCartScopeDiscounts);
    this.addedCouponsAndCartScopeDiscountEventsById.putAll(builder.addedCouponsAndCartScopeDiscountEvents);
    this.surcharges = builder.surcharges;
    this.customSurcharges = builder.customSurcharges;
    this.blacklistedDiscounts.addAll(builder.blacklistedDiscounts);
    this.blocklistedTaxes.addAll(builder.blocklistedTaxes);
    // The values are copied into a new list before wrapping, so later changes to the Builder's map
    // do not reach this list.
    this.availableTaxes = Collections.unmodifiableList(new ArrayList<>(builder.availableTaxes.values()));
    this.availableTaxRules = Collections.unmodifiableList(builder.availableTaxRules);
    this.deletedTaxesById.putAll(builder.deletedTaxes);
    this.returnCart = builder.returnCart;
    this.discountApplicationIdEnabled = builder.discountApplicationIdEnabled;
    // Indexes the taxes by id, creates the customer relay and sensitive values, and invalidates,
    // which sets the first client id and timestamp.
    init();
  }

  /**
   * Copy constructor to be used by extending subclasses. Be sure to update this with the fields
   * added to the Order constructor above!
   */
  protected Order(Order that) {
    // Each map and set is copied into this order's own collections, so bookkeeping changes on the
    // copy stay local. The tax list, tax rules, surcharge map, custom surcharge list, seating and
    // coursing handlers and return cart are shared with the source. The adjuster starts null and
    // is rebuilt on the first amount query.
    this.addedCouponsAndCartScopeDiscountsById.putAll(that.addedCouponsAndCartScopeDiscountsById);
    this.addedCouponsAndCartScopeDiscountEventsById.putAll(that.addedCouponsAndCartScopeDiscountEventsById);
    this.availableTaxes = that.availableTaxes;
    this.availableTaxesById.putAll(that.availableTaxesById);
    this.blacklistedDiscounts.addAll(that.blacklistedDiscounts);
    this.blocklistedTaxes.addAll(that.blocklistedTaxes);
    this.deletedTaxesById.putAll(that.deletedTaxesById);
    this.deletedTaxItems.putAll(that.deletedTaxItems);
    this.deletedTaxSurcharges.putAll(that.deletedTaxSurcharges);
    this.availableTaxRules = that.availableTaxRules;
    // The source cart is built and turned back into a builder, so this order gets its own cart
    // builder instead of the source's.
    this.cart = that.getCart().toBuilder();
    this.surcharges = that.surcharges;
    this.customSurcharges = that.customSurcharges;
    this.customerContact = that.customerContact;
    this.customerInstruments = that.customerInstruments;
    this.customerSummary = that.customerSummary;
    this.diningOption = that.diningOption;
    this.employeeToken = that.employeeToken;
    this.employeeFirstName = that.employeeFirstName;
    this.employeeLastName = that.employeeLastName;
    this.openTicketName = that.openTicketName;
    this.openTicketNote = that.openTicketNote;
    this.predefinedTicket = that.predefinedTicket;
    this.productsOpenTicketOpenedOn = that.productsOpenTicketOpenedOn;
    this.orderTicketName = that.orderTicketName;
    this.roundingType = that.roundingType;
    // The copy keeps the source's client id, timestamp and card, so orderIdentifier() matches the
    // source until either side invalidates.
    this.sensitiveValues = that.sensitiveValues.copy();
    this.ticketIdPair = that.ticketIdPair;
    this.userId = that.userId;
    this.invoiceFeatureDetails = that.invoiceFeatureDetails;
    this.appointmentsDetails = that.appointmentsDetails;
    this.orderDetails = that.orderDetails;
    this.timestampForReprint = that.timestampForReprint;
    this.seatingHandler = that.seatingHandler;
    this.coursingHandler = that.coursingHandler;
    this.returnCart = that.returnCart;
    this.discountApplicationIdEnabled = that.discountApplicationIdEnabled;
  }

  /**
   * A lightweight order with no available taxes or tax rules, no user or employee and a null
   * rounding type. It does not call init(), so sensitiveValues and the customer relay stay null
   * and availableTaxesById stays empty; orderIdentifierOrNull and timestampAsDate are the
   * accessors that check for the null sensitive values.
   */
  protected Order(
      CurrencyCode currencyCode,
      List<CartItem> items,
      IdPair ticketIdPair,
      DiningOption diningOption,
      Map<String, Surcharge> currentSurcharges,
      ReturnCart returnCart
  ) {
    this.availableTaxes = Collections.emptyList();
    this.availableTaxRules = Collections.emptyList();
    cart = new com.squareup.checkout.Cart.Builder()
        .addItems(items)
        .currencyCode(currencyCode);
    this.diningOption = diningOption;
    this.surcharges = currentSurcharges;
    this.customSurcharges = new ArrayList<>();
    this.employeeToken = null;
    this.employeeFirstName = null;
    this.employeeLastName = null;
    this.roundingType = null;
    this.ticketIdPair = ticketIdPair;
    this.userId = null;
    this.returnCart = returnCart;
    this.seatingHandler = new OrderSeatingHandler(null);
    this.coursingHandler = new OrderCoursingHandler(null);
  }

  public boolean getDiscountApplicationIdEnabled() {
    return discountApplicationIdEnabled;
  }

  /**
   * Returns the live set, so changes by the caller go straight into the pricing engine state sent
   * by getFeatureDetails.
   */
  public Set<String> getBlacklistedDiscounts() {
    return blacklistedDiscounts;
  }

  /**
   * Clears only the order-level set; the blocklists that replaceItem adds to each item are left as
   * they are.
   */
  public void clearCartLevelBlocklistedTaxes() {
    blocklistedTaxes.clear();
  }

  /**
   * The live set, in insertion order; getFeatureDetails sends it as blocklisted_tax_ids.
   */
  public Set<String> getBlocklistedTaxes() {
    return blocklistedTaxes;
  }

  public List<Surcharge> getAllSurcharges() {
    return Orders.getAllSurcharges(this);
  }

  /**
   * Builds an OrderSnapshot with amounts calculated as if an uninteresting last item were absent.
   * For a cart [A, B] where B is not interesting, B is popped, the adjuster is rebuilt over [A]
   * and the snapshot taken, then B is pushed back. Popping and pushing both go through removeItem
   * and pushItem, so one-item discounts are reapplied each time, and pushItem strips
   * merchant-deleted taxes from B on the way back in.
   */
  public OrderSnapshot snapshot() {
    // With more than one item, calculate without an uninteresting top item, then put it back.
    CartItem interestingItem = null;
    if (cart.itemsView().size() > 1) {
      interestingItem = popUninterestingItem();
    }
    if (interestingItem != null) {
      // Without dropping the cached adjuster, the calculation would still include the popped item.
      invalidate();
    }
    // When the adjuster was just rebuilt it has already calculated; when it was cached, this
    // recalculates it.
    getAdjuster().calculate();
    OrderSnapshot orderSnapshot = new OrderSnapshot(this);
    if (interestingItem != null) {
      pushItem(interestingItem);
      // Invalidating again makes later amount queries include the restored item. It also gives the
      // order a new client id.
      invalidate();
    }
    return orderSnapshot;
  }

  /**
   * Pops the top cart item if it's not interesting.
   *
   * @return the popped cart item, or null
   */
  public CartItem popUninterestingItem() {
    if (cart.itemsView().isEmpty()) {
      return null;
    }

    if (!peekItem().isInteresting()) {
      return popItem();
    } else {
      return null;
    }
  }

  /**
   * Peeks the top cart item if it's not interesting.
   *
   * @return current top cart item, or null
   */
  public CartItem peekUninterestingItem() {
    if (cart.itemsView().isEmpty()) {
      return null;
    }

    if (!peekItem().isInteresting()) {
      return peekItem();
    } else {
      return null;
    }
  }

  /**
   * Calling it again replaces the relay and the sensitive values, so earlier subscribers and any
   * stored card are no longer tied to this order.
   */
  public void init() {
    for (Tax tax : availableTaxes) {
      availableTaxesById.put(tax.id, tax);
    }
    this.onCustomerChanged = PublishRelay.create();
    this.sensitiveValues = new SensitiveValues();
    invalidate();
  }

  /**
   * Invalidates the current calculation and assigns a new client id and timestamp.
   */
  public void invalidate() {
    // A fresh random UUID on every call, so orderIdentifier() changes with each invalidation.
    sensitiveValues.uniqueClientId = UUID.randomUUID().toString();
    sensitiveValues.iso8601TimeStamp = Times.nowAsIso8601();
    // Nothing is recalculated here; getAdjuster() rebuilds on its next call.
    adjuster = null;
  }

  public void setTimestampForReprint(Date date) {
    timestampForReprint = date;
  }

  /**
   * Throws through nonNull when setTimestampForReprint has not been called.
   */
  public Date requireTimestampForReprint() {
    return nonNull(timestampForReprint, "timestampForReprint");
  }

  /**
   * Returns the adjuster that calculates the order's amounts, building and calculating it first
   * if it doesn't exist.
   */
  protected Adjuster getAdjuster() {
    if (adjuster == null) {
      // First time through, or something invalidated us. In either case rebuild
      // adjuster.
      adjuster = new TaxAndDiscountAdjuster(cart.notVoidedItemsView(),
          new ArrayList<>(getActiveSurcharges()), roundingType);
      adjuster.calculate();
    }

    return adjuster;
  }

  /**
   * The amounts collected for the item, per adjustment id.
   */
  public Map<String, Long> getAdjustmentAmountsByIdForItem(CartItem item) {
    // Keyed by adjustment id, with the amounts as the adjuster reports them for that item.
    return getAdjustedItemFor(item).getTotalCollectedPerAdjustment();
  }

  private List<Surcharge> getActiveSurcharges() {
    return Orders.getAllNonVoidedSurcharges(this);
  }

  /**
   * A new Cart is built from the builder on each call, so callers see the items as of that moment.
   */
  public com.squareup.checkout.Cart getCart() {
    return cart.build();
  }

  public boolean isEmpty() {
    return cart.isEmpty();
  }

  public CurrencyCode getCurrencyCode() {
    return cart.getCurrencyCode();
  }

  public String getEmployeeToken() {
    return employeeToken;
  }

  public void setEmployeeToken(String token) {
    employeeToken = token;
  }

  public String getEmployeeFirstName() {
    return employeeFirstName;
  }

  public void setEmployeeFirstName(String firstName) {
    employeeFirstName = firstName;
  }

  public String getEmployeeLastName() {
    return employeeLastName;
  }

  public void setEmployeeLastName(String lastName) {
    employeeLastName = lastName;
  }

  public String getTicketId() {
    // Null when the order has no ticket; otherwise the ticket's client id, which split events
    // record.
    return ticketIdPair == null ? null : ticketIdPair.client_id;
  }

  /** @see #getTicketId() */
  public IdPair getTicketIdPair() {
    return ticketIdPair;
  }

  public boolean hasTicket() {
    return ticketIdPair != null;
  }

  void setInvoiceDetails(Cart.FeatureDetails.Invoice invoiceDetails) {
    this.invoiceFeatureDetails = invoiceDetails;
  }

  public boolean hasInvoice() {
    return invoiceFeatureDetails != null;
  }

  /** The server id of the order's invoice, or null when it has none. */
  public String getInvoiceId() {
    // requireInvoiceId reads invoice_id_pair from the details, so that pair must be set whenever
    // invoice details are.
    return hasInvoice() ? requireInvoiceId() : null;
  }

  String requireInvoiceId() {
    return invoiceFeatureDetails.invoice_id_pair.server_id;
  }

  public Cart.FeatureDetails.AppointmentsDetails getAppointmentDetails() {
    return appointmentsDetails;
  }

  void setAppointmentDetails(Cart.FeatureDetails.AppointmentsDetails appointmentsDetails) {
    this.appointmentsDetails = appointmentsDetails;
  }

  public boolean hasAppointment() {
    return appointmentsDetails != null;
  }

  public Cart.FeatureDetails.OrderDetails getOrderDetails() {
    return orderDetails;
  }

  void setOrderDetails(Cart.FeatureDetails.OrderDetails orderDetails) {
    this.orderDetails = orderDetails;
  }

  public boolean hasDiningOption() {
    return diningOption != null;
  }

  /** The dining option for this order, if it has one. */
  public DiningOption getDiningOption() {
    return diningOption;
  }

  public String getDiningOptionName() {
    return diningOption == null ? null : diningOption.getName();
  }

  /**
   * Sets the dining option of the order.
   *
   * @param newDiningOption The new dining option.
   * @param updateTaxes Whether to update the taxes of items that have no dining option of their
   *     own, based on the available tax rules.
   */
  public void setDiningOption(DiningOption newDiningOption, boolean updateTaxes) {
    if (updateTaxes) {
      // Update the tax of every item that doesn't have its own dining option.

      List<OrderTaxRule> taxRules = getAvailableTaxRules();
      // Returning early avoids recomputing taxes that cannot change; equals is called on the new
      // option, so it must be non-null on this path.
      if (taxRules.isEmpty() || newDiningOption.equals(diningOption)) {
        this.diningOption = newDiningOption;
        return;
      }

      List<CartItem> items = getItems();
      boolean invalidate = false;
      for (int i = 0; i < items.size(); i++) {
        CartItem item = items.get(i);
        // An item with its own dining option keeps the taxes that option gave it, and gift cards
        // are never retaxed here.
        if (item.hasDiningOption() || item.isGiftCard()) {
          continue;
        }
        item = updateTaxesUpon(item, taxRules, newDiningOption).build();
        // replaceItem keeps the same idPair, so it also blocklists merchant-edited taxes and
        // reapplies one-item discounts after each replacement.
        replaceItem(i, item);
        invalidate = true;
      }
      this.diningOption = newDiningOption;

      if (invalidate) {
        invalidate();
      }
    } else {
      this.diningOption = newDiningOption;
      invalidate();
    }
  }

  public void setDiningOption(DiningOption newDiningOption) {
    setDiningOption(newDiningOption, true);
  }

  public List<Tax> getAvailableTaxesAsList() {
    return availableTaxes;
  }

  public Map<String, Tax> getAvailableTaxes() {
    // The id index that init() built from availableTaxes; copyWithTaxes resolves tax ids through
    // it.
    return availableTaxesById;
  }

  /**
   * Adds the specified Tax adjustments to the list of blocklisted taxes. Then deletes all taxes from
   * all cart items and surcharges that have an id in the adjustments map.
   *
   * Returns whether any tax was removed.
   */
  public boolean removeTaxesFromAllItemsAndSurcharges(Map<String, Adjustment> adjustments) {
    // The ids are blocklisted first, whether or not any item or surcharge carries them.
    blocklistedTaxes.addAll(adjustments.keySet());

    // Both removals run before the results are combined, so surcharges are processed even when
    // items changed.
    boolean taxesRemovedFromItems = removeTaxesFromAllItems(adjustments);
    boolean taxesRemovedFromSurcharges = removeTaxesFromAllSurcharges(adjustments);

    return taxesRemovedFromItems || taxesRemovedFromSurcharges;
  }

  /**
   * For each item carrying a tax whose id is in the map, removes it, marks it merchant-edited,
   * records it in deletedTaxesById and appends the item's client id to deletedTaxItems. For a tax
   * T on items a and b, deletedTaxItems ends as T mapped to [a, b]. Changed items are swapped in
   * with replaceItem; returns whether any item changed.
   */
  private boolean removeTaxesFromAllItems(Map<String, Adjustment> adjustments) {
    boolean changed = false;
    for (CartItem item : getItems()) {
      Map<String, Tax> newTaxes = new LinkedHashMap<>(item.appliedTaxes);
      Set<String> newEditedTaxIds = new LinkedHashSet<>(item.merchantEditedTaxIds);
      for (Tax tax : item.appliedTaxes.values()) {
        if (adjustments.containsKey(tax.id)) {
          newTaxes.remove(tax.id);
          // Marking the tax as merchant-edited makes replaceItem add it to the item's own
          // blocklistedTaxes.
          newEditedTaxIds.add(tax.id);
          deletedTaxesById.put(tax.id, tax);
          // The list is created on first use and stored back; removing the same tax again appends
          // the item id again.
          List<String> associatedItems = deletedTaxItems.get(tax.id);
          if (associatedItems == null) {
            associatedItems = new ArrayList<>();
          }
          associatedItems.add(item.idPair.client_id);
          deletedTaxItems.put(tax.id, associatedItems);
        }
      }

      if (!newTaxes.equals(item.appliedTaxes)) {
        changed = true;
        CartItem newItem = item.buildUpon().appliedTaxes(newTaxes).merchantEditedTaxIds(newEditedTaxIds).build();
        // The item is located by client id because the loop walks the items view; replacing by
        // index changes no positions.
        replaceItem(getItemIndex(item.idPair.client_id), newItem);
      }
    }
    return changed;
  }

  /**
   * Same as removeTaxesFromAllItems for surcharges, recording surcharge ids in
   * deletedTaxSurcharges. Putting a new value under an existing key is not a structural change for
   * the HashMap or LinkedHashMap kinds, so the values() iteration stays valid.
   */
  private boolean removeTaxesFromAllSurcharges(Map<String, Adjustment> adjustments) {
    boolean changed = false;
    for (Surcharge surcharge : surcharges.values()) {
      Map<String, com.squareup.calc.order.Adjustment> newTaxes =
          new LinkedHashMap<>(surcharge.appliedTaxes());
      for (com.squareup.calc.order.Adjustment tax : surcharge.appliedTaxes().values()) {
        String taxId = tax.id();
        if (adjustments.containsKey(taxId)) {
          newTaxes.remove(taxId);
          // The cast relies on every surcharge tax being a Tax instance.
          deletedTaxesById.put(taxId, (Tax) tax);
          List<String> associatedSurcharges = deletedTaxSurcharges.get(taxId);
          if (associatedSurcharges == null) {
            associatedSurcharges = new ArrayList<>();
          }
          associatedSurcharges.add(surcharge.id());
          deletedTaxSurcharges.put(taxId, associatedSurcharges);
        }
      }

      if (!newTaxes.equals(surcharge.appliedTaxes())) {
        changed = true;
        // withoutTaxes receives every id from the map, not only the ones this surcharge had.
        Surcharge newSurcharge = surcharge.withoutTaxes(adjustments.keySet());
        surcharges.put(surcharge.id(), newSurcharge);
      }
    }
    return changed;
  }

  /**
   * Reapplies the {@link Tax} with the given id to all the items and surcharges that previously had
   * the tax applied to them.
   *
   * Note: This method disregards the tax blocklist - It's possible that the tax with the given id will
   * be reapplied by the pricing engine to cart items and surcharges.
   */
  public void reapplyTaxToItemsAndSurcharges(String taxId) {
    List<String> itemsWithTax = deletedTaxItems.get(taxId);
    Tax deletedTax = getAvailableTaxes(taxId);
    for (CartItem item : getItems()) {
      if (itemsWithTax != null && itemsWithTax.contains(item.idPair.client_id)) {
        Map<String, Tax> newTaxes = new LinkedHashMap<>(item.appliedTaxes);
        checkState(!newTaxes.containsKey(taxId));
        newTaxes.put(taxId, deletedTax);
        // replaceItem also drops taxId from deletedTaxesById here, because the replacement now has
        // it applied.
        replaceItem(getItemIndex(item.idPair.client_id),
            item.buildUpon().appliedTaxes(newTaxes).build());
      }
    }

    List<String> surchargesWithTax = deletedTaxSurcharges.get(taxId);
    for (Surcharge surcharge : surcharges.values()) {
      if (surchargesWithTax != null && surchargesWithTax.contains(surcharge.id())) {
        Map<String, com.squareup.calc.order.Adjustment> newTaxes =
            new LinkedHashMap<>(surcharge.appliedTaxes());
        checkState(!newTaxes.containsKey(taxId));
        newTaxes.put(taxId, deletedTax);
        Surcharge newSurcharge = surcharge.withReappliedTax(taxId);
        surcharges.put(surcharge.id(), newSurcharge);
      }
    }

    deletedTaxesById.remove(deletedTax.id);
    deletedTaxItems.remove(deletedTax.id);
    deletedTaxSurcharges.remove(deletedTax.id);
  }

  public ApplyTaxBlocksResult applyTaxBlocks(Map<ClientServerIds, List<TaxApplicationBlock>> ruleAmountsToApply) {
    // The tax blocks resolve their ids against both the available taxes and custom taxes, as
    // gathered by Orders.availableAndCustomTaxes.
    Map<String, Tax> availableAndCustomTaxes = Orders.availableAndCustomTaxes(this);
    return TaxBlockHelper.applyTaxBlocks(cart, ruleAmountsToApply, availableAndCustomTaxes, getTicketId());
  }

  /**
   * Removing the ids from deletedTaxesById first means pushItem no longer strips these taxes from
   * items added later. The items then get exactly the listed taxes.
   */
  public boolean applyManualTaxes(Map<IdPair, List<String>> taxIdsPerItem) {
    // When a merchant manually adds taxes, un-remove them from locally tracked merchant-deleted taxes.
    for (List<String> ids : taxIdsPerItem.values()) {
      for (String id : ids) {
        deletedTaxesById.remove(id);
      }
    }

    return applyTaxesToCartItems(taxIdsPerItem);
  }

  /**
   * Gives each item exactly the taxes listed under its IdPair, and an item missing from the map
   * loses all its taxes. Comparison is by set, so [B, A] against applied {A, B} leaves the item
   * untouched. Items are swapped in through the list iterator, bypassing replaceItem, so no
   * blocklist bookkeeping or one-item discount reapplication happens and nothing is invalidated.
   */
  private boolean applyTaxesToCartItems(Map<IdPair, List<String>> taxIdsPerItem) {
    boolean taxesChanged = false;
    ListIterator<CartItem> it = cart.itemsListIterator();
    while (it.hasNext()) {
      CartItem cartItem = it.next();
      Set<String> currentAppliedTaxIds = cartItem.appliedTaxes.keySet();
      Set<String> newTaxIds;
      if (taxIdsPerItem.containsKey(cartItem.idPair)) {
        newTaxIds = new LinkedHashSet<>(requireNonNull(taxIdsPerItem.get(cartItem.idPair)));
      } else {
        newTaxIds = new LinkedHashSet<>();
      }

      if (!currentAppliedTaxIds.equals(newTaxIds)) {
        taxesChanged = true;
        CartItem updatedItem = copyWithTaxes(cartItem, newTaxIds);
        it.set(updatedItem);
      }
    }
    return taxesChanged;
  }

  /**
   * Every item, voided or not, gets the union of all taxes applied on not-voided items plus the
   * custom taxes. The union is recomputed per item, after earlier items were updated. Returns true
   * exactly when the cart has at least one item.
   */
  public boolean applyCustomTaxesToCartItems(List<Tax> customTaxes) {
    boolean taxesChanged = false;
    ListIterator<CartItem> it = cart.itemsListIterator();
    while (it.hasNext()) {
      CartItem cartItem = it.next();
      CartItem updatedItem = copyWithTaxes(cartItem, customTaxes);
      it.set(updatedItem);
      taxesChanged = true;
    }
    return taxesChanged;
  }

  public Map<String, Tax> getDeletedTaxesById() {
    return deletedTaxesById;
  }

  public Map<String, List<String>> getDeletedTaxItems() {
    return deletedTaxItems;
  }

  public Map<String, List<String>> getDeletedTaxSurcharges() {
    return deletedTaxSurcharges;
  }

  public List<OrderTaxRule> getAvailableTaxRules() {
    return availableTaxRules;
  }

  public Map<String, Discount> getAddedCouponsAndCartScopeDiscounts() {
    // Returns a copy, so callers cannot change the order's discounts through it.
    return new HashMap<>(addedCouponsAndCartScopeDiscountsById);
  }

  public Map<String, Itemization.Event> getAddedCouponsAndCartScopeDiscountEvents() {
    return new HashMap<>(addedCouponsAndCartScopeDiscountEventsById);
  }

  public boolean hasSurcharge(String id) {
    // A surcharge flagged deleted counts as absent.
    Surcharge s = surcharges.get(id);
    return s != null && !s.isDeleted();
  }

  public void addSurcharge(Surcharge surcharge) {
    // Replaces any surcharge with the same id and does not invalidate.
    surcharges.put(surcharge.id(), surcharge);
  }

  public void removeSurcharge(String id) {
    removeSurcharge(id, true);
  }

  /**
   * A merchant deletion keeps the entry flagged deleted, so getSurcharges still returns it while
   * hasSurcharge reports false; otherwise the entry is dropped entirely. checkState fails when no
   * surcharge has the id.
   */
  public void removeSurcharge(String id, boolean deletedByMerchant) {
    Surcharge existing = surcharges.get(id);
    checkState(existing != null, "Attempting to remove a surcharge that isn't added");
    if (deletedByMerchant) {
      surcharges.put(id, existing.setDeleted());
    } else {
      surcharges.remove(id);
    }
  }

  public List<Surcharge> getSurcharges() {
    // Includes surcharges flagged deleted, in the map's iteration order.
    return Collections.unmodifiableList(new ArrayList<>(surcharges.values()));
  }

  public List<Surcharge.CustomSurcharge> getCustomSurcharges() {
    return Collections.unmodifiableList(customSurcharges);
  }

  public void setCustomSurcharges(List<Surcharge.CustomSurcharge> newCustomSurcharges) {
    // The list is cleared and refilled in place, so the same list object stays referenced.
    customSurcharges.clear();
    customSurcharges.addAll(newCustomSurcharges);
  }

  public Money getAllSurchargesAmount() {
    long totalForAllSurcharges = getAdjuster().getTotalCollectedForAllSurcharges();
    return MoneyBuilder.of(totalForAllSurcharges, cart.getCurrencyCode());
  }

  public Money getSurchargeBaseAmount(Surcharge surcharge) {
    // Null and deleted surcharges give zero, as does a surcharge the adjuster has no adjusted item
    // for.
    if (surcharge == null || surcharge.isDeleted()) {
      return MoneyBuilder.of(0L, cart.getCurrencyCode());
    }

    AdjustedItem adjustedItem = getAdjuster().getSurchargeAdjustedItemFor(surcharge);
    long surchargeBaseAmount = adjustedItem != null ? adjustedItem.getBaseAmount() : 0L;
    return MoneyBuilder.of(surchargeBaseAmount, cart.getCurrencyCode());
  }

  public Surcharge.AutoGratuity getAutoGratuity() {
    return Surcharge.getAutoGratuity(getAllSurcharges());
  }

  public Money getAutoGratuityAmount() {
    // The base amount of the auto gratuity, or zero when there is none, since
    // getSurchargeBaseAmount maps null to zero.
    return getSurchargeBaseAmount(getAutoGratuity());
  }

  public List<CartItem> getItems() {
    // The full items view, voided items included.
    return cart.itemsView();
  }

  /**
   * Linear search by client id; returns -1 when no item matches.
   */
  private int getItemIndex(String clientId) {
    int size = getItems().size();
    for (int i = 0; i < size; i++) {
      if (cart.itemsView().get(i).idPair.client_id.equals(clientId)) {
        return i;
      }
    }
    return -1;
  }

  private CartItem getItem(String clientId) {
    for (CartItem item : getItems()) {
      if (item.idPair.client_id.equals(clientId)) {
        return item;
      }
    }
    return null;
  }

  public ReturnCart getReturnCart() {
    return returnCart;
  }

  /** The items a bill request sends: those not voided. */
  public List<CartItem> getItemizationsForRequest() {
    // Voided items go into the void_itemization list instead, through buildVoidedItemizations.
    return getNotVoidedItems();
  }

  public List<OrderAdjustment> getAdjustmentsForRequest() {
    return getOrderAdjustments();
  }

  public List<CartItem> getVoidedItems() {
    return cart.voidedItemsView();
  }

  public List<CartItem> getNotVoidedItems() {
    return cart.notVoidedItemsView();
  }

  public List<CartItem> getDeletedItems() {
    return cart.deletedItemsView();
  }

  public List<CartItem> getNotVoidedLockedItems() {
    return getNotVoidedItemsByStatus(true);
  }

  public List<CartItem> getNotVoidedUnlockedItems() {
    return getNotVoidedItemsByStatus(false);
  }

  /**
   * Only interesting, not-voided items whose lockConfiguration equals the flag are kept; the
   * result cannot be modified.
   */
  private List<CartItem> getNotVoidedItemsByStatus(boolean isLocked) {
    List<CartItem> returnItems = new ArrayList<>();
    for (CartItem cartItem : cart.notVoidedItemsView()) {
      if (cartItem.isInteresting() && cartItem.lockConfiguration == isLocked) {
        returnItems.add(cartItem);
      }
    }
    return Collections.unmodifiableList(returnItems);
  }

  public CartItem removeItem(int itemIndex) {
    // Not remembered as deleted, and one-item discounts are reapplied.
    return removeItem(itemIndex, false, null, false);
  }

  public CartItem removeItem(int itemIndex, boolean rememberDeleted, Employee employee) {
    return removeItem(itemIndex, rememberDeleted, employee, false);
  }

  /**
   * Removes the item at the specified index with the option of skipping the reapplication of
   * discounts that can only be applied to one item.
   */
  public CartItem removeItem(int itemIndex, boolean rememberDeleted, Employee employee, boolean
      skipReapply) {
    CartItem toRemove = cart.itemsView().get(itemIndex);
    // The deletion is remembered only when the order has a ticket and the item's lockConfiguration
    // is set; with no ticket the flag is always cleared.
    rememberDeleted &= hasTicket() && toRemove.lockConfiguration;
    cart.removeItem(itemIndex, rememberDeleted, employee);

    if (!skipReapply) {
      // skipReapply lets a caller make several removals before one-item discounts move; without
      // reapplication a removed item's one-item coupon would not move to another item.
      reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    }
    return toRemove;
  }

  public CartItem removeItem(String clientId, boolean rememberDeleted, Employee employee, boolean
      skipReapply) {
    int index = getItemIndex(clientId);
    // Fails through checkState when no item has that client id.
    checkState(index != -1, "Cannot remove item with client id %s", clientId);
    return removeItem(index, rememberDeleted, employee, skipReapply);
  }

  /**
   * Puts the comped version in place first, then checks it, so a failed check leaves that
   * replacement in the cart. The comp discount is copied with item scope. Coupons on the item are
   * passed to the cart's comp, and the one-item ones are dropped from the added discounts so later
   * reapplication does not move them to another item.
   */
  public void compItem(int itemIndex, Employee employee, CatalogDiscount compDiscount, CartItem
      comped) {
    CartItem toComp = getItems().get(itemIndex);
    checkState(comped.idPair.equals(toComp.idPair), "Comped item must match item in cart.");
    cart.replaceItem(itemIndex, comped);

    checkState(!comped.isComped(), "Cannot comp an already comped item.");
    checkState(!comped.isVoided(), "Cannot comp a voided item.");
    checkState(compDiscount.isComp(), "Requires discount to be a COMP");

    Discount compAppliedDiscount = new Discount.Builder(compDiscount).scope(Discount.Scope.ITEMIZATION)
        .build();

    List<Discount> affectedCoupons = new ArrayList<>();

    // Collect the item's coupons; one-item coupons are no longer added to the order.
    for (Map.Entry<String, Discount> existingDiscount : comped.appliedDiscounts.entrySet()) {
      Discount discountToConsider = existingDiscount.getValue();
      if (discountToConsider.isCoupon()) {
        affectedCoupons.add(discountToConsider);
        if (discountToConsider.canOnlyBeAppliedToOneItem()) {
          addedCouponsAndCartScopeDiscountsById.remove(discountToConsider.id);
        }
      }
    }

    // Add the comp.
    cart.compItem(itemIndex, employee, compAppliedDiscount, affectedCoupons);
  }

  /**
   * The cart-scope coupons that are not one-item are handed over so the cart can put them back on
   * the uncomped item.
   */
  public void uncompItem(int itemIndex, Employee employee) {
    CartItem toUncomp = getItems().get(itemIndex);
    checkState(toUncomp.isComped(), "Cannot uncomp a not-comped item.");
    cart.uncompItem(itemIndex, employee, getAddedCartScopeCouponDiscounts());
  }

  /**
   * Voiding needs a ticket; no discount reapplication happens.
   */
  public CartItem voidItem(int itemIndex, Employee employee, String reason) {
    CartItem toVoid = getItems().get(itemIndex);
    checkState(!toVoid.isVoided(), "Cannot void an already voided item.");
    checkState(hasTicket(), "Cannot void an item unless it is in a Ticket.");
    cart.voidItem(itemIndex, employee, reason);
    return toVoid;
  }

  /**
   * An item of quantity 3 kept at 1 becomes two new items of 1 and 2 at the same index. The parent
   * gets the split event and is then removed and remembered as deleted, so getSplitParents can
   * link the children to it. cart methods are called directly, so one-item discounts are not
   * reapplied.
   */
  public void splitItem(int itemIndex, Employee employee, BigDecimal quantityToKeep) {
    SplitResult result = splitItemInPlace(getItems().get(itemIndex), employee, quantityToKeep);

    cart.replaceItem(itemIndex, result.parent);
    cart.removeItem(itemIndex, true, employee);
    cart.addItem(itemIndex, result.first);
    cart.addItem(itemIndex + 1, result.second);
  }

  /**
   * Same steps as splitItem, but the two new items are marked to prevent coalescing.
   */
  public void uncoalesceItem(int itemIndex, Employee employee, BigDecimal quantityToKeep) {
    SplitResult result = uncoalesceItemInPlace(getItems().get(itemIndex), employee, quantityToKeep);

    cart.replaceItem(itemIndex, result.parent);
    cart.removeItem(itemIndex, true, employee);
    cart.addItem(itemIndex, result.first);
    cart.addItem(itemIndex + 1, result.second);
  }

  /**
   * Builds a copy of the item with the given client id, with a newly generated idPair, no events
   * and no comp discounts.
   */
  public CartItem repeatItem(String targetId, Res res, CatalogModelCategoryFactory factory) {
    CartItem originalItem = getItem(targetId);
    checkState(originalItem != null, "Item cannot be null");

    Itemization oldStylePredecessor =
        originalItem.getItemizationProto(getAdjustedItemFor(originalItem), discountApplicationIdEnabled);
    // New id pair and no events.
    Itemization convertedFromPredecessor = oldStylePredecessor.newBuilder()
        .itemization_id_pair(new IdPair(null, UUID.randomUUID().toString()))
        .event(Collections.<Itemization.Event>emptyList())
        .build();

    // Drop comp discounts from the selected options.
    if (convertedFromPredecessor.configuration.selected_options != null) {
      List<DiscountLineItem> solventDiscounts = new ArrayList<>();
      for (DiscountLineItem discountLineItem :
          convertedFromPredecessor.configuration.selected_options.discount) {
        // Any discount whose catalog application method is COMP is left out, so the copy is never
        // comped.
        if (discountLineItem.write_only_backing_details.discount.application_method
            != com.squareup.api.items.Discount.ApplicationMethod.COMP) {
          solventDiscounts.add(discountLineItem);
        }
      }
      convertedFromPredecessor = convertedFromPredecessor.newBuilder()
          .configuration(convertedFromPredecessor.configuration.newBuilder()
              .selected_options(convertedFromPredecessor.configuration.selected_options.newBuilder()
                  .discount(solventDiscounts)
                  .build()).build()).build();
    }

    // Rebuilt with the order's seats and the same discount application id setting as the original.
    CartItem.Builder builder = new CartItem.Builder().fromCartItemization(convertedFromPredecessor,
        res, OrderVariationNames.INSTANCE, discountApplicationIdEnabled, seatingHandler.getAllSeats(), factory);

    return builder.itemName(originalItem.itemName)
        .variations(originalItem.variations)
        .modifierLists(originalItem.modifierLists)
        .selectedModifiers(originalItem.selectedModifiers)
        .selectedVariation(originalItem.selectedVariation)
        .build();
  }

  /**
   * The two items resulting from a split, and the parent item carrying the split event.
   */
  public static class SplitResult {
    /**
     * The new item keeping the requested quantity.
     */
    public CartItem first;
    /**
     * The new item with the rest of the quantity.
     */
    public CartItem second;
    /**
     * The original item with the split event added.
     */
    public CartItem parent;
  }

  /**
   * Returns the result of splitting this item
   */
  public SplitResult splitItemInPlace(CartItem item, Employee employee, BigDecimal quantityToKeep) {
    checkState(BigDecimals.greaterThan(quantityToKeep, 0L), "Cannot split zero quantity.");
    checkState(BigDecimals.lessThan(quantityToKeep, item.quantity),
        "Cannot split more than item's quantity.");

    SplitResult r = new SplitResult();
    r.first = splitItem(item, quantityToKeep);
    r.second = splitItem(item, item.quantity.subtract(quantityToKeep));
    r.parent = itemWithEvent(item,
        splitEvent(employee, r.first, r.second, getTicketId()));

    return r;
  }

  /**
   * Returns the result of uncoalescing this item
   */
  private SplitResult uncoalesceItemInPlace(CartItem item, Employee employee,
      BigDecimal quantityToKeep) {
    checkState(BigDecimals.greaterThan(quantityToKeep, 0L), "Cannot split zero quantity.");
    checkState(BigDecimals.lessThan(quantityToKeep, item.quantity),
        "Cannot split more than item's quantity.");

    SplitResult r = new SplitResult();
    r.first = uncoalesceItem(item, quantityToKeep);
    r.second = uncoalesceItem(item, item.quantity.subtract(quantityToKeep));
    r.parent = itemWithEvent(item,
        splitEvent(employee, r.first, r.second, getTicketId()));

    return r;
  }

  /**
   * When the replacement has the old item's idPair, any discount the old item had and the
   * replacement lacks goes into the replacement's own blacklist: old {D1, D2} and new {D2}
   * blacklist D1. Its merchant-edited taxes join its blocklist, and taxes it has applied stop
   * counting as deleted. These sets are changed on the replacement object itself. A different
   * idPair is a plain swap. One-item discounts are reapplied either way.
   */
  public Order replaceItem(int itemIndex, CartItem replacement) {
    CartItem old = cart.itemsView().get(itemIndex);
    if (old.idPair.equals(replacement.idPair)) {
      Set<String> blacklistedIds = new HashSet<>(old.appliedDiscounts().keySet());
      blacklistedIds.removeAll(replacement.appliedDiscounts.keySet());
      replacement.blacklistedDiscounts.addAll(blacklistedIds);
      // If a merchant unapplied a tax when choosing to edit taxes, make sure the pricing engine
      // knows not to re-apply it.
      replacement.blocklistedTaxes.addAll(replacement.merchantEditedTaxIds);
      deletedTaxesById.keySet().removeAll(replacement.appliedTaxes.keySet());
    }
    cart.replaceItem(itemIndex, replacement);
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    return this;
  }

  public Order replaceItem(int itemIndex,
      Function1<CartItem.Builder, CartItem.Builder> replacement) {
    // This form skips the discount blacklist and tax blocklist bookkeeping, but still reapplies
    // one-item discounts.
    cart.replaceItem(itemIndex, replacement);
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    return this;
  }

  public void replaceDeletedItems(CartItem.Transform transform) {
    cart.replaceDeletedItems(transform);
  }

  public void setReturnCart(ReturnCart returnCart) {
    this.returnCart = returnCart;
  }

  public boolean hasReturn() {
    return returnCart != null;
  }

  public int getReturnItemCount() {
    // Zero when there is no return.
    return hasReturn() ? returnCart.getReturnItems().size() : 0;
  }

  public SensitiveValues getSensitiveValues() {
    return sensitiveValues;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * The order total minus the total return amount, if any.
   */
  public Money getAmountDue() {
    return MoneyBuilder.of(getAmountDueLong(), cart.getCurrencyCode());
  }

  public void markBillPrinted(Date printedAt) {
    billPrintState = new Cart.FeatureDetails.BillPrintState.Builder()
        .write_only_printed(true)
        .write_only_client_printed_at(new ISO8601Date(Times.asIso8601(printedAt)))
        .build();
  }

  protected long getAmountDueLong() {
    // Without a return nothing is subtracted, so the amount due equals the adjuster's total.
    long returnTotalCollected = hasReturn() ? getReturnCart().getTotalReturnAmount().amount : 0;
    return getAdjuster().getTotal() - returnTotalCollected;
  }

  public Money getSubtotal() {
    return MoneyBuilder.of(getAdjuster().getSubtotal(), cart.getCurrencyCode());
  }

  /**
   * Adds and removes pricing engine discounts on the item so they match the desired ones.
   */
  private static CartItem applyDiscountDelta(CartItem sparseItem,
      Map<String, Discount.Scope> desiredDiscounts,
      Map<String, CatalogDiscount> catalogForEngineDiscounts,
      ApplyAutomaticDiscountsResult.Builder result,
      boolean discountApplicationIdEnabled) {
    CartItem.Builder changes = sparseItem.buildUpon();
    boolean changed = false;
    for (String discountId : sparseItem.pricingRuleAppliedDiscounts) {
      if (!desiredDiscounts.keySet().contains(discountId)) {
        result.incrementRemoved();
        changes.removeAppliedDiscount(discountId);
        changed = true;
      }
    }
    for (String discountId : desiredDiscounts.keySet()) {
      if (!sparseItem.pricingRuleAppliedDiscounts.contains(discountId)) {
        result.incrementAdded();
        changes.addPricingEngineAppliedDiscount(Discounts.toAppliedDiscount(
            requireNonNull(catalogForEngineDiscounts.get(discountId)),
            desiredDiscounts.get(discountId),
            discountApplicationIdEnabled));
        changed = true;
      }
    }
    return changed ? changes.build() : sparseItem;
  }

  /**
   * Walks every item once. Whole-cart blocks give item-scope discounts to each item they do not
   * exclude; item blocks add per-quantity discounts and split the item when a block covers less
   * than its quantity. For an item of 5 with blocks of 2 (D1) and 2 (D2), the last block ends at
   * 4, so the result is 2 with D1, 2 with D2 and a remainder of 1 with only whole-cart discounts.
   * Finally one-item discounts are reapplied and the adjuster calculated.
   */
  public ApplyAutomaticDiscountsResult applyDiscountResult(DiscountResult discountResult) {
    Map<String, CatalogDiscount> catalogForEngineDiscounts =
        discountResult.getCatalogDiscounts();
    Map<ClientServerIds, List<ApplicationBlock>> itemizationBlocks =
        discountResult.getBlocks();
    List<ApplicationWholeBlock> cartApplicationBlocks = discountResult.getWholeBlocks();
    boolean discountApplicationIdEnabled = discountResult.getDiscountApplicationIdEnabled();

    ApplyAutomaticDiscountsResult.Builder result = new ApplyAutomaticDiscountsResult.Builder();

    ListIterator<CartItem> itemIterator = cart.itemsListIterator();
    while (itemIterator.hasNext()) {
      CartItem sparseItem = itemIterator.next();
      ClientServerIds sparseIds =
          new ClientServerIds(sparseItem.idPair.client_id, sparseItem.idPair.server_id);

      Map<String, Discount.Scope> desiredDiscounts = new HashMap<>();
      for (ApplicationWholeBlock cartWholeBlock : cartApplicationBlocks) {
        if (cartWholeBlock.getExclusions().contains(sparseIds)) {
          continue;
        }
        // Whole-cart discounts are desired at item scope; a block discount with the same id
        // overwrites this with per-quantity scope.
        desiredDiscounts.put(cartWholeBlock.getDiscountId(), Discount.Scope.ITEMIZATION);
      }
      List<ApplicationBlock> itemBlocks = itemizationBlocks.get(sparseIds);

      // No blocks for this item: only the whole-cart discounts apply.
      if (!itemizationBlocks.containsKey(sparseIds)) {
        CartItem modified =
            applyDiscountDelta(sparseItem, desiredDiscounts, catalogForEngineDiscounts, result,
                discountApplicationIdEnabled);
        itemIterator.set(modified);
        continue;
      }

      // In the event of a partial block list, we may have to split.
      if (itemBlocks == null || itemBlocks.isEmpty()) {
        // A key present with a null or empty list breaks the offset and quantity arithmetic below,
        // so it is rejected.
        throw new IllegalStateException("blocks cannot be empty if present for an itemization");
      }
      boolean remainderNecessary = false;
      ApplicationBlock finalBlock = itemBlocks.get(itemBlocks.size() - 1);
      // The last block's offset plus quantity below the item's quantity means part of the item is
      // covered by no block, so a remainder keeps only the whole-cart discounts.
      if (finalBlock.getQuantity().add(finalBlock.getOffset())
          .compareTo(sparseItem.quantity()) < 0) {
        remainderNecessary = true;
      }

      // Apply each block's discounts, splitting off the block's quantity when the item is larger.
      for (ApplicationBlock itemBlock : itemBlocks) {
        Map<String, Discount.Scope> modifiedDesired = new HashMap<>(desiredDiscounts);
        // Set the desired discounts for this block
        for (String discountId : itemBlock.getDiscountIds()) {
          modifiedDesired.put(discountId, Discount.Scope.ITEMIZATION_PER_QUANTITY);
        }

        // A block covering all of what is left gets its discounts on the item as it is, without
        // splitting.
        if (sparseItem.quantity().compareTo(itemBlock.getQuantity()) > 0) {
          SplitResult splitResult = splitItemInPlace(sparseItem, null, itemBlock.getQuantity());

          CartItem updatedItem =
              applyDiscountDelta(splitResult.first, modifiedDesired, catalogForEngineDiscounts,
                  result, discountApplicationIdEnabled);
          result.incrementSplit();
          // The new item is reported against the original client id so callers can map the old
          // item to its pieces.
          result.addReplacement(sparseIds.getClientId(), updatedItem);

          itemIterator.set(updatedItem);
          itemIterator.add(splitResult.second);
          // The parent with its split event is remembered as deleted so getSplitParents can later
          // link the pieces for coalescing.
          cart.rememberDeletedItem(splitResult.parent, null);

          // Step onto the remainder so the next block applies to it.
          itemIterator.previous();
          sparseItem = itemIterator.next();
        } else {
          CartItem modified =
              applyDiscountDelta(sparseItem, modifiedDesired, catalogForEngineDiscounts, result,
                  discountApplicationIdEnabled);
          itemIterator.set(modified);
        }
      }

      if (remainderNecessary) {
        CartItem modified =
            applyDiscountDelta(sparseItem, desiredDiscounts, catalogForEngineDiscounts, result,
                discountApplicationIdEnabled);
        itemIterator.set(modified);
        // The remainder is also reported against the original client id.
        result.addReplacement(sparseIds.getClientId(), modified);
      }
    }
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    getAdjuster().calculate();
    return result.build();
  }

  // Maps the client id of each split child to the client id of its deleted parent.
  private Map<String, String> getSplitParents() {
    Map<String, String> splitParents = new TreeMap<>();
    for (CartItem deleted : getDeletedItems()) {
      for (Itemization.Event e : deleted.events) {
        if (e.event_type == Itemization.Event.EventType.SPLIT) {
          for (Itemization.Event.SplitEventDetails.ChildItemization lid
              : e.split_event_details.child_itemization) {
            splitParents.put(lid.child_itemization_id_pair.client_id, deleted.idPair.client_id);
          }
        }
      }
    }
    return splitParents;
  }

  /**
   * Follows each id up to its oldest known ancestor and compares the two roots. With parent P
   * split into a and b, and a split into c and d, c goes to a then P, b goes to P, so they share
   * an ancestor. An id with no parent is its own root.
   */
  private boolean hasSharedAncestor(Map<String, String> splitParents, String one, String two) {
    while (splitParents.containsKey(one)) {
      one = splitParents.get(one);
    }
    while (splitParents.containsKey(two)) {
      two = splitParents.get(two);
    }
    return one.equals(two);
  }

  // one should be the lower index by one.
  private void mergeItems(int one, int two) {
    CartItem a = getItems().get(one);
    CartItem b = getItems().get(two);
    BigDecimal quantity = a.quantity.add(b.quantity);

    // In a ticket, remember saved items as deleted.
    boolean deleteA = hasTicket() && a.lockConfiguration;
    if (deleteA) {
      cart.rememberDeletedItem(a, null);
    }
    boolean deleteB = hasTicket() && b.lockConfiguration;
    if (deleteB) {
      cart.rememberDeletedItem(b, null);
    }
    replaceItem(one, splitItem(a, quantity));
    removeItem(two);
  }

  // Merges adjacent items that were split from the same ancestor and can be coalesced.
  public void coalesceAdjacentSplitItems() {
    Map<String, String> splitParents = getSplitParents();

    int i = getItems().size() - 2;
    while (i >= 0) {
      CartItem first = getItems().get(i);
      CartItem second = getItems().get(i + 1);
      if (hasSharedAncestor(splitParents, first.idPair.client_id, second.idPair.client_id)
          && first.canCoalesce(second)) {
        mergeItems(i, i + 1);
        // The merged item descends from the first item.
        splitParents.put(getItems().get(i).idPair.client_id, first.idPair.client_id);
      }

      i--;
    }
  }

  /**
   * Merges the newest items, as long as they are both unsaved and can be coalesced.
   */
  public void coalesceNewestUnsavedItems() {
    int i = getItems().size() - 2;
    while (i >= 0) {
      CartItem first = getItems().get(i);
      CartItem second = getItems().get(i + 1);

      if (first.lockConfiguration || second.lockConfiguration) {
        return;
      }

      if (first.canCoalesce(second)) {
        mergeItems(i, i + 1);
      } else {
        return;
      }

      i--;
    }
  }

  public void addDiscount(Discount discount) {
    addDiscount(discount, null);
  }

  /**
   * One-item discounts get item scope and all others cart scope; the discount is recorded in the
   * added map, replacing any with the same id, with its event when an employee is given. A
   * one-item discount goes to a single item picked by the matcher in use; any other goes onto
   * every item, except voided ones and, for coupons, comped ones. The order is not invalidated
   * here; addCoupon does that.
   */
  public void addDiscount(Discount discount, Employee employee) {
    Discount cartScoped =
        new Discount.Builder(discount).scope(discount.canOnlyBeAppliedToOneItem() ? Discount.Scope
            .ITEMIZATION
            : Discount.Scope.CART)
            .build();

    Itemization.Event event = null;
    if (employee != null) {
      event = discountAddEvent(employee, discount.id());
    }
    addedCouponsAndCartScopeDiscountsById.put(cartScoped.id, cartScoped);
    if (event != null) {
      addedCouponsAndCartScopeDiscountEventsById.put(cartScoped.id(), event);
    }

    if (cartScoped.canOnlyBeAppliedToOneItem()) {
      if (discountApplicationIdEnabled) {
        GreedyItemBasedCouponMatcher.applyItemBasedCouponGreedily(cartScoped, this, cart, employee);
      } else {
        OnlyOneItemDiscountMatcher itemMatcher = new OnlyOneItemDiscountMatcher(cartScoped);
        cart.scanItems(itemMatcher);
        itemMatcher.apply(this, cart, employee);
      }
    } else {
      final Itemization.Event finalEvent = event;
      cart.replaceItems(item -> {
        // Skip voided items, and comped items when the discount is a coupon.
        if (item.isVoided() || (discount.isCoupon() && item.isComped())) {
          return item;
        }
        CartItem.Builder callbackChanges =
            item.buildUpon().addAppliedDiscount(cartScoped);
        if (finalEvent != null) {
          callbackChanges.addEvent(finalEvent);
        }
        return callbackChanges.build();
      });
    }
  }

  public boolean manuallyRemoveDiscountFromAllItems(String discountId) {
    return manuallyRemoveDiscountFromAllItems(discountId, null);
  }

  /** @return whether anything changed */
  public boolean manuallyRemoveDiscountFromAllItems(String discountId, Employee employee) {
    // Manual removal blacklists the discount so the pricing engine does not apply it again.
    return removeDiscountFromAllItemsInternal(discountId, true, employee);
  }

  public boolean pricingEngineRemoveDiscountFromAllItems(String discountId) {
    // Removal by the pricing engine does not blacklist, so the engine may apply the discount again
    // later.
    return removeDiscountFromAllItemsInternal(discountId, false, null);
  }

  /**
   * Removes the added discounts that were not recalled from a ticket, from the order and its items.
   *
   * @return whether any item changed
   */
  public boolean removeNonRecalledFromTicketDiscounts() {
    Set<String> discountIdsToRemove = new HashSet<>();
    Iterator<Map.Entry<String, Discount>> carts = addedCouponsAndCartScopeDiscountsById.entrySet()
        .iterator();
    while (carts.hasNext()) {
      Discount discount = carts.next().getValue();
      if (!discount.recalledFromTicket) {
        carts.remove();
        addedCouponsAndCartScopeDiscountEventsById.remove(discount.id());
        discountIdsToRemove.add(discount.id);
      }
    }

    AtomicBoolean changed = new AtomicBoolean(false);
    cart.replaceItems(item -> {
      CartItem.Builder builder = null;
      for (String discountId : discountIdsToRemove) {
        Discount discount = item.appliedDiscounts.get(discountId);
        if (discount != null && !discount.recalledFromTicket) {
          if (builder == null) {
            builder = item.buildUpon();
          }
          builder.removeAppliedDiscount(discountId);
          changed.set(true);
        }
      }
      return (builder != null) ? builder.build() : item;
    });

    return changed.get();
  }

  /**
   * The item's base amount plus the amounts collected for its item-scope discounts.
   */
  public long getItemizationAmountAfterDiscountsApplied(CartItem item) {
    Map<String, Long> amounts = getAdjustmentAmountsByIdForItem(item);
    long total = item.baseAmount();
    for (Discount discountFromItem : item.appliedDiscounts().values()) {
      if (amounts.containsKey(discountFromItem.id)) {
        if (discountFromItem.getScope().atItemScope) {
          total += amounts.get(discountFromItem.id);
        }
      }
    }
    return total;
  }

  /**
   * Adds a coupon to this order.
   *
   * @param coupon an instance of {@link Coupon}.
   */
  public void addCoupon(Coupon coupon, boolean discountScopedToItem) {
    Discount discount = new Discount.Builder(coupon, discountScopedToItem).build();
    if (addedCouponsAndCartScopeDiscountsById.containsKey(discount.id)) {
      throw new IllegalArgumentException("Coupon already added to order: " + discount);
    }
    if (discount.getCouponToken() == null) {
      throw new IllegalArgumentException("Coupon does not have a coupon token: "
          + discount);
    }
    Order.this.addDiscount(discount);
    invalidate();
  }

  public boolean hasExactlyOneNonCompDiscount() {
    return hasExactlyOneDiscount(false);
  }

  public boolean hasExactlyOneDiscount() {
    return hasExactlyOneDiscount(true);
  }

  /**
   * Counts distinct ids across the added discounts and the discounts on not-voided items: added
   * {C} plus D on an item makes two, so false. No discounts at all also gives false. Without
   * comps, comped items are skipped entirely, including their other discounts.
   */
  private boolean hasExactlyOneDiscount(boolean allowComps) {
    // If there's more than one added discount, the count must be >1.
    if (addedCouponsAndCartScopeDiscountsById.size() > 1) {
      return false;
    }
    Set<String> observedIds = new HashSet<>(addedCouponsAndCartScopeDiscountsById.keySet());
    for (CartItem item : cart.notVoidedItemsView()) {
      if (!allowComps && item.isComped()) {
        continue;
      }
      for (Discount discount : item.appliedDiscounts.values()) {
        observedIds.add(discount.id);
        if (observedIds.size() > 1) {
          return false;
        }
      }
    }
    return observedIds.size() == 1;
  }

  /**
   * Added one-item discounts that no not-voided item currently carries.
   */
  public List<Discount> getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem() {
    List<Discount> unappliedDiscounts = new ArrayList<>();
    for (Discount discount : addedCouponsAndCartScopeDiscountsById.values()) {
      if (discount.canOnlyBeAppliedToOneItem()) {
        boolean applied = false;
        for (CartItem item : cart.notVoidedItemsView()) {
          if (item.appliedDiscounts().containsKey(discount.id)) {
            applied = true;
            break;
          }
        }
        if (!applied) {
          unappliedDiscounts.add(discount);
        }
      }
    }
    return unappliedDiscounts;
  }

  public boolean hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem() {
    return !getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem().isEmpty();
  }

  public boolean hasDiscounts() {
    return hasDiscounts(true);
  }

  public boolean hasNonCompDiscounts() {
    return hasDiscounts(false);
  }

  /**
   * Without comps, a comped item counts only when it has more than one discount, leaving the comp
   * itself out.
   */
  private boolean hasDiscounts(boolean allowComps) {
    // If there's any discounts in the cart-list, the answer is yes.
    if (addedCouponsAndCartScopeDiscountsById.size() > 0) {
      return true;
    }
    // Look for item discounts, not counting the comp of a comped item unless comps are allowed.
    for (CartItem item : cart.notVoidedItemsView()) {
      int discountsSize = item.appliedDiscounts.size();
      if (allowComps && discountsSize > 0) {
        return true;
      } else {
        if (item.isComped() && discountsSize > 1) {
          return true;
        } else if (!item.isComped() && discountsSize > 0) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Any discount that is not an amount discount counts here.
   */
  public boolean hasPercentDiscounts(boolean allowComp) {
    for (CartItem item : cart.notVoidedItemsView()) {
      for (Discount discount : item.appliedDiscounts.values()) {
        if (!discount.isAmountDiscount() && (allowComp || !discount.isComp())) {
          return true;
        }
      }
    }

    return false;
  }

  public boolean hasPerItemDiscounts(boolean allowComp) {
    for (CartItem item : cart.notVoidedItemsView()) {
      for (Discount discount : item.appliedDiscounts.values()) {
        if (discount.canBeAppliedPerItem() && (allowComp || !discount.isComp())) {
          return true;
        }
      }
    }

    return false;
  }

  public boolean hasCompedItems() {
    for (CartItem item : cart.notVoidedItemsView()) {
      if (item.isComped()) {
        return true;
      }
    }

    return false;
  }

  public Map<String, Discount> getAllAppliedDiscountsInDisplayOrder() {
    return Collections.unmodifiableMap(Adjustment.sortToDisplayOrder(getAllAppliedDiscounts()));
  }

  /**
   * Discounts with the same id on several items appear once, with the last item's copy kept.
   */
  public Map<String, Discount> getAllAppliedDiscounts() {
    Map<String, Discount> map = new HashMap<>();
    for (CartItem item : cart.notVoidedItemsView()) {
      map.putAll(item.appliedDiscounts);
    }
    return map;
  }

  public Map<String, Tax> getAllAppliedTaxesInDisplayOrder() {
    return Collections.unmodifiableMap(Adjustment.sortToDisplayOrder(getAllAppliedTaxes()));
  }

  /**
   * Like getAllAppliedDiscounts, taxes are merged by id with the last item's copy kept.
   */
  public Map<String, Tax> getAllAppliedTaxes() {
    Map<String, Tax> map = new HashMap<>();
    for (CartItem item : cart.notVoidedItemsView()) {
      map.putAll(item.appliedTaxes);
    }
    return map;
  }

  /**
   * Each item appears at most once, even when several of its discounts match.
   */
  public List<CartItem> getItemsWithAppliedDiscount(String discountId) {
    List<CartItem> result = new ArrayList<>();
    for (CartItem item : cart.notVoidedItemsView()) {
      for (Discount discount : item.appliedDiscounts.values()) {
        if (discount.id.equals(discountId)) {
          result.add(item);
          break;
        }
      }
    }

    return Collections.unmodifiableList(result);
  }

  public String getDisplayName() {
    // The open ticket name wins when not blank; the order ticket name may be null.
    if (!Strings.isBlank(openTicketName)) {
      return openTicketName;
    } else {
      return orderTicketName;
    }
  }

  public String getOrderTicketName() {
    return orderTicketName;
  }

  public void setOrderTicketName(String ticketName) {
    orderTicketName = ticketName;
  }

  public String getOpenTicketName() {
    return openTicketName;
  }

  public void setOpenTicketName(String name) {
    this.openTicketName = name;
    // The kitchen printing name follows the open ticket name.
    setOrderTicketName(name);
  }

  public String getOpenTicketNote() {
    return openTicketNote;
  }

  public void setOpenTicketNote(String note) {
    this.openTicketNote = note;
  }

  public Cart.FeatureDetails.OpenTicket.PredefinedTicket getPredefinedTicket() {
    return predefinedTicket;
  }

  public void setPredefinedTicket(Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket) {
    this.predefinedTicket = predefinedTicket;
  }

  /**
   * A unit-priced item counts as one whatever its quantity, so 2 of a regular item plus a
   * unit-priced 1.5 gives 3. Voided items are included.
   */
  public BigDecimal getItemQuantities() {
    BigDecimal total = BigDecimal.ZERO;
    for (CartItem item : cart.itemsView()) {
      total = total.add(item.selectedVariation.isUnitPriced() ? BigDecimal.ONE : item.quantity);
    }
    return total;
  }

  /**
   * variationId must not be null; counted the same way as getItemQuantities.
   */
  public BigDecimal getVariationQuantity(final String variationId) {
    BigDecimal total = BigDecimal.ZERO;
    for (CartItem item : cart.itemsView()) {
      if (variationId.equals(item.selectedVariation.getIdOrNull())) {
        total = total.add(item.selectedVariation.isUnitPriced() ? BigDecimal.ONE : item.quantity);
      }
    }

    return total;
  }

  @Override
  public boolean hasCustomer() {
    // A summary without a customer id does not count as a customer.
    return customerSummary != null && customerSummary.customer_id != null;
  }

  public void setCustomer(HoldsCustomer from) {
    setCustomer(from.getCustomerContact(), from.getCustomerSummary(),
        from.getCustomerInstrumentDetails());
  }

  /**
   * When no summary is given but a contact is, or whenever instruments are present, the summary is
   * rebuilt from the contact and instruments, replacing the one passed in. If the fulfillment
   * recipient's address equals the previous customer's profile address, the order details are
   * updated for the new contact. The relay always emits at the end.
   */
  @Override
  public void setCustomer(
      Contact customerContact,
      Cart.FeatureDetails.BuyerInfo customerSummary,
      List<Cart.FeatureDetails.InstrumentDetails> customerInstruments) {
    // The previous contact is read before the fields change so its address can be compared with
    // the recipient's.
    Contact before = this.getCustomerContact();
    this.customerContact = customerContact;
    this.customerSummary = customerSummary;
    this.customerInstruments = getInstrumentFromContactUnlessNull(customerContact, customerInstruments);

    boolean shouldCreateSummary = this.customerSummary == null && this.customerContact != null;
    boolean shouldPopulateCardProperties = this.customerInstruments != null;
    if (shouldCreateSummary || shouldPopulateCardProperties) {
      this.customerSummary = RolodexContactHelper.toBuyerInfo(
          this.customerContact, this.customerInstruments);
    }

    Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails fulfillmentCreationDetails =
        fulfillmentCreationDetails(orderDetails);
    if (customerContact != null && fulfillmentCreationDetails != null &&
        fulfillmentCreationDetails.recipient != null && fulfillmentCreationDetails.recipient.address != null
        && before != null && before.profile != null && before.profile.address != null) {

      Address recipientAddress = Address.fromConnectV2Address(fulfillmentCreationDetails.recipient.address);
      Address oldCustomerAddress = Address.fromGlobalAddress(before.profile.address);
      if (recipientAddress.equals(oldCustomerAddress)) {
        orderDetails = RolodexContactHelper.toUpdatedOrderDetails(customerContact, orderDetails);
      }
    }

    onCustomerChanged.accept(Unit.INSTANCE);
  }

  @Override
  public String getCustomerId() {
    return customerSummary != null ? customerSummary.customer_id : null;
  }

  @Override
  public Contact getCustomerContact() {
    return customerContact;
  }

  @Override
  public Cart.FeatureDetails.BuyerInfo getCustomerSummary() {
    return customerSummary;
  }

  @Override
  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails() {
    return customerInstruments;
  }

  @Override
  public Observable<Unit> onCustomerChanged() {
    // startWith makes every subscriber get one emission at once, before any setCustomer call.
    return onCustomerChanged.startWith(Unit.INSTANCE);
  }

  public boolean hasAtLeastOneUnitPricedItem() {
    for (CartItem item : getItems()) {
      if (item.selectedVariation.isUnitPriced()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasAtLeastOneModifier() {
    for (CartItem item : cart.itemsView()) {
      for (SortedMap<Integer, OrderModifier> itemModifiers : item.selectedModifiers.values()) {
        if (!itemModifiers.isEmpty()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Uninteresting items are ignored, and with no interesting item at all the answer is false.
   */
  public boolean hasDiscountAppliedToAllItems(String id) {
    boolean foundInteresting = false;
    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting()) {
        foundInteresting = true;
        if (!item.appliedDiscounts.containsKey(id)) {
          return false;
        }
      }
    }
    return foundInteresting;
  }

  /**
   * Whether the catalog discount may be applied at cart scope: not when it's applied to an item
   * as an item-scope amount discount, nor when it's already applied to all items.
   */
  public boolean catalogDiscountMayApplyAtCartScope(String catalogDiscountId) {
    // An empty cart always allows cart scope.
    if (cart.itemsView().isEmpty()) {
      return true;
    }
    for (CartItem item : cart.itemsView()) {
      Discount discount = Discounts.getCatalogId(item.appliedDiscounts, catalogDiscountId);
      if (discount != null && discount.getScope().atItemScope && discount.isAmountDiscount()) {
        return false;
      }
    }
    return !hasDiscountAppliedToAllItems(catalogDiscountId);
  }

  public boolean hasAvailableTaxes() {
    // An empty available tax list gives false at once, even when items carry taxes.
    if (availableTaxes.isEmpty()) {
      return false;
    }

    for (Tax tax : availableTaxes) {
      if (tax.enabled) {
        return true;
      }
    }

    // If no other reason to show Tax, then check for current Item-level Taxes.
    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting() && !item.appliedTaxes.isEmpty()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Same steps as hasAvailableTaxes, counting only taxes that are not inclusive.
   */
  public boolean hasAvailableNonInclusiveTaxes() {
    if (availableTaxes.isEmpty()) {
      return false;
    }

    for (Tax tax : availableTaxes) {
      if (tax.enabled && tax.inclusionType != Fee.InclusionType.INCLUSIVE) {
        return true;
      }
    }

    // If no other reason to show Tax, then check for current Item-level Taxes.
    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting() && !item.appliedTaxes.isEmpty()) {

        for (Tax tax : item.appliedTaxes.values()) {
          if (tax.inclusionType != Fee.InclusionType.INCLUSIVE) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Linear scan of the available tax list; null when no tax has the id.
   */
  public Tax getAvailableTaxes(String id) {
    for (Tax tax : availableTaxes) {
      if (tax.id.equals(id)) {
        return tax;
      }
    }
    return null;
  }

  public boolean allItemTaxesDisabled() {
    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting() && !item.appliedTaxes.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  public boolean requiresSynchronousAuthorization() {
    return hasGiftCardItem() || hasInvoice();
  }

  public boolean hasGiftCardItem() {
    for (CartItem item : cart.itemsView()) {
      if (item.isGiftCard()) {
        return true;
      }
    }
    return false;
  }

  /**
   * serverId must not be null; only gift card items are compared.
   */
  public boolean hasGiftCardItemWithServerId(String serverId) {
    for (CartItem item : cart.itemsView()) {
      if (item.isGiftCard() && serverId.equals(item.selectedVariation.getGiftCardDetails().gift_card_server_id)) {
        return true;
      }
    }
    return false;
  }

  /** @return total value of carted gift cards */
  public Money getGiftCardTotal() {
    Money result = MoneyBuilder.of(0L, cart.getCurrencyCode());
    for (CartItem item : cart.itemsView()) {
      if (item.isGiftCard()) {
        result = MoneyMath.sum(result, item.total());
      }
    }
    return result;
  }

  /** The calculated sum of all discounts in the cart, gathered as discount amounts */
  public long getAllDiscountsAmount() {
    return -getAdjuster().getTotalCollectedForAllDiscounts();
  }

  /** The calculated sum of all per-item discounts in the cart, gathered as discount amounts */
  public Money getNegativePerItemDiscountsAmount() {
    long total = 0;
    Adjuster adjuster = getAdjuster();
    for (com.squareup.calc.order.Adjustment adjustment : adjuster.getAppliedDiscounts().values()) {
      com.squareup.calc.order.Adjustment discount = adjustment;
      if (((Discount) discount).canBeAppliedPerItem()) {
        total += adjuster.getTotalCollectedForDiscount(discount);
      }
    }

    return MoneyBuilder.of(total, cart.getCurrencyCode());
  }

  /** The calculated sum of all discounts, plus sum of all comps, gathered as discount amounts */
  public Money getNegativeAllDiscounts() {
    return MoneyBuilder.of(-getAllDiscountsAmount(), cart.getCurrencyCode());
  }

  /** The calculated sum of all discounts minus comps, gathered as discount amounts */
  public Money getNegativeAllNonCompDiscounts() {
    Money totalAllDiscounts = getNegativeAllDiscounts();
    Money totalAllComps = getAllComps();
    return subtract(totalAllDiscounts, totalAllComps);
  }

  /**
   * The id must be among the adjuster's collected discounts; longValueExact throws
   * ArithmeticException for a fractional amount or one outside the long range.
   */
  public Money getCompAmountFromDiscount(String discountId) {
    Adjuster adjuster = getAdjuster();
    return MoneyBuilder.of(adjuster.getCollectedAmountPerDiscount().get(discountId).longValueExact(),
        cart.getCurrencyCode());
  }

  /**
   * Collected entries whose discount the adjuster no longer lists as applied are skipped; the rest
   * are summed when the discount is a comp.
   */
  public Money getAllComps() {
    Adjuster adjuster = getAdjuster();
    Map<String, BigDecimal> collectedPerDiscount = adjuster.getCollectedAmountPerDiscount();
    Map<String, com.squareup.calc.order.Adjustment> appliedDiscounts = adjuster.getAppliedDiscounts();

    long totalComps = 0L;
    for (Map.Entry<String, BigDecimal> discountEntry : collectedPerDiscount.entrySet()) {
      com.squareup.calc.order.Adjustment discount = appliedDiscounts.get(discountEntry.getKey());
      Long totalAmount = discountEntry.getValue().longValueExact();
      if (discount == null) {
        continue;
      }
      if (((Discount) discount).isComp()) {
        totalComps += totalAmount;
      }
    }
    return MoneyBuilder.of(totalComps, cart.getCurrencyCode());
  }

  /** The sum of all taxes in the cart (item + transaction level), gathered as taxable amounts */
  public long getAllTaxesAmount() {
    return getAdjuster().getTotalCollectedForAllTaxes();
  }

  public Money getAllTaxes() {
    return MoneyBuilder.of(getAllTaxesAmount(), cart.getCurrencyCode());
  }

  /**
   * Each applied tax with the amount collected for it.
   */
  public Map<Tax, Money> getAllTaxesAndAmounts() {
    Map<Tax, Money> taxesWithMoney = new HashMap<>();
    for (com.squareup.calc.order.Adjustment tax : getAdjuster().getAppliedTaxes().values()) {
      Money taxMoney = MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax),
          cart.getCurrencyCode());

      taxesWithMoney.put((Tax) tax, taxMoney);
    }
    return taxesWithMoney;
  }

  public long getAdditionalTaxesAmount() {
    return getAdjuster().getTotalCollectedForAdditiveTaxes();
  }

  /** The calculated amount of specific additive tax on the cart, gathered as taxable amounts */
  public Money getAdditionalTaxAmountFor(com.squareup.calc.order.Adjustment tax) {
    // checkState fails unless the tax is additive.
    checkState(tax.inclusionType() == InclusionType.ADDITIVE);
    return MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax),
        cart.getCurrencyCode());
  }

  /** The calculated amount of specific inclusive tax on the cart, gathered as taxable amounts */
  public Money getInclusiveTaxAmountFor(com.squareup.calc.order.Adjustment tax) {
    // checkState fails unless the tax is inclusive.
    checkState(tax.inclusionType() == InclusionType.INCLUSIVE);
    return MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax),
        cart.getCurrencyCode());
  }

  /** The sum of all additive taxes in the cart (item + transaction level), gathered as taxable amounts */
  public Money getAdditionalTaxes() {
    return MoneyBuilder.of(getAdditionalTaxesAmount(), cart.getCurrencyCode());
  }

  /** The sum of all inclusive taxes in the cart (item + transaction level), gathered as taxable amounts */
  public long getInclusiveTaxesAmount() {
    return getAdjuster().getTotalCollectedForInclusiveTaxes();
  }

  /** The sum of all itemized inclusive taxes applied to the provided item. */
  public Money getInclusiveTaxesForItem(CartItem item) {
    return MoneyBuilder.of(getAdjuster().getAdjustedItemFor(item).getTotalCollectedForInclusiveTaxes(),
        cart.getCurrencyCode());
  }

  /**
   * Gets the adjusted item -- the item with its adjustments applied -- as calculated by the
   * adjuster.
   */
  public AdjustedItem getAdjustedItemFor(CartItem item) {
    return getAdjuster().getAdjustedItemFor(item);
  }

  public Money getAdjustedTotalForItem(CartItem item) {
    return MoneyBuilder.of(getAdjustedItemFor(item).getAdjustedTotal(), cart.getCurrencyCode());
  }

  public Money getTaxAmountForItem(CartItem item) {
    return MoneyBuilder.of(getAdjustedItemFor(item).getTotalCollectedForAllTaxes(),
        cart.getCurrencyCode());
  }

  /**
   * The cart must not be empty, or the get with index -1 throws.
   */
  public CartItem peekItem() {
    List<CartItem> allItems = cart.itemsView();
    return allItems.get(allItems.size() - 1);
  }

  public CartItem popItem() {
    // Goes through removeItem, so the item is not remembered as deleted and one-item discounts are
    // reapplied.
    return removeItem(cart.itemsView().size() - 1);
  }

  /**
   * Adding a second gift card with the same server id throws. Taxes the merchant deleted from the
   * order are stripped first: with {T} deleted and the item carrying {T, U}, it is added with {U}.
   * One-item discounts are then reapplied; nothing is invalidated.
   */
  public void pushItem(CartItem item) {
    if (item.isGiftCard() && hasGiftCardItemWithServerId(item.selectedVariation.getGiftCardDetails().gift_card_server_id)) {
      throw new IllegalArgumentException("Cannot add the same gift card twice");
    }
    if (!deletedTaxesById.isEmpty()) {
      Map<String, Tax> newTaxes = new LinkedHashMap<>(item.appliedTaxes);
      newTaxes.keySet().removeAll(deletedTaxesById.keySet());
      item = item.buildUpon().appliedTaxes(newTaxes).build();
    }
    cart.addItems(item);
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  /**
   * Updates the applied taxes of the cart's items with the given taxes.
   */
  public void resolveTaxDiscrepancies(Map<String, Tax> newSavedTaxes) {
    // nonNull fails on a null map before any item changes.
    nonNull(newSavedTaxes, "newTaxes");
    CartItemTaxUpdater.updateAppliedTaxes(cart, newSavedTaxes);
  }

  public OrderSeatingHandler getSeatingHandler() {
    return seatingHandler;
  }

  public OrderCoursingHandler getCoursingHandler() {
    return coursingHandler;
  }

  public Cart getCartProtoForBill(
      Money amount,
      Money tenderedTipAmount,
      Money roundingAdjustmentAmount) {
    // Bills send the tip and rounding adjustment and are not open tickets.
    return getCartProto(amount, tenderedTipAmount, roundingAdjustmentAmount, false, true);
  }

  public Cart getCartProtoForTicket(Money tenderAmount) {
    // Open tickets pin the order dining option on items with CART_LEVEL_FIXED scope.
    return getCartProto(tenderAmount, null, null, true, true);
  }

  public Cart getCartProtoForTicket() {
    return getCartProto(getAmountDue(), null, null, true, true);
  }

  public Cart getCartProtoForInvoice(Money tenderAmount, boolean isDefaultDiningOptionSet) {
    return getCartProto(tenderAmount, null, null, false, isDefaultDiningOptionSet);
  }

  public Cart getCartProtoForAppointment() {
    // Appointments send an explicit zero tip in the cart currency.
    return getCartProto(getAmountDue(), new Money(0L, cart.getCurrencyCode()), null, false, true);
  }

  public Cart getCartProtoForExchange() {
    return getCartProto(getAmountDue(), null, null, false, true);
  }

  public Cart getCartProtoForLoyaltyPointAccumulation() {
    return getCartProto(getAmountDue(), null, null, false, true);
  }

  /**
   * Builds the cart proto with its line items, amounts and feature details.
   * <p/>
   * amount == total money.
   */
  public Cart getCartProto(
      Money amount,
      Money tenderedTipAmount,
      Money roundingAdjustmentAmount,
      boolean isOpenTicket,
      boolean hasPreassignedOrderLevelDiningOption) {

    Cart.LineItems.Builder lineItemsBuilder = new Cart.LineItems.Builder()
        .itemization(buildItemizations(isOpenTicket, hasPreassignedOrderLevelDiningOption))
        .void_itemization(buildVoidedItemizations())
        .fee(buildTopLevelFeeLineItems())
        .discount(buildTopLevelDiscountLineItems())
        .surcharge(buildTopLevelSurchargeLineItems())
        .rounding_adjustment(getRoundingAdjustment(roundingAdjustmentAmount))
        .default_dining_option(buildCartDiningOption());

    Cart.Amounts cartAmounts = getAmounts(amount, tenderedTipAmount);

    Cart.Builder cartBuilder = new Cart.Builder().line_items(lineItemsBuilder.build())
        .amounts(cartAmounts);

    if (hasReturn()) {
      Cart.ReturnLineItems returnLineItems = getReturnCart().toReturnLineItems();
      Cart.AmountDetails amountDetails = OrderConversionUtils.getAmountDetails(
          getAdjuster(),
          tenderedTipAmount,
          getReturnCart(),
          getCurrencyCode());
      cartBuilder.return_line_items(Collections.singletonList(returnLineItems))
          .amount_details(amountDetails)
          // The 'amounts' field holds the sale amounts.
          .amounts(amountDetails.sale);
    } else if (this.orderDetails != null
        && !SquareCollections.isNullOrEmpty(this.orderDetails.fulfillment_creation_details)) {
      // Orders with fulfillments also send amount details.
      cartBuilder.amount_details(new Cart.AmountDetails.Builder()
        .net(cartAmounts)
        .sale(cartAmounts)
        .build());
    }

    cartBuilder.feature_details(getFeatureDetails(cartBuilder.feature_details));

    return cartBuilder.build();
  }

  /**
   * Starts from the given details or a new builder and adds kitchen printing, open ticket, buyer,
   * invoice, appointment, order, seating, coursing, bill print and pricing engine state only when
   * each has data. The ticket owner is set only for a non-blank employee token.
   */
  public Cart.FeatureDetails getFeatureDetails(Cart.FeatureDetails existingFeatureDetails) {
    Cart.FeatureDetails.Builder featureDetailsBuilder = existingFeatureDetails == null
        ? new Cart.FeatureDetails.Builder()
        : existingFeatureDetails.newBuilder();
    if (!Strings.isBlank(orderTicketName)) {
      featureDetailsBuilder.kitchen_printing(new Cart.FeatureDetails.KitchenPrinting(orderTicketName));
    }

    // A predefined ticket alone does not start the open ticket block, but is written into it when
    // the block is built.
    if (ticketIdPair != null || !Strings.isBlank(openTicketName) || !Strings.isBlank(openTicketNote)
        || productsOpenTicketOpenedOn != null) {
      Cart.FeatureDetails.OpenTicket.Builder openTicket =
          featureDetailsBuilder.open_ticket == null ? new Cart.FeatureDetails.OpenTicket.Builder()
              : featureDetailsBuilder.open_ticket.newBuilder();
      openTicket.ticket_id_pair(ticketIdPair)
          .name(openTicketName)
          .note(openTicketNote)
          .predefined_ticket(predefinedTicket);
      if (!Strings.isBlank(employeeToken)) {
        openTicket.ticket_owner(new CreatorDetails.Builder()
            .employee(new Employee.Builder()
                .employee_token(employeeToken)
                .first_name(employeeFirstName)
                .last_name(employeeLastName)
                .build())
            .build());
      }

      if (productsOpenTicketOpenedOn != null) {
        openTicket.products_opened_on(productsOpenTicketOpenedOn);
      }
      featureDetailsBuilder.open_ticket(openTicket.build());

    }

    Cart.FeatureDetails.BuyerInfo customerSummary = getCustomerSummary();

    // An existing summary gets the instrument list, or an empty list when there is none; with no
    // summary but instruments, a summary holding only the instruments is made.
    if (customerSummary != null) {
      customerSummary = customerSummary.newBuilder()
              .available_instrument_details(emptyIfNull(getCustomerInstrumentDetails()))
              .build();
    } else {
      List<Cart.FeatureDetails.InstrumentDetails> instrumentDetails = getCustomerInstrumentDetails();
      if (instrumentDetails != null) {
        customerSummary = new Cart.FeatureDetails.BuyerInfo.Builder()
            .available_instrument_details(instrumentDetails).build();
      }
    }
    // Set even when null, which clears any buyer info present in the details passed in.
    featureDetailsBuilder.buyer_info(customerSummary);

    if (invoiceFeatureDetails != null) {
      featureDetailsBuilder.invoice(invoiceFeatureDetails);
    }

    if (appointmentsDetails != null) {
      featureDetailsBuilder.appointments_details(appointmentsDetails);
    }

    if (orderDetails != null) {
      featureDetailsBuilder.order_details(orderDetails);
    }

    Cart.FeatureDetails.Seating seating = seatingHandler.getSeating();
    if (seating != null) {
      featureDetailsBuilder.seating(seating);
    }

    Cart.FeatureDetails.CoursingOptions coursingOptions = coursingHandler.getCoursing();
    if (coursingOptions != null) {
      featureDetailsBuilder.coursing_options(coursingOptions);
    }

    if (billPrintState != null) {
      featureDetailsBuilder.bill_print_state(billPrintState);
    }

    boolean hasBlacklistedDiscounts = blacklistedDiscounts != null && !blacklistedDiscounts.isEmpty();
    boolean hasBlacklistedTaxes = blocklistedTaxes != null && !blocklistedTaxes.isEmpty();
    // The pricing engine state is sent only when there is something blacklisted or blocklisted.
    if (hasBlacklistedDiscounts || hasBlacklistedTaxes) {
      Cart.FeatureDetails.PricingEngineState.Builder pricingEngineState =
          new Cart.FeatureDetails.PricingEngineState.Builder();
      if (hasBlacklistedDiscounts) {
        pricingEngineState.blacklisted_discount_ids(new ArrayList<>(blacklistedDiscounts));
      }
      if (hasBlacklistedTaxes) {
        pricingEngineState.blocklisted_tax_ids(new ArrayList<>(blocklistedTaxes));
      }
      featureDetailsBuilder.pricing_engine_state(pricingEngineState.build());
    }

    return featureDetailsBuilder.build();
  }

  private DiningOptionLineItem buildCartDiningOption() {
    if (diningOption == null) {
      return null;
    }
    // The copy is marked CART_LEVEL, unlike item copies in open tickets, which are fixed.
    DiningOption cartDiningOption = diningOption.copy(ApplicationScope.CART_LEVEL);
    return cartDiningOption.buildDiningOptionLineItem();
  }

  private RoundingAdjustmentLineItem getRoundingAdjustment(
      Money roundingAdjustmentAmount) {

    // No rounding line item is built for a null or zero amount; otherwise each call gets a new
    // random client id.
    if (roundingAdjustmentAmount == null || roundingAdjustmentAmount.amount == 0) {
      return null;
    }

    return new RoundingAdjustmentLineItem.Builder()
        .calculation_phase(CalculationPhase.SWEDISH_ROUNDING_PHASE)
        .amounts(new RoundingAdjustmentLineItem.Amounts.Builder()
            .applied_money(roundingAdjustmentAmount)
            .build())
        .rounding_adjustment_line_item_id_pair(new IdPair.Builder()
            .client_id(UUID.randomUUID().toString())
            .build())
        .build();
  }

  /**
   * Overwritten by each call to getOrderTaxAdjustments or getOrderAdjustments and returned to the
   * caller.
   */
  private transient List<OrderAdjustment> orderAdjustments;

  public List<OrderAdjustment> getOrderTaxAdjustments() {
    // Recalculates the adjuster before reading its applied taxes.
    getAdjuster().calculate();
    orderAdjustments = new ArrayList<>();

    for (com.squareup.calc.order.Adjustment tax : getAdjuster().getAppliedTaxes().values()) {
      Money money = MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax),
          cart.getCurrencyCode());

      orderAdjustments.add(OrderAdjustment.fromTax((Tax) tax, money));
    }

    return orderAdjustments;
  }

  /**
   * Taxes come first in the list, then discounts, each with the amount the adjuster collected for
   * it.
   */
  public List<OrderAdjustment> getOrderAdjustments() {
    getAdjuster().calculate();
    orderAdjustments = new ArrayList<>();

    for (com.squareup.calc.order.Adjustment tax : getAdjuster().getAppliedTaxes().values()) {
      Money taxMoney = MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax),
          cart.getCurrencyCode());

      orderAdjustments.add(OrderAdjustment.fromTax((Tax) tax, taxMoney));
    }

    for (com.squareup.calc.order.Adjustment discount : getAdjuster().getAppliedDiscounts().values()) {
      Money discountMoney = MoneyBuilder.of(getAdjuster().getTotalCollectedForDiscount(discount),
          cart.getCurrencyCode());

      orderAdjustments.add(OrderAdjustment.fromDiscount((Discount) discount, discountMoney));
    }

    return orderAdjustments;
  }

  /** The applied additive taxes with the amounts collected for them. */
  public List<OrderAdjustment> getAdditiveTaxOrderAdjustments() {
    List<OrderAdjustment> additiveTaxes = new ArrayList<>();
    for (com.squareup.calc.order.Adjustment tax : getAdjuster().getAppliedTaxes().values()) {
      if (((Tax) tax).inclusionType != Fee.InclusionType.ADDITIVE) {
        continue;
      }
      Money taxMoney = MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax),
          cart.getCurrencyCode());
      additiveTaxes.add(OrderAdjustment.fromTax((Tax) tax, taxMoney));
    }
    return additiveTaxes;
  }

  public Money getAmountForDiscount(Discount discount) {
    return MoneyBuilder.of(getAdjuster().getTotalCollectedForDiscount(discount),
        cart.getCurrencyCode());
  }

  public java.util.Date timestampAsDate() {
    // Only the lightweight constructor leaves sensitive values null; any ParseException is
    // rethrown as a RuntimeException.
    if (sensitiveValues == null) {
      throw new UnsupportedOperationException("No sensitive values, can't parse timestamp.");
    }
    try {
      return Times.parseIso8601Date(sensitiveValues.iso8601TimeStamp);
    } catch (ParseException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * A copy with a new client id and the given quantity. mergeItems also uses it to build the
   * merged item.
   */
  public static CartItem splitItem(CartItem parent, BigDecimal newQuantity) {
    return duplicateItemBuilder(parent, newQuantity).build();
  }

  public static CartItem uncoalesceItem(CartItem parent, BigDecimal newQuantity) {
    return duplicateItemBuilder(parent, newQuantity).preventsCoalescing(true).build();
  }

  /**
   * The copy's IdPair holds only a new random client id, with no server id. Inherited itemization
   * details are cleared, and seats are taken from the destination, or an empty list when there is
   * none.
   */
  private static CartItem.Builder duplicateItemBuilder(CartItem parent, BigDecimal newQuantity) {
    // The duplicate doesn't keep the parent's inherited itemization details.
    Itemization.FeatureDetails duplicatedFeatureDetails = parent.featureDetails;
    if (duplicatedFeatureDetails != null) {
      duplicatedFeatureDetails = duplicatedFeatureDetails.newBuilder()
          .inherited_itemization_details(null)
          .build();
    }

    List duplicatedSeats = parent.destination != null ? parent.destination.getSeats() : Collections.emptyList();

    return parent.buildUpon()
        .idPair(new IdPair.Builder().client_id(UUID.randomUUID().toString()).build())
        .quantity(newQuantity)
        .featureDetails(duplicatedFeatureDetails, duplicatedSeats);
  }

  /**
   * Items lacking their own dining option get a copy of the order's. Service items get ordinals in
   * cart order counting only services: [service, product, service] gives 0 and 1.
   */
  private List<Itemization> buildItemizations(
      boolean isOpenTicket,
      boolean hasPreassignedOrderLevelDiningOption) {

    List<Itemization> results = new ArrayList<>();
    int ordinal = 0;
    for (CartItem item : cart.notVoidedItemsView(hasPreassignedOrderLevelDiningOption)) {
      // Items without their own dining option get a copy of the order's dining option, fixed
      // for open tickets.
      CartItem itemToBuild;
      if (!item.hasDiningOption() && diningOption != null) {
        itemToBuild = item.buildUpon().selectedDiningOption(diningOption.copy(
            isOpenTicket
                ? ApplicationScope.CART_LEVEL_FIXED
                : ApplicationScope.CART_LEVEL)).build();
      } else {
        itemToBuild = item;
      }
      if (item.isService()) {
        Itemization.FeatureDetails.AppointmentsServiceDetails asd =
                itemToBuild.featureDetails.appointments_service_details.newBuilder()
                        .ordinal(ordinal).build();
        Itemization.FeatureDetails newFeatureDetails =
            itemToBuild.featureDetails.newBuilder().appointments_service_details(asd).build();
        itemToBuild = itemToBuild.buildUpon().featureDetails(newFeatureDetails, seatingHandler.getAllSeats()).build();
        ordinal++;
      }
      // The adjusted item is looked up with the original item, since the adjuster was built from
      // the cart's items and not from the modified copy.
      Itemization itemization = itemToBuild.getItemizationProto(getAdjustedItemFor(item), discountApplicationIdEnabled);
      results.add(itemization);
    }
    return results;
  }

  private List<Itemization> buildVoidedItemizations() {
    List<Itemization> voidedItemizations = new ArrayList<>();
    for (CartItem voidedItem : cart.voidedItemsView()) {
      voidedItemizations.add(voidedItem.getItemizationProto(getAdjustedItemFor(voidedItem), discountApplicationIdEnabled));
    }
    return voidedItemizations;
  }

  /**
   * One fee line item per applied tax, carrying the amount collected, the amount it applied to and
   * the itemization total after applying, the last two from TaxCalculations.
   */
  public List<FeeLineItem> buildTopLevelFeeLineItems() {
    List<FeeLineItem> feeLineItems = new ArrayList<>();
    for (com.squareup.calc.order.Adjustment tax : getAdjuster().getAppliedTaxes().values()) {
      CurrencyCode currencyCode = cart.getCurrencyCode();
      Money feeMoney =
          MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax), currencyCode);
      Money appliedToAmount =
          MoneyBuilder.of(TaxCalculations.calculateAppliedToAmount(this, (Tax) tax),
              currencyCode);
      Money afterTaxItemizationsAmount =
          MoneyBuilder.of(TaxCalculations.calculateAfterApplicationItemizationsTotalAmount(this,
              (Tax) tax),
              currencyCode);

      feeLineItems.add(((Tax) tax).buildFeeLineItem(feeMoney, appliedToAmount, afterTaxItemizationsAmount));
    }

    return feeLineItems;
  }

  private List<DiscountLineItem> buildTopLevelDiscountLineItems() {
    List<DiscountLineItem> discountLineItems = new ArrayList<>();

    for (com.squareup.calc.order.Adjustment discount : getAdjuster().getAppliedDiscounts().values()) {
      Money discountMoney =
          MoneyBuilder.of(getAdjuster().getTotalCollectedForDiscount(discount),
              cart.getCurrencyCode());
      DiscountLineItem dli =
          ((Discount) discount).buildDiscountLineItem(discountMoney, discountApplicationIdEnabled);
      discountLineItems.add(dli);
    }

    // With discount application ids enabled, line items for the same discount are merged by
    // Discounts.toMergedDiscountLineItems.
    return discountApplicationIdEnabled
        ? Discounts.toMergedDiscountLineItems(discountLineItems)
        : discountLineItems;
  }

  /**
   * Surcharges the adjuster has no adjusted item for are skipped. Each line item carries the
   * adjusted base amount and the amount collected per adjustment, kept in the adjuster's order by
   * the LinkedHashMap.
   */
  public List<SurchargeLineItem> buildTopLevelSurchargeLineItems() {
    List<SurchargeLineItem> surchargeLineItems = new ArrayList<>(getAllSurcharges().size());
    Adjuster adjuster = getAdjuster();
    CurrencyCode currencyCode = cart.getCurrencyCode();
    for (Surcharge surcharge : getAllSurcharges()) {
      AdjustedItem adjustedSurcharge = adjuster.getSurchargeAdjustedItemFor(surcharge);
      // Skip surcharges the adjuster has no adjusted item for.
      if (adjustedSurcharge == null) {
        continue;
      }

      Map<String, Long> totalCollectedPerAdjustment =
          adjustedSurcharge.getTotalCollectedPerAdjustment();
      Map<String, Money> appliedAdjustments = new LinkedHashMap<>();
      for (Map.Entry<String, Long> collected : totalCollectedPerAdjustment.entrySet()) {
        appliedAdjustments.put(collected.getKey(),
            MoneyBuilder.of(collected.getValue(), currencyCode));
      }
      SurchargeLineItem lineItem = surcharge.toSurchargeLineItem(
          MoneyBuilder.of(adjustedSurcharge.getBaseAmount(), currencyCode),
          appliedAdjustments);
      surchargeLineItems.add(lineItem);
    }
    return surchargeLineItems;
  }

  /*
   * amount = total amount of the order
   * tenderedTipAmount = amount of tip collected, if any
   */
  public Cart.Amounts getAmounts(Money amount, Money tenderedTipAmount) {
    // discount_money is the adjuster's signed discount total, through getNegativeAllDiscounts.
    return new Cart.Amounts.Builder()
        .total_money(amount)
        .tax_money(getAllTaxes())
        .discount_money(getNegativeAllDiscounts())
        .surcharge_money(getAllSurchargesAmount())
        .tip_money(tenderedTipAmount)
        .build();
  }

  /**
   * Returns null when there are no tax rules. Without an order dining option it reports zero
   * rules, not all applied and not edited. Otherwise each item is tested against every rule and
   * available tax: a rule counts once if it applies anywhere, and the event is edited if a
   * matching tax is among the item's merchant-edited ones. All applied holds only if every item
   * matched at least once; with two items and a rule matching only the first, the count is 1 and
   * all applied is false.
   */
  public TaxRuleAppliedInTransactionEvent createTaxRuleAppliedInTransactionEvent() {
    if (getAvailableTaxRules().isEmpty()) {
      return null;
    }

    Set<OrderTaxRule> applicableRules = new LinkedHashSet<>();
    boolean allApplied = false;
    boolean edited = false;

    if (hasDiningOption()) {
      allApplied = true;
      for (CartItem item : getItems()) {
        DiningOption diningOption = item.getDiningOption(getDiningOption());

        boolean hasRule = false;
        for (OrderTaxRule rule : getAvailableTaxRules()) {
          for (Tax tax : getAvailableTaxesAsList()) {
            if (rule.doesTaxRuleApply(item.itemId, item.isCustomItem(), tax, diningOption)) {
              applicableRules.add(rule);

              if (item.merchantEditedTaxIds.contains(tax.id)) {
                edited = true;
              }
              hasRule = true;
            }
          }
        }

        if (!hasRule) {
          allApplied = false;
        }
      }
    }
    return new TaxRuleAppliedInTransactionEvent(applicableRules.size(), allApplied, edited);
  }

  /**
   * Throws when an id is not among the available taxes. setApplicationMethod is called on the
   * instance held in availableTaxesById, not on a copy.
   */
  private CartItem copyWithTaxes(CartItem cartItem, Set<String> newItemTaxIds) {
    Map<String, Tax> newItemTaxes = new HashMap<>();
    for (String newItemTaxId : newItemTaxIds) {
      Tax appliedTax = getAvailableTaxes().get(newItemTaxId);
      if (appliedTax == null) {
        throw new IllegalStateException("Tax returned from Tax Engine cannot be found.");
      }
      appliedTax.setApplicationMethod(FeeLineItem.ApplicationMethod.MANUAL);
      newItemTaxes.put(newItemTaxId, appliedTax);
    }

    return cartItem.buildUpon().appliedTaxes(newItemTaxes).build();
  }

  /**
   * Starts from every tax applied on not-voided items, so an item may gain taxes it never had,
   * then adds the custom taxes by id.
   */
  private CartItem copyWithTaxes(CartItem cartItem, List<Tax> newItemTaxes) {
    Map<String, Tax> prevTaxes = getAllAppliedTaxes();
    for (Tax newTax : newItemTaxes) {
      newTax.setApplicationMethod(FeeLineItem.ApplicationMethod.MANUAL);
      prevTaxes.put(newTax.id, newTax);
    }

    return cartItem.buildUpon().appliedTaxes(prevTaxes).build();
  }

  /**
   * Added coupons that are not one-item, returned as an unmodifiable list.
   */
  private List<Discount> getAddedCartScopeCouponDiscounts() {
    List<Discount> result = new ArrayList<>();
    for (Discount discount : addedCouponsAndCartScopeDiscountsById.values()) {
      if (discount.isCoupon() && !discount.canOnlyBeAppliedToOneItem()) {
        result.add(discount);
      }
    }
    return Collections.unmodifiableList(result);
  }

  /**
   * Reapplies the added discounts that can only be applied to one item. Call this anytime the
   * items change.
   */
  private void reapplyDiscountsThatCanBeAppliedToOnlyOneItem() {
    boolean aDiscountWasModified = false;
    for (Discount discount : addedCouponsAndCartScopeDiscountsById.values()) {
      if (discount.canOnlyBeAppliedToOneItem()) {
        if (discountApplicationIdEnabled) {
          GreedyItemBasedCouponMatcher.applyItemBasedCouponGreedily(discount, this, cart);
          aDiscountWasModified = true;
        } else {
          OnlyOneItemDiscountMatcher oneItemMatcher = new OnlyOneItemDiscountMatcher(discount);
          cart.scanItems(oneItemMatcher);
          oneItemMatcher.apply(this, cart);
        }
      }
    }
    if (aDiscountWasModified) {
      invalidate();
    }
  }

  /**
   * Returns a new map with the deleted ids removed from each item's list; passing through a
   * HashSet does not keep list order. {item: [A, B]} without {A} gives {item: [B]}.
   */
  private HashMap<IdPair, List<String>> removeDeletedTaxes(Set<String> deletedTaxIds,
      Map<IdPair, List<String>> taxIdsPerItem) {
    HashMap<IdPair, List<String>> result = new HashMap<>();
    for (Map.Entry<IdPair, List<String>> entry : taxIdsPerItem.entrySet()) {
      Set<String> input = new HashSet<>(entry.getValue());
      input.removeAll(deletedTaxIds);
      result.put(entry.getKey(), new ArrayList<>(input));
    }
    return result;
  }

  /**
   * Removes the discount from the order and from any items it is applied to.
   */
  private boolean removeDiscountFromAllItemsInternal(
      final String id,
      final boolean blacklist,
      final Employee employee) {

    Discount discount = addedCouponsAndCartScopeDiscountsById.remove(id);
    addedCouponsAndCartScopeDiscountEventsById.remove(id);
    final AtomicBoolean changed = new AtomicBoolean(false);
    if (discount != null && discount.canOnlyBeAppliedToOneItem()) {
      changed.set(true);
    }
    cart.replaceItems(old -> {
      if (!old.appliedDiscounts.containsKey(id)) {
        return old;
      }

      changed.set(true);

      CartItem.Builder copy = old.buildUpon().removeAppliedDiscount(id);
      if (employee != null) {
        copy.addEvent(ItemizationEvents.discountRemoveEvent(employee, id));
      }

      if (blacklist) {
        // The scope is read from the item's copy of the discount, not from the added map, which
        // may no longer hold it.
        if (old.appliedDiscounts.get(id).isCartScopeDiscount()) {
          // Record the blacklist of the cart-scope discount for the entire order, not just
          // the item we're looking at.
          blacklistedDiscounts.add(id);
        } else {
          copy.addBlacklistedDiscount(id);
        }
      }
      return copy.build();
    });
    if (changed.get()) {
      reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    }

    return changed.get();
  }

  /**
   * A unique client id for the order, renewed on every {@link #invalidate()}.
   */
  public String orderIdentifier() {
    // Throws NullPointerException when sensitive values were never created; orderIdentifierOrNull
    // returns null in that case.
    return sensitiveValues.uniqueClientId;
  }

  public String orderIdentifierOrNull() {
    return sensitiveValues == null ? null : sensitiveValues.uniqueClientId;
  }

  /**
   * Transient values of the order, like the card.
   */
  static class SensitiveValues {
    Card card;

    // This will be an uuid, and it just needs to be unique per-order
    String uniqueClientId;

    String iso8601TimeStamp;

    SensitiveValues copy() {
      SensitiveValues orig = this;
      SensitiveValues copy = new SensitiveValues();
      copy.card = orig.card;
      copy.uniqueClientId = orig.uniqueClientId;
      copy.iso8601TimeStamp = orig.iso8601TimeStamp;
      return copy;
    }
  }

  /**
   * Collects the state for an Order. Most setters keep the reference they are given;
   * blacklistedDiscounts and blocklistedTaxes copy into the builder's own sets. build() hands the
   * cart builder and the surcharge map to the Order as they are, so two build() calls give orders
   * sharing them.
   */
  public static class Builder {
    private String userId;
    private IdPair ticketIdPair;
    private String orderTicketName;
    private String openTicketName;
    private String openTicketNote;
    private Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket;
    private List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> productsOpenTicketOpenedOn;
    private String employeeToken;
    private String employeeFirstName;
    private String employeeLastName;
    private RoundingType roundingType;

    private DiningOption diningOption;

    private Contact customerContact;
    private Cart.FeatureDetails.BuyerInfo customerSummary;
    private List<Cart.FeatureDetails.InstrumentDetails> customerInstruments;

    private Map<String, Tax> availableTaxes = emptyMap();
    private List<OrderTaxRule> availableTaxRules = emptyList();
    private Map<String, Tax> deletedTaxes = emptyMap();
    private Map<String, Discount> addedCouponsAndCartScopeDiscounts = emptyMap();
    private Map<String, Itemization.Event> addedCouponsAndCartScopeDiscountEvents = emptyMap();
    private Set<String> blacklistedDiscounts = new LinkedHashSet<>();
    private Set<String> blocklistedTaxes = new LinkedHashSet<>();
    private Map<String, Surcharge> surcharges = new LinkedHashMap<>();
    private List<Surcharge.CustomSurcharge> customSurcharges = new ArrayList<>();

    private final com.squareup.checkout.Cart.Builder cart = new com.squareup.checkout.Cart.Builder();

    private Cart.FeatureDetails.Seating seating;
    private Cart.FeatureDetails.CoursingOptions coursing;

    private Cart.FeatureDetails.AppointmentsDetails appointmentDetails;
    private Cart.FeatureDetails.OrderDetails orderDetails;

    private ReturnCart returnCart;

    private boolean discountApplicationIdEnabled;

    /** A builder for a new order with the given user, currency and rounding. */
    public static Builder forPayment(String userId,
        CurrencyCode currencyCode, RoundingType roundingType) {
      // A new order needs these three; the rest stay at their defaults.
      return new Builder().userId(userId).currencyCode(currencyCode).roundingType(roundingType);
    }

    /** A builder with the state of the given order. */
    public static Builder fromOrder(Order order) {
      // Items and deleted items go into the new cart builder, and the added discounts are copies.
      // The surcharge map is the order's own, so both orders share it. Invoice details, custom
      // surcharges, bill print state, the reprint timestamp, the deleted tax item and surcharge
      // records and the sensitive values are not carried; the new order gets a new client id.
      return new Builder()
          .userId(order.userId)
          .ticketIdPair(order.ticketIdPair)
          .currencyCode(order.cart.getCurrencyCode())
          .employeeToken(order.employeeToken)
          .employeeFirstName(order.employeeFirstName)
          .employeeLastName(order.employeeLastName)
          .items(order.getItems())
          .deletedItems(order.getDeletedItems())
          .availableTaxes(order.availableTaxesById)
          .availableTaxRules(order.availableTaxRules)
          .deletedTaxes(order.getDeletedTaxesById())
          .addedCouponsAndCartScopeDiscountsById(order.getAddedCouponsAndCartScopeDiscounts())
          .addedCouponsAndCartScopeDiscountEventsById(
              order.getAddedCouponsAndCartScopeDiscountEvents())
          .blacklistedDiscounts(order.blacklistedDiscounts)
          .blocklistedTaxes(order.blocklistedTaxes)
          .surcharges(order.surcharges)
          .roundingType(order.roundingType)
          .orderTicketName(order.orderTicketName)
          .openTicketName(order.openTicketName)
          .openTicketNote(order.openTicketNote)
          .predefinedTicket(order.predefinedTicket)
          .productsOpenTicketOpenedOn(order.productsOpenTicketOpenedOn)
          .diningOption(order.diningOption)
          .customerContact(order.customerContact)
          .customerSummary(order.customerSummary)
          .customerInstruments(order.customerInstruments)
          .seating(order.getSeatingHandler().getSeating())
          .coursing(order.getCoursingHandler().getCoursing())
          .appointmentDetails(order.appointmentsDetails)
          .orderDetails(order.orderDetails)
          .returnCart(order.returnCart)
          .discountApplicationIdEnabled(order.discountApplicationIdEnabled);
    }

    public static Builder cloneState(Order order) {
      // Keeps the user, currency, dining option, employee, taxes, tax rules, predefined ticket,
      // rounding, return cart and discount setting. Items, ticket id, names, customer, surcharges
      // and discounts start empty.
      return new Builder()
          .userId(order.userId)
          .diningOption(order.diningOption)
          .currencyCode(order.cart.getCurrencyCode())
          .employeeToken(order.employeeToken)
          .employeeFirstName(order.employeeFirstName)
          .employeeLastName(order.employeeLastName)
          .availableTaxes(order.availableTaxesById)
          .availableTaxRules(order.availableTaxRules)
          .predefinedTicket(order.predefinedTicket)
          .roundingType(order.roundingType)
          .returnCart(order.returnCart)
          .discountApplicationIdEnabled(order.discountApplicationIdEnabled);
    }

    public Builder userId(String id) {
      this.userId = nonBlank(id, "userId");
      return this;
    }

    public Builder ticketIdPair(IdPair ticketIdPair) {
      this.ticketIdPair = ticketIdPair;
      return this;
    }

    public Builder currencyCode(CurrencyCode currencyCode) {
      // Goes straight into the cart builder, which holds the currency.
      cart.currencyCode(currencyCode);
      return this;
    }

    public Builder orderTicketName(String name) {
      this.orderTicketName = name;
      return this;
    }

    public Builder openTicketName(String name) {
      this.openTicketName = name;
      return this;
    }

    public Builder openTicketNote(String note) {
      this.openTicketNote = note;
      return this;
    }

    public Builder predefinedTicket(Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket) {
      this.predefinedTicket = predefinedTicket;
      return this;
    }

    public Builder productsOpenTicketOpenedOn(
        List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> productsOpenTicketOpenedOn) {
      this.productsOpenTicketOpenedOn = productsOpenTicketOpenedOn;
      return this;
    }

    public Builder employeeToken(String value) {
      this.employeeToken = value;
      return this;
    }

    public Builder employeeFirstName(String employeeFirstName) {
      this.employeeFirstName = employeeFirstName;
      return this;
    }

    public Builder employeeLastName(String employeeLastName) {
      this.employeeLastName = employeeLastName;
      return this;
    }

    public Builder diningOption(DiningOption diningOption) {
      this.diningOption = diningOption;
      return this;
    }

    public Builder customerContact(Contact customerContact) {
      this.customerContact = customerContact;
      return this;
    }

    public Builder customerSummary(Cart.FeatureDetails.BuyerInfo customerSummary) {
      this.customerSummary = customerSummary;
      return this;
    }

    public Builder customerInstruments(List<Cart.FeatureDetails.InstrumentDetails> customerInstruments) {
      this.customerInstruments = customerInstruments;
      return this;
    }

    public Builder availableTaxes(Map<String, Tax> availableTaxes) {
      this.availableTaxes = availableTaxes;
      return this;
    }

    public Builder availableTaxRules(List<OrderTaxRule> availableTaxRules) {
      this.availableTaxRules = availableTaxRules;
      return this;
    }

    public Builder deletedTaxes(Map<String, Tax> deletedTaxes) {
      this.deletedTaxes = deletedTaxes;
      return this;
    }

    public Builder addedCouponsAndCartScopeDiscountsById(
        Map<String, Discount> addedCouponsAndCartScopeDiscounts) {
      this.addedCouponsAndCartScopeDiscounts = addedCouponsAndCartScopeDiscounts;
      return this;
    }

    public Builder addedCouponsAndCartScopeDiscountEventsById(
        Map<String, Itemization.Event> addedCouponsAndCartScopeDiscountEvents) {
      this.addedCouponsAndCartScopeDiscountEvents = addedCouponsAndCartScopeDiscountEvents;
      return this;
    }

    public Builder surcharges(Map<String, Surcharge> surcharges) {
      this.surcharges = surcharges;
      return this;
    }

    public Builder customSurcharges(List<Surcharge.CustomSurcharge> customSurcharges) {
      this.customSurcharges = customSurcharges;
      return this;
    }

    public Builder roundingType(RoundingType roundingType) {
      this.roundingType = roundingType;
      return this;
    }

    public Builder seating(Cart.FeatureDetails.Seating s) {
      this.seating = s;
      return this;
    }

    public Builder coursing(Cart.FeatureDetails.CoursingOptions coursing) {
      this.coursing = coursing;
      return this;
    }

    public Builder items(CartItem... cartItems) {
      // Replaces any items already set instead of appending.
      this.cart.clearItems();
      this.cart.addItems(cartItems);
      return this;
    }

    public Builder items(Collection<CartItem> cartEntries) {
      this.cart.clearItems();
      this.cart.addItems(cartEntries);
      return this;
    }

    public Builder deletedItems(List<CartItem> cartEntries) {
      this.cart.deletedItems(cartEntries);
      return this;
    }

    public Builder appointmentDetails(Cart.FeatureDetails.AppointmentsDetails appointmentsDetails) {
      this.appointmentDetails = appointmentsDetails;
      return this;
    }

    public Builder orderDetails(Cart.FeatureDetails.OrderDetails orderDetails) {
      this.orderDetails = orderDetails;
      return this;
    }

    public Builder returnCart(ReturnCart returnCart) {
      this.returnCart = returnCart;
      return this;
    }

    public Builder discountApplicationIdEnabled(boolean discountApplicationIdEnabled) {
      this.discountApplicationIdEnabled = discountApplicationIdEnabled;
      return this;
    }

    public Builder blacklistedDiscounts(Set<String> discounts) {
      // Replaces the set's contents with a copy of the given ids.
      this.blacklistedDiscounts.clear();
      this.blacklistedDiscounts.addAll(discounts);
      return this;
    }

    public Builder addBlacklistedDiscount(String discountId) {
      this.blacklistedDiscounts.add(discountId);
      return this;
    }

    public Builder blocklistedTaxes(Set<String> taxes) {
      // Replaces the set's contents with a copy of the given ids, keeping their order.
      this.blocklistedTaxes.clear();
      this.blocklistedTaxes.addAll(taxes);
      return this;
    }

    public Builder addBlocklistedTax(String taxId) {
      this.blocklistedTaxes.add(taxId);
      return this;
    }

    public Order build() {
      // The order takes this builder's cart builder and surcharge map as they are, and runs init()
      // while being built.
      return new Order(this);
    }
  }
}
