/*
 * Builds a ReceiptPayload, an ordered bundle of printable receipt sections, for a PaymentReceipt
 * whose payment is a BillPayment, either as a card authorization slip or as an itemized receipt.
 * Both public entry points unwrap the BillPayment and pass it to createPayload, which builds each
 * section in turn from the order, the chosen tender and the injected settings, leaving a section
 * null where it does not apply. Each private helper builds one section from its own
 * ReceiptFormatter made for the given locale override. getSwedishRounding is shared by the
 * subtotal and total helpers, so both print the same rounding adjustment.
 */
package com.squareup.print.payload;

import com.squareup.checkout.ReturnCart;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.AcceptsTips;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Order;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.RequiresCardAgreement;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.papersig.TipSectionPayment;
import com.squareup.print.papersig.TipSections;
import com.squareup.print.sections.BarcodeSection;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.EmvSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.OptionalNoteSection;
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection;
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SignatureSectionBuilder;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Cards;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.buyer.signature.AgreementBuilder;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Times;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.com.squareup.Card;

/**
 * Settings, features, res, formatters, employeeManagement and buildReceiptFormatter are not
 * declared here and come from ReceiptPayloadFactory, which the constructor fills through super.
 */
public class PaymentReceiptPayloadFactory extends ReceiptPayloadFactory {

  /**
   * Returns the most recently added tender of the receipt's bill payment.
   */
  public static BaseTender getTenderForPrinting(PaymentReceipt paymentReceipt) {
    // Goes through getBillPayment, so a receipt whose payment is not a BillPayment fails with
    // IllegalArgumentException before any tender is looked up.
    return getBillPayment(paymentReceipt).requireLastAddedTender();
  }

  private static BillPayment getBillPayment(PaymentReceipt paymentReceipt) {
    final Payment payment = paymentReceipt.getPayment();
    if (payment instanceof BillPayment) {
      return (BillPayment) payment;
    }
    // A null payment also ends here, because instanceof is false for null, but then getClass
    // throws NullPointerException instead of building this message.
    throw new IllegalArgumentException(String.format(
        "paymentReceipt does not contain a BillPayment (has a %s)",
        payment.getClass().getName()));
  }

  /**
   * Used only to read tip settings when an auth slip needs tip sections.
   */
  private final Transaction transaction;

  @Inject public PaymentReceiptPayloadFactory( //
      AccountStatusSettings accountStatusSettings, //
      Features features, //
      TipSectionFactory tipSectionFactory, //
      PaperSignatureSettings paperSignatureSettings, //
      EmployeeManagement employeeManagement, //
      VoidCompSettings voidCompSettings, //
      Formatter<Percentage> percentageFormatter, //
      @ForTaxPercentage Formatter<Percentage> taxPercentageFormatter, //
      LocaleOverrideFactory localeOverrideFactory, //
      PhoneNumberHelper phoneNumberHelper, //
      Provider<Locale> localeProvider, //
      Formatter<Money> moneyFormatter, //
      BarcodeOnReceiptSettings barcodeOnReceiptSettings, //
      Transaction transaction, //
      DeviceIdProvider deviceIdProvider, //
      String posVersion) {
    // The Res handed to the superclass is fixed at construction from this factory; each
    // createPayload call can resolve a different Res from the factory passed to it.
    super(accountStatusSettings, features, tipSectionFactory, paperSignatureSettings,
        employeeManagement, voidCompSettings, percentageFormatter, taxPercentageFormatter,
        localeOverrideFactory.getRes(), phoneNumberHelper, localeProvider, moneyFormatter,
        barcodeOnReceiptSettings, deviceIdProvider, posVersion);
    this.transaction = transaction;
  }

