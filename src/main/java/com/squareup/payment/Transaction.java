/*
 * Holds the sale in progress: one Order whose item list works as a stack with an empty
 * custom-amount keypad item kept on top, at most one Payment in flight, an optional open ticket,
 * and the receipt of the last payment. Cart edits change the Order and then call postChange.
 * postChange invalidates the Order, resets the sale if the amount due passes Integer.MAX_VALUE
 * with no payment, and otherwise publishes a CartChanged on the bus and on the cartChanges relay.
 * reset, resetAndCreateOrderFromCart and setTicketFromSplit each clear the payment and ticket
 * through prepareForReset, install a new Order, push a fresh keypad item and post an
 * everything-changed event. Bus events for fees, tax-item relationships and dining options update
 * the pending catalog data and may reset a cart nobody has touched. TransactionBundler saves and
 * restores this state, and getOrder throws until onLoad or a reset has created an Order.
 */
package com.squareup.payment;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.BundleKey;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.Adjustment;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.Surcharge;
import com.squareup.checkout.Surcharge.CustomSurcharge;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.crash.Breadcrumb;
import com.squareup.log.TransactionDropPaymentEvent;
import com.squareup.log.tickets.ConvertToCustomTicket;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.pauses.PausesAndResumes;
import com.squareup.payment.OrderEntryEvents.CartChanged;
import com.squareup.payment.OrderEntryEvents.ChangeSource;
import com.squareup.payment.OrderEntryEvents.ItemChangeType;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.payment.prices.DiscountResult;
import com.squareup.payment.surcharge.RealSurchargeAdapter;
import com.squareup.payment.surcharge.SurchargeAdapter;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.crm.ReturnCouponTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.resource.selection.AppointmentItemConfigurationInfo;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.settings.server.FeesUpdate;
import com.squareup.settings.server.TipSettings;
import com.squareup.signature.SignatureDeterminer;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.Tickets;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.util.BigDecimals;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.ThreadEnforcerExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import shadow.com.squareup.Card;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.Bundler;
import shadow.timber.log.Timber;

/**
 * This class actually deals in products and services, bills, payments, and other adult ideas.
 *
 * Holds state for the current order, as well as the current payment if one is in process.
 *
 * Includes a mortar Bundler to save its state.
 */
public class Transaction implements BadBusRegistrant, HoldsCustomer, ReceiptForLastPayment {

  /**
   * Keys for the plain Bundle entries that TransactionBundler.onSave writes and onLoad reads back;
   * the order, tip settings and next taxes, rules and discounts use the injected BundleKeys
   * instead.
   */
  private static final String PAYMENT_CONFIG_BUNDLE_KEY = "PAYMENT_CONFIG_BUNDLE_KEY ";
  private static final String TICKET_PROTO_KEY = "TICKET_PROTO_KEY";
  private static final String API_CLIENT_ID_BUNDLE_KEY = "API_CLIENT_ID";
  private static final String ALLOW_SPLIT_TENDER_BUNDLE_KEY = "ALLOW_SPLIT_TENDER_BUNDLE_KEY";
  private static final String SKIP_SIGNATURE_BUNDLE_KEY = "SKIP_SIGNATURE";
  private static final String RECEIPT_STRATEGY_BUNDLE_KEY = "SKIP_RECEIPT_SCREEN_STRATEGY";
  private static final String TAX_ENGINE_DISABLED_KEY = "TAX_ENGINE_DISABLED_KEY";
  /**
   * Recorded at save time so that onLoad can tell a payment existed before the state was lost but
   * was not rebuilt, which sets lostPayment.
   */
  private static final String HAD_PAYMENT = "HAD_PAYMENT";
  /**
   * Only invoice payments are rebuilt on load; this flag tells onLoad to start one and let it
   * restore itself from the bundle.
   */
  private static final String HAS_INVOICE_PAYMENT = "HAS_INVOICE_PAYMENT";

  /**
   * Drives shouldSkipReceipt: the two fixed values force the answer, and READ_FROM_PAYMENT defers
   * to the payment. It is saved by ordinal, so reordering the constants changes what an existing
   * bundle restores to.
   */
  public static enum ReceiptScreenStrategy {
    SHOW_RECEIPT_SCREEN, SKIP_RECEIPT_SCREEN, READ_FROM_PAYMENT
  }

  private final BundleKey<Order> orderKey;
  private final BundleKey<TipSettings> tipSettingsKey;
  private final BundleKey<Map<String, Tax>> nextTaxesKey;
  private final BundleKey<List<OrderTaxRule>> nextTaxRulesKey;
  private final BundleKey<List<CatalogDiscount>> nextDiscountsKey;
  /**
   * The user this Transaction was injected for; verifyUser and assertSameUser compare the user
   * stored on the Order against it.
   */
  private final String userId;

  private final BadEventSink bus;
  private final ThreadEnforcer mainThreadEnforcer;
  private final AccountStatusSettings settings;
  private final TransactionMetrics transactionMetrics;
  private final CurrencyCode currency;
  private final BillPayment.Factory billPaymentFactory;
  private final InvoicePayment.Factory invoicePaymentFactory;
  private final Tickets tickets;
  final Res res;
  private final OpenTicketsLogger ticketsLogger;
  private final DiningOptionCache diningOptionCache;
  private final Analytics analytics;
  final EmployeeManagement employeeManagement;
  final VoidCompSettings voidCompSettings;
  private final boolean isReaderSdk;
  private final RetrofitQueue retrofitQueue;
  private final AvailableDiscountsStore availableDiscountsStore;
  private final PaymentFlowTaskProvider.Factory paymentFlowTaskProviderFactory;
  private final Features features;
  private final CatalogModelCategoryFactory categoryFactory;

  /**
   * Holds the customer-change stream of the current Order; each new Order pushes its own stream
   * here, and onCustomerChanged switches to the latest one, so subscribers keep working when the
   * Order is replaced.
   */
  private final BehaviorRelay<Observable<Unit>> orderCustomerChanged = BehaviorRelay.create();

  /**
   * Latest catalog taxes, rules and discounts from FeesUpdate. They reach an Order only when one
   * is built by reset or for a ticket; the taxes also reach each new keypad item. A sale in
   * progress therefore keeps the values it started with.
   */
  private Map<String, Tax> nextAvailableTaxes = Collections.emptyMap();
  private List<OrderTaxRule> nextAvailableTaxRules = Collections.emptyList();
  private List<CatalogDiscount> nextAvailableDiscounts = Collections.emptyList();

  /**
   * Set back to true by every reset(note, isExplicit).
   */
  private boolean canStillNameCart = true;
  /**
   * Set by setConfig for API sales or when taxes are cleared, cleared by reset, and saved in the
   * bundle.
   */
  private boolean taxEngineDisabled;
  private TipSettings tipSettingsOverride;
  /**
   * NO_CLIENT_ID after each reset; setConfig replaces it, and startBillPayment passes it to the
   * new BillPayment.
   */
  private String apiClientId;
  private boolean allowSplitTender;
  /**
   * Read only in Reader SDK mode, where this one flag answers the three signature overrides below.
   */
  private boolean skipSignature;
  /**
   * One-shot flag: the next reset copies the customer onto the new Order and then clears the flag.
   */
  private boolean shouldPreserveCustomerOnNextReset = false;
  /**
   * While a tender is being edited, its amount overrides the per-split amount in
   * getTenderAmountDue; clearPaymentInFlight resets it.
   */
  private final TenderInEdit tenderInEdit;
  /**
   * When the PAYMENT_FLOW_USE_PAYMENT_CONFIG feature is on and this is set, getAmountDue returns
   * its amount to collect instead of the Order total. getPaymentConfig creates one lazily, and
   * reset clears it.
   */
  private PaymentConfig paymentConfig;

  private ReceiptScreenStrategy receiptScreenStrategy = ReceiptScreenStrategy.READ_FROM_PAYMENT;

  private Order order;
  private Payment paymentInFlight;
  /**
   * reset never touches this, so the receipt outlives the sale it came from; each
   * endCurrentTenderAndCreateReceipt replaces it.
   */
  private PaymentReceipt receiptForLastPayment;

  /**
   * Non-null while the cart is an open ticket. While it is set, fee and tax-relationship events
   * cannot reset the sale, and a second setTicketFromSplit fails.
   */
  private OpenTicket currentTicket;
  /**
   * Number of parts the bill is split into; getTenderAmountDue divides the remaining balance by
   * the parts not yet captured. reset sets it back to 0.
   */
  private long numSplitsTotal = 0;
  private boolean startedFromChargeButton;
  private boolean delayCapture;
  private boolean lostPayment;

  private boolean ignoreTransactionLimits = false;
  /**
   * Snapshot of the grand total taken by saveGrandTotalToDisplayOnBuyerDisconnect, so the amount
   * shown stays fixed after the cart changes.
   */
  private Money lastCapturedAmount;
  private AppointmentItemConfigurationInfo appointmentItemConfigurationInfo;

  /**
   * Receives every event that postChange also posts on the bus.
   */
  private PublishRelay<OrderEntryEvents.CartChanged> cartChanges = PublishRelay.create();
  /**
   * Emits each new Order: after reset, resetAndCreateOrderFromCart, setTicketFromSplit and a
   * bundle restore.
   */
  private PublishRelay<Order> orderCreated = PublishRelay.create();

  /**
   * Emits only from reset, carrying whether the caller marked the reset as explicit.
   */
  private final PublishRelay<Boolean> transactionResetRelay = PublishRelay.create();

  /**
   * Only stores dependencies. No Order exists until the bundler's onLoad or a reset runs, so
   * getOrder throws before then.
   */
  @SuppressWarnings("WeakerAccess")
  @Inject Transaction(
      final BundleKey<Order> orderKey,
      final BundleKey<Map<String, Tax>> nextTaxesKey,
      final BundleKey<List<OrderTaxRule>> nextTaxRulesKey,
      BundleKey<List<CatalogDiscount>> nextDiscountsKey,
      final BadEventSink bus,
      final CurrencyCode currency,
      final String userId,
      final AccountStatusSettings settings,
      BillPayment.Factory billPaymentFactory,
      InvoicePayment.Factory invoicePaymentFactory,
      TransactionMetrics transactionMetrics,
      Tickets tickets,
      Res res,
      OpenTicketsLogger ticketsLogger,
      DiningOptionCache diningOptionCache,
      Analytics analytics,
      TenderInEdit tenderInEdit,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      boolean isReaderSdk,
      BundleKey<TipSettings> tipSettingsKey,
      RetrofitQueue retrofitQueue,
      AvailableDiscountsStore availableDiscountsStore,
      @Main ThreadEnforcer mainThreadEnforcer,
      PaymentFlowTaskProvider.Factory paymentFlowTaskProviderFactory,
      Features features,
      CatalogModelCategoryFactory categoryFactory) {
    this.orderKey = orderKey;
    this.tipSettingsKey = tipSettingsKey;
    this.nextTaxesKey = nextTaxesKey;
    this.nextTaxRulesKey = nextTaxRulesKey;
    this.nextDiscountsKey = nextDiscountsKey;
    this.currency = currency;
    this.bus = bus;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.settings = settings;
    this.transactionMetrics = transactionMetrics;
    this.userId = userId;
    this.billPaymentFactory = billPaymentFactory;
    this.invoicePaymentFactory = invoicePaymentFactory;
    this.tickets = tickets;
    this.res = res;
    this.ticketsLogger = ticketsLogger;
    this.diningOptionCache = diningOptionCache;
    this.analytics = analytics;
    this.tenderInEdit = tenderInEdit;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.isReaderSdk = isReaderSdk;
    this.retrofitQueue = retrofitQueue;
    this.availableDiscountsStore = availableDiscountsStore;
    this.paymentFlowTaskProviderFactory = paymentFlowTaskProviderFactory;
    this.features = features;
    this.categoryFactory = categoryFactory;
  }

  public String getCurrentEmployeeToken() {
    return employeeManagement.getCurrentEmployeeToken();
  }

  /**
   * Returns the Order total unless the payment-config feature is on and a config is set.
   * getPaymentConfig creates one from the total at that moment, and from then on this returns that
   * fixed amount until clearPaymentConfig or reset.
   */
  public Money getAmountDue() {
    if (features.isEnabled(Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG)) {
      if (paymentConfig != null) {
        return paymentConfig.getAmountToCollect();
      }
    }
    return getOrder().getAmountDue();
  }

  /**
   * On a split bill with no tender being edited, divides the remaining balance by the splits not
   * yet captured, using integer division, so the last split absorbs any remainder. Example: 1000
   * left over 3 splits gives 333; after one capture, 667 over 2 gives 333; the final split gets
   * the full 334.
   */
  public Money getTenderAmountDue() {
    if (hasSplitTenderBillPayment()) {
      if (tenderInEdit.isEditingTender()) {
        return tenderInEdit.getAmount();
      }
      Money remaining = requireBillPayment().getRemainingAmountDue();
      long completedTenders = hasBillPayment() ? requireBillPayment().getCapturedTenders().size()
          : 0;
      long remainingTenders = getNumSplitsTotal() - completedTenders;
      // When numSplitsTotal is 0, or is not above the captured count, remainingTenders is at most
      // 1 and the whole remaining amount is returned.
      if (remainingTenders > 1) {
        long remainder = remaining.amount / remainingTenders;
        return MoneyBuilder.of(remainder, remaining.currency_code);
      }
      return remaining;
    } else {
      return getAmountDue();
    }
  }

  /**
   * Applies SwedishRounding to the bill's current tender amount on a split bill, or to the whole
   * amount due otherwise.
   */
  public Money getRoundedRemainingAmountDue() {
    if (hasSplitTenderBillPayment()) {
      return SwedishRounding.apply(requireBillPayment().getTenderAmount());
    } else {
      return SwedishRounding.apply(getAmountDue());
    }
  }

  /**
   * Compares the full amount due, not a split's share, against the store-and-forward
   * single-transaction limit; with no limit configured, nothing exceeds it.
   */
  public boolean isOfflineTransactionLimitExceeded() {
    Money singleTransactionLimit = settings.getStoreAndForwardSettings().getSingleTransactionLimit();
    if (singleTransactionLimit == null) {
      return false;
    }
    return MoneyMath.COMPARATOR.compare(getAmountDue(), singleTransactionLimit) > 0;
  }

