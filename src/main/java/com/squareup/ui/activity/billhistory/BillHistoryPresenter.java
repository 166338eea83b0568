/*
 * Renders one bill's history into a BillHistoryView and rebuilds that view whenever a new bill is
 * pushed in. show() stores the bill in a BehaviorRelay, and onLoad subscribes to it. On each bill
 * the subscriber updates, in a fixed order, the buttons, related bills, tenders, fee rows, items
 * heading, item and total rows, and loyalty, then shows content. With the customer-row feature on,
 * each distinct bill first shows a loading state and waits while tenders are enriched with
 * customer contacts; switchMapSingle drops an older lookup when a newer bill arrives. onEnterScope
 * must run before a bill renders, because the refund button text and the fee dialog read the
 * stored screen key.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.CountryCode;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.ProcessingFeeInfo;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.calc.constants.CalculationPhase;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Surcharge;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.itemsorter.ItemSorter;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.phrase.ListPhrase;
import com.squareup.phrase.Phrase;
import com.squareup.print.PrinterStation;
import com.squareup.print.PrinterStations;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.RateFormatter;
import com.squareup.ui.activity.ExchangesHost;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Times;
import com.squareup.util.rx2.Rx2Views;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.flow.Flow;
import shadow.mortar.MortarScope;
import shadow.mortar.ViewPresenter;

final class BillHistoryPresenter extends ViewPresenter<BillHistoryView> {

  /**
   * Keeps the latest bill, so a view that loads after show() still receives it on subscribe. The
   * fee link also reads it through withLatestFrom.
   */
  private final BehaviorRelay<BillHistory> billHistory = BehaviorRelay.create();

  private final AccountStatusSettings settings;
  private final GiftCardCheckBalanceStarter giftCardCheckBalanceStarter;
  private final Features features;
  private final Provider<Locale> localeProvider;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final boolean isTextTileMode;
  private final Res res;
  private final BillHistoryRowFactory rowFactory;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final PointsTermsFormatter pointsTermsFormatter;
  private final RateFormatter rateFormatter;
  private final PrinterStations printerStations;
  private final Clock clock;
  private final LoyaltySettings loyaltySettings;
  private final ExchangesHost exchangesHost;
  private final RolodexServiceHelper rolodex;
  private final TenderWithCustomerInfoCache tenderWithCustomerInfoCache;
  private final BillHistoryAnalytics analytics;
  private final Flow flow;
  private final BrowserLauncher browserLauncher;
  private final CurrencyCode currencyCode;
  private final String unitToken;

  /**
   * Set in onEnterScope and null before it. updateButtons dereferences it for the exchange scope
   * check.
   */
  private RegisterTreeKey screen;
  /**
   * Captured in onLoad. The fee and free-processing row methods write to this field rather than to
   * a view parameter.
   */
  private BillHistoryView view = null;

  @Inject BillHistoryPresenter(
      Res res,
      AccountStatusSettings settings,
      GiftCardCheckBalanceStarter giftCardCheckBalanceStarter,
      Features features,
      Provider<Locale> localeProvider,
      MerchantCountryCodeProvider countryCodeProvider,
      TileAppearanceSettings tileAppearanceSettings,
      BillHistoryRowFactory rowFactory,
      Formatter<Money> moneyFormatter,
      @ForTaxPercentage Formatter<Percentage> percentageFormatter,
      PointsTermsFormatter pointsTermsFormatter,
      RateFormatter rateFormatter,
      PrinterStations printerStations,
      Clock clock,
      LoyaltySettings loyaltySettings,
      ExchangesHost exchangesHost,
      RolodexServiceHelper rolodex,
      TenderWithCustomerInfoCache tenderWithCustomerInfoCache,
      BillHistoryAnalytics analytics,
      Flow flow,
      BrowserLauncher browserLauncher,
      CurrencyCode currencyCode,
      String unitToken
  ) {
    this.res = res;
    this.settings = settings;
    this.giftCardCheckBalanceStarter = giftCardCheckBalanceStarter;
    this.features = features;
    this.localeProvider = localeProvider;
    this.countryCodeProvider = countryCodeProvider;
    // Read once when the presenter is built. Every gift card, itemization and related-bill row
    // uses this same boolean.
    this.isTextTileMode = tileAppearanceSettings.isTextTileMode();

    this.rowFactory = rowFactory;
    this.moneyFormatter = moneyFormatter;
    this.percentageFormatter = percentageFormatter;
    this.pointsTermsFormatter = pointsTermsFormatter;
    this.rateFormatter = rateFormatter;
    this.printerStations = printerStations;
    this.clock = clock;
    this.loyaltySettings = loyaltySettings;
    this.exchangesHost = exchangesHost;
    this.rolodex = rolodex;
    this.tenderWithCustomerInfoCache = tenderWithCustomerInfoCache;
    this.analytics = analytics;
    this.flow = flow;
    this.browserLauncher = browserLauncher;
    this.currencyCode = currencyCode;
    this.unitToken = unitToken;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The cast fails with ClassCastException if the scope's key is not a RegisterTreeKey.
    this.screen = (RegisterTreeKey) RegisterTreeKey.get(scope);
  }

  @SuppressWarnings("CheckResult") @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    view = getView();

    if (features.isEnabled(Features.Feature.SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET)) {
      // disposeOnDetach ends the stream when the view detaches. distinctUntilChanged skips a bill
      // equal to the previous one, so re-showing the same bill triggers no second lookup or
      // loading flash.
      Rx2Views.disposeOnDetach(
          view,
          () -> billHistory
              .distinctUntilChanged()
              .doOnNext(__ -> view.showLoading())
              .switchMapSingle(
                  bh -> BillHistoryPresenterHelperKt.addTendersCustomerInfo(bh,
                      tenderWithCustomerInfoCache, rolodex)
              )
              .subscribe(billHistoryWithCustomerInfo -> {
                // The helper returns the bill together with its tenders, each already paired with
                // a contact. updateTenders draws its sections from that list, not from the bill.
                BillHistory bh = billHistoryWithCustomerInfo.billHistory;
                updateButtons(view, bh);
                updateRelatedBills(view, bh);
                updateTenders(
                    view,
                    bh,
                    billHistoryWithCustomerInfo.tendersWithCustomerInfo
                );
                updateFeeInformation(bh);
                updateTicketData(view, bh);
                updateItems(view, bh);
                updateLoyalty(view, bh);
                view.showContent();
              })
      );
    } else {
      // Renders synchronously with no loading state. Tenders come from the bill itself and carry
      // no contact.
      Rx2Views.disposeOnDetach(
          view,
          () -> billHistory.subscribe(bh -> {
            updateButtons(view, bh);
            updateRelatedBills(view, bh);
            updateDeprecatedTenders(view, bh);
            updateFeeInformation(bh);
            updateTicketData(view, bh);
            updateItems(view, bh);
            updateLoyalty(view, bh);
            view.showContent();
          }));
    }

    // withLatestFrom pairs each click with the current bill. Clicks made before any bill has been
    // emitted are dropped.
    if (features.isEnabled(Features.Feature.SHOW_TRANSACTION_FEE_TRANSPARENCY)) {
      Rx2Views.disposeOnDetach(
          view,
          () -> view.onFeeTransparencyLinkClicked()
              .withLatestFrom(billHistory, Pair::new)
              .subscribe(linkAndSale -> showFeeTransparencyDialog(linkAndSale.second))
      );
    }

    //noinspection CheckResult
    Rx2Views.disposeOnDetach(
        view,
        () -> view.onFreeProcessingLinkClicked()
            .subscribe(__ -> showFreeProcessingMoreInfo())
    );

    // Gift card balance failures are shown in this view's popup. The binding is released in
    // dropView.
    giftCardCheckBalanceStarter.takeView(view.failurePopup());
  }

  @Override
  public void dropView(BillHistoryView view) {
    // Unbinds the popup before the base class detaches the view, mirroring the takeView call in
    // onLoad.
    giftCardCheckBalanceStarter.dropView(view.failurePopup());
    super.dropView(view);
  }

  void show(BillHistory bill) {
    // Replaces the relay's value. If a view is loaded, this immediately re-renders every section.
    billHistory.accept(bill);
  }

  /**
   * Both the feature flag and a dining option on the first order are required. This choice decides
   * between grouped and flat item lists, and it also affects the items heading.
   */
  private boolean showDiningOptions(BillHistory bill) {
    return features.isEnabled(Features.Feature.DINING_OPTIONS)
        && bill.getFirstOrder().getDiningOption() != null;
  }

  private void updateButtons(BillHistoryView view, BillHistory billHistory) {
    // A voided bill shows no action buttons at all, so none of the states below are computed.
    if (billHistory.isVoided) {
      view.showButtons(false);
      return;
    }

    // Receipt and refund actions need a bill that is no longer pending and that has a receipt.
    boolean enabled = !billHistory.pending && billHistory.hasReceipt();
    boolean nonLostTenders = billHistory.hasNonLostTender();
    // Selects the "refunded" label only. Whenever this is true the bill is fully refunded, so
    // showRefundButton is false and the button stays disabled.
    boolean showReprintedSaleButton = billHistory.isFullyRefunded() &&
        billHistory.total.amount > 0 &&
        nonLostTenders;
    // The ticket can be reprinted only if the newest tender is after Times.hoursFromNow(clock,
    // -1), read as one hour before now. Example: a tender at 10:30 checked at 11:15 gives 10:15,
    // which is before 10:30, so the button shows. Checked at 11:45 it gives 10:45, so the button
    // is hidden.
    boolean allowPrintTicket = Times.hoursFromNow(clock, -1)
        .before(billHistory.mostRecentTenderTimestamp());
    boolean showCustomerReceiptButton = enabled && nonLostTenders;
    boolean showGiftReceiptButton =
        enabled && printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
    boolean showTicketButton = allowPrintTicket && printerStations
        .hasEnabledStationsForAnyRoleIn(PrinterStation.Role.TICKETS);
    boolean showRefundButton = enabled && !billHistory.isFullyRefunded();

    // The nested ternary is checked in order. The refunded label wins first. Next comes
    // return-or-exchange, which needs exchanges enabled, exchanges allowed in the parent screen's
    // scope, and the bill belonging to this unit. Otherwise the label is issue refund.
    int refundButtonText = showReprintedSaleButton ? R.string.receipt_detail_refunded
        : exchangesHost.exchangesEnabled()
            && exchangesHost.exchangesAllowedInScope((RegisterTreeKey) screen.getParentKey())
            && billHistory.belongsToUnit(unitToken) ? R.string.return_or_exchange
            : R.string.refund_issue;

    // Merchants in France get the reissue wording; all others get new receipt.
    int receiptButtonText = countryCodeProvider.getCountryCode() == CountryCode.FR
        ? R.string.receipt_reissue
        : R.string.receipt_new;

    view.setRefundEnabled(showRefundButton);
    view.setReceiptEnabled(showCustomerReceiptButton);
    view.setReprintTicketButtonVisible(showTicketButton);
    view.setPrintGiftReceiptButtonVisible(showGiftReceiptButton);
    view.setRefundButtonText(refundButtonText);
    view.setReceiptButtonText(receiptButtonText);
    view.showButtons(true);
  }

  private void updateRelatedBills(BillHistoryView view, BillHistory billHistory) {
    // Cleared first, so re-rendering the same view never duplicates sections, even on the early
    // returns below.
    view.clearRelatedBills();

    if (billHistory.isVoided) {
      view.showRefunds(false);
      return;
    }

    if (!billHistory.hasMultipleBills()) {
      view.showRefunds(false);
      return;
    }

    view.showRefunds(true);

    // Every related bill except the first gets its own section.
    for (RelatedBillHistory relatedBill : billHistory.getRelatedBillsExceptFirst()) {
      view.addRelatedBillSection(billHistory, relatedBill, isTextTileMode);
    }
  }

  private void updateDeprecatedTenders(BillHistoryView view, BillHistory billHistory) {
    // Also cleared for voided bills, which then show no tenders at all.
    view.clearTenders();

    if (billHistory.isVoided) {
      return;
    }

    // Only tenders of the first bill are listed here.
    List<TenderHistory> tenders = billHistory.getFirstBillTenders();

    // Tenders are added in reverse order.
    int index = tenders.size() - 1;
    // Walks the list backwards. Tenders [A, B, C] are added as C, B, A, each with a null contact.
    while (index >= 0) {
      view.addTenderSection(billHistory, tenders.get(index), null);
      index--;
    }
  }

  private void updateTenders(
      BillHistoryView view,
      BillHistory billHistory,
      List<TenderWithCustomerInfo> tenders
  ) {
    // Unlike the legacy path, tenders are added in the order the helper returned them, with no
    // reversal.
    view.clearTenders();

    if (billHistory.isVoided) {
      return;
    }

    for (TenderWithCustomerInfo tenderCustomerInfo : tenders) {
      view.addTenderSection(
          billHistory,
          tenderCustomerInfo.tender,
          tenderCustomerInfo.contact
      );
    }
  }

  private void updateTicketData(BillHistoryView view, BillHistory billHistory) {
    view.hideItemsTitle();
    view.hideTicketNote();

    // The heading and note appear on non-no-sale bills that have a ticket name or do not use
    // dining options. A dining-option bill with no ticket name shows neither.
    if (!billHistory.isNoSale()
        && (billHistory.getTicketName() != null
        || !showDiningOptions(billHistory))) {
      view.showItemsTitle(getItemsTitle(billHistory));

      // The note is only considered when the heading is shown, and blank or null notes are
      // skipped.
      String ticketNote = billHistory.getTicketNote();
      if (!Strings.isBlank(ticketNote)) {
        view.showTicketNote(ticketNote);
      }
    }
  }

  private void updateFeeInformation(BillHistory billHistory) {
    // With the flag off, both fee rows are left as they were, neither shown nor hidden.
    if (!features.isEnabled(Features.Feature.SHOW_TRANSACTION_FEE_TRANSPARENCY)) {
      return;
    }

    ProcessingFees processingFeeInfo =
        BillHistoryPresenterHelperKt.getProcessingFeeInfo(billHistory, currencyCode);

    // A null total means there are no fees to show, so the row is hidden.
    if (processingFeeInfo.totalFees != null) {
      showFeeTransparencyRow(
          processingFeeInfo.totalFees,
          processingFeeInfo.fees,
          processingFeeInfo.totalTaxOnProcessingFee
      );
    } else {
      view.hideFeeTransparencyRow();
    }

    // The free processing row needs the hiding flag to be off and a non-zero free amount;
    // otherwise it is hidden.
    if (!features.isEnabled(Features.Feature.HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY) &&
        !MoneyMath.isZero(processingFeeInfo.freeProcessing)) {
      showFreeProcessingRow(processingFeeInfo.feesPaid, processingFeeInfo.freeProcessing);
    } else {
      view.hideFreeProcessingRow();
    }
  }

  private String getItemsTitle(BillHistory billHistory) {
    String openTicketName = billHistory.getTicketName();
    // A name that parses as an int gets the numbered title: "12" becomes 12. "Table 5", " 12"
    // (parseInt does not trim) and digit strings beyond the int range all throw, and fall back to
    // the name title.
    if (!Strings.isBlank(openTicketName)) {
      try {
        int ticketNumber = Integer.parseInt(openTicketName);
        return res.phrase(R.string.open_tickets_title_with_number)
            .put("number", ticketNumber)
            .format()
            .toString();
      } catch (NumberFormatException ignored) {
        return res.phrase(R.string.open_tickets_title)
            .put("name", openTicketName)
            .format()
            .toString();
      }
    }
    // Used for null or blank ticket names.
    return res.getString(R.string.uppercase_items_and_services);
  }

  private void updateItems(BillHistoryView view, BillHistory billHistory) {
    // Items, total and tax table are cleared together, so a no-sale bill leaves all three empty.
    view.clearItems();
    view.clearTotal();
    view.clearTaxBreakdown();

    if (billHistory.isNoSale()) {
      return;
    }

    // Tax breakdown for VAT countries.
    TaxBreakdown taxBreakdown = null;
    // A VAT breakdown is built only for GB and FR merchants. Elsewhere it stays null, so there are
    // no tax labels and no breakdown table.
    if (settings.getMerchantLocationSettings().getCountryCode() == CountryCode.GB
        || settings.getMerchantLocationSettings().getCountryCode() == CountryCode.FR) {
      taxBreakdown = TaxBreakdown.fromOrderSnapshot(billHistory.getFirstOrder(),
          billHistory.cart.line_items.fee);
    }

    Context context = view.getContext();
    if (showDiningOptions(billHistory)) {
      populateItemsWithDiningOptions(context, view, billHistory, taxBreakdown);
    } else {
      populateItems(context, view, billHistory, taxBreakdown);
    }

    // Voided bills still list their items but get no total or tax breakdown sections.
    if (billHistory.isVoided) {
      return;
    }

    addTotalSection(context, view, billHistory, taxBreakdown);
    addTaxBreakdownSection(context, view, taxBreakdown);
  }

  private void addTotalSection(Context context,
      BillHistoryView view,
      BillHistory bh,
      TaxBreakdown taxBreakdown) {
    // Rows are added in this order: discounts, subtotal, surcharges, taxes, total-phase
    // surcharges, Swedish rounding, tip, total.
    BillHistoryTotalSection totalSection = view.addTotalSection();

    List<Surcharge> mainSurcharges =
        surchargesWithPhase(bh, CalculationPhase.SURCHARGE_PHASE);
    List<Surcharge> totalSurcharges =
        surchargesWithPhase(bh, CalculationPhase.SURCHARGE_TOTAL_PHASE);
    List<OrderAdjustment> allAdjustments = bh.getFirstOrder().getOrderAdjustments();
    List<OrderAdjustment> discountSubtotalTypeAdjustments =
        adjustmentsWithType(allAdjustments, SubtotalType.DISCOUNT);
    List<OrderAdjustment> inclusiveTaxSubtotalTypeAdjustments =
        adjustmentsWithType(allAdjustments, SubtotalType.INCLUSIVE_TAX);
    List<OrderAdjustment> taxSubtotalTypeAdjustments =
        adjustmentsWithType(allAdjustments, SubtotalType.TAX);
    List<OrderAdjustment> swedishRoundingSubtotalTypeAdjustments =
        adjustmentsWithType(allAdjustments, SubtotalType.SWEDISH_ROUNDING);

    // Add discount rows before subtotal.
    addAdjustmentRows(totalSection, discountSubtotalTypeAdjustments, context);

    // Add subtotal row.
    totalSection.addView(rowFactory.createSubtotalRow(context, bh.getFirstOrderSubtotal()));

    // Add surcharge rows.
    addSurchargeRows(totalSection, mainSurcharges, context);

    // Add tax rows.
    if (taxBreakdown != null
        && taxBreakdown.taxBreakdownType == TaxBreakdown.TaxBreakdownType.TABLE) {
      // This is a bill for VAT country so add tax multiple items row
      totalSection.addView(rowFactory.createTaxMultipleAdjustmentRow(context));
    } else {
      // Additive tax rows come before inclusive tax rows.
      addAdjustmentRows(totalSection, taxSubtotalTypeAdjustments, context);
      addAdjustmentRows(totalSection, inclusiveTaxSubtotalTypeAdjustments, context);
    }

    // Add surcharge that affect the total.
    addSurchargeRows(totalSection, totalSurcharges, context);

    // Rounding comes after every other adjustment and surcharge, just before tip and total.
    addAdjustmentRows(totalSection, swedishRoundingSubtotalTypeAdjustments, context);

    // Add tip.
    if (bh.hasNonZeroTip()) {
      // The tip row is told whether the first order carries an auto gratuity.
      boolean autoGratuityChargedByReader = bh.getFirstOrder().getAutoGratuity() != null;
      totalSection.addView(
          rowFactory.createTipRow(context, bh.tip, autoGratuityChargedByReader));
    }

    // Add total row.
    totalSection.addView(rowFactory.createTotalRow(context, bh.getFirstOrder().getAmountDue()));
  }

  private void addAdjustmentRows(BillHistoryTotalSection totalSection,
      List<OrderAdjustment> adjustments, Context context) {
    for (OrderAdjustment orderAdjustment : adjustments) {
      SubtotalType subtotalType = orderAdjustment.subtotalType;

      // The callers pass lists already filtered by type, so only the rounding list reaches this
      // branch.
      if (subtotalType == SubtotalType.SWEDISH_ROUNDING) {
        totalSection.addView(rowFactory.createSwedishRoundingAdjustmentRow(context,
            orderAdjustment));
      } else {
        totalSection.addView(rowFactory.createAdjustmentRow(context, orderAdjustment));
      }
    }
  }

  private void addSurchargeRows(BillHistoryTotalSection totalSection,
      List<Surcharge> surcharges,
      Context context) {
    for (Surcharge surcharge : surcharges) {
      totalSection.addView(rowFactory.createSurchargeRow(context, surcharge));
    }
  }

  private List<Surcharge> surchargesWithPhase(BillHistory bh, CalculationPhase phase) {
    // Keeps only the first order's surcharges whose calculation phase matches.
    return Surcharge.withPhase(bh.getFirstOrder().getSurcharges(), phase);
  }

  private List<OrderAdjustment> adjustmentsWithType(List<OrderAdjustment> allAdjustments,
      SubtotalType subtotalType) {
    // Preserves the original relative order. An empty input gives an empty list.
    List<OrderAdjustment> adjustments = new ArrayList<>();
    for (OrderAdjustment adjustment : allAdjustments) {
      if (adjustment.subtotalType == subtotalType) {
        adjustments.add(adjustment);
      }
    }

    return adjustments;
  }

  private void addTaxBreakdownSection(Context context,
      BillHistoryView view,
      TaxBreakdown taxBreakdown) {
    // Without a TABLE-type breakdown, no section is added at all.
    if (taxBreakdown != null
        && taxBreakdown.taxBreakdownType == TaxBreakdown.TaxBreakdownType.TABLE) {
      BillHistoryTaxBreakdownSection taxBreakdownSection =
          view.addTaxBreakdownSection();
      // One row per tax, in the map's iteration order, labelled as the tax name with its formatted
      // percentage.
      for (TaxBreakdown.IndividualTaxBreakdown taxBreakdownLineItem :
          taxBreakdown.sortedTaxBreakdownAmountsByTaxId
              .values()) {
        CharSequence percentage =
            percentageFormatter.format(
                taxBreakdownLineItem.taxPercentage);
        String taxName =
            res.phrase(R.string.tax_breakdown_table_vat_rate_name_and_percentage)
                .put("name", taxBreakdownLineItem.label)
                .put("percentage", percentage)
                .format()
                .toString();

        taxBreakdownSection.addView(
            rowFactory.createTaxBreakdownRow(context, taxName,
                taxBreakdownLineItem));
      }
    }
  }

  private void populateItems(Context context, BillHistoryView view, BillHistory bh,
      TaxBreakdown taxBreakdown) {
    // Add items and modifiers rows.
    for (CartItem item : bh.getFirstOrder().getItems()) {
      String taxLabels = null;
      // Only set taxLabels for VAT countries, otherwise leave null.
      if (taxBreakdown != null
          && taxBreakdown.taxBreakdownType == TaxBreakdown.TaxBreakdownType.TABLE) {
        // Space-joins the tax labels for this item. The item's client id is expected to have an
        // entry in the map, because get and toArray are called without a null check.
        taxLabels =
            Strings.join(taxBreakdown.taxLabelsByCartItemId.get(item.idPair.client_id)
                .toArray(), " ");
      }
      List<BillHistoryEntryRow> rows;
      // Gift cards get rows whose click starts a balance check. The computed tax labels are not
      // passed to them.
      if (item.isGiftCard()) {
        rows =
            rowFactory.createGiftCardRows(context, item, createGiftCardOnClickListener(item),
                isTextTileMode);
      } else {
        rows = rowFactory.createItemizationRows(context, item, isTextTileMode, taxLabels);
      }
      // Without dining options, all rows go straight into the view as one flat list.
      for (BillHistoryEntryRow row : rows) {
        view.addItemization(row);
      }
    }
  }

  private void populateItemsWithDiningOptions(Context context,
      BillHistoryView view,
      BillHistory bh,
      TaxBreakdown taxBreakdown) {
    // Add items and modifiers rows.
    List<ItemSorter.DiningOptionGroup> optionedGroups =
        ItemSorter.groupItemsByDiningOption(bh.getFirstOrder().getItems(),
            bh.getFirstOrder().getDiningOption(), localeProvider.get());

    for (ItemSorter.DiningOptionGroup group : optionedGroups) {
      // Each group gets its own section, and that group's rows go into it instead of the view.
      BillHistoryItemsSection itemsSection = view.addItemsSection(group.getItems());

      // An unchecked cast of the group's items to CartItem.
      for (CartItem item : (List<CartItem>) group.getItems()) {
        String taxLabels = null;
        if (taxBreakdown != null
            && taxBreakdown.taxBreakdownType == TaxBreakdown.TaxBreakdownType.TABLE) {
          taxLabels = Strings.join(taxBreakdown.taxLabelsByCartItemId
              .get(item.idPair.client_id).toArray(), " ");
        }
        List<BillHistoryEntryRow> rows;
        if (item.isGiftCard()) {
          rows =
              rowFactory.createGiftCardRows(context, item, createGiftCardOnClickListener(item),
                  isTextTileMode);
        } else {
          rows = rowFactory.createItemizationRows(context, item, isTextTileMode, taxLabels);
        }
        for (BillHistoryEntryRow row : rows) {
          itemsSection.addView(row);
        }
      }
    }
  }

  private void updateLoyalty(BillHistoryView view, BillHistory billHistory) {
    // The section is hidden when the bill has no loyalty details or the loyalty program is
    // inactive.
    if (billHistory.getLoyaltyDetails() == null || !loyaltySettings.isLoyaltyProgramActive()) {
      view.hideLoyalty();
    } else {
      int starsEarned = billHistory.getLoyaltyDetails().stars_earned;
      Tender.LoyaltyDetails.AccountContact accountContact =
          billHistory.getLoyaltyDetails().account_contact;
      // The contact name is null when there is no contact. A contact whose display name is null
      // shows an empty string.
      view.showLoyaltySection(
          pointsTermsFormatter.formatPhrase(starsEarned, getLoyaltyEarnedStringRes(starsEarned)),
          getLoyaltySubtitle(billHistory.getLoyaltyDetails()),
          accountContact != null ? Strings.nullToEmpty(accountContact.display_name) : null);
    }
  }

  private int getLoyaltyEarnedStringRes(int points) {
    // 0 picks the zero wording and 1 the singular; every other count, including negative ones,
    // uses the plural.
    switch (points) {
      case 0:
        return R.string.bill_history_loyalty_earned_zero;
      case 1:
        return R.string.bill_history_loyalty_earned_singular;
      default:
        return R.string.bill_history_loyalty_earned;
    }
  }

  private String getLoyaltySubtitle(Tender.LoyaltyDetails loyaltyBillInfo) {
    // A new enrollment takes precedence over any zero-earned reason.
    if (loyaltyBillInfo.new_enrollment) {
      return res.getString(R.string.bill_history_loyalty_enrolled_in_loyalty);
    }

    // With no reason, the section has no subtitle.
    if (loyaltyBillInfo.reason == null) {
      return null;
    }

    switch (loyaltyBillInfo.reason) {
      case BUYER_DECLINED:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_buyer_declined);
      case CLIENT_DISABLED_LOYALTY:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_client_disabled_loyalty);
      case MISSING_LOYALTY_INFO:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_missing_loyalty_info);
      case NOT_YET_SUBSCRIBED:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_not_yet_subscribed);
      case OFFLINE_MODE:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_offline_mode);
      case PURCHASE_DID_NOT_QUALIFY:
      // Both reasons share one message, filled in with the program's plural points term.
      case NO_QUALIFYING_ITEMS:
        // No qualifying items means the sale did not qualify for points.
        return res.phrase(
            R.string.bill_history_loyalty_zero_earned_reason_purchase_did_not_qualify).put(
            "points_plural",
            loyaltySettings.pointsTerms().getPlural()).format().toString();
      case RETURNED_FROM_LOYALTY_SCREEN:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_returned_from_loyalty_screen);
      case RETURNED_FROM_RECEIPT_SCREEN:
        return res.getString(
            R.string.bill_history_loyalty_zero_earned_reason_returned_from_receipt_screen);
      case SKIPPED_SCREEN:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_skipped_screen);
      case SPEND_TOO_LOW:
        return res.getString(R.string.bill_history_loyalty_zero_earned_reason_spend_too_low);
      // Reasons not listed above produce no subtitle.
      default:
        return null;
    }
  }

  private DebouncedOnClickListener createGiftCardOnClickListener(final CartItem item) {
    // The debounced listener ignores rapid repeat taps. The card's server token is read from the
    // item at click time.
    return new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        giftCardCheckBalanceStarter.requestGiftCardBalance(v, item.getGiftCardServerToken());
      }
    };
  }

  private void showFeeTransparencyRow(
      Money totalFees,
      List<ProcessingFeeInfo.ProcessingFeeAmounts> fees,
      Money totalTaxOnProcessingFee
  ) {
    // This flag selects between the VAT fee breakdown and the plain fee amounts in the
    // description.
    Boolean isVatCountry = features.isEnabled(Features.Feature.SHOW_TRANSACTION_FEE_VAT);
    // Negated so the fee reads as a deduction: a total fee of 2.75 is shown as -2.75.
    CharSequence title = res.phrase(R.string.fee_amount)
        .put("amount", moneyFormatter.format(MoneyMath.negate(totalFees)))
        .format();
    view.showFeeTransparencyRow(
        title,
        getDescriptionForProcessingFees(fees, totalTaxOnProcessingFee, isVatCountry)
    );
  }

  private void showFreeProcessingRow(Money feesPaid, Money freeProcessing) {
    // The free amount is shown as positive. The description carries the fees actually paid.
    CharSequence title = res.phrase(R.string.free_processing_amount)
        .put("amount", moneyFormatter.format(freeProcessing))
        .format();
    CharSequence description = res.phrase(R.string.fee_total_amount)
        .put("amount", moneyFormatter.format(feesPaid))
        .format();
    view.showFreeProcessingRow(title, description);
  }

  private CharSequence getDescriptionForProcessingFees(
      List<ProcessingFeeInfo.ProcessingFeeAmounts> fees, Money totalTaxOnProcessingFee,
      Boolean isVatCountry) {
    // Each card fee becomes one line, and lines are joined with newlines.
    ListPhrase multipleCardsPhrase = ListPhrase.from("\n");
    List<CharSequence> feePhrases = new ArrayList<>();
    for (ProcessingFeeInfo.ProcessingFeeAmounts fee : fees) {
      // The rate combines the interchange cents with the discount in basis points. For example,
      // 275 basis points becomes a 2.75% percentage.
      CharSequence feeRate =
          rateFormatter.format(fee.getFeeInterchangeCents(),
              Percentage.fromBasisPoints(fee.getFeeDiscountBasisPoints()));

      Phrase feePhrase =
          res.phrase(R.string.fee_rate)
              .put("card_entry_method", getEntryMethodLabel(fee.getEntryMethod()))
              .put("fee_rate", feeRate);

      Money feeAmount;
      // In VAT mode the line shows the processing fee from the breakdown; otherwise it shows the
      // tender's full processing fee.
      if (isVatCountry) {
        feeAmount = fee.getFeeBreakdown().getSquareProcessingFeeAmount();
      } else {
        feeAmount = fee.getProcessingFee();
      }

      feePhrase.put("fee_amount_optional",
          res.phrase(R.string.fee_amount_details)
              .put("fee_amount", moneyFormatter.format(MoneyMath.negate(feeAmount)))
              .format());

      feePhrases.add(feePhrase.format());
    }

    // A VAT country with non-zero tax on fees gets one extra line for that tax, also negated.
    if (isVatCountry && !MoneyMath.isZero(totalTaxOnProcessingFee)) {
      feePhrases.add(
          res.phrase(R.string.vat_fee_amount)
              .put("amount", moneyFormatter.format(MoneyMath.negate(totalTaxOnProcessingFee)))
              .format());
    }

    // With no fees and no VAT line, the result is an empty join.
    return multipleCardsPhrase.join(feePhrases);
  }

  private String getEntryMethodLabel(CardTender.Card.EntryMethod entryMethod) {
    // Throws IllegalStateException for any entry method not mapped above.
    switch (entryMethod) {
      case SWIPED:
        return res.getString(R.string.card_entry_method_swiped);
      case KEYED:
        return res.getString(R.string.card_entry_method_keyed);
      case EMV:
        return res.getString(R.string.card_entry_method_inserted);
      case CONTACTLESS:
        return res.getString(R.string.card_entry_method_tapped);
      case ON_FILE:
        return res.getString(R.string.card_entry_method_card_on_file);
      case UNKNOWN_ENTRY_METHOD:
        return res.getString(R.string.card_entry_method_other);
      default:
        throw new IllegalStateException("Unknown card entry method.");
    }
  }

  private void showFeeTransparencyDialog(BillHistory bill) {
    // Logs the tap before navigating. The dialog's labels are derived from the bill, and the
    // stored screen key is passed to the alert screen.
    analytics.tapFeeTransparencyLearnMore();
    FeeLabels labels = FeeLabels.labelsForBillHistory(bill);
    flow.set(new FeeInfoAlertScreen(screen, labels));
  }

  private void showFreeProcessingMoreInfo() {
    // Logs the tap, then opens the free processing URL taken from a string resource.
    analytics.tapFreeProcessingLearnMore();
    browserLauncher.launchBrowser(R.string.free_processing_info_url);
  }
}
