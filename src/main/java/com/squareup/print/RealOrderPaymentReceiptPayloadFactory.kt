/*
 * Builds an itemized printed receipt for a reader payment by rebuilding an Order from the bills
 * Cart proto and turning the Payment's card details together with the Order's items, returns and
 * taxes into receipt sections. One ReceiptFormatter and one TaxBreakdown are made per call and
 * shared by the section builders, so the purchase items, the totals and the tax table all read the
 * same breakdown. Return sections are added only when the order has a return, the tax table only
 * when SectionUtils allows it, and the barcode only when barcodes are enabled and a receipt number
 * exists. File-level and private extensions map reader-SDK money, entry methods, card brands,
 * verification methods and account types to the receipt's own types and localized strings.
 */
package com.squareup.print

import com.squareup.CountryCode
import com.squareup.dagger.ActivityScope
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.money.ForTaxPercentage
import com.squareup.money.MoneyBuilder
import com.squareup.payment.AvailableDiscountsStore
import com.squareup.payment.Order
import com.squareup.payment.makeOrderFromCartProto
import com.squareup.permissions.EmployeeManagement
import com.squareup.print.barcode.BarcodeOnReceiptSettings
import com.squareup.print.payload.ReceiptPayload
import com.squareup.print.payload.ReceiptPayload.ReceiptType
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.print.payload.showsTransactionType
import com.squareup.print.sections.BarcodeSection
import com.squareup.print.sections.CodesSection
import com.squareup.print.sections.EmvSection
import com.squareup.print.sections.FooterSection
import com.squareup.print.sections.HeaderSection
import com.squareup.print.sections.ItemsAndDiscountsSection
import com.squareup.print.sections.MultipleTaxBreakdownSection
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection
import com.squareup.print.sections.SectionUtils
import com.squareup.print.sections.SubtotalAndAdjustmentsSection
import com.squareup.print.sections.TenderSection
import com.squareup.print.sections.TotalSection
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.CardPaymentDetails
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.text.CardBrandResources
import com.squareup.text.Cards
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.PhoneNumberHelper
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.user.UserId
import com.squareup.util.Percentage
import com.squareup.util.PosSdkVersionName
import com.squareup.util.ReceiptTenderNameUtils
import com.squareup.util.Res
import com.squareup.util.TaxBreakdown

import javax.inject.Inject

import shadow.com.squareup.Card as ShadowCard
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound in the activity scope as the OrderPaymentReceiptPayloadFactory; it keeps nothing between
 * calls beyond its injected collaborators, so each receipt depends only on the method's arguments
 * and current settings and features.
 */