  /**
   * The shouldShowInclusiveTaxesInCart setting decides whether inclusive taxes count. A tax row
   * also needs at least one interesting item that is not a gift card.
   */
  public boolean shouldShowTaxRow() {
    final boolean haveAvailableTaxes = settings.shouldShowInclusiveTaxesInCart()
        ? getOrder().hasAvailableTaxes()
        : getOrder().hasAvailableNonInclusiveTaxes();
    return haveAvailableTaxes && hasTaxableItems();
  }

  public boolean shouldShowTaxOff() {
    return getOrder().allItemTaxesDisabled();
  }

  /**
   * A taxable auto gratuity goes in the row before taxes and a non-taxable one in the row after; a
   * zero amount shows neither.
   */
  public boolean shouldShowPreTaxAutoGratuityRow() {
    return hasAutoGratuity() && getAutoGratuityAmountDue().amount > 0 && getAutoGratuity()
        .isTaxable();
  }

  public boolean shouldShowPostTaxAutoGratuityRow() {
    return hasAutoGratuity() && getAutoGratuityAmountDue().amount > 0 && !getAutoGratuity()
        .isTaxable();
  }

  /**
   * With comps enabled, comps appear in their own row, so the discount row looks only at non-comp
   * discounts.
   */
  public boolean shouldShowDiscountRow() {
    return voidCompSettings.isCompEnabled() ? hasNonCompDiscounts() : hasDiscounts();
  }

  /**
   * With the quantity feature on, custom surcharges go through the surcharge adapter, and no
   * duplicate-id check is made on that path. Otherwise the Order accepts a surcharge once per id,
   * and a duplicate posts nothing.
   */
  public void addSurcharge(Surcharge surcharge) {
    if (features.isEnabled(Feature.ENABLE_SERVICE_CHARGES_QUANTITY) &&
        surcharge instanceof CustomSurcharge) {

      getSurchargeAdapter().addCustomSurcharge((CustomSurcharge) surcharge);

      postChange(CartChanged.surchargeChanged(OrderEntryEvents.ItemChangeType.ADD,
          ChangeSource.MANUAL, surcharge.id()));

    } else if (!getOrder().hasSurcharge(surcharge.id())) {
      getOrder().addSurcharge(surcharge);
      postChange(CartChanged.surchargeChanged(OrderEntryEvents.ItemChangeType.ADD,
          ChangeSource.MANUAL, surcharge.id()));
    }
  }

  public void replaceSurcharge(Surcharge surcharge, OrderEntryEvents.ChangeSource source) {
    replaceSurchargeByIndex(surcharge, source, -1);
  }

  /**
   * index chooses which custom surcharge the adapter replaces; replaceSurcharge passes -1 and
   * leaves its meaning to the adapter. Other surcharges go through Order.addSurcharge, and an EDIT
   * event is posted in both cases.
   */
  public void replaceSurchargeByIndex(Surcharge surcharge, OrderEntryEvents.ChangeSource source,
      int index) {
    if (features.isEnabled(Feature.ENABLE_SERVICE_CHARGES_QUANTITY) &&
        surcharge instanceof CustomSurcharge) {

      getSurchargeAdapter().replaceSurcharge((CustomSurcharge) surcharge, index);
    } else {
      getOrder().addSurcharge(surcharge);
    }

    postChange(CartChanged.surchargeChanged(OrderEntryEvents.ItemChangeType.EDIT, source,
        surcharge.id()));
  }

  public void disableSurcharge(String surchargeId) {
    getOrder().removeSurcharge(surchargeId);
    postChange(CartChanged.surchargeChanged(OrderEntryEvents.ItemChangeType.DELETE,
        ChangeSource.MANUAL, surchargeId));
  }

  public void disableCustomSurcharge(int index) {
    // The id is read before removal because the DELETE event needs it and it is looked up by
    // index.
    String surchargeId = getSurchargeAdapter().getCustomSurchargeIdByIndex(index);
    getSurchargeAdapter().removeCustomSurcharge(index, true);

    postChange(
        CartChanged.surchargeChanged(OrderEntryEvents.ItemChangeType.DELETE, ChangeSource.MANUAL,
            surchargeId));
  }

  public boolean shouldShowCompRow() {
    return voidCompSettings.isCompEnabled() && getOrder().hasCompedItems();
  }

  public Money getAdditionalTaxes() {
    return getOrder().getAdditionalTaxes();
  }

  public Money getAmountForDiscount(Discount discount) {
    return getOrder().getAmountForDiscount(discount);
  }

  /**
   * Returns the sum of applied discounts as a negative {@link Money} instance.
   */
  public Money getAllDiscounts() {
    // When comps are enabled, subtracts the raw comp amount from the Order's negative discount
    // total, keeping the other fields of that Money. With comps disabled, the Order's value is
    // returned unchanged.
    Money negativeDiscounts = getOrder().getNegativeAllDiscounts();
    if (voidCompSettings.isCompEnabled()) {
      return negativeDiscounts.newBuilder().amount(negativeDiscounts.amount - getAllComps().amount)
          .build();
    } else {
      return negativeDiscounts;
    }
  }

  /**
   * Returns the sum of applied comps.
   *
   * Note: regardless of whether {@link VoidCompSettings#isCompEnabled()} is true or not, this will
   * return the raw value of comped amounts.
   */
  public Money getAllComps() {
    return getOrder().getAllComps();
  }

  public Surcharge.AutoGratuity getAutoGratuity() {
    return getOrder().getAutoGratuity();
  }

  /**
   * Returns the amount of the auto gratuity as a {@link Money} instance.
   */
  public Money getAutoGratuityAmountDue() {
    return getOrder().getAutoGratuityAmount();
  }

  public boolean hasAutoGratuity() {
    return getAutoGratuity() != null;
  }

  /**
   * The auto gratuity lives in the Order as a surcharge, so disableAutoGratuity removes it by id
   * the same way disableSurcharge does.
   */
  public void enableAutoGratuity(Surcharge.AutoGratuity autoGratuity) {
    getOrder().addSurcharge(autoGratuity);
    postChange(CartChanged.surchargeChanged(ItemChangeType.ADD));
  }

  public void disableAutoGratuity(String id) {
    getOrder().removeSurcharge(id);
    postChange(CartChanged.surchargeChanged(ItemChangeType.DELETE));
  }

  public Money getAllSurchargeAmountDue() {
    return getOrder().getAllSurchargesAmount();
  }

  public boolean hasInclusiveTaxes() {
    return getOrder().getInclusiveTaxesAmount() > 0;
  }

  public boolean isTaxEngineDisabled() {
    return taxEngineDisabled;
  }

  public Money getAllTaxes() {
    return getOrder().getAllTaxes();
  }

  public Money getGrandTotal() {
    // getTip is null with no payment or no tip set, so the grand total is the amount due combined
    // with whatever tip the payment holds.
    return MoneyMath.sumNullSafe(getAmountDue(), getTip());
  }

  public Money getAmountToDisplayOnBuyerDisplayDisconnect(boolean sendPaymentComplete) {
    // While payment completion is being shown, returns the snapshot from
    // saveGrandTotalToDisplayOnBuyerDisconnect, which is null if that was never called; otherwise
    // returns the live grand total.
    return sendPaymentComplete ? lastCapturedAmount : getGrandTotal();
  }

  public void saveGrandTotalToDisplayOnBuyerDisconnect() {
    lastCapturedAmount = getGrandTotal();
  }

  public void replaceItem(int itemIndex, CartItem newItem) {
    replaceItem(itemIndex, newItem, true);
  }

  /**
   * Posts the quantity difference rather than the whole item. Example: going from 2 to 5 posts an
   * add of a copy with quantity 3; going from 5 to 2 posts a removal of 3; an equal quantity posts
   * an edit of the new item. The delta is read before the Order changes, because afterwards the
   * old quantity is gone.
   */
  public void replaceItem(int itemIndex, CartItem newItem, boolean shouldPost) {
    BigDecimal delta =
        newItem.quantity.subtract(getOrder().getItems().get(itemIndex).quantity);

    getOrder().replaceItem(itemIndex, newItem);

    if (shouldPost) {
      CartItem deltaItem =
          newItem.buildUpon().quantity(delta.abs()).build();

      if (BigDecimals.greaterThan(delta, BigDecimal.ZERO)) {
        postAddedItem(false, deltaItem);
      } else if (BigDecimals.lessThan(delta, BigDecimal.ZERO)) {
        postRemovedItem(deltaItem);
      } else {
        postEditedItem(newItem);
      }
    }
  }

  public List<CartItem> getItems() {
    return getOrder().getItems();
  }

  public List<CartItem> getNotVoidedItems() {
    return getOrder().getNotVoidedItems();
  }

  public List<CartItem> getUnsavedVoidedItems() {
    // The order is not self-aware, it doesn't know which items are saved on the server
    // and which ones are not. We call into it mainly so it can give us back the items
    // in a list, but we need to filter them here to only leave the new ones, not saved yet.
    List<CartItem> result = new ArrayList<>();
    // With no ticket, with voiding off, or when the ticket's cart has no line items or no voided
    // itemizations, the result is empty even if items are voided locally.
    if (hasTicket() && voidCompSettings.isVoidEnabled()) {
      Cart.LineItems line_items = currentTicket.getCart().line_items;
      if (line_items != null && line_items.void_itemization != null) {
        // Client ids of voided itemizations already stored on the ticket; voided cart items whose
        // ids are in this set are left out.
        Set<String> savedClientIds = new LinkedHashSet<>();
        for (Itemization itemization : currentTicket.getCart().line_items.void_itemization) {
          savedClientIds.add(itemization.itemization_id_pair.client_id);
        }
        for (CartItem voidedItem : getOrder().getItems()) {
          if (voidedItem.isVoided() && !savedClientIds.contains(voidedItem.idPair.client_id)) {
            result.add(voidedItem);
          }
        }
      }
    }
    return result;
  }

  /**
   * Removes the item at the specified position.
   */
  public void removeItem(final int cartPosition) {
    EmployeeInfo currentEmployee = employeeManagement.getCurrentEmployeeInfo();
    CartItem removedItem = getOrder().removeItem(cartPosition, true,
        currentEmployee.createEmployeeProto(res));

    // When the item at the end of the list was removed, put a fresh keypad item in its place.
    if (cartPosition == getOrder().getItems().size()) {
      pushItem(buildKeypadItem());
    }

    postRemovedItem(removedItem);
  }

  /**
   * Removes the item with the given id.
   */
  public void removeItem(String itemServerId) {
    // Unlike the positional overload, this one never pushes a replacement keypad item.
    EmployeeInfo currentEmployee = employeeManagement.getCurrentEmployeeInfo();
    CartItem removedItem = getOrder().removeItem(itemServerId, true,
        currentEmployee.createEmployeeProto(res), false);
    postRemovedItem(removedItem);
  }

  /**
   * Adds an additional copy of a cart item.
   *
   * @return the newly repeated item
   */
  public CartItem repeatItem(String itemServerId) {
    // Goes through addOrderItem, so the copy may be merged into the row below it and is posted as
    // an added item.
    CartItem repeatedItem = getOrder().repeatItem(itemServerId, res, categoryFactory);
    addOrderItem(repeatedItem);
    return repeatedItem;
  }

  public void voidItem(int cartPosition, String reason, Employee employee) {
    // Throws IllegalStateException when voiding is disabled, before the Order is touched.
    Preconditions.checkState(voidCompSettings.isVoidEnabled(), "Voiding is disabled.");
    CartItem voidedItem = getOrder().voidItem(cartPosition, employee, reason);

    postVoidedItem(voidedItem);
  }

  /**
   * True when at least one non-voided item is not yet comped; an empty cart gives false.
   */
  public boolean hasCompableItems() {
    for (CartItem nonVoidedItem : getNotVoidedItems()) {
      if (!nonVoidedItem.isComped()) {
        return true;
      }
    }
    return false;
  }

  public void setReturnCart(ReturnCart returnCart) {
    // removeReturnCart passes null here to clear the return; both methods post a return change.
    this.order.setReturnCart(returnCart);
    postReturnChanged();
  }

  public void removeReturnCart() {
    this.order.setReturnCart(null);
    postReturnChanged();
  }

  public boolean hasReturn() {
    return this.order.hasReturn();
  }

  public int getReturnItemCount() {
    return this.order.getReturnItemCount();
  }

  /**
   * True only when there is at least one non-voided item and every one of them is comped; an empty
   * cart, or one with only voided items, gives false.
   */
  public boolean isComped() {
    if (isEmpty()) {
      return false;
    }
    List<CartItem> nonVoided = getNotVoidedItems();
    if (nonVoided.isEmpty()) {
      return false;
    }
    for (CartItem item : nonVoided) {
      if (!item.isComped()) {
        return false;
      }
    }
    return true;
  }

  public Money getTip() {
    Payment paymentInFlight = getPayment();
    return paymentInFlight != null ? paymentInFlight.getTip() : null;
  }

  public boolean hasNonZeroTip() {
    Money tip = getTip();
    return tip != null && tip.amount > 0;
  }

  public boolean hasTip() {
    return getTip() != null;
  }

  /**
   * Convenience method to clear the tip without posting events.
   */
  public void clearTip() {
    Payment payment = getPayment();
    if (payment != null) {
      payment.setTip(null, null);
    }
  }

  /**
   * The card is held in the Order's sensitive values, not on the payment; dropPayment clears it
   * there.
   */
  public Card getCard() {
    return getOrder().getSensitiveValues().card;
  }

  public boolean hasCard() {
    return getCard() != null;
  }

  /**
   * A bill counts as split when it was not started as single-tender, or when a single-tender bill
   * has a partially authorized card tender in flight.
   */
  public boolean hasSplitTenderBillPayment() {
    BillPayment bill = asBillPayment();
    return bill != null && (!bill.isSingleTender() || bill.hasPartialAuthCardTenderInFlight());
  }

