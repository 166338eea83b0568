/*
 * Builds the printable receipt for a past bill from its stored history, for one chosen tender (the
 * first one when none is given). createPayload picks a formatter and resources for the override
 * locale. It computes the refunds that touch the chosen tender first, because their presence
 * switches both the header and the tender section into refund mode. It then builds the items,
 * totals, tender, EMV, tip, signature, tax, footer and barcode sections from the same BillHistory.
 * Most private builders repeat the same choice between an override formatter and the default one,
 * and tips and totals are shaped differently when a bill has several tenders.
 */
package com.squareup.print.payload;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.CashTenderHistory;
import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.SubtotalType;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.papersig.TipSections;
import com.squareup.print.sections.BarcodeSection;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.EmvSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.OptionalNoteSection;
import com.squareup.print.sections.RefundsSection;
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection;
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SignatureSectionBuilder;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.buyer.signature.AgreementBuilder;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.RefundReasonsHelperKt;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Times;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.com.squareup.Card;

/**
 * Creates a {@link ReceiptPayload} for printing a historical bill.
 */
public class HistoricalReceiptPayloadFactory extends ReceiptPayloadFactory {
  /** Used for formatting numbers in the default locale. */
  private final ReceiptFormatter formatter;

  /**
   * Receives its collaborators by injection and hands all of them except the receipt formatter to
   * the superclass, whose fields (settings, features, res, employeeManagement and the rest) the
   * builders below read.
   */
  @Inject public HistoricalReceiptPayloadFactory(Res res,
      AccountStatusSettings settings,
      ReceiptFormatter formatter,
      Features features,
      Provider<Locale> localeProvider,
      TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> pretty,
      PhoneNumberHelper phoneNumbers,
      Formatter<Money> moneyFormatter,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      DeviceIdProvider deviceIdProvider,
      String posVersion) {
    super(settings, features, tipSectionFactory, paperSignatureSettings, employeeManagement,
        voidCompSettings, percentageFormatter, pretty, res, phoneNumbers, localeProvider,
        moneyFormatter, barcodeOnReceiptSettings, deviceIdProvider, posVersion);
    // Kept as the default-locale formatter that the builders fall back to when no locale override
    // is given.
    this.formatter = formatter;
  }

