package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Surcharge;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Makes the rows of a bill's history: its items (with their modifiers, notes and comps), the
 * adjustments, surcharges, tip and totals, and the VAT breakdown.
 */
final class BillHistoryRowFactory {
  private final ItemPhoto.Factory itemPhotos;
  private final Formatter<Percentage> percentageFormatter;
  private final Formatter<Percentage> taxPercentageFormatter;
  private final Formatter<Money> moneyFormatter;
  private final PerUnitFormatter perUnitFormatter;
  private final PasscodeEmployeeManagement passcodeEmployeeManagement;
  private final Res res;
  private final VoidCompSettings voidCompSettings;
  private final BillHistoryEntryRow.Factory rows;
  private final MerchantCountryCodeProvider countryCodeProvider;

  @Inject BillHistoryRowFactory(ItemPhoto.Factory itemPhotos,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxPercentageFormatter,
      Formatter<Money> moneyFormatter, PerUnitFormatter perUnitFormatter,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Res res,
      VoidCompSettings voidCompSettings, BillHistoryEntryRow.Factory rows,
      MerchantCountryCodeProvider countryCodeProvider) {
    this.itemPhotos = itemPhotos;
    this.percentageFormatter = percentageFormatter;
    this.taxPercentageFormatter = taxPercentageFormatter;
    this.moneyFormatter = moneyFormatter;
    this.perUnitFormatter = perUnitFormatter;
    this.passcodeEmployeeManagement = passcodeEmployeeManagement;
    this.res = res;
    this.voidCompSettings = voidCompSettings;
    this.rows = rows;
    this.countryCodeProvider = countryCodeProvider;
  }

  /** A row of a section's own making: a tender's, or a related bill's. */
  BillHistoryEntryRow createRow(Context context, CharSequence title, CharSequence subtitle,
      CharSequence value) {
    return rows.create(context, null, title, subtitle, value);
  }

  BillHistoryEntryRow createSubtotalRow(Context context, Money subtotal) {
    return rows.create(context, res.getString(R.string.subtotal), moneyFormatter.format(subtotal));
  }

  /** In a VAT country the taxes are told in the breakdown table, not one row each. */
  BillHistoryEntryRow createTaxMultipleAdjustmentRow(Context context) {
    return rows.create(context, res.getString(R.string.bill_history_taxes),
        res.getString(R.string.bill_history_taxes_see_breakdown));
  }

  /** A discount (given back, so negative), a tax, or a tax included in the prices. */
  BillHistoryEntryRow createAdjustmentRow(Context context, OrderAdjustment adjustment) {
    Money money = adjustment.appliedMoney;
    if (adjustment.subtotalType == SubtotalType.DISCOUNT && MoneyMath.isPositive(money)) {
      money = MoneyMath.negate(money);
    }
    Formatter<Percentage> rateFormatter = adjustment.subtotalType == SubtotalType.DISCOUNT
        ? percentageFormatter : taxPercentageFormatter;
    String rate = adjustment.decimalPercentage == null ? null
        : adjustment.getPercentage(rateFormatter);
    String title = Strings.isBlank(rate) ? adjustment.name : adjustment.name + " (" + rate + ")";
    String subtitle = adjustment.subtotalType == SubtotalType.INCLUSIVE_TAX
        ? res.getString(R.string.bill_history_tax_included) : null;
    return rows.create(context, null, title, subtitle, moneyFormatter.format(money));
  }

  BillHistoryEntryRow createSwedishRoundingAdjustmentRow(Context context,
      OrderAdjustment adjustment) {
    return rows.create(context, res.getString(R.string.buyer_printed_receipt_rounding),
        moneyFormatter.format(adjustment.appliedMoney));
  }

  BillHistoryEntryRow createSurchargeRow(Context context, Surcharge surcharge) {
    return rows.create(context, surcharge.getName(),
        moneyFormatter.format(surcharge.getHistoricalAmount()));
  }

  /** The tip; one the reader added as the order's auto gratuity is named so. */
  BillHistoryEntryRow createTipRow(Context context, Money tip, boolean autoGratuity) {
    return rows.create(context, res.getString(autoGratuity
        ? R.string.auto_gratuity_name_merchant_facing_disabled : R.string.tip),
        moneyFormatter.format(tip));
  }

  BillHistoryEntryRow createTotalRow(Context context, Money total) {
    return rows.create(context, res.getString(R.string.total), moneyFormatter.format(total));
  }

  /** A VAT rate of the breakdown table, behind the label its items carry. */
  BillHistoryEntryRow createTaxBreakdownRow(Context context, String taxName,
      TaxBreakdown.IndividualTaxBreakdown taxBreakdown) {
    return rows.create(context, taxBreakdown.label, taxName, null, null);
  }

  /** A gift card sold or loaded: tapping it checks the card's balance. */
  List<BillHistoryEntryRow> createGiftCardRows(Context context, CartItem item,
      View.OnClickListener onClick, boolean isTextTileMode) {
    List<BillHistoryEntryRow> list = new ArrayList<>();
    list.add(rows.createClickable(context, item.itemName,
        res.getString(R.string.bill_history_check_gift_card_balance),
        moneyFormatter.format(item.total()), onClick));
    return list;
  }

  /**
   * An item: its name (with its variation when it has several), quantity and unit price, and
   * total; then a row for each modifier, and its note. A comped or voided item says so. In text
   * tile mode the item leads with its abbreviation.
   */
  List<BillHistoryEntryRow> createItemizationRows(Context context, CartItem item,
      boolean isTextTileMode, String taxLabels) {
    List<BillHistoryEntryRow> list = new ArrayList<>();
    String name = item.itemName;
    if (item.shouldShowVariationName()) {
      name = name + " (" + item.selectedVariation.getDisplayName() + ")";
    }
    CharSequence quantity = null;
    if (item.quantity != null && item.quantity.compareTo(BigDecimal.ONE) != 0) {
      quantity = perUnitFormatter.money(item.unitPriceWithModifiers())
          .quantity(item.quantity)
          .format();
    }
    String subtitle = quantity == null ? null : quantity.toString();
    if (item.isComped() && voidCompSettings.isCompEnabled()) {
      subtitle = join(subtitle, res.getString(R.string.bill_history_comped));
    } else if (item.isVoided() && voidCompSettings.isVoidEnabled()) {
      subtitle = join(subtitle, res.getString(R.string.bill_history_voided));
    }
    CharSequence value = moneyFormatter.format(item.total());
    if (!Strings.isBlank(taxLabels)) value = value + " " + taxLabels;
    list.add(rows.create(context, isTextTileMode ? item.abbreviation : null, name, subtitle,
        value));
    for (OrderModifier modifier : item.appliedModifiers().values()) {
      list.add(rows.create(context, null, modifier.getDisplayName(res), null, null));
    }
    if (!Strings.isBlank(item.notes)) {
      list.add(rows.create(context, null, item.notes, null, null));
    }
    return list;
  }

  private static String join(String first, String second) {
    return first == null ? second : first + " · " + second;
  }
}
