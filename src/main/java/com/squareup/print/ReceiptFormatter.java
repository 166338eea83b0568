/*
 * Turns receipt, ticket and paper-signature data (money, dates, tax adjustments, card details,
 * identifiers and quantities) into localized strings and label/amount pairs. The constructor takes
 * the resources, money formatter, per-unit formatter and locale from one LocaleOverrideFactory, so
 * every label, amount and date built here uses that override. Money lines pass through
 * formatMoneyOrNull, formatMoneyOrNullIfZero or formatMoneyOrZeroIfNull into formatMoney(int,
 * Money), then formatMoney(String, Money), which wraps formatMoney(Money). Feature flags choose
 * the receipt date style and whether tax labels carry a percentage, and the stored country code
 * gates the AU-only EMV lines and is passed into surcharge text. All fields are final and set
 * once, so no call changes what a later call returns.
 */
package com.squareup.print;

import androidx.core.util.Pair;

import com.squareup.CountryCode;
import com.squareup.address.AddressFormatter;
import com.squareup.checkout.Surcharge;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.permissions.Employee;
import com.squareup.phrase.Phrase;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.print.util.PrintRendererUtils;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.MerchantLocationSettings;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ReceiptFormatter {
  public static final String UNTAXED_ITEM_ANNOTATION = "*";
  /**
   * Returned unchanged by ticketQuantityX; the leading space is part of the constant, so callers
   * receive it without adding their own.
   */
  private static final String TICKET_ITEM_QUANTITY_UNIT = " ×";

  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final PerUnitFormatter perUnitFormatter;
  private final Locale locale;
  private final PhoneNumberHelper phoneNumbers;
  private final Formatter<Percentage> percentageFormatter;
  private final Formatter<Percentage> taxFormatter;
  private final Features features;
  /**
   * Compared with CountryCode.AU to gate the transaction counter and sequence number lines, and
   * handed to Surcharge for its name and disclosure text.
   */
  private final CountryCode countryCode;

  /**
   * Reads the merchant country code once and delegates to the CountryCode constructor; because the
   * value is stored in a final field, later changes in the provider are not seen by this instance.
   */
  @Inject public ReceiptFormatter(
      LocaleOverrideFactory localeOverrideFactory,
      PhoneNumberHelper phoneNumberHelper,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxFormatter,
      Features features,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this(localeOverrideFactory, phoneNumberHelper, percentageFormatter, taxFormatter,
        features, merchantCountryCodeProvider.getCountryCode());
  }

  /**
   * Accepts the country code directly instead of a provider. Res, the money formatter, the
   * per-unit formatter and the locale all come from the same factory, so they share one language
   * choice.
   */
  public ReceiptFormatter(
      LocaleOverrideFactory localeOverrideFactory,
      PhoneNumberHelper phoneNumberHelper,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxFormatter,
      Features features,
      CountryCode countryCode) {
    this.res = localeOverrideFactory.getRes();
    this.moneyFormatter = localeOverrideFactory.getMoneyFormatter();
    this.perUnitFormatter = localeOverrideFactory.getPerUnitFormatter();
    this.locale = localeOverrideFactory.getLocale();
    this.phoneNumbers = phoneNumberHelper;
    this.percentageFormatter = percentageFormatter;
    this.taxFormatter = taxFormatter;
    this.features = features;
    this.countryCode = countryCode;
  }

  public String getEMoneyReprintReceiptLabel() {
    return res.getString(R.string.receipt_felica_reprint);
  }

  public String getFormalReceiptTitle() {
    return res.getString(R.string.jp_formal_receipt_title);
  }

  public String getFormalReceiptName() {
    return res.getString(R.string.jp_formal_receipt_name);
  }

  public String getFormalReceiptItemHeader() {
    return res.getString(R.string.jp_formal_receipt_item_header);
  }

  public String getFormalReceiptItemReceivedConfirmation() {
    return res.getString(R.string.jp_formal_receipt_received_confirmation);
  }

  public String getPurchaseTransactionTypeHeader() {
    return res.getString(R.string.receipt_header_purchase_transaction_type);
  }

  public String getRefundTransactionTypeHeader() {
    return res.getString(R.string.receipt_header_refund_transaction_type);
  }

  public String getApprovedDispositionText() {
    return res.getString(R.string.buyer_printed_receipt_disposition_approved_uppercase);
  }

  /**
   * Picks MEDIUM style when USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS is enabled and LONG otherwise; the
   * flag is read on every call, so a change applies to the next date formatted. A new DateFormat
   * is built per call, so no formatter instance is shared between calls.
   */
  public String getDateDetailString(Date date) {
    return DateFormat.getDateInstance(
        features.isEnabled(Features.Feature.USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS)
            ? DateFormat.MEDIUM : DateFormat.LONG, locale)
        .format(date);
  }

  /**
   * Always LONG style, regardless of the flag that getDateDetailString checks.
   */
  public String getFormalDateDetailString(Date date) {
    return DateFormat.getDateInstance(DateFormat.LONG, locale).format(date);
  }

  /**
   * SHORT time style, which leaves out seconds.
   */
  public String getTimeDetailStringWithoutSeconds(Date date) {
    return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
  }

  /**
   * MEDIUM time style, which includes seconds; reprint uses it to stamp the current time.
   */
  public String getTimeDetailStringWithSeconds(Date date) {
    return DateFormat.getTimeInstance(DateFormat.MEDIUM, locale).format(date);
  }

  public List<String> addressLines(MerchantLocationSettings settings) {
    return AddressFormatter.formatForShippingDisplay(settings.getReceiptAddressWithUserCountryCode());
  }

  /**
   * A blank formatted number is turned into null rather than returned as blank text.
   */
  public String phoneNumberOrNull(String number) {
    return Strings.nullIfBlank(phoneNumbers.format(number));
  }

  /**
   * A null employee gives null. Only first_name is used, and removeBlanks drops it when blank, so
   * a blank first name leaves nothing to join.
   */
  public String employee(Employee e) {
    if (e == null) return null;
    return Strings.join(PrintRendererUtils.removeBlanks(new String[] {e.first_name()}).toArray(), " ");
  }

  public String businessAbn(MerchantLocationSettings settings) {
    String rawBusinessAbn = settings.getBusinessAbn();
    // Null or any length other than exactly 11 returns an empty string; the characters are not
    // checked for digits.
    if (rawBusinessAbn == null || rawBusinessAbn.length() != 11) return "";

    // Grouped as 2-3-3-3 digits
    String formattedAusBusinessNumber = rawBusinessAbn.substring(0, 2) + " "
        + rawBusinessAbn.substring(2, 5) + " "
        + rawBusinessAbn.substring(5, 8) + " "
        + rawBusinessAbn.substring(8);
    // For 12345678901 the substrings [0,2), [2,5), [5,8) and [8,) give "ABN 12 345 678 901".
    return "ABN " + formattedAusBusinessNumber;
  }

  public String twitterOrNull(String handle) {
    return (Strings.isBlank(handle) ? null : "@" + handle);
  }

  /**
   * A null balance gives null instead of a zero line.
   */
  public LabelAmountPair remainingBalance(Money balance) {
    // This local int shadows the Res field for the rest of the method and holds only the label
    // resource id.
    final int res = R.string.buyer_printed_receipt_remaining_balance;
    return formatMoneyOrNull(res, balance);
  }

  public String receiptNumber(String receiptNumber) {
    // Starts empty so that a blank receipt number returns an empty string rather than the template
    // with an empty slot.
    CharSequence formatted = "";
    if (!Strings.isBlank(receiptNumber)) {
      formatted = res.phrase(R.string.buyer_printed_receipt_number)
          .put("receipt_number", receiptNumber)
          .format();
    }
    return formatted.toString();
  }

  /**
   * Receipt number format should be "#103, #104."
   * It will have a space between combined receipt numbers.
   */
  public String receiptNumber(List<String> formattedReceiptNumbers) {
    // Returns early on an empty list, which also keeps the size() - 1 index below from reaching
    // -1.
    if (formattedReceiptNumbers.isEmpty()) return "";

    StringBuilder stringBuilder = new StringBuilder();
    // Every element except the last gets "#" and a trailing ", "; the last one is appended after
    // the loop with no separator. For ["103", "104"] the builder holds "#103, #104".
    for (int i = 0; i < formattedReceiptNumbers.size() - 1; i++) {
      stringBuilder.append("#")
          .append(formattedReceiptNumbers.get(i))
          .append(", ");
    }
    stringBuilder.append("#")
        .append(formattedReceiptNumbers.get(formattedReceiptNumbers.size() - 1));

    // Unlike the single-string overload, the "#" prefixes are added here, and the whole joined
    // text goes into the receipt_number slot.
    return res.phrase(R.string.buyer_printed_receipt_number)
        .put("receipt_number", stringBuilder)
        .format()
        .toString();
  }

  /**
   * A blank number gives an empty string, not null.
   */
  public String sequentialTenderNumber(String sequentialTenderNumber) {
    if (Strings.isBlank(sequentialTenderNumber)) {
      return "";
    }
    return res.phrase(R.string.buyer_printed_receipt_invoice_number)
        .put("invoice_number", sequentialTenderNumber)
        .format()
        .toString();
  }

  /**
   * A blank id gives null; otherwise the spaced form from applicationIdWithSpaces is placed into
   * the aid slot.
   */
  public String applicationIdOrNull(String applicationId) {
    if (Strings.isBlank(applicationId)) {
      return null;
    }
    return res.phrase(R.string.buyer_printed_receipt_aid)
        .put("aid", applicationIdWithSpaces(applicationId))
        .format()
        .toString();
  }

  /**
   * Adds a no-break space after each character at an odd index (1, 3, 5 …), grouping the id in
   * pairs. For "ABCDE" the result is AB, CD and E joined by no-break spaces.
   */
  private String applicationIdWithSpaces(String applicationId) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < applicationId.length(); i++) {
      builder.append(applicationId.charAt(i));
      // Use a non-breaking space character to prevent this value from being split over multiple lines
      if (i % 2 == 1) builder.append('\u00A0');
    }
    return builder.toString().trim();
  }

  /**
   * Produces a line only for AU merchants with a non-blank counter; every other case returns null.
   */
  public String applicationTransactionCounterOrNull(String applicationTransactionCounter) {
    if (countryCode == CountryCode.AU && !Strings.isBlank(applicationTransactionCounter)) {
      return res.phrase(R.string.buyer_printed_receipt_application_transaction_counter)
          .put("application_transaction_counter", applicationTransactionCounter)
          .format()
          .toString();
    }
    return null;
  }

  /**
   * Same AU-and-non-blank rule as the transaction counter; otherwise null.
   */
  public String primaryApplicationSequenceNumberOrNull(String applicationSequenceNumber) {
    if (countryCode == CountryCode.AU && !Strings.isBlank(applicationSequenceNumber)) {
      return res.phrase(R.string.buyer_printed_receipt_primary_application_sequence_number)
          .put("primary_application_sequence_number", applicationSequenceNumber)
          .format()
          .toString();
    }
    return null;
  }

  /**
   * PIN and PIN_AND_SIGNATURE share the PIN text and ON_DEVICE has its own; null and every other
   * enum value return null.
   */
  public String cardholderVerificationMethodUsedOrNull(
      CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethodUsed) {
    if (cardholderVerificationMethodUsed == null) {
      return null;
    } else {
      switch (cardholderVerificationMethodUsed) {
        case PIN:
        case PIN_AND_SIGNATURE:
          return res.getString(R.string.buyer_printed_receipt_verification_method_pin);
        case ON_DEVICE:
          return res.getString(R.string.buyer_printed_receipt_verification_method_on_device);
        default:
          return null;
      }
    }
  }

  /**
   * A null amount gives null; any non-null amount, zero included, is formatted.
   */
  public LabelAmountPair amountToTender(Money totalBeforeTenders) {
    return formatMoneyOrNull(R.string.buyer_printed_receipt_tender_amount, totalBeforeTenders);
  }

  public LabelAmountPair total(Money total) {
    return formatMoney(R.string.buyer_printed_receipt_total, total);
  }

  public LabelAmountPair formalReceiptTotal(Money total) {
    return formatMoney(R.string.jp_formal_receipt_total, total);
  }

  /**
   * A null change becomes a zero Money in currencyCode, so a labelled pair is always returned. For
   * example, null with USD becomes MoneyBuilder.of(0L, USD) before formatting.
   */
  public LabelAmountPair changeOrZero(Money totalChange, CurrencyCode currencyCode) {
    return formatMoneyOrZeroIfNull(R.string.buyer_printed_receipt_tender_change, totalChange,
        currencyCode);
  }

  /**
   * Blank codes and the literal "0" both give null.
   */
  public String authorizationCodeOrNull(String auth) {
    if (Strings.isBlank(auth) || auth.equals("0")) return null;

    return res.phrase(R.string.buyer_printed_receipt_authorization_number)
        .put("authorization_number", auth)
        .format()
        .toString();
  }

  public String invoiceLabel() {
    return res.getString(R.string.buyer_printed_receipt_invoice);
  }

  public String taxInvoiceLabel() {
    return res.getString(R.string.buyer_printed_receipt_tax_invoice);
  }

  public String nonTaxableItemLabel() {
    return res.getString(R.string.buyer_printed_receipt_non_taxable);
  }

  /**
   * Null or empty input is returned unchanged. Dashes are removed before truncation, so a
   * 36-character id with four dashes becomes 32 characters, of which the first 16 are kept.
   */
  public String deviceIdWithLabel(String deviceIdString) {
    if (deviceIdString == null || deviceIdString.isEmpty()) {
      return deviceIdString;
    }
    String deviceId = deviceIdString.replace("-", "");
    // Truncate the dashless id to at most 16 characters
    deviceId = deviceId.substring(0, Math.min(deviceId.length(), 16));
    return res.phrase(R.string.device_id_label).put("value", deviceId).format().toString();
  }

  public String appVersionWithLabel(String appVersion) {
    // Null or empty input is returned unchanged instead of being labelled.
    if (appVersion == null || appVersion.isEmpty()) return appVersion;
    return res.phrase(R.string.app_version_label).put("value", appVersion).format().toString();
  }

  /**
   * Uses the same percentageFormatter text as formatPercentage, placed into the discount template.
   */
  public String formatDiscount(Percentage discount) {
    return res.phrase(R.string.discount_receipt_format)
        .put("amount", percentageFormatter.format(discount))
        .format()
        .toString();
  }

  public String formatPercentage(Percentage percentage) {
    return percentageFormatter.format(percentage).toString();
  }

  public LabelAmountPair subtotal(Money subtotal) {
    return formatMoney(R.string.buyer_printed_receipt_subtotal, subtotal);
  }

  public LabelAmountPair purchaseSubtotal(Money purchaseSubtotal) {
    return formatMoney(R.string.buyer_printed_receipt_subtotal_purchase, purchaseSubtotal);
  }

  public LabelAmountPair returnSubtotal(Money returnSubtotal) {
    return formatMoney(R.string.buyer_printed_receipt_subtotal_return, returnSubtotal);
  }

  public LabelAmountPair discount(Money discount) {
    return formatMoney(R.string.buyer_printed_receipt_discount, discount);
  }

  public LabelAmountPair comp(Money comp) {
    return formatMoney(R.string.buyer_printed_receipt_comp, comp);
  }

  /**
   * Both null and a zero amount return null; any non-zero amount, negative included, is formatted.
   */
  public LabelAmountPair tipOrNullIfZero(Money tip) {
    final int res = R.string.buyer_printed_receipt_tip;
    return formatMoneyOrNullIfZero(res, tip);
  }

  /**
   * Same null-or-zero rule as the tip, so a zero rounding adjustment returns null and any non-zero
   * adjustment, negative included, is formatted.
   */
  public LabelAmountPair swedishRoundingOrNullIfZero(Money totalRoundingAdjustment) {
    final int res = R.string.buyer_printed_receipt_rounding;
    return formatMoneyOrNullIfZero(res, totalRoundingAdjustment);
  }

  /**
   * Fills in zero only when amount is null; the currency argument is used only in that case.
   */
  private LabelAmountPair formatMoneyOrZeroIfNull(int labelId, Money amount,
      CurrencyCode currencyCode) {
    if (amount == null) {
      amount = MoneyBuilder.of(0L, currencyCode);
    }
    return formatMoney(labelId, amount);
  }

  /**
   * Tests the raw amount field, so a Money with amount 0 counts as zero whatever its currency.
   */
  private LabelAmountPair formatMoneyOrNullIfZero(int labelId, Money amount) {
    if (amount == null || amount.amount == 0) return null;
    return formatMoney(labelId, amount);
  }

  private LabelAmountPair formatMoneyOrNull(int labelId, Money amount) {
    if (amount == null) {
      return null;
    }
    return formatMoney(labelId, amount);
  }

  /**
   * Resolves the label through the overridden Res, then delegates to the String overload.
   */
  public LabelAmountPair formatMoney(int label, Money amount) {
    return formatMoney(res.getString(label), amount);
  }

  /**
   * Uses the label text as given; callers with computed labels, such as taxes and surcharges, come
   * in here.
   */
  public LabelAmountPair formatMoney(String label, Money amount) {
    return new LabelAmountPair(label, formatMoney(amount));
  }

  public String formatMoney(Money amount) {
    return moneyFormatter.format(amount).toString();
  }

  public LabelAmountPair formatAdditiveTax(OrderAdjustment adjustment) {
    // Starts from the generic tax name. With PRINT_TAX_PERCENTAGE enabled, the name-and-percentage
    // phrase is built, but it replaces the label only when the adjustment has a non-blank name, so
    // an unnamed tax keeps the generic label under either setting. With the flag off, a non-blank
    // name replaces the label without any percentage.
    String label = res.getString(R.string.tax_name);
    if (features.isEnabled(Features.Feature.PRINT_TAX_PERCENTAGE)) {
      String taxName =
          res.phrase(R.string.tax_breakdown_table_vat_rate_name_and_percentage)
              .put("name", adjustment.name)
              .put("percentage", adjustment.getPercentage(taxFormatter))
              .format()
              .toString();
      if (!Strings.isBlank(adjustment.name)) {
        label = taxName;
      }
    } else if (!Strings.isBlank(adjustment.name)) {
      label = adjustment.name;
    }
    return formatMoney(label, adjustment.appliedMoney);
  }

  /**
   * Takes the label from the surcharge itself, passing true and the country code through, while
   * the amount printed is totalMoney rather than a value read from the surcharge.
   */
  public LabelAmountPair formatSurcharge(Surcharge surcharge, Money totalMoney) {
    String label = surcharge.formattedName(res, true, countryCode);
    return formatMoney(label, totalMoney);
  }

  /**
   * quantity must be a string that BigDecimal can parse, or the constructor throws
   * NumberFormatException. A non-blank variation name is appended straight after the parenthesized
   * unit price, with no separator.
   */
  public String formatBaseAmountInputs(Money price, String quantity, String mode, int precision,
      String itemizationVariationName) {
    String unitPriceFormatted = perUnitFormatter.money(price)
        .quantityAndPrecision(new BigDecimal(quantity), precision)
        .unit(mode)
        .inParentheses()
        .format()
        .toString();

    return !Strings.isBlank(itemizationVariationName) ? unitPriceFormatted
        + itemizationVariationName
        : unitPriceFormatted;
  }

  /**
   * Get the disclosure text for the auto-gratuity surcharge.
   * If there is no auto-gratuity, returns null.
   */
  public String surchargeDisclosure(List<Surcharge> surcharges, int percentageScale) {
    // Surcharge.getAutoGratuity selects the auto-gratuity to disclose; when it returns null there
    // is no disclosure text.
    Surcharge.AutoGratuity largest = Surcharge.getAutoGratuity(surcharges);

    if (largest == null) {
      return null;
    } else {
      return largest.disclosureText(res, percentageScale, countryCode);
    }
  }

  /**
   * A blank name is replaced with the keypad item name resource.
   */
  public String itemNameOrCustomIfBlank(String itemName) {
    if (Strings.isBlank(itemName)) itemName = res.getString(R.string.buyer_printed_receipt_keypad_item_name);
    return itemName;
  }

  public String taxBreakdownLabelAndPercentage(TaxBreakdown.IndividualTaxBreakdown taxBreakdown) {
    // Formats with taxFormatter, the same @ForTaxPercentage formatter used by formatAdditiveTax
    // and the inclusive tax titles, not the one used for discounts.
    CharSequence taxPercentage = taxFormatter.format(taxBreakdown.taxPercentage);

    return res.phrase(R.string.tax_breakdown_table_vat_rate_name_and_percentage)
        .put("name", taxBreakdown.label)
        .put("percentage", taxPercentage)
        .format()
        .toString();
  }

  /**
   * Substitutes both arguments as given; neither is checked for blank.
   */
  public String taxId(String taxIdLabel, String taxIdNumber) {
    return res //
        .phrase(R.string.buyer_printed_receipt_tax_id)
        .put("tax_id_name", taxIdLabel)
        .put("tax_id_number", taxIdNumber)
        .format()
        .toString();
  }

  public String inclusiveTaxTitleAndAmount(TaxBreakdown.TaxBreakdownType taxBreakdownType,
      List<OrderAdjustment> itemLevelAdditiveTaxes,
      List<OrderAdjustment> totalLevelAdditiveTaxes, Money inclusiveTaxesTotal) {
    // Returns a line only when the type is not NONE and at least one of the two additive lists is
    // non-empty; otherwise null. For example, SIMPLE with an empty item list and one total-level
    // tax builds a line whose title is chosen from the total-level taxes.
    if (!(taxBreakdownType == TaxBreakdown.TaxBreakdownType.NONE //
        || (itemLevelAdditiveTaxes.isEmpty() && totalLevelAdditiveTaxes.isEmpty()))) {
      return res.phrase(R.string.buyer_printed_receipt_taxes_inclusive_tax_format)
          .put("tax_label",
              getInclusiveTaxTitle(taxBreakdownType, itemLevelAdditiveTaxes, totalLevelAdditiveTaxes))
          .put("amount", moneyFormatter.format(inclusiveTaxesTotal))
          .format()
          .toString();
    }
    return null;
  }

  private String getInclusiveTaxTitle(TaxBreakdown.TaxBreakdownType taxBreakdownType,
      List<OrderAdjustment> itemLevelAdditiveTaxes,
      List<OrderAdjustment> totalLevelAdditiveTaxes) {
    // The item-level titles are used only for a SIMPLE breakdown with at least one item-level tax.
    // Every other case, including a non-SIMPLE type or SIMPLE with no item-level taxes, falls to
    // the total-level titles.
    if (taxBreakdownType == TaxBreakdown.TaxBreakdownType.SIMPLE && itemLevelAdditiveTaxes.size() > 0) {
      // Exactly one tax adds its percentage to the title; two or more use the plain title.
      if (itemLevelAdditiveTaxes.size() == 1) {
        OrderAdjustment tax = itemLevelAdditiveTaxes.get(0);
        String percentage = taxFormatter.format(tax.decimalPercentage).toString();
        return res.phrase(R.string.buyer_printed_receipt_taxes_included_items_format)
            .put("percentage", percentage)
            .format()
            .toString();
      } else {
        return res.getString(R.string.buyer_printed_receipt_taxes_included_items);
      }
    } else {
      // Exactly one total-level tax adds its percentage; zero or several use the plain total
      // title.
      if (totalLevelAdditiveTaxes.size() == 1) {
        Percentage percentage = totalLevelAdditiveTaxes.get(0).decimalPercentage;
        return res.phrase(R.string.buyer_printed_receipt_taxes_included_total_format)
            .put("percentage", taxFormatter.format(percentage))
            .format()
            .toString();
      } else {
        return res.getString(R.string.buyer_printed_receipt_taxes_included_total);
      }
    }
  }

  public String ticketNameOrNull(CharSequence ticketName) {
    // A blank name gives null; otherwise the name is placed into the ticket template.
    if (Strings.isBlank(ticketName)) {
      return null;
    }
    return res.phrase(R.string.buyer_printed_receipt_ticket)
        .put("name", ticketName)
        .format()
        .toString();
  }

  /**
   * Unlike ticketNameOrNull, only null is replaced, by an empty string; blank text is returned as
   * is.
   */
  public String ticketNameOrBlank(CharSequence ticketName) {
    if (ticketName == null) {
      return "";
    }
    return ticketName.toString();
  }

  public String deviceNameOrNull(String deviceName) {
    return Strings.nullIfBlank(deviceName);
  }

  public String reprint() {
    // Takes the time at the moment of the call, with seconds, so each call can give a different
    // label. The resolved string goes through Phrase.from rather than res.phrase.
    final Date now = new Date();
    String time = getTimeDetailStringWithSeconds(now);
    return Phrase.from(res.getString(R.string.ticket_reprint_label)).put("time", time).format().toString();
  }

  public String voidLabel() {
    return res.getString(R.string.printed_ticket_void);
  }

  public String compLabel() {
    return res.getString(R.string.comp_initial_label);
  }

  public String noteOrNull(String note) {
    if (Strings.isBlank(note)) return null;
    return note;
  }

  public String labelAndUnitPrice(String name, Money unitPrice, String unitDisplayName) {
    // A unit price that is not positive (zero or negative) returns the bare name with no price.
    if (!MoneyMath.isPositive(unitPrice)) return name;

    return res.phrase(R.string.buyer_printed_receipt_label_and_price)
        .put("label", name)
        .put("price",
            perUnitFormatter.money(unitPrice).unit(unitDisplayName).format().toString())
        .format()
        .toString();
  }

  public String additionsLabelAndUnitPrice(Money amount, String unitDisplayName) {
    return res.phrase(R.string.buyer_printed_receipt_additions_label_and_price)
        .put("price", perUnitFormatter.money(amount).unit(unitDisplayName).format().toString())
        .format()
        .toString();
  }

  public String quantity(String quantity) {
    // The string is parsed with BigDecimal, so non-numeric text throws NumberFormatException.
    return perUnitFormatter.quantity(new BigDecimal(quantity)).format().toString();
  }

  /**
   * Same parsing rule as quantity, plus the given precision and unit name.
   */
  public String unitQuantity(String quantity, int precision, String unitDisplayName) {
    return perUnitFormatter.quantityAndPrecision(new BigDecimal(quantity), precision)
        .unit(unitDisplayName)
        .format()
        .toString();
  }

  public String traditionalTipLabel(boolean withAdditional) {
    // The flag only selects which of the two tip label resources is returned.
    return res.getString(withAdditional ? R.string.paper_signature_traditional_additional_tip_label
        : R.string.paper_signature_traditional_tip_label);
  }

  public String traditionalTipTotalLabel() {
    return res.getString(R.string.paper_signature_traditional_total_label);
  }

  public String quickTipTitle() {
    return res.getString(R.string.paper_signature_quick_tip_title_label);
  }

  public String quickTipCustomTipLabel() {
    return res.getString(R.string.paper_signature_quick_tip_tip_label);
  }

  public String quickTipCustomTotalLabel() {
    return res.getString(R.string.paper_signature_quick_tip_total_label);
  }

  public String quickTipNoTipLabel() {
    return res.getString(R.string.paper_signature_quick_tip_no_tip_label);
  }

  /**
   * Inserts Percentage.toString directly, bypassing both injected percentage formatters.
   */
  public String tipPercentage(Percentage percentage) {
    return res.phrase(R.string.paper_signature_quick_tip_percentage_pattern)
        .put("percentage", percentage.toString())
        .format()
        .toString();
  }

  /**
   * Fills both the tip and the total through formatMoney; the one-argument overload below shows
   * only the total.
   */
  public String calculatedOption(Money calculatedAmount, Money totalAmount) {
    return res.phrase(R.string.paper_signature_quick_tip_calculated_amount_and_total_pattern)
        .put("tip", formatMoney(calculatedAmount))
        .put("total", formatMoney(totalAmount))
        .format()
        .toString();
  }

  public String calculatedOption(Money totalAmount) {
    return res.phrase(R.string.paper_signature_quick_tip_calculated_total_pattern)
        .put("total", formatMoney(totalAmount))
        .format()
        .toString();
  }

  public String whichCopy(boolean customerCopy) {
    // true selects the customer copy label and false the merchant copy label.
    return customerCopy ? res.getString(R.string.uppercase_receipt_customer_copy)
        : res.getString(R.string.uppercase_receipt_merchant_copy);
  }

  public String ticketIndexLabelOrNull(Pair<Integer, Integer> ticketIndexAndTotal) {
    final String ticketIndexLabel;
    // A null pair gives null. Otherwise first is the index and second is the total; both are
    // unboxed, so a null member throws NullPointerException.
    if (ticketIndexAndTotal == null) {
      ticketIndexLabel = null;
    } else {
      ticketIndexLabel = res.phrase(R.string.individual_ticket_index_of_total)
          .put("index", ticketIndexAndTotal.first.intValue())
          .put("total", ticketIndexAndTotal.second.intValue())
          .format()
          .toString();
    }
    return ticketIndexLabel;
  }

  public String ticketNameTitle(String ticketName) {
    String title = ticketName;
    // A numeric name such as "12" is wrapped in the ticket number template; any other name is
    // returned unchanged.
    if (Strings.isNumeric(title)) {
      title = res.phrase(R.string.ticket_name_number).put("name", ticketName).format().toString();
    }
    return title;
  }

  public String ticketQuantityX() {
    // Returns the shared constant, leading space included.
    return TICKET_ITEM_QUANTITY_UNIT;
  }
}