  /**
   * Auth slips always render as RECEIPT and are the only payloads that get tip and signature
   * sections; a reprint is typed AUTH_SLIP_COPY, otherwise AUTH_SLIP.
   */
  public ReceiptPayload createAuthSlipPayload(LocaleOverrideFactory localeOverrideFactory,
      PaymentReceipt paymentReceipt, BaseTender tender, boolean isCopy, boolean isReprint) {
    return createPayload(localeOverrideFactory, getBillPayment(paymentReceipt), tender, true,
        isCopy, isReprint, ReceiptPayload.RenderType.RECEIPT,
        isReprint ? ReceiptPayload.ReceiptType.AUTH_SLIP_COPY : ReceiptPayload.ReceiptType.AUTH_SLIP);
  }

  /**
   * Itemized receipts never set the copy or reprint flags and never carry tip or signature
   * sections; the caller chooses the render type.
   */
  public ReceiptPayload createItemizedReceiptPayload(LocaleOverrideFactory localeOverrideFactory,
      PaymentReceipt paymentReceipt, BaseTender selectedTender, ReceiptPayload.RenderType renderType) {
    return createPayload(localeOverrideFactory, getBillPayment(paymentReceipt), selectedTender,
        false, false, false, renderType, ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
  }

  private ReceiptPayload createPayload(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender, boolean printForAuthSlip, boolean isCopy,
      boolean isReprint, ReceiptPayload.RenderType renderType, ReceiptPayload.ReceiptType receiptType) {
    Preconditions.nonNull(localeOverrideFactory, "localeOverride");
    Preconditions.nonNull(payment, "payment");
    Preconditions.nonNull(tender, "tender");

    final ReceiptFormatter formatter = buildReceiptFormatter(localeOverrideFactory);
    // Strings for item, return and signature sections come from this per-call Res rather than the
    // one fixed at construction.
    final Res res =
        localeOverrideFactory != null ? localeOverrideFactory.getRes() : PaymentReceiptPayloadFactory.this.res;

    final Order order = payment.getOrder();
    final TaxBreakdown taxBreakdown = TaxBreakdown.fromOrder(order);
    // The header time is the tender's own tendered_at value, so a reprint shows the original
    // tender time, not the print time.
    final Date date = getTimestamp(tender);
    final Employee employee = employeeManagement.getEmployeeByToken(tender.getEmployeeToken());
    // Whether the header prints a transaction type depends only on the render type.
    final boolean showTransactionType = RenderTypesKt.showsTransactionType(renderType);

    HeaderSection headerSection =
        HeaderSection.createSection(settings, formatter, date, employee,
            showTransactionType, false, false, features);

    final CodesSection codesSection = createCodesSection(localeOverrideFactory, payment, tender);
    final EmvSection emvSection = createEmvSection(localeOverrideFactory, tender);

    // Itemization on an auth slip needs both the feature flag and the merchant's paper signature
    // setting; either one off leaves it out.
    boolean includeItemization =
        features.isEnabled(Features.Feature.CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING)
            && paperSignatureSettings.isIncludeItemizationOnAuthSlipEnabled();

    ItemsAndDiscountsSection itemsAndDiscountsSection;
    // Itemized receipts always get the purchase items section; auth slips get it only when
    // includeItemization is true.
    if (printForAuthSlip && !includeItemization) {
      itemsAndDiscountsSection = null;
    } else {
      itemsAndDiscountsSection =
          ItemsAndDiscountsSection.Companion.createPurchaseItemsAndDiscountsSection(
              settings, formatter, order, taxBreakdown, features, localeProvider.get(),
              voidCompSettings.isCompEnabled(), res);
    }

    final SubtotalAndAdjustmentsSection subtotalAndAdjustmentsSection =
        createSubtotalAndAdjustmentsSection(localeOverrideFactory, payment, tender);
    final TotalSection totalSection =
        createTotalsSection(localeOverrideFactory, payment, tender, taxBreakdown);
    final TenderSection tenderSection = createTenderSection(localeOverrideFactory, payment, tender);
    final OptionalNoteSection noteSection = createOptionalNoteSection(tender);

    final ReturnCart returnCart = order.getReturnCart();
    final ItemsAndDiscountsSection returnItemsAndDiscountsSection;
    // Returned items are printed only on non-auth-slip payloads for orders that have a return.
    if (printForAuthSlip || !order.hasReturn()) {
      returnItemsAndDiscountsSection = null;
    } else {
      TaxBreakdown returnCartTaxBreakdown = TaxBreakdown.fromReturnCart(returnCart);

      returnItemsAndDiscountsSection =
          ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(settings,
              formatter, returnCart, returnCartTaxBreakdown, features,
              voidCompSettings.isCompEnabled(), res);
    }

    final ReturnSubtotalAndAdjustmentsSection returnSubtotalAndAdjustmentsSection;
    // Unlike the return items, this depends only on order.hasReturn, so an auth slip for an order
    // with a return still gets the return subtotal section.
    if (order.hasReturn()) {
      returnSubtotalAndAdjustmentsSection =
          ReturnSubtotalAndAdjustmentsSection.fromReturnCart(
              buildReceiptFormatter(localeOverrideFactory), returnCart);
    } else {
      returnSubtotalAndAdjustmentsSection = null;
    }

    final TipSections tipSections;
    final SignatureSection signatureSection;

    // Tip lines are built from the tender's tip options plus the transaction's tip settings, and
    // the signature section wraps the card agreement text built for the chosen Res.
    if (printForAuthSlip == true) {
      tipSections =
          tipSectionFactory.createTipSectionForPayment(getTipSectionPayment(tender),
              transaction.getTipSettings(), formatter);
      signatureSection = SignatureSectionBuilder.fromPayment(paperSignatureSettings, tender,
          new BillsAgreementBuilder(res, new AgreementBuilder()));
    } else {
      tipSections = null;
      signatureSection = null;
    }

    // The multiple-tax table appears only when SectionUtils allows it for these settings and
    // features; the total row inside it is a separate feature flag.
    final MultipleTaxBreakdownSection multipleTaxBreakdownSection =
        SectionUtils.canShowTaxBreakDownTable(settings, features)
            ? MultipleTaxBreakdownSection.fromTaxBreakdown(formatter, taxBreakdown,
            localeOverrideFactory.getRes(),
            features.isEnabled(Features.Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW),
            settings.getMerchantLocationSettings().getCountryCode())
            : null;

    final FooterSection footerSection = FooterSection.fromOrder(settings, formatter,
        order, features, isCopy, isReprint, deviceIdProvider, posVersion);
    final BarcodeSection barcodeSection;
    // A barcode needs both the merchant setting and a receipt number on the tender; the printed
    // value is the receipt number as formatted by the barcode settings.
    if (barcodeOnReceiptSettings.shouldPrintBarcodes()
        && tender.getReceiptNumber() != null) {
      String formattedBarcodeValue =
          barcodeOnReceiptSettings.formatBarcodeForReceiptNumber(tender.getReceiptNumber());
      barcodeSection = new BarcodeSection(formattedBarcodeValue);
    } else {
      barcodeSection = null;
    }

    // Arguments are positional, so their order must match the ReceiptPayload constructor exactly;
    // the sections left null above are passed through as null.
    return new ReceiptPayload(headerSection, codesSection, emvSection,
        itemsAndDiscountsSection, subtotalAndAdjustmentsSection, totalSection, tenderSection,
        noteSection, null, returnItemsAndDiscountsSection,
        returnSubtotalAndAdjustmentsSection, tipSections, signatureSection,
        multipleTaxBreakdownSection, footerSection, barcodeSection, renderType, receiptType);
  }

  /**
   * The non-integrated tip is shown only for a single-tender payment; with split tenders it is
   * null and each tender's tip is printed in its own tender section instead.
   */
  private SubtotalAndAdjustmentsSection createSubtotalAndAdjustmentsSection(
      LocaleOverrideFactory localeOverrideFactory, BillPayment payment, BaseTender tender) {
    Preconditions.nonNull(tender, "tender");
    boolean isSingleTender = payment.isSingleTender();
    Money serviceWorkRoundDmount =
        getSwedishRounding(payment, tender, payment.getOrder().getCurrencyCode());
    Money nonintegratedTip = isSingleTender ? payment.getTip() : null;
    return SubtotalAndAdjustmentsSection.fromOrder(buildReceiptFormatter(localeOverrideFactory),
        payment.getOrder(), nonintegratedTip, serviceWorkRoundDmount, false);
  }

  /**
   * A single tender prints the payment total; a split tender prints the order's amount due plus
   * the rounding, for example an amount due of 1002 minor units with rounding -2 prints 1000.
   */
  private TotalSection createTotalsSection(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender, TaxBreakdown taxBreakdown) {
    Preconditions.nonNull(tender, "tender");
    boolean isSingleTender = payment.isSingleTender();
    Money swedishRounding =
        getSwedishRounding(payment, tender, payment.getOrder().getCurrencyCode());
    Money total =
        isSingleTender ? payment.getTotal() : MoneyMath.sum(payment.getOrder().getAmountDue(), swedishRounding);
    return TotalSection.fromOrder(buildReceiptFormatter(localeOverrideFactory),
        payment.getOrder(), taxBreakdown, total, settings, features);
  }

  /**
   * A note section exists only for an OtherTender with a non-null note; every other tender gets
   * null and prints no note.
   */
  private OptionalNoteSection createOptionalNoteSection(BaseTender tender) {
    if (tender instanceof OtherTender) {
      String note = ((OtherTender) tender).getNote();
      if (note != null) {
        return new OptionalNoteSection(note);
      }
    }
    return null;
  }

  /**
   * Returns zero in the order's currency unless the tender returns change and the payment is
   * complete; then it is the negated unbounded remaining amount due, so a remaining 3 becomes -3
   * and a remaining -2 becomes 2.
   */
  private Money getSwedishRounding(BillPayment payment,
      BaseTender tender, CurrencyCode currencyCode) {
    Money serviceWorkRoundingAmount = MoneyBuilder.of(0L, currencyCode);
    BaseTender.ReturnsChange cashTender =
        tender instanceof BaseTender.ReturnsChange ? (BaseTender.ReturnsChange) tender : null;
    if (cashTender != null && payment.isComplete()) {
      Money serviceWorkRoundValue = payment.getUnboundedRemainingAmountDue();
      // A zero remaining amount keeps the zero built above rather than creating a second zero
      // value.
      if (serviceWorkRoundValue.amount != 0) {
        serviceWorkRoundingAmount = MoneyBuilder.of(
            -serviceWorkRoundValue.amount, currencyCode);
      }
    }
    return serviceWorkRoundingAmount;
  }

  /**
   * The receipt number is taken from the tender, and the authorization code is filled only for
   * tenders that implement RequiresCardAgreement; the two trailing nulls leave the section's
   * remaining optional codes empty.
   */
  private CodesSection createCodesSection(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender) {
    ReceiptFormatter formatter = buildReceiptFormatter(localeOverrideFactory);
    String tenderReceiptNumber = tender != null ? tender.getReceiptNumber() : payment.getReceiptNumber();
    String formattedReceiptNumber = formatter.receiptNumber(tenderReceiptNumber);
    RequiresCardAgreement tenderAuthCode =
        tender instanceof RequiresCardAgreement ? (RequiresCardAgreement) tender : null;
    String formattedAuthCode = formatAuthorizationCode(localeOverrideFactory, tenderAuthCode);
    return CodesSection.fromOrder(settings, formatter, payment.getOrder(),
        formattedReceiptNumber, formattedAuthCode, null, null, features);
  }

  /**
   * An EmvSection is always returned, but its fields are filled only for a smart card tender that
   * is not a fallback; every other tender yields a section whose fields are all null.
   */
  private EmvSection createEmvSection(LocaleOverrideFactory localeOverrideFactory,
      BaseTender selectedTender) {
    ReceiptFormatter formatter = buildReceiptFormatter(localeOverrideFactory);

    final String applicationPreferredName;
    final String applicationIdentifier;
    final String applicationTransationCounter;
    final String primaryApplicationSequenceNumber;
    final String methodUsed;

    if (selectedTender instanceof SmartCardTender && !((SmartCardTender) selectedTender).isFallback()) {
      SmartCardTender card = (SmartCardTender) selectedTender;
      applicationPreferredName = card.getApplicationPreferredName();
      applicationIdentifier = formatter.applicationIdOrNull(card.getApplicationId());
      applicationTransationCounter = formatter.applicationTransactionCounterOrNull(card.getApplicationTransactionCounter());
      primaryApplicationSequenceNumber = formatter.primaryApplicationSequenceNumberOrNull(card.getPrimaryApplicationSequenceNumber());
      methodUsed = formatter.cardholderVerificationMethodUsedOrNull(card.getCardholderVerificationMethodUsed());
    } else {
      applicationPreferredName = null;
      applicationIdentifier = null;
      applicationTransationCounter = null;
      primaryApplicationSequenceNumber = null;
      methodUsed = null;
    }
    return new EmvSection(applicationPreferredName, applicationIdentifier,
        applicationTransationCounter, primaryApplicationSequenceNumber, methodUsed);
  }

  /**
   * The printed amount is chosen in steps: it starts as the payment total for a single tender or
   * the order's amount due for a split tender, and it is replaced later by the tendered cash for
   * change-returning tenders or by the tender's own total for split payments.
   */
  private TenderSection createTenderSection(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender) {
    Res tenderRes;
    if (localeOverrideFactory != null) {
      tenderRes = localeOverrideFactory.getRes();
    } else {
      tenderRes = PaymentReceiptPayloadFactory.this.res;
    }
    final boolean singleTender = payment.isSingleTender();

    BaseTender.ReturnsChange returnChangeTender = null;
    String accountNumberSuffix = null;

    // ReturnsChange is checked first, so a tender implementing it never gets the account name
    // suffix even if it is also a SmartCardTender.
    if (tender instanceof BaseTender.ReturnsChange) {
      returnChangeTender = (BaseTender.ReturnsChange) tender;
    } else if (tender instanceof SmartCardTender) {
      SmartCardTender smartCardTender = (SmartCardTender) tender;
      if (!smartCardTender.isFallback()) {
        // The buyer-selected account name is printed only for chip-read cards; a fallback read
        // leaves it null.
        accountNumberSuffix = smartCardTender.getBuyerSelectedAccountName();
      }
    }

    Money amount = singleTender ? payment.getTotal() : payment.getOrder().getAmountDue();
    // A tendered amount is passed only for split payments; a single tender leaves it null.
    Money tenderedAmount = !singleTender ? tender.getAmount() : null;

    final String tenderName;
    String tenderTypeName;
    final Money remainingAmount;
    String felicaIdPurchaseLocation = null;
    LabelAmountPair felicaLabelAndAmount = null;

    if (tender != null) {
      tenderName = tender.getReceiptTenderName(tenderRes);
      tenderTypeName = tender.getReceiptTenderShortName(tenderRes);
      remainingAmount = tender.getRemainingBalanceMinusTip();

      if (tender instanceof EmoneyTender) {
        EmoneyTender emoneyTender = (EmoneyTender) tender;
        // A transportation Felica card gets a labelled terminal id line, an ID Felica card gets a
        // purchase location string, and any other brand gets neither, though all e-money tenders
        // still switch to the full tender name.
        if (emoneyTender.getBrand() == CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION) {
          felicaLabelAndAmount = new LabelAmountPair(
              tenderRes.getString(R.string.receipt_felica_suica_terminal_id),
              emoneyTender.getTerminalId());
        } else if (emoneyTender.getBrand() == CardTender.Card.FelicaBrand.FELICA_ID) {
          felicaIdPurchaseLocation =
              tenderRes.getString(R.string.receipt_tender_felica_id_purchase_location);
        }
        // E-money tenders print the full tender name in place of the short name.
        tenderTypeName = tenderName;
      }
    } else {
      tenderName = payment.getReceiptTenderName(tenderRes);
      tenderTypeName = payment.requireLastAddedTender().getReceiptTenderShortName(tenderRes);
      remainingAmount = null;
    }

    boolean showChange = false;
    Money change = null;
    if (returnChangeTender != null) {
      // For a change-returning tender the amount handed over and its change are printed, for
      // example 2000 tendered against a 1750 total shows a change of 250 as reported by the
      // tender.
      amount = returnChangeTender.getTendered();
      change = returnChangeTender.getChange();
      showChange = true;
    } else if (!singleTender) {
      // Reached only for non-change tenders in a split payment, replacing the order amount due
      // with this tender's own total.
      amount = tender.getTotal();
    }

    // The tip is always read per tender here, independent of whether the subtotal section printed
    // a payment-level tip.
    Money tip = tender != null ? tender.getTip() : null;

    return TenderSection.createTenderSection(buildReceiptFormatter(localeOverrideFactory),
        payment.getOrder().getCurrencyCode(), remainingAmount, tip, showChange, change, tenderName,
        tenderTypeName, amount, tenderedAmount, getCardholderName(tender, localeOverrideFactory),
        accountNumberSuffix, felicaIdPurchaseLocation, felicaLabelAndAmount);
  }

  /**
   * Returns null for tenders that do not require a card agreement, which makes the codes section
   * omit the authorization line.
   */
  private String formatAuthorizationCode(LocaleOverrideFactory localeOverrideFactory,
      RequiresCardAgreement tender) {
    if (tender == null) {
      return null;
    }
    ReceiptFormatter formatter = buildReceiptFormatter(localeOverrideFactory);
    return formatter.authorizationCodeOrNull(tender.getAuthorizationCode());
  }

  private Date getTimestamp(BaseTender tender) {
    // Reads the ISO-8601 string from the tender proto; requireTender and requireIso8601Date both
    // insist the value is present and parseable.
    String dateTimeString = tender.requireTender().tendered_at.date_string;
    return Times.requireIso8601Date(dateTimeString);
  }

  /**
   * Only magnetic stripe cards and smart cards that were not read contactlessly yield a name; a
   * missing card, a blank name, or any other tender type returns null so no cardholder line
   * prints.
   */
  private String getCardholderName(BaseTender tender, LocaleOverrideFactory localeOverrideFactory) {
    if (tender instanceof MagStripeTender) {
      Card card = ((MagStripeTender) tender).getCard();
      if (card != null) {
        String cardholderName = card.getName();
        return !Strings.isBlank(cardholderName) ?
            Cards.formattedCardOwnerName(localeOverrideFactory.getRes(), cardholderName) :
            null;
      }
    } else if (tender instanceof SmartCardTender) {
      SmartCardTender smartCardTender = (SmartCardTender) tender;
      if (!smartCardTender.isContactless()) {
        String cardholderName = smartCardTender.getCardholderName();
        return !Strings.isBlank(cardholderName) ?
            Cards.formattedCardOwnerName(localeOverrideFactory.getRes(), cardholderName) :
            null;
      }
    }

    return null;
  }

  /**
   * Tenders that do not accept tips get an empty option list, no tip-on-receipt flag and no custom
   * tip cap, but still pass their amount and auto-gratuity flag so the tip section can reflect
   * them.
   */
  private TipSectionPayment getTipSectionPayment(BaseTender tender) {
    boolean isAcceptsTips = tender instanceof AcceptsTips;
    List<TipOption> tipOptions = Collections.emptyList();
    boolean tipOnPrintedReceipt = false;
    Money customTipMaxMoney = null;
    if (isAcceptsTips) {
      AcceptsTips tenderTipOptions = (AcceptsTips) tender;
      // All three tip values come from the same AcceptsTips view of the tender, so they stay
      // consistent with each other.
      tipOnPrintedReceipt = tenderTipOptions.tipOnPrintedReceipt();
      tipOptions = tenderTipOptions.getTipOptions();
      customTipMaxMoney = tenderTipOptions.getCustomTipMaxMoney();
    }
    return new TipSectionPayment(tender.getAmount(), isAcceptsTips,
        tender.hasAutoGratuity(), tipOnPrintedReceipt,
        tipOptions, customTipMaxMoney);
  }
}