  /**
   * Assembles one receipt for the given tender of a past bill. The locale override must be
   * non-null, because createRefundsSection checks it with checkState. renderType decides whether
   * the header shows the transaction type and is also stored on the payload. Sections that do not
   * apply (returns, tax breakdown, barcode, note) reach ReceiptPayload as null.
   */
  public ReceiptPayload createPayload(LocaleOverrideFactory localeOverride,
      BillHistory billHistory, TenderHistory tender, ReceiptPayload.RenderType renderType) {
    // With no tender given the bill's first tender is used, so the tender list must not be empty
    // in that case; the chosen tender's timestamp becomes the receipt date.
    tender = tender == null ? billHistory.tenders.get(0) : tender;
    Date date = tender.timestamp;
    Order order = billHistory.order;
    // The tax breakdown is computed once from the order and the cart's fee line items, which are
    // checked to be present, and is shared by the items, totals and tax-breakdown sections.
    TaxBreakdown taxBreakdown = TaxBreakdown.fromOrderSnapshot(order,
        Preconditions.nonNull(billHistory.cart.line_items.fee, "billHistory.cart.line_items.fee"));
    // The employee who took this tender, looked up by the tender's token, is shown in the header.
    Employee employee = employeeManagement.getEmployeeByToken(tender.employeeToken);

    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;

    // Translated labels follow the override locale when one is given, otherwise the injected
    // resources.
    Res employeeRes = localeOverride != null ? localeOverride.getRes() : res;

    // Refunds are built before the header because whether any successful refund exists for this
    // tender decides the refund header and is passed on as the tender section's refund flag.
    RefundsSection refundSection = createRefundsSection(localeOverride, billHistory, tender);
    boolean shouldShowRefundHeader = !refundSection.successfulRefunds.isEmpty();

    // The header is told whether the tender was a FeliCa card; the instanceof check guards the
    // cast, so non-card tenders give false.
    HeaderSection headerSection = HeaderSection.createSection(settings, formatter, date, employee,
        RenderTypesKt.showsTransactionType(renderType), shouldShowRefundHeader,
        tender instanceof CreditCardTenderHistory
            && ((CreditCardTenderHistory) tender).brand == Card.Brand.FELICA,
        features);

    CodesSection codesSection = createCodesSection(localeOverride, billHistory, tender);

    EmvSection emvSection = createEmvSection(localeOverride, tender);

    // Purchase lines are formatted with the chosen formatter and employeeRes, and comp lines
    // depend on whether comps are enabled.
    ItemsAndDiscountsSection purchaseItemsAndDiscountsSection =
        ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(settings, formatter,
            order, taxBreakdown, features, localeProvider.get(), voidCompSettings.isCompEnabled(),
            employeeRes);

    SubtotalAndAdjustmentsSection subtotalAndAdjustmentsSection = createSubtotalAndAdjustmentsSection(localeOverride, billHistory, tender);

    TotalSection totalSection = createTotalsSection(localeOverride, billHistory, taxBreakdown);

    OptionalNoteSection noteSection = createOptionalNoteSection(tender);

    ItemsAndDiscountsSection returnItemsAndDiscountSection = null;
    ReturnSubtotalAndAdjustmentsSection returnSubtotalAndAdjustmentsSection = null;
    // Return items and return subtotals exist only when the order carries a return; otherwise both
    // stay null. Return lines use a tax breakdown computed from the return cart, not from the
    // purchase order.
    if (order.hasReturn()) {
      ReturnCart returnCart = order.getReturnCart();
      TaxBreakdown returnTaxBreakdown = TaxBreakdown.fromReturnCart(returnCart);

      returnItemsAndDiscountSection =
          ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(settings, formatter,
              returnCart, returnTaxBreakdown, features, voidCompSettings.isCompEnabled(), employeeRes);

      returnSubtotalAndAdjustmentsSection =
          ReturnSubtotalAndAdjustmentsSection.fromReturnCart(buildReceiptFormatter(localeOverride), returnCart);
    }

    TenderSection tenderSection = createTenderSection(localeOverride, billHistory, tender, shouldShowRefundHeader);

    // Tip lines come from the tender itself, formatted with the chosen formatter.
    TipSections tipSections = tipSectionFactory.createTipSectionForTenderHistory(tender, formatter);

    // Agreement text is translated with employeeRes, and the signature section is built from the
    // tender through that translator.
    AgreementBuilder builder = new AgreementBuilder();
    BillsAgreementBuilder translator = new BillsAgreementBuilder(employeeRes, builder);
    SignatureSection signatureSection = SignatureSectionBuilder.fromTenderHistory(tender, translator);

    // The tax breakdown table is built only when settings and features allow it; its total row
    // depends on a separate feature flag, and the merchant's country code is passed along.
    boolean showTaxSection = SectionUtils.canShowTaxBreakDownTable(settings, features);

    MultipleTaxBreakdownSection taxBreakdownSection = showTaxSection
        ? MultipleTaxBreakdownSection.fromTaxBreakdown(
        formatter, taxBreakdown, employeeRes,
        features.isEnabled(Features.Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW),
        settings.getMerchantLocationSettings().getCountryCode())
        : null;

    FooterSection footerSection = FooterSection.fromOrder(settings, formatter, order, features,
        false, false, deviceIdProvider, posVersion);

    BarcodeSection barcodeSection = null;
    // A barcode is added only when barcode printing is enabled; it encodes the tender's receipt
    // number as reformatted by formatBarcodeForReceiptNumber.
    if (barcodeOnReceiptSettings.shouldPrintBarcodes()) {
      String rawReceiptNumber = tender.receiptNumber;
      String formattedNumber = barcodeOnReceiptSettings.formatBarcodeForReceiptNumber(rawReceiptNumber);
      barcodeSection = new BarcodeSection(formattedNumber);
    }

    // Every historical receipt is typed ITEMIZED_RECEIPT; the argument order must match
    // ReceiptPayload's constructor.
    return new ReceiptPayload(headerSection,
        codesSection,
        emvSection,
        purchaseItemsAndDiscountsSection,
        subtotalAndAdjustmentsSection,
        totalSection,
        tenderSection,
        noteSection,
        refundSection,
        returnItemsAndDiscountSection,
        returnSubtotalAndAdjustmentsSection,
        tipSections,
        signatureSection,
        taxBreakdownSection,
        footerSection,
        barcodeSection,
        renderType,
        ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
  }

  /**
   * Builds subtotal and adjustments for the order. The bill-level tip is passed only when the bill
   * has exactly one tender; with several it is left out here, and createTenderSection handles
   * per-tender tips for split-tender bills. Swedish rounding appears only on the last tender's
   * receipt.
   */
  private SubtotalAndAdjustmentsSection createSubtotalAndAdjustmentsSection(
      LocaleOverrideFactory localeOverride,
      BillHistory billHistory,
      TenderHistory tender) {
    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;
    boolean singleTender = billHistory.tenders.size() == 1;
    Money swedishRounding = findSwedishRounding(billHistory, tender);
    Money tip = singleTender ? billHistory.tip : null;
    return SubtotalAndAdjustmentsSection.fromOrder(formatter, billHistory.order, tip, swedishRounding, true);
  }

  /**
   * Computes the printed total. With one tender the bill total is used as is; with several the
   * bill tip is subtracted, e.g. a total of 55.00 with a 5.00 tip prints 50.00.
   */
  private TotalSection createTotalsSection(
      LocaleOverrideFactory localeOverride,
      BillHistory billHistory,
      TaxBreakdown taxBreakdown) {
    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;

    boolean singleTender = billHistory.tenders.size() == 1;

    Money totalMinusTip = billHistory.total;
    if (!singleTender) {
      totalMinusTip = MoneyMath.subtractNullSafe(billHistory.total, billHistory.tip);
    }

    return TotalSection.fromOrder(formatter, billHistory.order, taxBreakdown, totalMinusTip,
        settings, features);
  }

  /**
   * Returns a note section only when the tender has a note; otherwise null, which leaves the note
   * off the receipt.
   */
  private OptionalNoteSection createOptionalNoteSection(TenderHistory tender) {
    OptionalNoteSection noteSection = null;
    if (tender.getNote() != null) {
      noteSection = new OptionalNoteSection(tender.getNote());
    }
    return noteSection;
  }

  /**
   * Gathers the formatted receipt number, ticket name and sequential tender number; the
   * authorization code is read only from credit card tenders and stays null for every other
   * tender.
   */
  private CodesSection createCodesSection(
      LocaleOverrideFactory localeOverride,
      BillHistory billHistory,
      TenderHistory tender) {
    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;

    String receiptNumber = formatter.receiptNumber(tender.receiptNumber);
    String ticketName = billHistory.getTicketName();
    String tenderNumber = formatter.sequentialTenderNumber(tender.sequentialTenderNumber);
    String authorizationCode = null;
    if (tender instanceof CreditCardTenderHistory) {
      authorizationCode = formatter.authorizationCodeOrNull(
          ((CreditCardTenderHistory) tender).authorizationCode);
    }
    return CodesSection.fromOrder(settings, formatter, billHistory.order,
        receiptNumber, authorizationCode, tenderNumber, ticketName,
        features);
  }

  /**
   * Collects EMV chip details from credit card tenders; for any other tender all five values stay
   * null and an EmvSection holding only nulls is returned.
   */
  private EmvSection createEmvSection(
      LocaleOverrideFactory localeOverride,
      TenderHistory tender) {
    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;

    String applicationPreferredName = null;
    String applicationId = null;
    String formattedApplicationTransactionCounter = null;
    String formattedPsan = null;
    String cardholderVerificationMethod = null;

    if (tender instanceof CreditCardTenderHistory) {
      CreditCardTenderHistory cc = (CreditCardTenderHistory) tender;
      applicationPreferredName = cc.applicationPreferredName;
      applicationId = formatter.applicationIdOrNull(cc.applicationId);
      formattedApplicationTransactionCounter =
          this.formatter.applicationTransactionCounterOrNull(cc.applicationTransactionCounter);
      formattedPsan =
          this.formatter.primaryApplicationSequenceNumberOrNull(cc.primaryApplicationSequenceNumber);
      cardholderVerificationMethod =
          formatter.cardholderVerificationMethodUsedOrNull(cc.cardholderVerificationMethod);
    }

    return new EmvSection(applicationPreferredName, applicationId,
        formattedApplicationTransactionCounter,
        formattedPsan,
        cardholderVerificationMethod);
  }


  /**
   * Builds the payment line for the tender. isRefund is the refund-header flag from createPayload
   * and only changes the FeliCa ID location label. The amount defaults to the tender amount, tip
   * included; the per-tender tip and the amount without tip are set only for split-tender bills
   * and are null otherwise.
   */
  private TenderSection createTenderSection(
      LocaleOverrideFactory localeOverride,
      BillHistory billHistory,
      TenderHistory tender,
      boolean isRefund) {
    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;

    Res employeeRes = localeOverride != null ? localeOverride.getRes() : res;
    String tenderName = tender.getReceiptTenderName(employeeRes);
    String tenderNote = tender.getDescription(employeeRes).toString();
    Money amountWithTip = tender.amount;
    Money returnChangeForCash;
    boolean isCash;
    Money balanceAfterThisPayment;
    String buyerSelectedAccountName;
    Money tip;
    LabelAmountPair serviceLabelAmount;
    String serviceData;
    Money amountMinusTip;

    if (billHistory.isSplitTender()) {
      amountMinusTip = tender.amountExcludingTip();
      tip = tender.tip();
    } else {
      tip = null;
      amountMinusTip = null;
    }

    // For cash, the printed amount is what the buyer handed over, and the change is read from the
    // tender rather than computed: tenderedAmount 20.00 and changeAmount 2.50 print exactly so.
    if (tender instanceof CashTenderHistory) {
      CashTenderHistory cash = (CashTenderHistory) tender;
      balanceAfterThisPayment = null;
      serviceData = null;
      isCash = true;
      amountWithTip = cash.tenderedAmount;
      returnChangeForCash = cash.changeAmount;
      buyerSelectedAccountName = null;
      serviceLabelAmount = null;
    } else if (tender instanceof CreditCardTenderHistory) {
      CreditCardTenderHistory card = (CreditCardTenderHistory) tender;
      returnChangeForCash = null;
      isCash = false;
      buyerSelectedAccountName = card.buyerSelectedAccountName;
      serviceLabelAmount = null;
      serviceData = null;
      // Square gift cards show the balance left after this payment, tip excluded.
      if (card.brand == Card.Brand.SQUARE_GIFT_CARD_V2) {
        balanceAfterThisPayment = card.getRemainingBalanceMinusTip();
      } else if (card.brand == Card.Brand.FELICA) {
        // FeliCa tenders get a name made of the brand label, a non-breaking space and the masked
        // card number, and that string replaces both the tender name and note. Only the
        // transportation brand sets a balance and terminal id, and only the ID brand sets a
        // location text, chosen by isRefund.
        StringBuilder builder = new StringBuilder();
        balanceAfterThisPayment = null;
        switch (card.felicaBrand) {
          case FELICA_TRANSPORTATION:
            builder.append(employeeRes.getString(R.string.receipt_tender_felica_suica));
            balanceAfterThisPayment = card.getRemainingBalanceMinusTip();
            serviceLabelAmount = new LabelAmountPair(employeeRes.getString(R.string.receipt_felica_suica_terminal_id),
                card.felicaTerminalId);
            break;
          case FELICA_ID:
            builder.append(employeeRes.getString(R.string.receipt_tender_felica_id));
            serviceData = isRefund
                ? employeeRes.getString(R.string.receipt_tender_felica_id_refund_location)
                : employeeRes.getString(R.string.receipt_tender_felica_id_purchase_location);
            break;
          case FELICA_QP:
            builder.append(employeeRes.getString(R.string.receipt_tender_felica_qp));
            break;
        }
        // The non-breaking space prevents a line break between the brand label and the masked
        // number.
        builder.append('\u00A0').append(card.felicaMaskedCardNumber);
        tenderNote = builder.toString();
        tenderName = tenderNote;
      } else {
        serviceData = null;
        balanceAfterThisPayment = null;
      }
    } else {
      // Tenders that are neither cash nor credit card carry no change, balance, account name or
      // service data.
      serviceData = null;
      balanceAfterThisPayment = null;
      buyerSelectedAccountName = null;
      serviceLabelAmount = null;
      returnChangeForCash = null;
      isCash = false;
    }

    return TenderSection.createTenderSection(formatter,
        billHistory.order.getCurrencyCode(), balanceAfterThisPayment, tip, isCash,
        returnChangeForCash, tenderName, tenderNote, amountWithTip, amountMinusTip, null, buyerSelectedAccountName,
        serviceData, serviceLabelAmount);
  }

  /**
   * Fails fast when no locale override is given, then keeps the refunds that apply to the selected
   * tender and formats them in the override locale.
   */
  private RefundsSection createRefundsSection(LocaleOverrideFactory localeOverride, BillHistory billHistory,
      TenderHistory selectedTender) {
    Preconditions.checkState(localeOverride != null, "localeOverride cannot be null");
    List<RelatedBillHistory> applicableRefunds = findApplicableTenderRefunds(billHistory, selectedTender);
    List<RefundsSection.RefundSection> refunds = formatRefunds(applicableRefunds, billHistory.order.getCurrencyCode(),
        localeOverride);
    return new RefundsSection(refunds);
  }

  /**
   * Returns the Swedish rounding amount only for the bill's last tender, compared by reference, so
   * the rounding prints once on a multi-tender bill. For tenders A then B, B's receipt gets the
   * applied money of the first SWEDISH_ROUNDING adjustment and A's gets null; null is also
   * returned when no such adjustment exists.
   */
  static Money findSwedishRounding(BillHistory billHistory, TenderHistory selectedTender) {
    int numTenders = billHistory.getTenders().size();
    TenderHistory lastTender = billHistory.getTenders().get(numTenders - 1);
    if (selectedTender != lastTender) return null;
    for (OrderAdjustment adjustment : billHistory.order.getOrderAdjustments()) {
      if (adjustment.subtotalType == SubtotalType.SWEDISH_ROUNDING) {
        return adjustment.appliedMoney;
      }
    }
    return null;
  }

  /**
   * A refund applies when it has no per-tender money map, in which case it is kept for every
   * tender, or when that map has an entry keyed by this tender's id.
   */
  private List<RelatedBillHistory> findApplicableTenderRefunds(BillHistory billHistory,
      TenderHistory tenderHistory) {
    List<RelatedBillHistory> applicableRefunds = new ArrayList<>();
    for (RelatedBillHistory refund : billHistory.getRelatedRefundBills()) {
      if (refund.getTendersRefundMoney() == null
          || refund.getTendersRefundMoney().containsKey(tenderHistory.id)) {
        applicableRefunds.add(refund);
      }
    }
    return applicableRefunds;
  }

  /**
   * Turns applicable refunds into printable rows in the override locale, skipping failed or
   * rejected refunds. A null or empty list yields an empty result; a refund without a creation
   * time gets a null date.
   */
  private List<RefundsSection.RefundSection> formatRefunds(
      List<RelatedBillHistory> applicableRefunds,
      CurrencyCode currencyCode,
      LocaleOverrideFactory localeOverride) {
    if (applicableRefunds == null || applicableRefunds.isEmpty()) return Collections.emptyList();
    ReceiptFormatter formatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : this.formatter;
    Res employeeRes = localeOverride != null ? localeOverride.getRes() : res;

    List<RefundsSection.RefundSection> refunds = new ArrayList<>();
    for (RelatedBillHistory billRefund : applicableRefunds) {
      if (billRefund.isFailedOrRejected()) {
        continue;
      }
      // The refund amount sums every tender entry of the refund, not only the selected tender's,
      // and prints negated: entries of 300 and 200 cents give -500 cents in the order's currency.
      long refundCents = 0;
      for (Money money : billRefund.getTendersRefundMoney().values()) {
        refundCents += money.amount;
      }

      String refundReason = RefundReasonsHelperKt.getReasonName(billRefund.getReasonOption(), billRefund.getReason(),
          employeeRes, true);
      String refundAmount =
          formatter.formatMoney(MoneyBuilder.of(-refundCents, currencyCode));
      String refundDate =
          billRefund.getCreatedAt() == null ? null : formatter.getDateDetailString(
              Times.tryParseIso8601Date(billRefund.getCreatedAt()));
      refunds.add(new RefundsSection.RefundSection(refundDate, refundAmount, refundReason));
    }
    return refunds;
  }
}