@ContributesBinding(ActivityScope::class)
internal class RealOrderPaymentReceiptPayloadFactory @Inject constructor(
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  @ForTaxPercentage private val taxFormatter: Formatter<Percentage>,
  @UserId private val userId: String,
  @PosSdkVersionName private val posVersion: String,
  private val phoneNumbers: PhoneNumberHelper,
  private val features: Features,
  private val employeeManagement: EmployeeManagement,
  private val settings: AccountStatusSettings,
  private val voidCompSettings: VoidCompSettings,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val receiptBarcodeSettingsProvider: BarcodeOnReceiptSettings,
  private val deviceIdProvider: DeviceIdProvider,
  private val categoryFactory: CatalogModelCategoryFactory
) : OrderPaymentReceiptPayloadFactory {

  override fun createItemizedReceiptPayload(
    payment: Payment,
    renderType: RenderType,
    localeOverride: LocaleOverrideFactory,
    countryCode: CountryCode,
    billsCartProto: Cart,
    orderTicketName: String?
  ): ReceiptPayload {
    // The formatter is created per call because it depends on the locale override and country code
    // passed in, not on injected state.
    val formatter =
      ReceiptFormatter(localeOverride, phoneNumbers, percentageFormatter, taxFormatter, features, countryCode)
    // The order is rebuilt with the account's rounding type and the override's resources; voided
    // items are not read, the configuration is not locked, and an empty tax map is supplied.
    val order =
      makeOrderFromCartProto(
        billsCartProto,
        settings.paymentSettings.roundingType,
        localeOverride.res,
        readVoidedItems = false,
        lockConfiguration = false,
        userId = userId,
        allAvailableTaxes = emptyMap(),
        discountApplicationIdEnabled = availableDiscountsStore.isDiscountApplicationIdEnabled(),
        categoryFactory = categoryFactory
      )
    // Computed once from the purchase order and reused by the items, totals and tax table
    // sections; returns get their own breakdown from the return cart instead.
    val breakdown = TaxBreakdown.fromOrder(order)

    val headerSection = createHeaderSection(formatter, payment, renderType)
    val codesSection = createCodesSection(formatter, payment, orderTicketName)
    val emvSection = createEmvSection(formatter, payment, localeOverride)
    val itemsAndDiscountsSection = createItemsAndDiscountsSection(formatter, order, localeOverride, breakdown)
    val subtotalAndAdjustmentsSection = createSubtotalAndAdjustmentsSection(formatter, payment, order)
    val totalSection = createTotalsSection(formatter, payment, order, breakdown)
    val tenderSection = createTenderSection(formatter, payment, order, localeOverride)

    // Both return sections are guarded by the same hasReturn check because their builders call
    // checkNotNull on returnCart and would throw IllegalStateException if it were null.
    val returnItemsSection =
      if (order.hasReturn()) createReturnItemsAndDiscountsSection(order, formatter, localeOverride)
      else null

    val returnSubtotalSection =
      if (order.hasReturn()) createReturnSubtotalAndAdjustmentsSection(formatter, order)
      else null

    // The total row inside the tax table is added only when SHOW_TAX_BREAKDOWN_TOTAL_ROW is
    // enabled; if the table itself is not allowed, the slot stays null.
    val taxBreakdownSection =
      if (SectionUtils.canShowTaxBreakDownTable(settings, features)) {
        MultipleTaxBreakdownSection.fromTaxBreakdown(
          formatter,
          breakdown,
          localeOverride.res,
          features.isEnabled(Features.Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW),
          countryCode
        )
      } else null

    val footerSection = createFooterSection(formatter, order)
    // shouldPrintBarcode checks that the receipt number is non-null, which createBarcodeSection
    // depends on.
    val barcodeSection = if (shouldPrintBarcode(payment)) createBarcodeSection(payment) else null

    // Arguments are positional, so their order must match the ReceiptPayload constructor; slots
    // this factory does not fill are passed as null, and the receipt type is always
    // ITEMIZED_RECEIPT.
    return ReceiptPayload(
      headerSection,
      codesSection,
      emvSection,
      itemsAndDiscountsSection,
      subtotalAndAdjustmentsSection,
      totalSection,
      tenderSection,
      null,
      null,
      returnItemsSection,
      returnSubtotalSection,
      null,
      null,
      taxBreakdownSection,
      footerSection,
      barcodeSection,
      renderType,
      ReceiptType.ITEMIZED_RECEIPT
    )
  }

  /**
   * The footer is built from the order, with the device id provider and the SDK version string
   * passed through.
   */
  private fun createFooterSection(
    formatter: ReceiptFormatter,
    order: Order
  ): FooterSection {
    return FooterSection.fromOrder(
      settings,
      formatter,
      order,
      features,
      false,
      false,
      deviceIdProvider,
      posVersion
    )
  }

  /**
   * Precondition: payment.receiptNumber is non-null; checkNotNull throws IllegalStateException
   * otherwise, so it is only called after shouldPrintBarcode returns true.
   */
  private fun createBarcodeSection(
    payment: Payment
  ): BarcodeSection? {
    val receiptNumber = checkNotNull(payment.receiptNumber)
    return BarcodeSection(receiptBarcodeSettingsProvider.formatBarcodeForReceiptNumber(receiptNumber))
  }

  private fun shouldPrintBarcode(payment: Payment): Boolean {
    return receiptBarcodeSettingsProvider.shouldPrintBarcodes() && payment.receiptNumber != null
  }

  private fun createReturnSubtotalAndAdjustmentsSection(
    formatter: ReceiptFormatter,
    order: Order
  ): ReturnSubtotalAndAdjustmentsSection? {
    // Relies on hasReturn implying a non-null return cart, as checked by the caller.
    val returnCart = checkNotNull(order.returnCart)
    return ReturnSubtotalAndAdjustmentsSection.fromReturnCart(formatter, returnCart)
  }

  private fun createReturnItemsAndDiscountsSection(
    order: Order,
    formatter: ReceiptFormatter,
    localeOverride: LocaleOverrideFactory
  ): ItemsAndDiscountsSection {
    val returnCart = checkNotNull(order.returnCart)
    // A separate breakdown keeps return lines from being taxed with the purchase order's figures.
    val returnSectionBreakdown = TaxBreakdown.fromReturnCart(returnCart)

    return ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(
      settings,
      formatter,
      returnCart,
      returnSectionBreakdown,
      features,
      voidCompSettings.isCompEnabled(),
      localeOverride.res
    )
  }

  /**
   * Tip and total come from the Payment converted to proto Money, and the tender is named twice,
   * once with the entry method and once without.
   */
  private fun createTenderSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    order: Order,
    localeOverride: LocaleOverrideFactory
  ): TenderSection {
    // Null when the card reported no account type.
    val emvReceiptAccountName = payment.emvAccountNameOrNull(localeOverride.res)

    return TenderSection.createTenderSection(
      formatter,
      order.currencyCode,
      null,
      payment.tipMoney.toMoneyV1(),
      false,
      null,
      getTenderName(payment, localeOverride, shortVersion = false),
      getTenderName(payment, localeOverride, shortVersion = true),
      payment.totalMoney.toMoneyV1(),
      null,
      // The cardholder name is not printed for contactless payments.
      payment.cardDetails.run {
        val cardHolder = Cards.formattedCardOwnerName(localeOverride.res, this.card.cardholderName)
        if (entryMethod != CardPaymentDetails.EntryMethod.CONTACTLESS) cardHolder else null
      },
      emvReceiptAccountName,
      null,
      null
    )
  }

  /**
   * With shortVersion false, the entry method text is included; for example, a keyed Visa payment
   * passes the Visa buyer brand name, the last four digits and the keyed string, while the short
   * version passes null for the entry method.
   */
  private fun getTenderName(payment: Payment, localeOverride: LocaleOverrideFactory, shortVersion: Boolean): String? {
    val lastFourPanDigits = payment.cardDetails.card.lastFourDigits
    // The reader brand is mapped to the shadow Card.Brand because CardBrandResources looks up the
    // buyer-facing name by that type.
    val brandNameResId = CardBrandResources.forBrand(payment.cardDetails.card.brand.toSquareBrand()).buyerBrandNameId
    val cardEntryMethod = if (shortVersion) null else payment.cardDetails.entryMethod.toReceiptString(localeOverride.res)
    return ReceiptTenderNameUtils.getReceiptCardTenderName(localeOverride.res, brandNameResId, lastFourPanDigits, cardEntryMethod)
  }

  private fun createTotalsSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    order: Order,
    taxBreakdown: TaxBreakdown
  ): TotalSection {
    // The payment's total is passed alongside the order rather than being derived here from the
    // order's lines.
    return TotalSection.fromOrder(
      formatter,
      order,
      taxBreakdown,
      payment.totalMoney.toMoneyV1(),
      settings,
      features
    )
  }

  private fun createSubtotalAndAdjustmentsSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    order: Order
  ): SubtotalAndAdjustmentsSection {
    // The tip is taken from the Payment and converted to proto Money before being handed to the
    // section.
    val tip = payment.tipMoney.toMoneyV1()
    return SubtotalAndAdjustmentsSection.fromOrder(formatter, order, tip, null, false)
  }

  private fun createHeaderSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    renderType: RenderType
  ): HeaderSection {
    // The header time is the payment's creation time, and the employee is looked up by the
    // payment's employee token.
    val auth = payment.createdAt
    val employee = employeeManagement.getEmployeeByToken(payment.employeeId)
    return HeaderSection.createSection(
      settings,
      formatter,
      auth,
      employee,
      renderType.showsTransactionType(),
      false,
      false,
      features
    )
  }

  private fun createItemsAndDiscountsSection(
    formatter: ReceiptFormatter,
    order: Order,
    localeOverride: LocaleOverrideFactory,
    taxBreakdown: TaxBreakdown
  ): ItemsAndDiscountsSection {

    return ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(
      settings,
      formatter,
      order,
      taxBreakdown,
      features,
      localeOverride.locale,
      voidCompSettings.isCompEnabled(),
      localeOverride.res
    )
  }

  /**
   * Application name, application id and verification method come from the card details; the
   * transaction counter and sequence number formatters are always given null here.
   */
  private fun createEmvSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    localeOverride: LocaleOverrideFactory
  ): EmvSection {
    return EmvSection(
      payment.cardDetails.applicationName,
      formatter.applicationIdOrNull(payment.cardDetails.applicationId),
      formatter.applicationTransactionCounterOrNull(null),
      formatter.primaryApplicationSequenceNumberOrNull(null),
      payment.cardholderVerificationMethodUsedOrNull(localeOverride.res),
    )
  }

  /**
   * The ticket name, receipt number and authorization code each go through the formatter; the
   * fourth slot is null and the final list is empty.
   */
  private fun createCodesSection(
    formatter: ReceiptFormatter,
    payment: Payment,
    ticketName: String?
  ): CodesSection {
    return CodesSection(
      formatter.ticketNameOrNull(ticketName),
      formatter.receiptNumber(payment.receiptNumber),
      formatter.authorizationCodeOrNull(payment.cardDetails.authorizationCode),
      null,
      emptyList()
    )
  }

  /**
   * The currency is matched by enum name, so CurrencyCode.valueOf throws IllegalArgumentException
   * for a reader currency name that the proto enum lacks.
   */
  private fun com.squareup.sdk.reader2.payment.Money.toMoneyV1(): Money =
    MoneyBuilder.of(amount, CurrencyCode.valueOf(currencyCode.name))

  /**
   * The when is exhaustive with no else branch, so a new entry method in the SDK fails compilation
   * here until it gets a string.
   */
  private fun CardPaymentDetails.EntryMethod.toReceiptString(res: Res): String {
    return when (this) {
      CardPaymentDetails.EntryMethod.KEYED -> res.getString(R.string.buyer_printed_receipt_entry_method_keyed)
      CardPaymentDetails.EntryMethod.SWIPED -> res.getString(R.string.buyer_printed_receipt_entry_method_swipe)
      CardPaymentDetails.EntryMethod.EMV -> res.getString(R.string.buyer_printed_receipt_entry_method_emv)
      CardPaymentDetails.EntryMethod.CONTACTLESS -> res.getString(R.string.buyer_printed_receipt_entry_method_contactless)
    }
  }

  /**
   * Most brands map by the same name; the exceptions are MASTERCARD to MASTER_CARD, CHINA_UNIONPAY
   * to UNION_PAY, SQUARE_GIFT_CARD to SQUARE_GIFT_CARD_V2 and OTHER_BRAND to UNKNOWN.
   */
  private fun Card.Brand.toSquareBrand(): ShadowCard.Brand {
    return when (this) {
      Card.Brand.VISA -> ShadowCard.Brand.VISA
      Card.Brand.MASTERCARD -> ShadowCard.Brand.MASTER_CARD
      Card.Brand.AMERICAN_EXPRESS -> ShadowCard.Brand.AMERICAN_EXPRESS
      Card.Brand.DISCOVER -> ShadowCard.Brand.DISCOVER
      Card.Brand.DISCOVER_DINERS -> ShadowCard.Brand.DISCOVER_DINERS
      Card.Brand.JCB -> ShadowCard.Brand.JCB
      Card.Brand.CHINA_UNIONPAY -> ShadowCard.Brand.UNION_PAY
      Card.Brand.SQUARE_GIFT_CARD -> ShadowCard.Brand.SQUARE_GIFT_CARD_V2
      Card.Brand.OTHER_BRAND -> ShadowCard.Brand.UNKNOWN
    }
  }
}