  /**
   * Also true while a tender is only being edited and has not yet been added to the bill.
   */
  public boolean hasSplitTenderBillPaymentWithAtLeastOneTender() {
    return hasSplitTenderBillPayment()
        && (tenderInEdit.isEditingTender()
        || requireBillPayment().hasTenderInFlight()
        || requireBillPayment().hasTendered());
  }

  public long getNumSplitsTotal() {
    return numSplitsTotal;
  }

  public void setNumSplitsTotal(long numSplitsTotal) {
    this.numSplitsTotal = numSplitsTotal;
  }

  public boolean hasUncapturedAuth() {
    // True when a payment that can authorize has requested authorization and has not been
    // captured.
    RequiresAuthorization authPayment = asAuthPayment();
    return authPayment != null && authPayment.hasRequestedAuthorization() && !paymentInFlight
        .isCaptured();
  }

  /**
   * The last entry is normally the keypad item, so more than one entry means there are real items;
   * with exactly one, it counts only if that keypad item is interesting.
   */
  public boolean hasItems() {
    Order order = getOrder();
    return order.getItems().size() > 1 || order.getItems().get(0).isInteresting();
  }

  /**
   * Checks if the cart includes any interesting, taxable items.
   *
   * Gift card items are always tax-exempt. They won't accrue taxes and they should not trigger
   * the display of a "total taxes" row.
   */
  private boolean hasTaxableItems() {
    for (CartItem item : getOrder().getItems()) {
      if (item.isInteresting() && !item.isGiftCard()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the merchantCatalogObjectToken of the first item in the cart, if the cart has items.
   */
  public String getEcomCheckoutLinkItemId() {
    // When the keypad item is the only interesting entry, index 0 is the keypad item itself.
    if (hasItems()) {
      CartItem cartItem = getItems().get(0);
      return cartItem.merchantCatalogObjectToken;
    } else {
      return null;
    }
  }

  /**
   * Returns true if this transaction has no cart contents, and can be safely abandoned and reset to
   * a fresh transaction.
   */
  public boolean isEmpty() {
    // A cart holding only a discount, or only a return, still counts as non-empty.
    return !hasItems() && !hasReturn() && !hasDiscounts();
  }

  public void setCard(Card card) {
    // Posts a card change only when the card differs, so setting the same card twice is silent.
    if (!Objects.equal(getOrder().getSensitiveValues().card, card)) {
      getOrder().getSensitiveValues().card = card;
      postChange(CartChanged.cardChanged());
    }
  }

  public Money getKeypadPrice() {
    return MoneyBuilder.of(getKeypadPriceAmount(), currency);
  }

  private long getKeypadPriceAmount() {
    // The keypad item is built with a zero price, so this is 0 until setKeypadPrice changes it.
    return peekItem().unitPriceOrNull().amount;
  }

  // region Sale Config
  public void setConfig(TransactionConfig transactionConfig) {
    // Taxes are cleared before the reset because reset builds the new Order from
    // nextAvailableTaxes.
    if (transactionConfig.getClearTaxes()) {
      nextAvailableTaxes = Collections.emptyMap();
    }
    // Everything set below is applied after the reset, so it lasts only until the next reset.
    reset("Transaction#setConfig");

    // The tax engine is turned off for any client id that is neither blank nor NO_CLIENT_ID, or
    // whenever taxes are cleared. Example: a blank id with clearTaxes false leaves the engine on.
    final boolean disableTaxEngine =
        !Strings.isBlank(transactionConfig.getApiClientId()) && !transactionConfig.getApiClientId()
            .equals(NO_CLIENT_ID) || transactionConfig.getClearTaxes();

    taxEngineDisabled = disableTaxEngine;
    setTipSettings(transactionConfig.getTipSettings());
    apiClientId = transactionConfig.getApiClientId();
    receiptScreenStrategy = transactionConfig.getReceiptScreenStrategy();
    skipSignature = transactionConfig.getSkipSignature();
    delayCapture = transactionConfig.getDelayCapture();
    allowSplitTender = transactionConfig.getAllowSplitTender();
    // The requested amount and note go on the keypad item, and commitKeypadItem then commits it as
    // a real row only if hasEmptyKeypadItem is false at that point.
    setKeypadPrice(transactionConfig.getAmount());
    String note = transactionConfig.getNote();
    if (!Strings.isEmpty(note)) {
      setKeypadNote(note);
    }
    commitKeypadItem();
  }

  public void resetReceiptScreenStrategy() {
    receiptScreenStrategy = ReceiptScreenStrategy.READ_FROM_PAYMENT;
  }

  public boolean shouldSkipReceipt() {
    // A receipt is required: this throws IllegalStateException without one, even under a fixed
    // strategy, because the payment is read first.
    Payment payment = requireReceiptForLastPayment().getPayment();
    if (receiptScreenStrategy == ReceiptScreenStrategy.READ_FROM_PAYMENT) {
      return payment.shouldSkipReceipt();
    } else {
      return receiptScreenStrategy == ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN;
    }
  }

  public boolean forceAlwaysSkipSignatures() {
    return features.isEnabled(Feature.FORCE_ALWAYS_SKIP_SIGNATURES);
  }

  /**
   * An override for {@link SignatureSettings#getMerchantAlwaysSkipSignature()} that uses the value
   * from Reader SDK's start call when running in Reader SDK.
   */
  public boolean merchantAlwaysSkipSignature() {
    // In Reader SDK mode, the single skipSignature flag answers this override and the next two.
    return isReaderSdk ? skipSignature
        : settings.getSignatureSettings().getMerchantAlwaysSkipSignature();
  }

  /**
   * An override for {@link SignatureSettings#getMerchantCanAlwaysSkipSignature()} that uses the
   * value from Reader SDK's start call when running in Reader SDK.
   */
  public boolean merchantCanAlwaysSkipSignature() {
    return isReaderSdk ? skipSignature
        : settings.getSignatureSettings().getMerchantCanAlwaysSkipSignature();
  }

  /**
   * Reads {@link SignatureSettings#getMerchantIsAllowedToSkipSignaturesForSmallPayments()}.
   */
  public boolean merchantIsAllowedToSkipSignaturesForSmallPayments() {
    // Has no Reader SDK override, so the account settings always decide whether small-payment
    // skips are allowed.
    return settings.getSignatureSettings().getMerchantIsAllowedToSkipSignaturesForSmallPayments();
  }

  /**
   * An override for {@link SignatureSettings#getMerchantOptedInToSkipSignaturesForSmallPayments()}
   * that uses the value from Reader SDK's start call when running in Reader SDK.
   */
  public boolean merchantOptedInToSkipSignaturesForSmallPayments() {
    return isReaderSdk ? skipSignature
        : settings.getSignatureSettings().getMerchantOptedInToSkipSignaturesForSmallPayments();
  }

  public boolean isSCAEnabled() {
    return features.isEnabled(Feature.STRONG_CUSTOMER_AUTHENTICATION);
  }

  public Long accountStatusSignatureThreshold() {
    return settings.getPaymentSettings().getSkipSignatureMaxCents();
  }

  /** The signature rule with the overrides above; each card tender adds its own facts. */
  private SignatureDeterminer.Builder signatureRule() {
    // The values are read when the builder is created, which happens at each startBillPayment.
    return new SignatureDeterminer.Builder()
        .merchantAlwaysSkipSignature(merchantAlwaysSkipSignature())
        .merchantCanAlwaysSkipSignature(merchantCanAlwaysSkipSignature())
        .merchantIsAllowedToNSR(merchantIsAllowedToSkipSignaturesForSmallPayments())
        .merchantOptedInToNSR(merchantOptedInToSkipSignaturesForSmallPayments())
        .signatureRequiredThreshold(MoneyBuilder.of(accountStatusSignatureThreshold(), currency))
        .forceAlwaysSkipSignatures(forceAlwaysSkipSignatures())
        .showSignatureForCardNotPresent(features.isEnabled(Feature.CARD_NOT_PRESENT_SIGN))
        .showSignatureForCardOnFile(features.isEnabled(Feature.CARD_ON_FILE_SIGN));
  }

  /**
   * Marker value for apiClientId after reset; setConfig treats it like a blank id when deciding
   * whether to disable the tax engine.
   */
  private final static String NO_CLIENT_ID = "NO_CLIENT_ID";

  public TipSettings getTipSettings() {
    // Priority order: the settings held by a bill payment in flight, then a setConfig override,
    // then the account settings.
    if (hasBillPayment()) {
      // A payment in flight keeps its own tip settings.
      return requireBillPayment().getTipSettings();
    } else if (hasTipSettingsOverride()) {
      return tipSettingsOverride;
    } else {
      return settings.getTipSettings();
    }
  }

  private boolean hasTipSettingsOverride() {
    return tipSettingsOverride != null;
  }

  public void setTipSettings(TipSettings tipSettingsOverride) {
    this.tipSettingsOverride = tipSettingsOverride;
  }

  public void setReceiptScreenStrategy(ReceiptScreenStrategy receiptScreenStrategy) {
    this.receiptScreenStrategy = receiptScreenStrategy;
  }

  // endregion Sale Config

  // region Invoice Integration
  public void startInvoiceTransaction(InvoiceDisplayDetails invoiceUnitAttachment,
      Contact customer, boolean isFinalPayment) {
    // The invoice version is converted to a string, or to null when it has no version.
    Cart.FeatureDetails.Invoice invoice = new Cart.FeatureDetails.Invoice.Builder()
        .invoice_id_pair(invoiceUnitAttachment.invoice.id_pair)
        .version(java.util.Objects.toString(invoiceUnitAttachment.invoice.version, null))
        .is_final_payment(isFinalPayment).build();
    resetAndCreateOrderFromCart(
        invoiceUnitAttachment.invoice.cart,
        customer,
        (order) -> order.setInvoiceDetails(invoice));
  }

  public void startAppointmentsTransaction(
      Cart.FeatureDetails.AppointmentsDetails appointmentsDetails,
      AppointmentItemConfigurationInfo appointmentItemConfigurationInfo,
      Contact customer) {

    // Stored before the rebuild and never cleared by reset, so it stays readable after later
    // sales.
    this.appointmentItemConfigurationInfo = appointmentItemConfigurationInfo;

    resetAndCreateOrderFromCart(
        appointmentItemConfigurationInfo.getCart(),
        customer,
        order -> {
          order.setAppointmentDetails(appointmentsDetails);
        });
  }

  public AppointmentItemConfigurationInfo getAppointmentItemConfigurationInfo() {
    return appointmentItemConfigurationInfo;
  }

  public void startTerminalApiTransaction(Cart cart, Contact customer,
      Consumer<Order> checkoutReferenceIdSetter) {
    resetAndCreateOrderFromCart(cart, customer, checkoutReferenceIdSetter);
    // Split tender stays off for this sale; the next reset turns it back on.
    allowSplitTender = false;
  }

  public Cart.FeatureDetails.OrderDetails getOrderDetails() {
    return order.getOrderDetails();
  }

  public void setOrderDetails(Cart.FeatureDetails.OrderDetails orderDetails) {
    order.setOrderDetails(orderDetails);
    postChange(OrderEntryEvents.CartChanged.orderDetailsChanged());
  }

  public void clearOrderDetails() {
    setOrderDetails(new Cart.FeatureDetails.OrderDetails.Builder().build());
  }

  public void setPaymentConfig(PaymentConfig paymentConfig) {
    this.paymentConfig = paymentConfig;
  }

  public void clearPaymentConfig() {
    paymentConfig = null;
  }

  /**
   * Writes any open ticket back first, then clears the payment and ticket, builds the Order from
   * the cart proto and sets the customer before the caller's hook runs. Unlike reset, it does not
   * return unused coupons, clear paymentConfig or emit on transactionReset.
   */
  private void resetAndCreateOrderFromCart(
      Cart cart,
      Contact customer,
      Consumer<Order> orderConsumer) {
    if (hasTicket()) {
      updateCurrentTicketBeforeReset();
    }
    prepareForReset("resetAndCreateOrderFromCart");
    order = OrderProtoConversions.makeOrderFromCartProto(cart,
        settings.getPaymentSettings().getRoundingType(),
        res, false, false, userId, new LinkedHashMap<>(),
        availableDiscountsStore.isDiscountApplicationIdEnabled(), categoryFactory);
    orderCreated.accept(order);
    setCustomer(customer, null, null);
    try {
      orderConsumer.accept(order);
    } catch (Exception e) {
    }
    concludeReset();
  }

  /**
   * Returns the invoice id associated with this transaction.
   */
  public String requireInvoiceId() {
    return order.requireInvoiceId();
  }

  public boolean isTakingPaymentFromInvoice() {
    return order.hasInvoice();
  }

  public boolean isTakingPaymentFromAppointment() {
    return order.hasAppointment();
  }

  public Cart.FeatureDetails.AppointmentsDetails getAppointmentDetails() {
    return order.getAppointmentDetails();
  }

  // endregion Invoice Integration

  /**
   * Sets the price of the keypad item.
   *
   * @param newPriceCents in cents, with no decimals.
   */
  public void setKeypadPrice(final long newPriceCents) {
    // Runs before the price changes, so metrics see the start of a sale only when the cart was
    // empty.
    beginTransactionIfCartEmpty();
    if (getKeypadPriceAmount() != newPriceCents) {
      // The keypad item is rebuilt rather than edited: it is popped, given the new price and a
      // fresh creation event for the current employee, and pushed back. The change is posted as an
      // add when an empty keypad item becomes interesting, and as an edit otherwise.
      CartItem oldEmptyKeypadItem = popItem();

      CartItem editedItem =
          oldEmptyKeypadItem.buildUpon()
              .variablePrice(MoneyBuilder.of(newPriceCents, currency))
              .events(Collections.singletonList(ItemizationEvents.creationEvent(
                  employeeManagement.getCurrentEmployeeInfo().createEmployeeProto(res))))
              .build();
      pushItem(editedItem);

      postAddedOrEditedItem(oldEmptyKeypadItem, editedItem, true);
    }
  }

  public String getKeypadNote() {
    return Strings.nullToEmpty(peekItem().notes);
  }

  /**
   * Sets a note on cart keypad item, to be included in the calculated item description when
   * committed.
   */
  public void setKeypadNote(final String note) {
    // A null note counts as empty; unchanged text does nothing. Unlike setKeypadPrice, an add is
    // posted with newRow false.
    if (Strings.hasTextDifference(note, getKeypadNote())) {
      beginTransactionIfCartEmpty();

      CartItem previousKeypadItem = popItem();
      CartItem editedItem = previousKeypadItem.buildUpon().notes(note).build();
      pushItem(editedItem);
      postAddedOrEditedItem(previousKeypadItem, editedItem, false);
    }
  }

  /**
   * Only the first edit of an empty cart starts transaction metrics, because callers run this
   * before applying their change.
   */
  private void beginTransactionIfCartEmpty() {
    if (isEmpty()) {
      transactionMetrics.beginTransaction();
    }
  }

  /**
   * Commits by leaving the current keypad item in place as a normal row and pushing a new empty
   * one above it; it returns false and posts nothing when the keypad item is empty.
   */
  public boolean commitKeypadItem() {
    boolean commitSuccessful = doCommitKeypadItem();
    if (commitSuccessful) {
      postChange(CartChanged.keypadCommitted());
    }
    return commitSuccessful;
  }

  private boolean doCommitKeypadItem() {
    if (hasEmptyKeypadItem()) {
      return false;
    }

    pushItem(buildKeypadItem());
    return true;
  }

  public SurchargeAdapter getSurchargeAdapter() {
    // Each call wraps the current Order in a new adapter, so an adapter that is held on to keeps
    // pointing at the old Order after a reset.
    return new RealSurchargeAdapter(getOrder(), features);
  }

  /**
   * Whether the current keypad item is actually just a plain empty one.
   */
  public boolean hasEmptyKeypadItem() {
    return !peekItem().isInteresting();
  }

  public String peekItemClientId() {
    return peekItem().idPair.client_id;
  }

  public void addOrderItem(CartItem orderItemOriginal) {
    // Inserts the item just below the keypad item: it commits any pending keypad entry, pops the
    // keypad item, merges with the row beneath when allowed, then pushes the item and the keypad
    // item back.
    beginTransactionIfCartEmpty();

    // Make sure keypad is committed, since we'll be popping things off that stack assuming it is.
    doCommitKeypadItem();

    CartItem keypadItem = popItem();
    CartItem requestedItem = orderItemOriginal.buildUpon().build();

    // The list is empty here only when the keypad item was the sole entry, so there is nothing to
    // merge with.
    if (!getOrder().getItems().isEmpty()) {
      CartItem previousItem = popItem();
      // If the previous item can be coalesced with this one, do it.
      if (orderItemOriginal.canCoalesce(previousItem)) {
        // This variable is coalesced from the order entry point and it is the one that we have to
        // send up in the CartChanged event, to notify that we added X items of id <itemId>
        requestedItem = previousItem.buildUpon().quantity(orderItemOriginal.quantity).build();
        EmployeeInfo currentEmployee = employeeManagement.getCurrentEmployeeInfo();
        // Example: adding 2 onto an existing row of 3 replaces that row with one of quantity 5 and
        // a new creation event, while the posted event reports 2 added under the previous row's
        // identity.
        orderItemOriginal = previousItem.buildUpon()
            .quantity(orderItemOriginal.quantity.add(previousItem.quantity))
            .events(Collections.singletonList(
                ItemizationEvents.creationEvent(currentEmployee.createEmployeeProto(res))))
            .build();
      } else {
        pushItem(previousItem);
      }
    }

    // Shipping orders get the cart's custom taxes in place of the item's own applied taxes.
    orderItemOriginal = maybeAdjustTaxesForShippingOrder(orderItemOriginal);
    pushItem(orderItemOriginal);
    if (orderItemOriginal.isGiftCard()) {
      analytics.logAction(RegisterActionName.CHECKOUT_ADD_GIFT_CARD);
    }

    getOrder().resolveTaxDiscrepancies(orderItemOriginal.appliedTaxes);

    // Put the keypad item back on top.
    pushItem(keypadItem);

    analytics.logTap(RegisterTapName.ITEMS_CHECKOUT_ADD_ITEM_TO_CART);
    // Posted as a new row even when the item was merged into an existing row.
    postAddedItem(true, requestedItem);
  }

  private CartItem applyTaxes(CartItem item, Collection<Tax> taxes) {
    for (Tax tax : taxes) {
      item = item.buildUpon().addAppliedTax(tax).build();
    }
    return item;
  }

  public void clearKeypadItem() {
    // Discards whatever the keypad item holds and posts it as removed, even if it was already
    // empty.
    CartItem item = popItem();
    pushItem(buildKeypadItem());
    postRemovedItem(item);
  }

  public Money getKeypadInclusiveTaxes() {
    return MoneyBuilder.of(getOrder().getAdjustedItemFor(peekItem())
        .getTotalCollectedForInclusiveTaxes(), currency);
  }

  public int getCartItemCount() {
    // Counts a unit-priced row as 1 and any other row by its quantity truncated to an int, then
    // subtracts 1 for an empty keypad item. Example: a row of quantity 3, a unit-priced row, and
    // an empty keypad row of quantity 1 give 3 + 1 + 1 - 1 = 4.
    int count = 0;
    for (CartItem item : getOrder().getItems()) {
      count += item.selectedVariation.isUnitPriced() ? 1 : item.quantity.intValue();
    }
    return hasEmptyKeypadItem() ? count - 1 : count;
  }

  /**
   * Total count of items plus added coupons and cart-scope discounts.
   */
  public int getCartTotalCount() {
    return getCartItemCount() + getAddedCouponsAndCartScopeDiscounts().size();
  }

  /**
   * Clears the cart-level blocklisted taxes of the order.
   */
  public void clearCartLevelBlocklistedTaxes() {
    getOrder().clearCartLevelBlocklistedTaxes();
  }

  /**
   * Returns true if the cart or any of its items have any blocklisted taxes.
   *
   * If TaxSettings#isTaxEngineEnabled is disabled, this always returns false.
   *
   * @return whether this cart or any of its items has any blocklisted taxes.
   */
  public boolean hasBlocklistedTaxes() {
    if (!settings.getTaxSettings().isTaxEngineEnabled()) {
      return false;
    }
    return Orders.hasCartOrItemLevelBlocklistedTaxes(getOrder());
  }

  public List<Tax> getAvailableTaxes() {
    return getOrder().getAvailableTaxesAsList();
  }

  /**
   * @return the tax rules available to the order.
   */
  public List<OrderTaxRule> getAvailableTaxRules() {
    return getOrder().getAvailableTaxRules();
  }

  /**
   * Returns applied coupons and cart-scope discounts flattened into discount ID -> discount.
   */
  public Map<String, Discount> getAddedCouponsAndCartScopeDiscounts() {
    return getOrder().getAddedCouponsAndCartScopeDiscounts();
  }

  /**
   * Returns applied coupons and cart-scope discounts flattened into discount ID -> event.
   */
  public Map<String, Itemization.Event> getAddedCouponsAndCartScopeDiscountEvents() {
    return getOrder().getAddedCouponsAndCartScopeDiscountEvents();
  }

  /**
   * Returns discounts that are currently applied to the cart or one or more items in it.
   */
  @SuppressWarnings("unused")
  public Map<String, Discount> getAppliedDiscounts() {
    return getOrder().getAllAppliedDiscountsInDisplayOrder();
  }

  /**
   * Returns the taxes that are currently applied to the cart, either at cart-scope or for one or
   * more attached items.
   */
  public Map<String, Tax> getAppliedTaxes() {
    return getOrder().getAllAppliedTaxesInDisplayOrder();
  }

  public void addCoupon(Coupon coupon, boolean pickEarliestExpiring) {
    // A discounts change is posted after every coupon add, whatever the Order did with it.
    getOrder().addCoupon(Preconditions.nonNull(coupon, "coupon"), pickEarliestExpiring);

    postChange(CartChanged.discountsChanged(true));
  }

  public void applyDiscountResult(DiscountResult result) {
    beginTransactionIfCartEmpty();

    // Applies the pricing engine's result, then coalesces rows that were split or now match. An
    // items change is posted with true when rows were split, and with false when only a merge
    // happened.
    ApplyAutomaticDiscountsResult applyResult = getOrder().applyDiscountResult(result);
    boolean coalesced = coalesce();

    if (applyResult.getSplit() > 0) {
      postChange(CartChanged.itemsChanged(true, ChangeSource.PRICING_RULE));
    } else if (coalesced) {
      postChange(CartChanged.itemsChanged(false, ChangeSource.PRICING_RULE));
    }

    // Discount events report EDIT when some discounts were both added and removed, ADD or DELETE
    // when only one kind changed, and nothing when neither did.
    if (applyResult.getAdded() > 0 && applyResult.getRemoved() > 0) {
      postChange(
          CartChanged.discountsChanged(true, ItemChangeType.EDIT, ChangeSource.PRICING_RULE));
    } else if (applyResult.getAdded() > 0) {
      postChange(CartChanged.discountsChanged(true, ItemChangeType.ADD, ChangeSource.PRICING_RULE));
    } else if (applyResult.getRemoved() > 0) {
      postChange(
          CartChanged.discountsChanged(false, ItemChangeType.DELETE, ChangeSource.PRICING_RULE));
    }
  }

  public void applyManualTaxes(final Map<IdPair, List<String>> taxAcceptAll) {
    // Posts only when the Order reports that taxes changed.
    if (getOrder().applyManualTaxes(taxAcceptAll)) {
      postChange(CartChanged.taxesChanged(ItemChangeType.EDIT, ChangeSource.MANUAL));
    }
  }

  /**
   * Applies the given custom taxes to the cart items.
   */
  public void applyCustomTaxes(List<Tax> customTaxes) {
    // A null or empty list does nothing.
    if (customTaxes != null && !customTaxes.isEmpty()) {
      if (getOrder().applyCustomTaxesToCartItems(customTaxes)) {
        postChange(CartChanged.taxesChanged(ItemChangeType.ADD, ChangeSource.MANUAL));
      }
    }
  }

  @SuppressWarnings("HardCodedStringLocale")
  public int getItemCountWithTax(Tax tax) {
    // Matches by value against each non-voided item's applied taxes, so voided items never count.
    return CollectionsKt.count(getNotVoidedItems(), item -> item.appliedTaxes.containsValue(tax));
  }

  public void applyTaxBlocks(Map<ClientServerIds, List<TaxApplicationBlock>> taxBlocks) {
    beginTransactionIfCartEmpty();

    // Same pattern as applyDiscountResult: apply, coalesce, then post items and tax events from
    // what changed.
    ApplyTaxBlocksResult applyResult = getOrder().applyTaxBlocks(taxBlocks);
    boolean coalesced = coalesce();

    if (applyResult.getItemsSplit()) {
      postChange(CartChanged.itemsChanged(true, ChangeSource.PRICING_RULE));
    } else if (coalesced) {
      postChange(CartChanged.itemsChanged(false, ChangeSource.PRICING_RULE));
    }

    // applyTaxBlocks can only edit taxes for now
    if (applyResult.getTaxesChanged()) {
      postChange(
          CartChanged.taxesChanged(ItemChangeType.EDIT, ChangeSource.PRICING_RULE));
    }
  }

  /**
   * Merges the newest unsaved items and adjacent split items, keeping the empty keypad item on
   * top.
   *
   * @return whether the number of items changed
   */
  private boolean coalesce() {
    // The empty keypad item is lifted off so it cannot be merged, then restored. Example: two
    // matching split rows plus an empty keypad row give 2 rows before and 1 after, so this returns
    // true.
    CartItem oldEmptyKeypadItem = null;
    if (hasEmptyKeypadItem()) {
      oldEmptyKeypadItem = popItem();
    }

    int itemCountBefore = getOrder().getItems().size();

    getOrder().coalesceNewestUnsavedItems();
    getOrder().coalesceAdjacentSplitItems();

    int itemCountAfter = getOrder().getItems().size();

    if (oldEmptyKeypadItem != null) {
      pushItem(oldEmptyKeypadItem);
    }

    return itemCountBefore != itemCountAfter;
  }

  public void addDiscount(Discount discount) {
    addDiscount(discount, null);
  }

  public void addDiscount(Discount discount, Employee employee) {
    // ADD when the cart now has exactly one discount (non-comp when comps are on), otherwise EDIT.
    // The count is taken after adding, so re-adding the sole discount still reads as ADD.
    beginTransactionIfCartEmpty();

    getOrder().addDiscount(discount, employee);

    if (hasExactlyOneDiscount()) {
      postChange(CartChanged.discountsChanged(true, ItemChangeType.ADD));
    } else {
      postChange(CartChanged.discountsChanged(true, ItemChangeType.EDIT));
    }
  }

  public void removeDiscountsFromAllItems(Iterable<String> discountIds, ChangeSource changeSource) {

    removeDiscountsFromAllItems(discountIds, changeSource, true);
  }

  public void removeDiscountsFromAllItems(Iterable<String> discountIds,
      ChangeSource changeSource, boolean returnQuantity) {
    boolean removed = false;

    for (String discountId : discountIds) {
      // A loyalty coupon is queued for return while it can still be looked up among the Order's
      // added discounts, before it is removed.
      if (returnQuantity) {
        returnCouponIfEligible(discountId);
      }
      // Pricing-engine removals carry no employee; manual removals carry the current employee.
      removed |= changeSource == ChangeSource.PRICING_RULE
          ? getOrder().pricingEngineRemoveDiscountFromAllItems(discountId)
          : getOrder().manuallyRemoveDiscountFromAllItems(discountId,
              employeeManagement.getCurrentEmployeeInfo()
                  .createEmployeeProtoNonNull(res));
    }

    // If nothing was removed but the cart has no discounts left, an event is still posted.
    if (!removed && getOrder().hasDiscounts()) {
      // Nothing was removed, so no change is posted.
      return;
    }

    // DELETE once the discount row disappears, EDIT while it remains.
    if (!shouldShowDiscountRow()) {
      postChange(CartChanged.discountsChanged(true, ItemChangeType.DELETE, changeSource));
    } else {
      postChange(CartChanged.discountsChanged(true, ItemChangeType.EDIT, changeSource));
    }
  }

  public boolean hasExactlyOneDiscount() {
    return voidCompSettings.isCompEnabled()
        ? getOrder().hasExactlyOneNonCompDiscount()
        : getOrder().hasExactlyOneDiscount();
  }

  public boolean hasDiscountAppliedToAllItems(String discountId) {
    return getOrder().hasDiscountAppliedToAllItems(discountId);
  }

  public boolean catalogDiscountMayApplyAtCartScope(String discountId) {
    return getOrder().catalogDiscountMayApplyAtCartScope(discountId);
  }

  public boolean hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem() {
    return this.getOrder().hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  public List<Discount> getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem() {
    return this.getOrder().getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  public boolean hasDiscounts() {
    return getOrder().hasDiscounts();
  }

  /**
   * Same as hasDiscounts, but ignores comps.
   */
  public boolean hasNonCompDiscounts() {
    return getOrder().hasNonCompDiscounts();
  }

  /**
   * True if at least one of the items has a modifier.
   */
  public boolean hasAtLeastOneModifier() {
    return getOrder().hasAtLeastOneModifier();
  }

  public int getCartRowCount() {
    int rowCount = getOrder().getItems().size();
    // Row count excluding an empty keypad row; an interesting keypad row counts.
    return hasEmptyKeypadItem() ? rowCount - 1 : rowCount;
  }

  public boolean hasInterestingTaxState() {
    // Checks every row except an empty keypad row. A row with applied taxes, or whose taxes are
    // not exactly the rule-based ones, counts as interesting, as does any surcharge with applied
    // taxes.
    final int numCartItems = getCartRowCount();
    for (int i = 0; i < numCartItems; i++) {
      CartItem item = getOrderItem(i);

      if (item.appliedTaxes.size() > 0 || !item.usingExactlyRuleBasedTaxes()) return true;
    }

    for (Surcharge surcharge : this.order.getAllSurcharges()) {
      if (!surcharge.appliedTaxes().isEmpty()) return true;
    }

    return false;
  }

  public void removeTaxFromAllItemsAndSurcharges(String id) {
    // The tax is looked up among the Order's available taxes by id.
    Tax tax = getOrder().getAvailableTaxes(id);
    removeTaxesFromAllItemsAndSurcharges(Collections.singletonMap(tax.id, tax));
  }

  public void removeTaxesFromAllItemsAndSurcharges(Map<String, Adjustment> taxes) {
    boolean removed = getOrder().removeTaxesFromAllItemsAndSurcharges(taxes);

    if (features.isEnabled(Feature.ENABLE_SERVICE_CHARGES_QUANTITY)) {
      // The non-short-circuit OR in this assignment records a removal from either source, and the
      // adapter call runs whatever the Order returned.
      removed = removed | getSurchargeAdapter().removeTaxesFromCustomSurcharges(taxes);
    }

    if (removed) {
      ItemChangeType type;
      // DELETE when the tax row would vanish, meaning there is no row to show, no interesting tax
      // state, or no additional tax amount; otherwise EDIT.
      if (!shouldShowTaxRow() || !hasInterestingTaxState() || getOrder().getAdditionalTaxesAmount()
          <= 0) {
        type = ItemChangeType.DELETE;
      } else {
        type = ItemChangeType.EDIT;
      }
      postTaxChanged(type);
    }
  }

  public void reapplyTaxToItemsAndSurcharges(String taxId) {
    // Always posts an EDIT, whether or not anything was reapplied.
    getOrder().reapplyTaxToItemsAndSurcharges(taxId);

    if (features.isEnabled(Feature.ENABLE_SERVICE_CHARGES_QUANTITY)) {
      getSurchargeAdapter().reapplyTaxToCustomSurcharges(taxId);
    }
    postTaxChanged(ItemChangeType.EDIT);
  }

  public CartItem getEmptyKeypadItem() {
    // Throws IllegalStateException when the top item is interesting rather than empty.
    if (!hasEmptyKeypadItem()) {
      throw new IllegalStateException("Cart has no empty keypad item");
    }
    return peekItem();
  }

  public CartItem getOrderItem(int position) {
    return getOrder().getItems().get(position);
  }

  public Map<String, Long> getOrderAdjustmentAmountsByIdForItemization(CartItem item) {
    return getOrder().getAdjustmentAmountsByIdForItem(item);
  }

  public String getUniqueKey() {
    // A blank uniqueClientId makes the Order invalidate itself, and the value read afterwards is
    // returned; postChange makes the same invalidate call on every cart change.
    if (Strings.isBlank(getOrder().getSensitiveValues().uniqueClientId)) {
      resetUniqueKey();
    }
    return getOrder().getSensitiveValues().uniqueClientId;
  }

  public Bundler getBundler() {
    return new TransactionBundler();
  }

  /**
   * Saves and restores the transaction through the Mortar bundle under this class's name.
   */
  class TransactionBundler implements Bundler {
    @Override public String getMortarBundleKey() {
      return getClass().getName();
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      if (savedInstanceState != null) {

        // Restores only when no Order exists yet, so a live Transaction keeps its in-memory state;
        // the ticket below is loaded in either case.
        if (order == null) {
          order = orderKey.get(savedInstanceState);
          orderCreated.accept(order);
          tipSettingsOverride = tipSettingsKey.get(savedInstanceState);
          // An ordinal that was never saved reads as 0, which is SHOW_RECEIPT_SCREEN.
          int receiptScreenStrategyOrdinal =
              savedInstanceState.getInt(RECEIPT_STRATEGY_BUNDLE_KEY);
          receiptScreenStrategy =
              ReceiptScreenStrategy.values()[receiptScreenStrategyOrdinal];
          skipSignature = savedInstanceState.getBoolean(SKIP_SIGNATURE_BUNDLE_KEY);
          taxEngineDisabled = savedInstanceState.getBoolean(TAX_ENGINE_DISABLED_KEY);
          apiClientId = savedInstanceState.getString(API_CLIENT_ID_BUNDLE_KEY);
          allowSplitTender = savedInstanceState.getBoolean(ALLOW_SPLIT_TENDER_BUNDLE_KEY);

          nextAvailableTaxes = nextTaxesKey.get(savedInstanceState);
          nextAvailableTaxRules = nextTaxRulesKey.get(savedInstanceState);
          nextAvailableDiscounts = nextDiscountsKey.get(savedInstanceState);

          if (order != null) {
            order.init();

            // startInvoicePayment checks the Order's user and passes the Order to the factory, so
            // it runs after the Order is restored and initialised.
            if (paymentInFlight == null && savedInstanceState.getBoolean(HAS_INVOICE_PAYMENT,
                    false)) {
              startInvoicePayment().restore(savedInstanceState);
            }
            if (savedInstanceState.containsKey(PAYMENT_CONFIG_BUNDLE_KEY)) {
              paymentConfig = savedInstanceState.getParcelable(PAYMENT_CONFIG_BUNDLE_KEY);
            }
          }
        }

        OpenTicket loadedTicket = OpenTicket.loadFromBundle(TICKET_PROTO_KEY, savedInstanceState);

        currentTicket = loadedTicket;
      }
      // This also covers a first start with no saved state, which begins a fresh sale.
      if (order == null) {
        reset("Transaction#onLoad order is null");
      }

      // True when the saved state had a payment that was not rebuilt, such as any bill payment.
      lostPayment = !hasPayment() && savedInstanceState != null && savedInstanceState.getBoolean(
          HAD_PAYMENT, false);
    }

    @Override public void onEnterScope(MortarScope scope) {
    }

    @Override public void onExitScope() {
    }

    /**
     * The Order and settings are always written. The ticket, invoice payment and payment config
     * are written only when present, and onLoad reads their absence from the missing keys.
     */
    @Override public void onSave(Bundle outState) {
      orderKey.put(outState, order);
      tipSettingsKey.put(outState, tipSettingsOverride);
      nextTaxesKey.put(outState, nextAvailableTaxes);
      nextTaxRulesKey.put(outState, nextAvailableTaxRules);
      nextDiscountsKey.put(outState, nextAvailableDiscounts);

      outState.putBoolean(HAD_PAYMENT, paymentInFlight != null);

      if (hasTicket()) {
        currentTicket.saveToBundle(TICKET_PROTO_KEY, outState);
      }

      InvoicePayment invoicePayment = asInvoicePayment();
      if (invoicePayment != null) {
        invoicePayment.save(outState);
        outState.putBoolean(HAS_INVOICE_PAYMENT, true);
      }
      if (paymentConfig != null) {
        outState.putParcelable(PAYMENT_CONFIG_BUNDLE_KEY, paymentConfig);
      }
      outState.putInt(RECEIPT_STRATEGY_BUNDLE_KEY, receiptScreenStrategy.ordinal());
      outState.putBoolean(SKIP_SIGNATURE_BUNDLE_KEY, skipSignature);
      outState.putString(API_CLIENT_ID_BUNDLE_KEY, apiClientId);
      outState.putBoolean(ALLOW_SPLIT_TENDER_BUNDLE_KEY, allowSplitTender);
      outState.putBoolean(TAX_ENGINE_DISABLED_KEY, taxEngineDisabled);
    }
  }

  /**
   * Creates a handler that verifies the current user on resume.
   */
  @SuppressWarnings("unused") public PausesAndResumes createPauseResumeHandler() {
    // On each resume, verifyUser may throw or reset the sale if the user no longer matches.
    return new PausesAndResumes() {
      @Override public void onResume() {
        verifyUser();
      }

      @Override public void onPause() {
      }
    };
  }

  // region Payment Tender Retrieval
  public void assertNoCard() {
    if (hasCard()) {
      throw new IllegalStateException("Unexpected card found in cart.");
    }
  }

  public void assertNoPayment() {
    if (getPayment() != null) {
      throw new IllegalStateException("Unexpected payment found in cart.");
    }
  }

  // endregion Payment Tender Retrieval

  // region Naming

  public String getDisplayName() {
    // An open ticket's name wins, even when blank, over an order ticket name; the result is null
    // when neither applies.
    if (hasTicket()) {
      return getOpenTicketName();
    } else if (hasOrderTicketName()) {
      return getOrderTicketName();
    } else {
      return null;
    }
  }

  public String getDefaultOrderName() {
    return res.getString(R.string.kitchen_printing_order);
  }

  public String getOrderTicketName() {
    return getOrder().getOrderTicketName();
  }

  /**
   * @return the display name, or the default order name if it is blank
   */
  public String getDisplayNameOrDefault() {
    String potentialName = getDisplayName();
    return Strings.isBlank(potentialName) ? getDefaultOrderName() : potentialName;
  }

  /**
   * Returns whether this transaction has a non-blank order ticket name.
   */
  public boolean hasOrderTicketName() {
    return !Strings.isBlank(getOrderTicketName());
  }

  public void setOrderTicketName(String name) {
    getOrder().setOrderTicketName(name);
  }

  public boolean hasOpenTicketNote() {
    return !Strings.isBlank(getOpenTicketNote());
  }

  public boolean hasOpenTicketName() {
    return !Strings.isBlank(getOpenTicketName());
  }

  public String getOpenTicketNote() {
    return getOrder().getOpenTicketNote();
  }

  public String getOpenTicketName() {
    return getOrder().getOpenTicketName();
  }

  public void setOpenTicketNameAndNote(String ticketName, String ticketNote) {
    getOrder().setOpenTicketName(ticketName);
    getOrder().setOpenTicketNote(ticketNote);
  }

  public Cart.FeatureDetails.OpenTicket.PredefinedTicket getPredefinedTicket() {
    return getOrder().getPredefinedTicket();
  }

  public void setPredefinedTicket(PredefinedTicket predefinedTicket) {
    getOrder().setPredefinedTicket(predefinedTicket);
  }

  // endregion Naming

  public boolean canStillNameCart() {
    return canStillNameCart;
  }

  public void setCanRenameCart(boolean canStillNameCart) {
    this.canStillNameCart = canStillNameCart;
  }

  public void preserveCustomerOnNextReset() {
    shouldPreserveCustomerOnNextReset = true;
  }

  public boolean ignoreTransactionLimits() {
    return this.ignoreTransactionLimits;
  }

  public void setIgnoreTransactionLimits(boolean ignoreTransactionLimits) {
    this.ignoreTransactionLimits = ignoreTransactionLimits;
  }

  /**
   * Requires a payment in flight, and copies the cart's order ticket name onto the payment's own
   * Order.
   */
  public void ensurePaymentOrderTicketNameUpToDate() {
    String orderTicketName = order.getOrderTicketName();

    requirePayment().getOrder().setOrderTicketName(orderTicketName);
  }

  private boolean isTaxDisabledForItem(
      CartItem item,
      Tax tax
  ) {
    // Custom items are judged by the tax rules and dining option alone; catalog items are also
    // judged by their item id.
    if (item.isCustomItem()) {
      return TransactionTaxesKt.isDisabledForCustomItem(
          tax,
          getAvailableTaxRules(),
          getCurrentDiningOption()
      );
    } else {
      return TransactionTaxesKt.isDisabledForNonCustomItem(
          tax,
          getAvailableTaxRules(),
          item.itemId,
          getCurrentDiningOption()
      );
    }
  }

  /**
   * Outcome, for one item, of a tax-item relationship event.
   */
  enum Change {
    ADD,
    DELETE,
    NO_OP
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    // Subscribes to three bus event types; disposing the returned composite stops all of them.
    return new CompositeDisposable(
        bus.events(OrderEntryEvents.TaxItemRelationshipsChanged.class)
            .subscribe(this::onTaxItemRelationshipsChanged),
        bus.events(FeesUpdate.class).subscribe(this::onFeesUpdated),
        bus.events(DiningOptionCache.Update.class)
            .subscribe(this::onDiningOptionUpdated));
  }

  void onTaxItemRelationshipsChanged(OrderEntryEvents.TaxItemRelationshipsChanged event) {
    // Does nothing before an Order exists or while an open ticket is attached. An unknown tax id
    // instead resets the whole sale, which rebuilds it from nextAvailableTaxes.
    if (order == null) return;

    // Items on an open ticket are left unchanged.
    if (hasTicket()) return;

    Tax tax = order.getAvailableTaxes(event.feeId);
    if (tax == null) {
      reset("Transaction#onTaxItemRelationshipsChanged");
      return;
    }
    if (!tax.enabled) {
      // No-op. We already know about this tax, and it's disabled. No changes to items could have resulted from this.
      return;
    }

    int itemCount = order.getItems().size();

    for (int position = 0; position < itemCount; ++position) {
      CartItem item = order.getItems().get(position);
      if (item.isGiftCard()) {
        // Gift cards are never taxed.
        continue;
      }

      Change change;
      switch (event.type) {
        case GLOBAL_ADD:
          change = Change.ADD;
          break;
        case EDITS:
          // For EDITS, the event maps item ids to add (true) or remove (false); items missing from
          // the map are left alone.
          Boolean add = event.edits.get(item.itemId);
          if (add == null) {
            // no change for this item
            change = Change.NO_OP;
          } else if (add) {
            change = Change.ADD;
          } else {
            change = Change.DELETE;
          }
          break;
        default:
          throw new AssertionError("Unexpected event type " + event.type);
      }

      if (change == Change.NO_OP) {
        // no change so we skip.
        continue;
      }

      Map<String, Tax> defaultTaxes = new LinkedHashMap<>(item.defaultTaxes);
      Map<String, Tax> ruleBasedTaxes = new LinkedHashMap<>(item.ruleBasedTaxes);
      Map<String, Tax> appliedTaxes = new LinkedHashMap<>(item.appliedTaxes);

      // An added tax always joins the default taxes, joins the rule-based taxes only if rules or
      // the dining option do not disable it for the item, and joins the applied taxes only if the
      // merchant has not edited that tax on the item. Removal drops it from defaults and
      // rule-based taxes but keeps merchant-edited applied taxes.
      if (change == Change.ADD) {
        if (!item.defaultTaxes.containsKey(tax.id)) {
          defaultTaxes.put(tax.id, tax);

          // If the tax is disabled for this item, do not add to rule based or applied taxes
          if (!isTaxDisabledForItem(item, tax)) {
            ruleBasedTaxes.put(tax.id, tax);

            if (!item.merchantEditedTaxIds.contains(tax.id)) {
              appliedTaxes.put(tax.id, tax);
            }
          }
        }
      } else if (item.defaultTaxes.containsKey(tax.id)) {
        defaultTaxes.remove(tax.id);
        ruleBasedTaxes.remove(tax.id);

        if (!item.merchantEditedTaxIds.contains(tax.id)) {
          appliedTaxes.remove(tax.id);
        }
      }

      CartItem updatedItem = item.buildUpon()
          .defaultTaxes(defaultTaxes)
          .ruleBasedTaxes(ruleBasedTaxes)
          .appliedTaxes(appliedTaxes)
          .build();

      // Items are replaced without posting, and one items change is posted after the loop, even
      // when no item changed.
      replaceItem(position, updatedItem, false);
    }

    postItemsChanged(false);
  }

  void onFeesUpdated(FeesUpdate event) {
    // The latest catalog data is stored first, so the next reset uses it even when no Order exists
    // yet.
    nextAvailableTaxes = Tax.mapCatalogTaxes(event.taxes);
    nextAvailableTaxRules = OrderTaxRule.listOf(event.taxRules);
    nextAvailableDiscounts = event.discounts;

    if (order == null) {
      return;
    }

    // With an Order, a foreground update or an empty cart checks whether taxes changed, while
    // discounts are checked only for an empty cart; either check can reset the sale.
    if (event.inForeground || isEmpty()) {
      checkFees();
    }

    if (isEmpty()) {
      checkDiscounts();
    }
  }

  void onDiningOptionUpdated(DiningOptionCache.Update event) {
    // Applies the new default dining option only to an empty cart that has no option yet.
    if (order == null
        || !isEmpty()
        || hasDiningOption()
        ) {
      return;
    }

    DiningOption defaultDiningOption = diningOptionCache.getDefaultDiningOption();

    if (defaultDiningOption != null) {
      setDiningOption(defaultDiningOption);
    }
  }

  public void dropPaymentOrTender(
      boolean countAsIdleCheckout,
      CancelBillRequest.CancelBillType reason,
      String note
  ) {
    // With no bill, or a single-tender bill, the whole payment is dropped. On a split bill only
    // one tender is undone: a smart-card or mag-stripe tender being edited is cleared first,
    // otherwise the last added tender is dropped, and the bill stays in flight.
    if (asBillPayment() == null || asBillPayment().isSingleTender()) {
      dropPayment(reason, note);
    } else {
      if (tenderInEdit.isSmartCardTender()) {
        tenderInEdit.clearSmartCardTender();
      } else if (tenderInEdit.isMagStripeTender()) {
        tenderInEdit.clearMagStripeTender();
      } else if (requireBillPayment().hasLastAddedTender()) {
        requireBillPayment().dropLastAddedTender(countAsIdleCheckout);
      }
    }
  }

  public void dropPayment(CancelBillRequest.CancelBillType reason, String note) {
    // Cancels an authorization only if one was requested, lets a bill payment react, then clears
    // the payment and the card held in the Order before posting. The cart's items stay in place.
    RequiresAuthorization payment = asAuthPayment();
    if (payment != null && payment.hasRequestedAuthorization()) {
      payment.cancel(reason);
    }

    BillPayment billPayment = asBillPayment();
    if (billPayment != null) {
      billPayment.onPaymentDropped();
    }

    clearPaymentInFlight(note);
    getOrder().getSensitiveValues().card = null;
    postChange(CartChanged.paymentChanged());
  }

  /**
   * Invokes {@link Payment#capture(boolean)} and then {@link #endCurrentTenderAndCreateReceipt()}.
   *
   * Throws an exception for payments that are not local.
   */
  public void captureLocalPaymentAndCreateReceipt() {
    // An InvalidKeyException from capture is rethrown unchecked, and the receipt is created only
    // after capture returns normally.
    Payment payment = requirePayment();
    if (payment.isLocalPayment()) {
      try {
        payment.capture(true);
      } catch (InvalidKeyException e) {
        throw new RuntimeException(e);
      }
    } else {
      throw new UnsupportedOperationException(
          "Only local payments can be captured in sellerflow.");
    }
    endCurrentTenderAndCreateReceipt();
  }

  public void captureLocalPaymentAndResetInSellerFlow() {
    // The payment is read before capture and used after it for closing the ticket: its client id
    // becomes the cart id, and store-and-forward picks OFFLINE_CHARGE over CHARGE. The sale is
    // reset in every case.
    Payment payment = requirePayment();
    captureLocalPaymentAndCreateReceipt();

    if (hasTicket()) {
      closeCurrentTicketBeforeReset(new IdPair.Builder()
              .client_id(payment.getUniqueClientId())
              .build(),
          payment.isStoreAndForward() ? Ticket.CloseEvent.CloseReason.OFFLINE_CHARGE
              : Ticket.CloseEvent.CloseReason.CHARGE);
    }

    reset("Transaction#captureLocalPaymentAndResetInSellerFlow");
  }

  public void reset(String note) {
    reset(note, false);
  }

  public void reset(String note, final boolean isExplicit) {
    // Steps in order: clear the payment and ticket; return loyalty coupons no item uses while the
    // old Order still exists; build the new Order from pending taxes, rules and the default dining
    // option; push pending discounts to the store; then conclude and notify. The ticket reference
    // is dropped without writing the cart back. skipSignature, delayCapture and
    // receiptScreenStrategy are not reset here.
    prepareForReset(note);

    returnAllUnusedCoupons();
    canStillNameCart = true;

    taxEngineDisabled = false;

    Order.Builder orderBuilder =
        Order.Builder.forPayment(userId, currency, settings.getPaymentSettings().getRoundingType())
            .availableTaxes(nextAvailableTaxes)
            .availableTaxRules(nextAvailableTaxRules)
            .diningOption(diningOptionCache.getDefaultDiningOption());

    // The customer carries over only when the one-shot flag is set and an old Order exists.
    if (order != null && shouldPreserveCustomerOnNextReset) {
      orderBuilder.customerContact(order.getCustomerContact())
          .customerSummary(order.getCustomerSummary())
          .customerInstruments(order.getCustomerInstrumentDetails());
    }

    orderBuilder.discountApplicationIdEnabled(availableDiscountsStore.isDiscountApplicationIdEnabled());

    shouldPreserveCustomerOnNextReset = false;
    availableDiscountsStore.update(nextAvailableDiscounts);
    order = orderBuilder.build();
    orderCreated.accept(order);
    tipSettingsOverride = null;
    apiClientId = NO_CLIENT_ID;
    numSplitsTotal = 0;
    startedFromChargeButton = false;
    ignoreTransactionLimits = false;

    paymentConfig = null;

    allowSplitTender = true;
    concludeReset();
    transactionResetRelay.accept(isExplicit);
  }

  /**
   * Shared tail of reset and resetAndCreateOrderFromCart: pushes the empty keypad item, posts
   * everything-changed as not expected, and points onCustomerChanged at the new Order's stream.
   */
  private void concludeReset() {
    order.pushItem(buildKeypadItem());
    postEverythingChanged(false);
    orderCustomerChanged.accept(order.onCustomerChanged());
  }

  private void prepareForReset(String note) {
    clearPaymentInFlight(note);
    lostPayment = false;
    currentTicket = null;
  }

  public void clearPaymentInFlight(String note) {
    // The main-thread enforcer is passed to logIfNotThread before any state changes. The dropped
    // payment's client id, or null, is then recorded with analytics and a breadcrumb.
    ThreadEnforcerExtensionsKt.logIfNotThread(mainThreadEnforcer);

    String id = paymentInFlight != null ? paymentInFlight.getUniqueClientId() : null;
    analytics.logEvent(new TransactionDropPaymentEvent(id, note));
    Breadcrumb.drop(String.format("Transaction#clearPaymentInFlight reason:[%s] id:[%s]", note, id));

    paymentInFlight = null;
    tenderInEdit.reset();
  }

  /**
   * Discards the current transaction and starts a new one if the available taxes or tax rules
   * have changed, and the transaction {@link #isEligibleForAutoReset()}.
   */
  public void checkFees() {
    if (isEligibleForAutoReset()) {
      // Compares by equals against the Order's own lists; a sale on an open ticket is never reset
      // here.
      if (!nextAvailableTaxes.equals(order.getAvailableTaxes()) || !nextAvailableTaxRules.equals(
          order.getAvailableTaxRules())) {
        reset("Transaction#checkFees");
      }
    }
  }

  public void checkDiscounts() {
    if (isEligibleForAutoReset()) {
      if (!nextAvailableDiscounts.equals(availableDiscountsStore.getAvailableCogsDiscounts())) {
        reset("Transaction#checkDiscounts");
      }
    }
  }

  public boolean shouldShowIncludesTaxes() {
    if (order == null) {
      return false;
    }
    // True when there is some tax and not all of it is inclusive. Example: 80 total with 80
    // inclusive gives false, and 80 with 30 inclusive gives true.
    long taxAmount = order.getAllTaxesAmount();
    return taxAmount > 0 && taxAmount != order.getInclusiveTaxesAmount();
  }

  private boolean isEligibleForAutoReset() {
    return order != null && !hasTicket();
  }

  private void resetUniqueKey() {
    getOrder().invalidate();
  }

  @SuppressWarnings("HardCodedStringLocale")
  private void verifyUser() {
    // Compares the injected user with the user stored on the Order and on the in-flight payment's
    // Order. If the payment's user differs from the Order's, this throws AssertionError; any other
    // mismatch drops the sale through reset.
    String currentUser = userId;
    String nextAvailableUser = getOrder().getUserId();
    String paymentUser = paymentInFlight == null ? null : paymentInFlight.getOrder().getUserId();

    if (currentUser.equals(nextAvailableUser)
        && (paymentUser == null || currentUser.equals(paymentUser))) {
      // Everything is normal!
      return;
    }

    if (paymentUser != null && !paymentUser.equals(nextAvailableUser)) {
      throw new AssertionError(
          String.format("Inconsistent next (%s) and in-flight (%s)", nextAvailableUser,
              paymentUser));
    }

    Timber.tag("Transaction")
        .d("User changed, abandoning this payment. User was %s, is %s", nextAvailableUser,
            currentUser);
    reset("Transaction#verifyUser");
  }

  public void returnAllCoupons() {
    if (order == null) {
      return;
    }
    // Queues a return for every loyalty coupon in the cart, whether or not an item carries it.
    for (Discount coupon : getOrder().getAddedCouponsAndCartScopeDiscounts().values()) {
      returnCouponIfEligible(coupon);
    }
  }

  private void returnAllUnusedCoupons() {
    // Called by reset while the old Order still exists: a loyalty coupon that no item carries
    // among its applied discounts is returned, and coupons applied to items are not.
    if (order == null
        || order.getCart() == null
        || order.getCart().getItems() == null) {
      return;
    }

    Map<String, Discount> appliedCoupons = this.order.getAddedCouponsAndCartScopeDiscounts();
    for (Discount appliedCoupon : appliedCoupons.values()) {
      boolean found = false;

      for (CartItem item : this.order.getItems()) {
        if (item.appliedDiscounts.containsKey(appliedCoupon.id)) {
          found = true;
          break;
        }
      }

      if (!found) {
        this.returnCouponIfEligible(appliedCoupon);
      }
    }
  }

  private void returnCouponIfEligible(Discount discount) {
    // Only loyalty coupons are returned, through a queued ReturnCouponTask; null values,
    // non-coupon discounts and other coupon reasons are ignored.
    if (discount != null && discount.isCoupon() && Coupon.Reason.LOYALTY.equals(
        discount.getCouponReason())) {
      retrofitQueue.add(new ReturnCouponTask(discount));
    }
  }

  private void returnCouponIfEligible(String id) {
    returnCouponIfEligible(order.getAddedCouponsAndCartScopeDiscounts().get(id));
  }

  // region Payment In Flight
  public BillPayment startSplitTenderBillPayment() {
    return startBillPayment(false);
  }

  public BillPayment startSingleTenderBillPayment() {
    return startBillPayment(true);
  }

  private BillPayment startBillPayment(boolean singleTender) {
    // assertSameUser throws AssertionError when the Order belongs to another user. The bill is
    // built from the current Order and tip settings, apiClientId, delayCapture, the payment config
    // (created from the amount due if none is set) and the signature rule.
    assertSameUser();
    TipSettings tipSettings = getTipSettings();
    BillPayment billPayment = billPaymentFactory.create(singleTender, getOrder(), tipSettings,
        apiClientId, delayCapture, paymentFlowTaskProviderFactory.create(getPaymentConfig()),
        getPaymentConfig(), signatureRule());

    paymentInFlight = billPayment;
    return billPayment;
  }

  public PaymentConfig getPaymentConfig() {
    // Created on first call from the Order's amount due, with a zero Money in the same currency as
    // the third argument and null for the first and last. It is kept until reset or
    // clearPaymentConfig, so later cart changes do not update it.
    if (paymentConfig == null) {
      Money amountToCollect = getOrder().getAmountDue();
      paymentConfig = new PaymentConfig(null, amountToCollect,
          MoneyBuilder.of(0L, amountToCollect.currency_code), amountToCollect,
          null);
    }
    return paymentConfig;
  }

  public InvoicePayment startInvoicePayment() {
    assertSameUser();
    InvoicePayment invoicePayment = invoicePaymentFactory.create(getOrder());
    paymentInFlight = invoicePayment;
    return invoicePayment;
  }
  // endregion Payment In Flight

  // region Payment Configuration
  public boolean requiresSynchronousAuthorization() {
    return getOrder().requiresSynchronousAuthorization();
  }

  public boolean hasGiftCardItem() {
    return getOrder().hasGiftCardItem();
  }

  public boolean hasGiftCardItemWithServerId(String serverId) {
    return getOrder().hasGiftCardItemWithServerId(serverId);
  }

  public Money getGiftCardTotal() {
    return getOrder().getGiftCardTotal();
  }

  public Payment getPayment() {
    return paymentInFlight;
  }

  public boolean paymentIsBelowMinimum() {
    // Uses the tender amount, so on a split bill each share is checked rather than the total.
    // Example: a minimum of 100 with 250 split three ways makes the first share of 83 below the
    // minimum.
    return getTenderAmountDue().amount < getTransactionMinimum();
  }

  public boolean paymentIsAboveMaximum() {
    return getTenderAmountDue().amount > getTransactionMaximum();
  }

  public long getTransactionMinimum() {
    return settings.getPaymentSettings().getTransactionMinimum();
  }

  public boolean paymentIsWithinRange() {
    return !paymentIsBelowMinimum() && !paymentIsAboveMaximum();
  }

  public boolean isFullyComped() {
    return voidCompSettings.isCompEnabled() &&
        getAllComps().amount != 0 && getAmountDue().amount == 0;
  }

  public long getTransactionMaximum() {
    return settings.getPaymentSettings().getTransactionMaximum();
  }

  /**
   * @return whether the card option should be enabled
   */
  public boolean cardOptionShouldBeEnabled() {
    return cardOption() == CardOptionEnabled.ShouldBeEnabled.INSTANCE;
  }

  public CardOptionEnabled cardOption() {
    // Limits apply only when the account accepts cards, and the minimum is checked before the
    // maximum; when cards are not accepted this still returns ShouldBeEnabled.
    if (settings.getOnboardingSettings().acceptsCards()) {
      if (paymentIsBelowMinimum()) {
        return CardOptionEnabled.ShouldBeDisabled.BelowMin.INSTANCE;
      }
      if (paymentIsAboveMaximum()) {
        return CardOptionEnabled.ShouldBeDisabled.AboveMax.INSTANCE;
      }
    }
    return CardOptionEnabled.ShouldBeEnabled.INSTANCE;
  }

  public AcceptsTips requireTippingPayment() {
    // Casts the payment in flight, so a payment that does not accept tips fails with
    // ClassCastException.
    return (AcceptsTips) requirePayment();
  }

  public AcceptsSignature requireSignedPayment() {
    return (AcceptsSignature) requirePayment();
  }

  public boolean hasLostPayment() {
    // Set only by the bundler's onLoad and cleared by every prepareForReset.
    return lostPayment;
  }

  public Payment requirePayment() {
    return Preconditions.nonNull(paymentInFlight, "paymentInFlight");
  }

  public void endCurrentTenderAndCreateReceipt() {
    // Replaces any earlier receipt and fails when no payment is in flight.
    receiptForLastPayment = requirePayment().endCurrentTenderAndCreateReceipt();
  }
  // endregion Payment Configuration

  // region Receipts

  public boolean hasReceiptForLastPayment() {
    return receiptForLastPayment != null;
  }

  @Override public PaymentReceipt requireReceiptForLastPayment() {
    if (!hasReceiptForLastPayment()) throw new IllegalStateException("No receipt in flight!");
    return receiptForLastPayment;
  }
  // endregion Receipts

  // region Tender Type Checks
  public RequiresAuthorization asAuthPayment() {
    // instanceof is false for null, so each as* helper returns null when no payment is in flight.
    if (paymentInFlight instanceof RequiresAuthorization) {
      return requireAuthPayment();
    }
    return null;
  }

  public RequiresAuthorization requireAuthPayment() {
    // A plain cast: returns null when no payment is in flight and throws ClassCastException for
    // other payment types.
    return (RequiresAuthorization) paymentInFlight;
  }

  public BillPayment asBillPayment() {
    if (paymentInFlight instanceof BillPayment) {
      return requireBillPayment();
    }
    return null;
  }

  public boolean hasBillPayment() {
    return asBillPayment() != null;
  }

  public boolean hasPayment() {
    return paymentInFlight != null;
  }

  public BillPayment requireBillPayment() {
    // Unlike requireAuthPayment, this goes through requirePayment, so a missing payment fails
    // there first.
    return ((BillPayment) requirePayment());
  }

  public boolean hasInvoicePayment() {
    return asInvoicePayment() != null;
  }

  public InvoicePayment asInvoicePayment() {
    if (paymentInFlight instanceof InvoicePayment) {
      return requireInvoicePayment();
    }
    return null;
  }

  public InvoicePayment requireInvoicePayment() {
    return ((InvoicePayment) requirePayment());
  }
  // endregion Tender Type Checks

  // region Keypad Internals
  private CartItem buildKeypadItem() {
    // Builds the zero-priced custom-amount item that sits on top of the item list. It carries
    // nextAvailableTaxes rather than the Order's current taxes, plus the Order's tax rules,
    // cart-scope discounts and dining option, so it needs an Order to exist.
    return CustomAmountItemsKt.buildCustomAmountItem(
        MoneyBuilder.of(0L, currency),
        nextAvailableTaxes,
        this.getAvailableTaxRules(),
        this.getOrder().getAddedCouponsAndCartScopeDiscounts(),
        this.getCurrentDiningOption()
    );
  }

  /**
   * The Order's item list is used as a stack whose top is normally the keypad item.
   */
  private CartItem peekItem() {
    return getOrder().peekItem();
  }

  private CartItem popItem() {
    return getOrder().popItem();
  }

  private void pushItem(CartItem item) {
    getOrder().pushItem(item);
  }

  /**
   * For shipping orders, replaces the item's applied taxes with the custom taxes currently applied
   * to the cart. Other orders leave the item unchanged.
   */
  private CartItem maybeAdjustTaxesForShippingOrder(CartItem item) {
    if (!isShippingOrder()) {
      return item;
    }

    Collection<Tax> taxMarkedAtCheckout =
        TransactionTaxesKt.extractCustomTaxes(getAvailableTaxes(),
            Collections.unmodifiableCollection(getAppliedTaxes().values()));

    item = item.buildUpon().appliedTaxes(Collections.emptyMap()).build();
    item = applyTaxes(item, taxMarkedAtCheckout);
    return item;
  }
  // endregion Keypad Internals

  // region Order Internals
  public Order getOrder() {
    // Throws IllegalStateException until onLoad or a reset creates the Order; the message points
    // at registering the bundler.
    if (order == null) {
      throw new IllegalStateException(
          String.format("You did not register the %s bundler (see getBundler())",
              Transaction.class.getName()));
    }
    return order;
  }

  private void assertSameUser() {
    Order order = getOrder();
    if (!order.getUserId().equals(userId)) {
      throw new AssertionError(
          String.format("Wrong user, expected %s, got %s", order.getUserId(), userId));
    }
  }

  private void postEverythingChanged(boolean isExpected) {
    postChange(CartChanged.everythingChanged(isExpected));
  }

  public void postTaxChanged(ItemChangeType changeType) {
    postChange(CartChanged.taxesChanged(changeType));
  }

  private void postDiningOptionChanged() {
    postChange(CartChanged.diningOptionChanged());
  }

  void postItemsChanged(boolean userDidIt) {
    postChange(CartChanged.itemsChanged(userDidIt));
  }

  private void postAddedItem(boolean isNewRow, CartItem item) {
    postChange(CartChanged.itemAdded(isNewRow, item));
  }

  private void postEditedItem(CartItem item) {
    postChange(CartChanged.itemEdited(item));
  }

  private void postRemovedItem(CartItem item) {
    postChange(CartChanged.itemRemoved(item));
  }

  private void postVoidedItem(CartItem item) {
    postChange(CartChanged.itemVoided(item));
  }

  private void postAddedOrEditedItem(CartItem oldItem, CartItem item, boolean newRow) {
    // Posts an add only when the change turns an uninteresting keypad item into an interesting
    // one, and an edit otherwise.
    if (!oldItem.isInteresting() && item.isInteresting()) {
      postAddedItem(newRow, item);
    } else {
      postEditedItem(item);
    }
  }

  private void postReturnChanged() {
    postChange(CartChanged.returnChanged());
  }

  void postChange(CartChanged event) {
    // Every cart change passes through here. The Order is invalidated, and a cart whose amount due
    // exceeds Integer.MAX_VALUE with no payment is reset instead of posted. Otherwise the event
    // goes to the bus, a breadcrumb and cartChanges, in that order. The reset posts
    // everything-changed through this method again; the fresh Order's amount due is 0, so that
    // nested call posts normally.
    getOrder().invalidate();
    if (getAmountDue().amount > Integer.MAX_VALUE && getPayment() == null) {
      Breadcrumb.drop("WARNING - Cart exceeds Integer.MAX_VALUE, resetting");
      reset("Transaction#Cart exceeds Integer.MAX_VALUE");
    } else {
      bus.post(event);
      event.dropBreadcrumb();

      cartChanges.accept(event);
    }
  }
  // endregion Order Internals

  // region Removing items on Quick Tickets

  public void removeUnlockedItems(Boolean clearEmptyTransaction) {
    // Removes rows from the end back to the last locked row, which is kept along with everything
    // before it. The empty keypad item is popped first, so the loop starts on a real row, and
    // removeItem pushes a fresh keypad item when it removes the last row.
    analytics.logAction(RegisterActionName.ORDER_ENTRY_CLEAR_SALE);

    if (hasEmptyKeypadItem()) {
      popItem();
    }

    Order order = getOrder();

    for (int position = order.getItems().size() - 1; position >= 0; position--) {
      if (order.getItems().get(position).lockConfiguration) {
        break;
      }
      removeItem(position);
    }

    // Discounts not recalled from a ticket are removed after the items.
    order.removeNonRecalledFromTicketDiscounts();

    // Resets only when the cart is now empty, has no ticket or customer, and clearEmptyTransaction
    // is true; otherwise one items change is posted.
    if (isEmpty() && !hasTicket() && !hasCustomer() && clearEmptyTransaction) {
      reset("Transaction#removeUnlockedItems");
    } else {
      postItemsChanged(false);
    }
  }

  /**
   * Whether an order has both locked and non-locked items
   *
   * @return true if at least one non-locked item and one locked item
   */
  public boolean hasLockedAndNonLockedItems() {
    // Lifts the empty keypad item so it is not counted as an unlocked row, then restores it; the
    // scan stops once both kinds have been seen.
    boolean foundLockedItem = false;
    boolean foundNonLockedItem = false;
    CartItem oldEmptyKeypadItem = null;
    if (hasEmptyKeypadItem()) {
      oldEmptyKeypadItem = popItem();
    }
    int orderSize = getOrder().getItems().size();

    for (int position = orderSize - 1; position >= 0; position--) {
      if (getOrder().getItems().get(position).lockConfiguration) {
        foundLockedItem = true;
      } else {
        foundNonLockedItem = true;
      }
      if (foundLockedItem && foundNonLockedItem) {
        break;
      }
    }

    if (oldEmptyKeypadItem != null) {
      pushItem(oldEmptyKeypadItem);
    }

    return foundLockedItem && foundNonLockedItem;
  }

  public boolean hasNonLockedItems() {
    boolean foundNonLockedItem = false;
    // Lifts an empty keypad item the same way before scanning every row.
    CartItem oldEmptyKeypadItem = null;
    if (hasEmptyKeypadItem()) {
      oldEmptyKeypadItem = popItem();
    }
    int orderSize = getOrder().getItems().size();

    for (int position = orderSize - 1; position >= 0; position--) {
      if (!getOrder().getItems().get(position).lockConfiguration) {
        foundNonLockedItem = true;
      }
    }

    if (oldEmptyKeypadItem != null) {
      pushItem(oldEmptyKeypadItem);
    }

    return foundNonLockedItem;
  }

  /**
   * Gets the index of the last locked item by iterating through the list from end to beginning.
   *
   * @return index of last locked item in list, or -1 if there is none
   */
  public int getIndexOfLastLockedItem() {
    // Unlike the two checks above, this scan includes the keypad row.
    for (int position = getOrder().getItems().size() - 1; position >= 0; position--) {
      if (getOrder().getItems().get(position).lockConfiguration) {
        return position;
      }
    }

    return -1;
  }

  public int getUnlockedItemCount() {
    // Counts units in the trailing unlocked rows, skipping an empty keypad row, and stops at the
    // first locked row. intValueExact throws ArithmeticException for a fractional quantity.
    int count = 0;
    final int orderSize = getOrder().getItems().size();
    final int itemsToCount = hasEmptyKeypadItem() ? orderSize - 1 : orderSize;

    for (int position = itemsToCount - 1; position >= 0; --position) {
      CartItem item = getOrder().getItems().get(position);
      if (item.lockConfiguration) {
        break;
      } else {
        count += item.selectedVariation.isUnitPriced() ? 1 : item.quantity.intValueExact();
      }
    }
    return count;
  }
  // endregion Removing items on Quick Tickets

  public boolean hasTicket() {
    return currentTicket != null;
  }

  public String getTicketId() {
    return order.getTicketId();
  }

  public void setTicket(OpenTicket openTicket) {
    // Builds the Order from the ticket with the default conversion, then installs it through
    // setTicketFromSplit.
    Order newOrder = buildOrderForTicket(openTicket);
    setTicketFromSplit(openTicket, newOrder);
  }

  public void setTicketWithoutLockingItems(OpenTicket openTicket, boolean lockCart) {
    // Builds with the extra false argument to the conversion, installs the cart, then records the
    // ticket: addTicketAndLock when lockCart is true, addTicket otherwise.
    Order newOrder = buildOrderForTicketWithoutLockingItems(openTicket);
    setTicketFromSplit(openTicket, newOrder);

    if (lockCart) {
      tickets.addTicketAndLock(new Date(), openTicket.getCart(), "applying ticket to cart");
    } else {
      tickets.addTicket(new Date(), openTicket.getCart());
    }
  }

  public void setTicketFromSplit(OpenTicket openTicket, Order newOrder) {
    // Fails with IllegalStateException, before anything changes, if a ticket is already attached.
    if (hasTicket()) {
      throw new IllegalStateException(
          "currentTicket already set, must remove before setting a new one!");
    }

    // Clears the payment, ticket and lostPayment but keeps paymentConfig and returns no coupons.
    // It then installs the given Order, copies the open ticket name into the order ticket name,
    // pushes the keypad item and posts everything-changed as expected.
    prepareForReset("setTicketFromSplit");
    currentTicket = openTicket;
    order = newOrder;
    orderCreated.accept(order);
    order.setOrderTicketName(order.getOpenTicketName());
    order.pushItem(buildKeypadItem());
    postEverythingChanged(true);
    orderCustomerChanged.accept(order.onCustomerChanged());

    ticketsLogger.stopTicketSelectedToCartUi();
    ticketsLogger.startTicketInCartUi();
  }

  @Override
  public void setCustomer(
      Contact customer,
      Cart.FeatureDetails.BuyerInfo summary,
      List<Cart.FeatureDetails.InstrumentDetails> instruments
  ) {
    // Posts a customer change; subscribers of onCustomerChanged also receive the Order's own
    // stream.
    order.setCustomer(customer, summary, instruments);
    postChange(CartChanged.customerChanged());
  }

  @Override
  public Contact getCustomerContact() {
    return order.getCustomerContact();
  }

  @Override
  public Cart.FeatureDetails.BuyerInfo getCustomerSummary() {
    return order.getCustomerSummary();
  }

  @Override
  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails() {
    return order.getCustomerInstrumentDetails();
  }

  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerGiftCardInstrumentDetails() {
    // Returns null, not an empty list, when the customer has no instruments; an empty list means
    // instruments exist but none is a Square gift card.
    List<Cart.FeatureDetails.InstrumentDetails> details = order.getCustomerInstrumentDetails();
    if (SquareCollections.isNullOrEmpty(details)) {
      return null;
    }
    List<Cart.FeatureDetails.InstrumentDetails> gcDetails = new ArrayList<>(details.size());
    for (Cart.FeatureDetails.InstrumentDetails detail : details) {
      if (detail.display_details.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2) {
        gcDetails.add(detail);
      }
    }
    return gcDetails;
  }

  public List<Cart.FeatureDetails.InstrumentDetails> getCustomerNonGiftCardInstrumentDetails() {
    // Same null and empty rules as the gift-card variant, keeping every brand except Square gift
    // cards.
    List<Cart.FeatureDetails.InstrumentDetails> details = order.getCustomerInstrumentDetails();
    if (SquareCollections.isNullOrEmpty(details)) {
      return null;
    }
    List<Cart.FeatureDetails.InstrumentDetails> nonGiftCardDetails = new ArrayList<>();
    for (Cart.FeatureDetails.InstrumentDetails detail : details) {
      if (detail.display_details.brand != CardTender.Card.Brand.SQUARE_GIFT_CARD_V2) {
        nonGiftCardDetails.add(detail);
      }
    }
    return nonGiftCardDetails;
  }

  public Cart.FeatureDetails.InstrumentDetails getInstrumentDetails(String instrumentToken) {
    // Matches the token exactly; returns null when nothing matches or there are no instruments.
    List<Cart.FeatureDetails.InstrumentDetails> details = order.getCustomerInstrumentDetails();
    if (SquareCollections.isNullOrEmpty(details)) {
      return null;
    }
    for (Cart.FeatureDetails.InstrumentDetails detail : details) {
      if (detail.instrument_token.equals(instrumentToken)) {
        return detail;
      }
    }
    return null;
  }

  @Override
  public boolean hasCustomer() {
    return order.hasCustomer();
  }

  @Override
  public String getCustomerId() {
    return order.getCustomerId();
  }

  @Override
  public Observable<Unit> onCustomerChanged() {
    // switchOnNext follows whichever stream was pushed last, so subscribers move to each new
    // Order's customer changes.
    return Observable.switchOnNext(orderCustomerChanged);
  }

  public String getCustomerDisplayNameOrBlank() {
    // Empty string when there is no summary, no display details or no display name.
    Cart.FeatureDetails.BuyerInfo customerSummary = getCustomerSummary();

    if (customerSummary != null && customerSummary.display_details != null
        && customerSummary.display_details.display_name != null) {
      return customerSummary.display_details.display_name;
    }

    return "";
  }

  /**
   * A no-op if the transaction has an open ticket.
   */
  public void attributeChargeIfPossible() {
    if (hasTicket()) return;

    setEmployee(employeeManagement.getCurrentEmployeeInfo());
  }

  public void setEmployee(final EmployeeInfo info) {
    // An empty employee info leaves the Order's employee fields unchanged.
    if (EmployeeInfo.isEmpty(info)) return;

    Order order = getOrder();
    order.setEmployeeToken(info.employeeToken);
    order.setEmployeeFirstName(info.firstName);
    order.setEmployeeLastName(info.lastName);
  }

  public Order buildOrderForTicket(OpenTicket ticket) {
    // Uses the pending taxes and rules and the default dining option, not the current Order's.
    return OrderProtoConversions.forTicketFromCartProto(ticket,
        userId,
        currency,
        settings.getPaymentSettings().getRoundingType(),
        nextAvailableTaxes, nextAvailableTaxRules,
        diningOptionCache.getDefaultDiningOption(),
        res, voidCompSettings.isVoidEnabled(),
        availableDiscountsStore.isDiscountApplicationIdEnabled(), categoryFactory);
  }

  private Order buildOrderForTicketWithoutLockingItems(OpenTicket ticket) {
    return OrderProtoConversions.forTicketFromCartProto(ticket,
        userId,
        currency,
        settings.getPaymentSettings().getRoundingType(),
        nextAvailableTaxes, nextAvailableTaxRules,
        diningOptionCache.getDefaultDiningOption(),
        res, voidCompSettings.isVoidEnabled(),
        availableDiscountsStore.isDiscountApplicationIdEnabled(), false, categoryFactory);
  }

  public Cart buildCartProtoForTicket() {
    // Lifts an empty keypad item so it is not written into the ticket, passes the grand total
    // including any tip, then restores the keypad item.
    CartItem oldEmptyKeypadItem = null;
    if (hasEmptyKeypadItem()) {
      oldEmptyKeypadItem = popItem();
    }

    Cart cartProto =
        getOrder().getCartProtoForTicket(getGrandTotal());

    if (oldEmptyKeypadItem != null) {
      pushItem(oldEmptyKeypadItem);
    }

    return cartProto;
  }

  public void closeCurrentTicketBeforeReset(IdPair cartIdPair,
      final Ticket.CloseEvent.CloseReason reason) {
    // Throws NullPointerException without a ticket. The cart is written into the ticket before it
    // is closed and unlocked; the empty keypad item is popped for this and stays off until a reset
    // pushes a new one.
    if (!hasTicket()) {
      throw new NullPointerException("Can't close current open ticket as it is null!");
    }

    currentTicket.updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem(),
        isDiscountApplicationIdEnabled());
    tickets.closeTicketAndUnlock(
        currentTicket,
        cartIdPair,
        reason,
        "ticket closed");

    ticketsLogger.stopTicketInCartUi();
  }

  public void deleteCurrentTicketAndReset() {
    // Writes the cart into the ticket, deletes and unlocks it, then resets the sale.
    if (!hasTicket()) {
      throw new NullPointerException("Can't delete current open ticket as it is null!");
    }

    currentTicket.updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem(),
        isDiscountApplicationIdEnabled());
    tickets.deleteTicketAndUnlock(currentTicket, "ticket deleted");

    ticketsLogger.stopTicketInCartUi();
    reset("Transaction#deleteCurrentTicketAndReset");
  }

  public void updateCurrentTicketBeforeReset() {
    if (!hasTicket()) {
      throw new NullPointerException("Can't update current open ticket as it is null!");
    }

    // Predefined-ticket state is captured before the update, so converting a predefined ticket
    // into a custom one can be logged with both the old and new values.
    boolean wasPredefinedTicket = currentTicket.isPredefinedTicket();
    PredefinedTicket previousPredefinedTicket = currentTicket.getPredefinedTicket();

    currentTicket.updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem(),
        isDiscountApplicationIdEnabled());

    PredefinedTicket currentPredefinedTicket = currentTicket.getPredefinedTicket();

    tickets.updateTicketAndUnlock(currentTicket, "ticket updated and transaction reset");

    ticketsLogger.stopTicketInCartUi();

    if (wasPredefinedTicket && !currentTicket.isPredefinedTicket()) {
      analytics.logEvent(new ConvertToCustomTicket(
          previousPredefinedTicket,
          currentPredefinedTicket));
    }
  }

  public OpenTicket getCurrentTicket() {
    return currentTicket;
  }

  public boolean hasDiningOption() {
    return getOrder().hasDiningOption();
  }

  public String getDiningOptionName() {
    return getOrder().getDiningOptionName();
  }

  public DiningOption getCurrentDiningOption() {
    return getOrder().getDiningOption();
  }

  public void setDiningOption(DiningOption diningOption) {
    // Passes the account-level tax engine setting, not this transaction's taxEngineDisabled flag.
    boolean taxEngineDisabled = !settings.getTaxSettings().isTaxEngineEnabled();

    getOrder().setDiningOption(diningOption, taxEngineDisabled);
    postDiningOptionChanged();
  }

  private Order getOrderWithoutKeypadItem() {
    // Pops the empty keypad item from the live Order and returns that same Order; callers write it
    // into a ticket just before a reset.
    if (hasEmptyKeypadItem()) {
      popItem();
    }
    return getOrder();
  }

  public Observable<Boolean> transactionReset() {
    return transactionResetRelay.hide();
  }

  public Observable<OrderEntryEvents.CartChanged> cartChanges() {
    return cartChanges;
  }

  public Observable<Order> orderCreated() {
    return orderCreated;
  }

  public void setStartedWithChargeButton(boolean startedFromChargeButton) {
    this.startedFromChargeButton = startedFromChargeButton;
  }

  public boolean startedWithChargeButton() {
    return startedFromChargeButton;
  }

  public boolean isDelayCapture() {
    return delayCapture;
  }

  public boolean splitTenderSupported() {
    return allowSplitTender;
  }

  public IdPair getTenderIdPair() {
    // Id of the last tender added to the bill while one is in flight; null otherwise, including
    // for non-bill payments.
    if (hasBillPayment() && requireBillPayment().hasTenderInFlight()) {
      return requireBillPayment().requireLastAddedTender().getIdPair();
    }
    return null;
  }

  public void performNoSalePaymentAndReset(TenderFactory tenderFactory) {
    // Records a no-sale by starting a single-tender bill with a local no-sale tender, capturing it
    // and resetting. It refuses when a card is in the cart or the Order needs synchronous
    // authorization.
    assertNoCard();
    if (requiresSynchronousAuthorization()) {
      throw new IllegalStateException("Payment cannot be processed in the background");
    }
    startSingleTenderBillPayment().addLocalTender(tenderFactory.createNoSale());
    captureLocalPaymentAndResetInSellerFlow();
  }

  public FulfillmentCreationDetails getFulfillmentCreationDetailsForPickup() {
    // Only the first fulfillment details entry is considered.
    FulfillmentCreationDetails details = getFulfillmentCreationDetails();
    if (details != null && details.type == FulfillmentCreationDetails.FulfillmentType.PICKUP) {
      return details;
    } else {
      return null;
    }
  }

  public boolean hasFulfillmentCreationDetails() {return getFulfillmentCreationDetails() != null;}

  public FulfillmentCreationDetails getFulfillmentCreationDetails() {
    Cart.FeatureDetails.OrderDetails orderDetails = getOrderDetails();
    if (orderDetails == null) return null;

    List<Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails> fulfillmentCreationDetails
        = orderDetails.fulfillment_creation_details;
    return !SquareCollections.isNullOrEmpty(fulfillmentCreationDetails)
        ? fulfillmentCreationDetails.get(0) : null;
  }

  public Surcharge getShippingFee() {
    // For shipping orders, the first custom surcharge that is not deleted and has an amount is
    // taken as the shipping fee.
    if (!isShippingOrder()) return null;

    for (Surcharge surcharge : order.getSurcharges()) {
      if (surcharge instanceof CustomSurcharge &&
          !surcharge.isDeleted() &&
          surcharge.amount() != null) {
        return surcharge;
      }
    }
    return null;
  }

  public boolean hasShippingFee() {return getShippingFee() != null;}

  public boolean isShippingOrder() {
    // Looks only at the type of the first fulfillment details entry.
    return hasFulfillmentCreationDetails()
        && getFulfillmentCreationDetails().type
        == FulfillmentCreationDetails.FulfillmentType.SHIPMENT;
  }

  private boolean isDiscountApplicationIdEnabled() {
    return availableDiscountsStore.isDiscountApplicationIdEnabled();
  }
}