/**
 * Returns the printed verification label for the EMV section, or null when there is nothing to
 * print.
 */
private fun Payment.cardholderVerificationMethodUsedOrNull(
  res: Res
): String? {
  // PIN and PIN_AND_SIGNATURE share the PIN label; SIGNATURE, NONE and a missing method print
  // nothing.
  return when (cardDetails.verificationMethod) {
    null -> null
    CardPaymentDetails.VerificationMethod.PIN,
    CardPaymentDetails.VerificationMethod.PIN_AND_SIGNATURE -> res.getString(R.string.buyer_printed_receipt_verification_method_pin)
    CardPaymentDetails.VerificationMethod.ON_DEVICE -> res.getString(R.string.buyer_printed_receipt_verification_method_on_device)
    CardPaymentDetails.VerificationMethod.SIGNATURE,
    CardPaymentDetails.VerificationMethod.NONE -> null
  }
}

/**
 * Maps the card's account type to the localized account-selection label used by the tender
 * section.
 */
private fun Payment.emvAccountNameOrNull(
  res: Res
): String? {
  return when (cardDetails.accountType) {
    null -> null
    CardPaymentDetails.AccountType.SAVINGS -> res.getString(R.string.emv_account_selection_savings)
    // CHECKING is shown with the debit label, not a separate checking string.
    CardPaymentDetails.AccountType.CHECKING -> res.getString(R.string.emv_account_selection_debit)
    CardPaymentDetails.AccountType.CREDIT ->  res.getString(R.string.emv_account_selection_credit)
  }
}
