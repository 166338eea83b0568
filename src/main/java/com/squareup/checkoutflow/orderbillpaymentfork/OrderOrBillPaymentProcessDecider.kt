/*
 * Decides whether a checkout payment goes through the Orders API or falls back to Bills, and logs
 * the decision for analytics. The entry point and the merchant's tip and signature settings are
 * first turned into tip and signature behaviours. Those behaviours, the receipt setting and the
 * Bills cart proto are then checked against feature flags, device settings and transaction state,
 * each check giving a RolloutCondition. The conditions are merged with collapse, which joins their
 * failure messages into a single reason list. The result is either a RouteThroughOrders that
 * carries the computed behaviours and cart total, or a RouteThroughBills that holds the joined
 * reasons.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.ChosenApi
import com.squareup.checkoutflow.analytics.OrdersFallbackAnalytics.OrdersFallbackEligibleCheckoutToBillsEvent
import com.squareup.checkoutflow.core.orderbillfallback.OrderOrBillFallbackDecider
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.SignatureSettingsBehavior
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.PreAuthTipScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.RecalculateAfterPaymentApproved
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.ConfirmTenderSelectedTipBehavior.TipNotApplicableForTender
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.StandalonePostAuthTipScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.TipNotApplicableForPayment
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.TipOnSignatureScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.TipSettingsBehavior
import com.squareup.checkoutflow.core.orderpayment.TenderOption
import com.squareup.checkoutflow.core.orderpayment.TenderOption.CardPresent
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualGiftCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedCard
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedGiftCard
import com.squareup.checkoutflow.core.orderpayment.withTender
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity.HasAutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity.NoAutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint.CheckoutStart
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig.TerminalApiOnlyBuyerCheckout
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessEntryPoint.ProcessTender
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.customers.marketing.CustomersMarketingSettings
import com.squareup.dagger.getValue
import com.squareup.loyalty.LoyaltySettings
import com.squareup.money.MoneyMath
import com.squareup.money.isNotNullOrZero
import com.squareup.money.isNullOrZero
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.Transaction
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.Amounts
import com.squareup.protos.client.bills.Cart.LineItems
import com.squareup.protos.client.bills.Itemization
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_SIGNATURE
import com.squareup.settings.server.Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED
import com.squareup.settings.server.Features.Feature.ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY
import com.squareup.settings.server.Features.Feature.ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION
import com.squareup.settings.server.Features.Feature.SEPARATED_PRINTOUTS
import com.squareup.user.MerchantCountryCodeProvider

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import shadow.timber.log.Timber

/**
 * Stateless apart from its injected collaborators, so each call re-reads the flags, settings,
 * printer stations and the current transaction; two calls can differ if any of those change in
 * between.
 */
class OrderOrBillPaymentProcessDecider @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val analytics: Analytics,
  private val customerManagementSettings: CustomerManagementSettings,
  private val customersMarketingSettings: CustomersMarketingSettings,
  private val features: Features,
  localeProvider: Provider<Locale>,
  private val loyaltySettings: LoyaltySettings,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val orderOrBillFallbackDecider: OrderOrBillFallbackDecider,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val paperSignatureSettings: PaperSignatureSettings,
  private val printerStations: PrinterStations,
  private val transaction: Transaction
) : PaymentProcessDecider {

  /**
   * Delegated to the injected Provider through the dagger getValue extension, and read only when
   * an analytics event is built.
   */
  private val locale by localeProvider

  /**
   * One check result: condition is true when Orders may be used, and messageIfFalse holds the
   * reasons when it is not; after collapse a passing result carries an empty list.
   */
  data class RolloutCondition(val condition: Boolean, val messageIfFalse: List<String>) {
    /**
     * Wraps a single reason so simple checks can pass one string.
     */
    constructor(condition: Boolean, messageIfFalse: String) : this(condition, listOf(messageIfFalse))
  }

  /**
   * Failure reasons placed into messageIfFalse. Those ending in ": " are the headings that
   * collapse puts before a group of nested reasons, so the joined text reads as heading then
   * details.
   */
  companion object {
    const val ADD_CUSTOMER_ENABLED = "Add Customer to sale is enabled"
    const val AUTO_RECEIPT_PRINTING_ENABLED = "Printer is enabled for auto-printing receipts"
    const val BILLS_CART_NOT_SUPPORTED = "Bills Cart not supported for orders"
    const val CART_NOT_SUPPORTED = "Cart not supported for orders"
    const val CNP_FEATURE_FLAG = "Feature flag for CNP Disabled"
    const val CNP_LOYALTY = "CNP Loyalty is enabled"
    const val CNP_NOT_SUPPORTED = "CNP not supported for orders: "
    const val CUSTOMER_ADDED = "Customer added to payment"
    const val DIGITAL_RECEIPT_FLAG_DISABLED = "Digital receipt feature flag disabled"
    const val DINING_OPTIONS_NOT_SUPPORTED = "Dining options not supported"
    const val EMPLOYEE_ATTRIBUTED_TO_PAYMENT = "Employee attributed to payment"
    const val EMPLOYEE_MANAGEMENT_ENABLED = "Employee management enabled"
    const val FALLBACK_MODE = "In Fallback Mode"
    const val LOYALTY_PROGRAM_ACTIVE = "Loyalty Program is active"
    const val MANUAL_GIFT_CARD_ENTRY_NOT_SUPPORTED = "Manual gift card entry not supported"
    const val MAY_SHOW_BUYER_TICKET_SCREEN = "May Show Buyer Ticket Screen"
    const val OFFLINE_MODE_NOT_SUPPORTED = "Offline mode not supported"
    const val OPEN_TICKETS_NOT_SUPPORTED = "Open tickets not supported"
    const val ORDER_TICKETS_NOT_SUPPORTED = "Order tickets not supported"
    const val PAPER_RECEIPT_ENABLED = "Paper Receipt is enabled"
    const val PAPER_SIGNATURE_ENABLED = "Paper signature is enabled"
    const val POST_AUTH_TIPPING_NOT_SUPPORTED = "Post auth tipping not supported"
    const val POST_AUTH_TIP_ON_SIG_NOT_SUPPORTED = "Post auth tip on signature not supported"
    const val PRE_AUTH_TIPPING_NOT_SUPPORTED = "Pre auth required tipping not supported"
    const val PRINTER_ENABLED_FOR_TICKETS_OR_STUBS = "Printer is enabled for tickets or stubs"
    const val RECEIPT_NOT_SUPPORTED = "Receipt not supported for orders: "
    const val ROUTING_OVER_BILLS = "Routing over bills endpoint: "
    const val SAVE_CARD_ENABLED = "Save Card After Checkout is enabled"
    const val SEPARATED_PRINTOUTS_FLAG_ENABLED = "Separated printouts flag is enabled"
    const val SIGNATURE_FLAG_DISABLED = "Signature feature flag disabled"
    const val SIGNATURE_NOT_SUPPORTED = "Signature not supported for orders: "
    const val SINGLE_LINE_CUSTOM_AMOUNT = "Is not single line custom amount item"
    const val SMS_MARKETING_ENABLED = "Sms Marketing is enabled"
    const val SPLIT_TENDER = "Is Split Tender Transaction"
    const val SPLIT_TENDER_NOT_SUPPORTED = "Split tender not supported"
    const val TAXES_NOT_SUPPORTED = "Taxes not supported"
    const val TERMINAL_API_BUYER_CHECKOUT_FEATURE_FLAG =
      "Terminal API Buyer Checkout feature flag disabled"
    const val TERMINAL_API_BUYER_CHECKOUT_NOT_SUPPORTED =
      "Terminal API Buyer Checkout not supported for orders: "
    const val UNDETERMINED_TIPPING_BEHAVIOR_NOT_SUPPORTED =
      "Undetermined tipping behavior not supported"
  }

  /**
   * Decides whether the payment is routed over Orders or over Bills.
   *
   * 1. Compose the SposTipBehavior and SposSignatureBehavior from the merchant's settings and the
   * current payment entry point.
   *
   * 2. Determine if the current cart is supported by the Orders endpoint.
   *
   * 3. Determine if the current payment entry point is rolled out over the Orders endpoint using
   * the SposTipBehavior and SposSignatureBehavior.
   *
   * 4. Route over Bills while Orders is in fallback mode.
   */
  @Suppress("CyclomaticComplexMethod")
  override fun shouldProcessPaymentUsingPaymentV2(
    entryPoint: PaymentProcessEntryPoint,
    checkoutCart: CheckoutCart,
    tipConfiguration: TipConfiguration,
    signatureConfiguration: SignatureConfiguration,
    receiptConfiguration: ReceiptConfiguration,
    logDecision: Boolean
  ): PaymentProcessDecision {
    // True unless the flag that forces tips to be collected before authorization is on; it is
    // passed into tip recalculation and reported as the inverse "preAuthRequired".
    val merchantCanEditTipAmountAfterApproved =
      !features.isEnabled(COLLECT_TIP_BEFORE_AUTH_REQUIRED)
    // Throws IllegalArgumentException with this message when the cart has no amounts or no
    // total_money, before any routing work or logging happens.
    val cartTotal =
      requireNotNull(checkoutCart.billsCartProto.amounts?.total_money) {
        "Unexpectedly missing total_money on the Cart proto."
      }
    // Built before the tip behaviour because the tip recalculation at ProcessTender takes the
    // signature behaviour as input.
    val signatureBehavior: SposSignatureBehavior =
      when (entryPoint) {
        is CheckoutStart ->
          when (entryPoint.tenderSelectionConfig) {
            // At checkout start no tender is chosen yet, so the behaviour comes straight from the
            // settings without tender recalculation.
            TerminalApiOnlyBuyerCheckout -> SposSignatureBehavior.from(signatureConfiguration)
          }
        is ProcessTender -> {
          val signatureSettingsBehavior = SposSignatureBehavior.from(signatureConfiguration)
          when (signatureSettingsBehavior) {
            // With signatures turned off there is nothing to recalculate, so the disabled value is
            // kept as is.
            SignatureSettingsBehavior.SignatureSettingDisabled -> signatureSettingsBehavior
            is SignatureSettingsBehavior.RecalculateWithTender -> {
              // Refines the settings-derived behaviour for the chosen tender and the cart total,
              // for example a card-not-present tender or an amount under a signature threshold.
              signatureSettingsBehavior.withTender(
                entryPoint.tenderOption,
                cartTotal
              )
            }
          }
        }
      }
    // Mirrors the signature logic: checkout start uses the raw settings behaviour, and
    // ProcessTender refines it with the tender, the tip-edit flag and the signature behaviour
    // computed above.
    val tipBehavior: SposTipBehavior =
      when (entryPoint) {
        is CheckoutStart ->
          when (entryPoint.tenderSelectionConfig) {
            TerminalApiOnlyBuyerCheckout -> SposTipBehavior.from(tipConfiguration)
          }
        is ProcessTender -> {
          val tipSettingsBehavior = SposTipBehavior.from(tipConfiguration)
          when (tipSettingsBehavior) {
            TipSettingsBehavior.TipSettingDisabled -> tipSettingsBehavior
            is TipSettingsBehavior.RecalculateWithTender -> {
              tipSettingsBehavior.withTender(
                entryPoint.tenderOption,
                merchantCanEditTipAmountAfterApproved,
                signatureBehavior
              )
            }
          }
        }
      }
    // Built whether or not Orders is chosen, so its behaviours feed the checks below and the same
    // instance is returned when Orders wins.
    val routeThroughOrders =
      PaymentProcessDecision.RouteThroughOrders(
        tipConfiguration,
        signatureConfiguration,
        receiptConfiguration,
        checkoutCart,
        merchantCanEditTipAmountAfterApproved,
        tipBehavior,
        signatureBehavior,
        cartTotal,
        features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION)
      )

    // Reads the cart from routeThroughOrders rather than the parameter; both refer to the same
    // checkoutCart.
    val cartSupportsOrders = isSupportedCart(routeThroughOrders.checkoutCart)
    val currentPaymentEntryPointRolledOut =
      isRolledOutEntryPoint(
        entryPoint,
        receiptConfiguration,
        routeThroughOrders.tipBehavior,
        routeThroughOrders.signatureBehavior
      )

    // Passes only while Orders is not in timeout according to the fallback decider.
    val fallbackModeCondition =
      RolloutCondition(!orderOrBillFallbackDecider.isOrdersInTimeout, FALLBACK_MODE)

    // Fires only when the cart and entry point both qualify but the fallback timeout blocks
    // Orders, recording a checkout that Orders could have taken but that went to Bills.
    if (
      cartSupportsOrders.condition &&
        currentPaymentEntryPointRolledOut.condition &&
        !fallbackModeCondition.condition
    ) {
      analytics.logEvent(
        OrdersFallbackEligibleCheckoutToBillsEvent(
          orderOrBillFallbackDecider.ordersFallbackState().toString()
        )
      )
    }

    // Order of the list sets the order of reasons. For example, a taxed cart during timeout yields
    // [Routing over bills endpoint: , Cart not supported for orders, Bills Cart not supported for
    // orders, Taxes not supported, In Fallback Mode], followed by any entry point reasons.
    val combinedRolloutCondition =
      collapse(
        listOf(
          cartSupportsOrders,
          fallbackModeCondition,
          currentPaymentEntryPointRolledOut
        ),
        ROUTING_OVER_BILLS
      )

    // The event is built on every call, and the four branches differ only in the chosen API, the
    // presence of a Bills reason, and whether the tender selection config or the tender option is
    // attached.
    val paymentRoutingDecisionEvent =
      if (combinedRolloutCondition.condition) {
        Timber.tag("OrderOrBillPaymentProcessDecider")
          .d("Routing checkout over orders")
        when (entryPoint) {
          is CheckoutStart -> {
            PaymentProcessDeciderAnalytics.createPaymentRoutingDecisionEvent(
              cartDetails(checkoutCart.billsCartProto),
              checkoutFeatures(
                tipConfiguration,
                signatureConfiguration,
                receiptConfiguration,
                merchantCanEditTipAmountAfterApproved
              ),
              ChosenApi.Orders,
              rolloutFeatureFlags(),
              locale,
              merchantCountryCodeProvider.countryCode,
              tenderSelectionConfig = entryPoint.tenderSelectionConfig
            )
          }
          is ProcessTender -> {
            PaymentProcessDeciderAnalytics.createPaymentRoutingDecisionEvent(
              cartDetails(checkoutCart.billsCartProto),
              checkoutFeatures(
                tipConfiguration,
                signatureConfiguration,
                receiptConfiguration,
                merchantCanEditTipAmountAfterApproved
              ),
              ChosenApi.Orders,
              rolloutFeatureFlags(),
              locale,
              merchantCountryCodeProvider.countryCode,
              tenderOption = entryPoint.tenderOption
            )
          }
        }
      } else {
        // Timber formats the RolloutCondition with its data class toString, so both the flag and
        // the full reason list appear in the debug log.
        Timber.tag("OrderOrBillPaymentProcessDecider")
          .d("Not routing over Orders because %s", combinedRolloutCondition)
        when (entryPoint) {
          is CheckoutStart -> {
            PaymentProcessDeciderAnalytics.createPaymentRoutingDecisionEvent(
              cartDetails(checkoutCart.billsCartProto),
              checkoutFeatures(
                tipConfiguration,
                signatureConfiguration,
                receiptConfiguration,
                merchantCanEditTipAmountAfterApproved
              ),
              ChosenApi.Bills,
              rolloutFeatureFlags(),
              locale,
              merchantCountryCodeProvider.countryCode,
              reasonForBillsDecision = combinedRolloutCondition.messageIfFalse.joinToString(),
              tenderSelectionConfig = entryPoint.tenderSelectionConfig
            )
          }
          is ProcessTender -> {
            PaymentProcessDeciderAnalytics.createPaymentRoutingDecisionEvent(
              cartDetails(checkoutCart.billsCartProto),
              checkoutFeatures(
                tipConfiguration,
                signatureConfiguration,
                receiptConfiguration,
                merchantCanEditTipAmountAfterApproved
              ),
              ChosenApi.Bills,
              rolloutFeatureFlags(),
              locale,
              merchantCountryCodeProvider.countryCode,
              reasonForBillsDecision = combinedRolloutCondition.messageIfFalse.joinToString(),
              tenderOption = entryPoint.tenderOption
            )
          }
        }
      }
    // Callers that only probe the decision pass false, so nothing is sent, but the decision itself
    // is the same.
    if (logDecision) {
      analytics.logEvent(paymentRoutingDecisionEvent)
    }
    return if (combinedRolloutCondition.condition) {
      routeThroughOrders
    } else {
      // List toString wraps the reasons in brackets, e.g. "[Routing over bills endpoint: , Offline
      // mode not supported]", unlike the comma-only analytics text.
      PaymentProcessDecision.RouteThroughBills(combinedRolloutCondition.messageIfFalse.toString())
    }
  }

  /**
   * Analytics description of the merchant settings, with one nested map for each of tip, signature
   * and receipt.
   */
  private fun checkoutFeatures(
    tipConfiguration: TipConfiguration,
    signatureConfiguration: SignatureConfiguration,
    receiptConfiguration: ReceiptConfiguration,
    merchantCanEditTipAmountAfterApproved: Boolean
  ): Map<String, Any?> {
    return mapOf(
      "tip" to details(tipConfiguration, merchantCanEditTipAmountAfterApproved),
      "signature" to details(signatureConfiguration),
      "receipt" to details(receiptConfiguration)
    )
  }

  /**
   * A disabled tip setting reports only the enabled flag, while an enabled one lists its options
   * and nested maps for auto gratuity and card-linked discount.
   */
  private fun details(
    tipConfiguration: TipConfiguration,
    merchantCanEditTipAmountAfterApproved: Boolean
  ): Map<String, Any?> {
    return when (tipConfiguration) {
      is TipDisabled -> mapOf("isTippingEnabled" to false)
      is TipEnabled ->
        mapOf(
          "isTippingEnabled" to true,
          "autoGratuity" to details(tipConfiguration.autoGratuity),
          "cardLinkedDiscountedAmount" to details(tipConfiguration.cardLinkedDiscountedAmount),
          "isUsingCustomAmounts" to tipConfiguration.isUsingCustomAmounts,
          "tipOptions" to tipConfiguration.tipOptions,
          "customTipMaxMoney" to tipConfiguration.customTipMaxMoney,
          "preAuthPreferred" to tipConfiguration.preAuthPreferred,
          "preAuthRequired" to !merchantCanEditTipAmountAfterApproved,
          "separateTipAndSigScreenSetting" to tipConfiguration.separateTipAndSigScreenSetting,
          "tipOnReceiptSetting" to tipConfiguration.tipOnReceiptSetting
        )
    }
  }

  /**
   * Amount is present only when an auto gratuity exists.
   */
  private fun details(autoGratuity: AutoGratuity): Map<String, Any?> {
    return when (autoGratuity) {
      NoAutoGratuity -> mapOf("autoGratuity" to false)
      is HasAutoGratuity -> mapOf("autoGratuity" to true, "amount" to autoGratuity.amount)
    }
  }

  /**
   * Amount is present only when a card-linked discount exists.
   */
  private fun details(cardLinkedDiscountedAmount: CardLinkedDiscountedAmount): Map<String, Any?> {
    return when (cardLinkedDiscountedAmount) {
      CardLinkedDiscountedAmount.NoDiscount -> mapOf("discount" to false)
      is CardLinkedDiscountedAmount.Discount ->
        mapOf("discount" to true, "amount" to cardLinkedDiscountedAmount.amount)
    }
  }

  /**
   * The explicit map type keeps the nullable setting values typed as Any? in both branches.
   */
  private fun details(signatureConfiguration: SignatureConfiguration): Map<String, Any?> {
    return when (signatureConfiguration) {
      is SignatureDisabled -> mapOf<String, Any?>("isSignaturesEnabled" to false)
      is SignatureEnabled ->
        mapOf<String, Any?>(
          "isSignaturesEnabled" to true,
          "merchantIsAllowedToNSR" to signatureConfiguration.merchantIsAllowedToNSR,
          "merchantOptedInToNSR" to signatureConfiguration.merchantOptedInToNSR,
          "showSignatureForCardNotPresent" to signatureConfiguration.showSignatureForCardNotPresent,
          "showSignatureForCardOnFile" to signatureConfiguration.showSignatureForCardOnFile,
          "signatureOptionalMaxMoney" to signatureConfiguration.signatureOptionalMaxMoney,
          "businessName" to signatureConfiguration.businessName,
          "refundPolicy" to signatureConfiguration.refundPolicy,
        )
    }
  }

  /**
   * Only the SMS capability is reported for enabled receipts.
   */
  private fun details(receiptConfiguration: ReceiptConfiguration): Map<String, Any?> {
    return when (receiptConfiguration) {
      is ReceiptDisabled -> mapOf("isReceiptsEnabled" to false)
      is ReceiptEnabled ->
        mapOf("isReceiptsEnabled" to true, "supportsSms" to receiptConfiguration.supportsSms)
    }
  }

  /**
   * Flag snapshot attached to every routing event. The cash, other-tender and swipe entries are
   * fixed at false, and the rest read the live feature flags.
   */
  private fun rolloutFeatureFlags(): Map<String, Boolean> {
    return mapOf(
      "canRouteCashEnabled" to false,
      "canRouteDigitalReceiptsEnabled" to
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT),
      "canRouteOtherTenderEnabled" to false,
      "canRouteSwipesExcludingGiftCardsEnabled" to false,
      "canRouteToOrdersBaseFeatureFlagEnabled" to
        features.isEnabled(ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS),
      "canRouteToBuyerCheckoutForTerminalApi" to
        features.isEnabled(
          ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY
        ),
      "canShowSignatureScreenEnabled" to
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_SIGNATURE),
      "canShowPaperReceipt" to
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT),
      "canShowPreAuthTipping" to
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING),
      "canShowPostAuthTipping" to
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING),
      "includeBillsCartInRequest" to
        features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION)
    )
  }

  /**
   * Uses the same predicates as the cart checks, so the logged values match the reasons given.
   * Note that "hasFees" reports hasTaxes, which also counts surcharges, fees and tax money.
   */
  private fun cartDetails(cart: Cart): Map<String, Any?> {
    return mapOf(
      "totalMoney" to cart.amounts?.total_money,
      "containsSingleCustomAmountItemization" to
        isSupportedUninterestingSingleCustomAmountLineItem(cart),
      "hasDiningOption" to hasDiningOption(cart),
      "hasDiscounts" to hasDiscounts(cart),
      "hasFees" to hasTaxes(cart),
      "hasOpenTicket" to isOpenTicket(cart)
    )
  }

  /**
   * Whether the given entry point is rolled out over Orders: its feature flag together with the
   * universal rollout conditions.
   */
  private fun isRolledOutEntryPoint(
    paymentProcessEntryPoint: PaymentProcessEntryPoint,
    receiptConfiguration: ReceiptConfiguration,
    tipBehavior: SposTipBehavior,
    signatureBehavior: SposSignatureBehavior
  ): RolloutCondition {
    // Dispatches on the entry point: checkout start is judged by its tender selection config, a
    // tender step by its tender option.
    return when (paymentProcessEntryPoint) {
      is CheckoutStart ->
        isRolledOutTenderSelectionConfig(
          paymentProcessEntryPoint.tenderSelectionConfig,
          receiptConfiguration,
          tipBehavior,
          signatureBehavior
        )
      is ProcessTender -> {
        isRolledOutTenderOption(
          paymentProcessEntryPoint.tenderOption,
          receiptConfiguration,
          tipBehavior,
          signatureBehavior
        )
      }
    }
  }

  /**
   * Passes only if the Bills cart contents qualify and the transaction is not split, cannot show
   * the buyer ticket screen, and the store is not in offline (store-and-forward) mode.
   */
  internal fun isSupportedCart(checkoutCart: CheckoutCart): RolloutCondition {
    return collapse(
      listOf(
        isSupported(checkoutCart.billsCartProto),
        RolloutCondition(!isSplitTender(), SPLIT_TENDER_NOT_SUPPORTED),
        RolloutCondition(!mayShowBuyerTicketScreen(), ORDER_TICKETS_NOT_SUPPORTED),
        RolloutCondition(!isOfflineModeEnabled(), OFFLINE_MODE_NOT_SUPPORTED)
      ),
      CART_NOT_SUPPORTED
    )
  }

  /**
   * Bills cart customer surface area we support.
   */
  private fun isSupported(cart: Cart): RolloutCondition =
    collapse(
      listOf(
        RolloutCondition(
          isSupportedUninterestingSingleCustomAmountLineItem(cart),
          SINGLE_LINE_CUSTOM_AMOUNT
        ),
        RolloutCondition(
          !hasTaxes(cart),
          TAXES_NOT_SUPPORTED
        ),
        RolloutCondition(
          !hasDiningOption(cart),
          DINING_OPTIONS_NOT_SUPPORTED
        ),
        RolloutCondition(
          !isOpenTicket(cart),
          OPEN_TICKETS_NOT_SUPPORTED
        )
      ),
      BILLS_CART_NOT_SUPPORTED
    )

  /**
   * Only Terminal API buyer checkout exists as a config, so the when has a single branch.
   */
  internal fun isRolledOutTenderSelectionConfig(
    tenderSelectionConfig: TenderSelectionConfig,
    receiptConfiguration: ReceiptConfiguration,
    tipBehavior: SposTipBehavior,
    signatureBehavior: SposSignatureBehavior
  ) =
    when (tenderSelectionConfig) {
      TerminalApiOnlyBuyerCheckout ->
        terminalApiBuyerCheckoutSupported(receiptConfiguration, tipBehavior, signatureBehavior)
    }

  internal fun isRolledOutTenderOption(
    tenderOption: TenderOption,
    receiptConfiguration: ReceiptConfiguration,
    tipBehavior: SposTipBehavior,
    signatureBehavior: SposSignatureBehavior
  ) =
    when (tenderOption) {
      // Manual card entry needs the card-not-present Orders flag plus every universal condition.
      ManualCardEntry -> ordersCnpSupported(receiptConfiguration, tipBehavior, signatureBehavior)
      // Manual gift card entry is always routed to Bills.
      ManualGiftCardEntry ->
        RolloutCondition(false, MANUAL_GIFT_CARD_ENTRY_NOT_SUPPORTED)
      CardPresent, SwipedCard, SwipedGiftCard ->
        TODO("MPLAT-4240 add support for card present payments")
    }

  /**
   * Puts the flag condition first, so when the flag is off its reason comes right after the
   * card-not-present heading.
   */
  internal fun ordersCnpSupported(
    receiptConfiguration: ReceiptConfiguration,
    tipBehavior: SposTipBehavior,
    signatureBehavior: SposSignatureBehavior
  ) =
    collapse(
      listOf(
        RolloutCondition(
          features.isEnabled(ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS),
          CNP_FEATURE_FLAG
        )
      ) + universalRolloutConditions(receiptConfiguration, tipBehavior, signatureBehavior),
      CNP_NOT_SUPPORTED
    )

  /**
   * Six fixed conditions on loyalty, customer, employee and printer state, then tip, receipt and
   * signature checks added only when those features apply to this payment.
   */
  private fun universalRolloutConditions(
    receiptConfiguration: ReceiptConfiguration,
    tipBehavior: SposTipBehavior,
    signatureBehavior: SposSignatureBehavior
  ): List<RolloutCondition> {
    val conditions = mutableListOf(
      RolloutCondition(!isLoyaltyEnabled(), CNP_LOYALTY),
      RolloutCondition(!isCustomerAddedToTransaction(), CUSTOMER_ADDED),
      RolloutCondition(!isEmployeeAttributedToPayment(), EMPLOYEE_ATTRIBUTED_TO_PAYMENT),
      RolloutCondition(!areEmployeePasscodesEnabled(), EMPLOYEE_MANAGEMENT_ENABLED),
      RolloutCondition(!isKitchenPrintingEnabled(), PRINTER_ENABLED_FOR_TICKETS_OR_STUBS),
      RolloutCondition(!isPrinterEnabledForAutoReceiptPrinting(), AUTO_RECEIPT_PRINTING_ENABLED)
    )

    // A null result means tipping does not apply, so no tip condition is added.
    isTippingSupported(tipBehavior)?.let { conditions += it }
    // Receipt checks run only when receipts are enabled; with receipts off, none of the receipt
    // conditions can block Orders.
    if (isReceiptEnabled(receiptConfiguration)) conditions += isReceiptSupported()
    // Signature checks apply unless the signature behaviour is the disabled setting, so a
    // tender-recalculated behaviour still needs the signature flag.
    if (isSignatureEnabled(signatureBehavior)) conditions += isSignatureSupported()
    return conditions
  }

  /**
   * Same shape as the card-not-present check but gated on the Terminal API buyer checkout flag.
   */
  private fun terminalApiBuyerCheckoutSupported(
    receiptConfiguration: ReceiptConfiguration,
    tipBehavior: SposTipBehavior,
    signatureBehavior: SposSignatureBehavior
  ): RolloutCondition {
    return collapse(
      listOf(
        RolloutCondition(
          features.isEnabled(ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY),
          TERMINAL_API_BUYER_CHECKOUT_FEATURE_FLAG
        )
      ) + universalRolloutConditions(receiptConfiguration, tipBehavior, signatureBehavior),
      TERMINAL_API_BUYER_CHECKOUT_NOT_SUPPORTED
    )
  }

  /**
   * Every receipt-related device, customer and loyalty setting that Orders receipts cannot handle
   * must be off, and the digital receipt flag must be on. A paper receipt printer passes only when
   * both paper-receipt flags are on. Example: a receipt printer with the itemized-cart flag off
   * fails with "Paper Receipt is enabled".
   */
  internal fun isReceiptSupported(): RolloutCondition {
    return collapse(
      listOf(
        RolloutCondition(
          features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT),
          DIGITAL_RECEIPT_FLAG_DISABLED
        ),
        RolloutCondition(
          !isPaperReceiptEnabled() || paperReceiptFeatureEnabled(),
          PAPER_RECEIPT_ENABLED
        ),
        RolloutCondition(!isPaperSignatureEnabled(), PAPER_SIGNATURE_ENABLED),
        RolloutCondition(!isSplitTender(), SPLIT_TENDER),
        RolloutCondition(!isAddCustomerToSaleEnabled(), ADD_CUSTOMER_ENABLED),
        RolloutCondition(!isLoyaltyProgramActive(), LOYALTY_PROGRAM_ACTIVE),
        RolloutCondition(!isSaveCardAfterCheckoutEnabled(), SAVE_CARD_ENABLED),
        RolloutCondition(!mayShowBuyerTicketScreen(), MAY_SHOW_BUYER_TICKET_SCREEN),
        RolloutCondition(!isSmsMarketingEnabled(), SMS_MARKETING_ENABLED),
        RolloutCondition(
          !features.isEnabled(SEPARATED_PRINTOUTS),
          SEPARATED_PRINTOUTS_FLAG_ENABLED
        )
      ),
      RECEIPT_NOT_SUPPORTED
    )
  }

  /**
   * Any ReceiptEnabled value counts, whatever its SMS support.
   */
  private fun isReceiptEnabled(receiptConfiguration: ReceiptConfiguration) =
    receiptConfiguration is ReceiptConfiguration.ReceiptEnabled

  /**
   * True when any enabled printer station has the receipts role.
   */
  private fun isPaperReceiptEnabled() =
    printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  /**
   * Both flags are needed, so paper receipts over Orders also rely on the itemized Bills cart
   * being sent.
   */
  private fun paperReceiptFeatureEnabled(): Boolean =
    features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT) &&
      features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION)

  private fun isPaperSignatureEnabled() =
    paperSignatureSettings.isSignOnPrintedReceiptEnabled()

  private fun isAddCustomerToSaleEnabled() =
    customerManagementSettings.isAddCustomerToSaleEnabled()

  /**
   * Reads the live transaction, so a customer attached after checkout starts changes the result on
   * the next call.
   */
  private fun isCustomerAddedToTransaction() = transaction.hasCustomer()

  private fun isSaveCardAfterCheckoutEnabled() =
    customerManagementSettings.isSaveCardPostTransactionEnabled

  private fun isSmsMarketingEnabled() =
    customersMarketingSettings.isSmsMarketingOptInProgramEnabled

  /**
   * Requires both an active program and enabled loyalty screens; the receipt check uses the looser
   * active-program test alone.
   */
  private fun isLoyaltyEnabled() =
    isLoyaltyProgramActive() && loyaltySettings.isLoyaltyScreensEnabled

  private fun isLoyaltyProgramActive(): Boolean =
    loyaltySettings.isLoyaltyProgramActive

  /**
   * A single condition wrapped in collapse so that a failure carries the signature heading.
   */
  internal fun isSignatureSupported(): RolloutCondition {
    return collapse(
      listOf(
        RolloutCondition(
          features.isEnabled(CAN_USE_ORDERS_CHECKOUT_SIGNATURE),
          SIGNATURE_FLAG_DISABLED
        )
      ),
      SIGNATURE_NOT_SUPPORTED
    )
  }

  /**
   * Only the disabled settings value counts as off; any tender-specific behaviour counts as on.
   */
  private fun isSignatureEnabled(signatureBehavior: SposSignatureBehavior) =
    signatureBehavior !is SignatureSettingsBehavior.SignatureSettingDisabled

  /**
   * Maps each tip behaviour to the flags it needs. Known screens need their own flag, an unknown
   * post-approval behaviour needs post-auth and signature, and a behaviour not yet tied to a
   * tender needs all three. Any other type throws NoWhenBranchMatchedException.
   */
  private fun isTippingSupported(tipBehavior: SposTipBehavior): RolloutCondition? {
    return when {
      tipBehavior is PreAuthTipScreen -> isPreAuthTippingSupported()
      tipBehavior is StandalonePostAuthTipScreen -> isPostAuthTippingSupported()
      tipBehavior is TipOnSignatureScreen -> isTipOnSignatureSupported()
      // Tipping is disabled or not applicable to this tender, so no tip condition is added.
      tipBehavior == TipSettingsBehavior.TipSettingDisabled ||
        tipBehavior == TipNotApplicableForTender -> null
      // The tender is not known yet, so any of the three tip screens might appear, and each must
      // be supported.
      tipBehavior is TipSettingsBehavior.RecalculateWithTender -> collapse(
        listOf(
          isPreAuthTippingSupported(),
          isPostAuthTippingSupported(),
          isTipOnSignatureSupported()
        ),
        UNDETERMINED_TIPPING_BEHAVIOR_NOT_SUPPORTED
      )
      // After approval the tip may still appear on its own screen or on the signature screen, so
      // both must be supported, even when it is marked not applicable.
      tipBehavior is RecalculateAfterPaymentApproved || tipBehavior == TipNotApplicableForPayment ->
        collapse(
          listOf(
            isPostAuthTippingSupported(),
            isTipOnSignatureSupported()
          ),
          UNDETERMINED_TIPPING_BEHAVIOR_NOT_SUPPORTED
        )
      else -> throw NoWhenBranchMatchedException()
    }
  }

  private fun isPreAuthTippingSupported(): RolloutCondition =
    RolloutCondition(
      features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING),
      PRE_AUTH_TIPPING_NOT_SUPPORTED
    )

  private fun isPostAuthTippingSupported(): RolloutCondition =
    RolloutCondition(
      features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING),
      POST_AUTH_TIPPING_NOT_SUPPORTED
    )

  /**
   * Needs both post-auth tipping and signature support. A failure gives nested reasons, e.g. [Post
   * auth tip on signature not supported, Signature not supported for orders: , Signature feature
   * flag disabled].
   */
  private fun isTipOnSignatureSupported(): RolloutCondition {
    return collapse(
      listOf(isPostAuthTippingSupported(), isSignatureSupported()),
      POST_AUTH_TIP_ON_SIG_NOT_SUPPORTED
    )
  }

  /**
   * Any employee token on the current transaction blocks Orders.
   */
  private fun isEmployeeAttributedToPayment() = transaction.currentEmployeeToken != null

  private fun areEmployeePasscodesEnabled() = passcodeEmployeeManagement.isEnabled

  private fun isKitchenPrintingEnabled() =
    printerStations.hasEnabledKitchenPrintingStations()

  /**
   * True when at least one enabled station auto-prints itemized receipts.
   */
  private fun isPrinterEnabledForAutoReceiptPrinting() =
    printerStations
      .getAllEnabledStations()
      .any { it.isAutoPrintItemizedReceiptsEnabled }

  /**
   * Decide whether the cart holds only a single custom amount itemization with no discounts,
   * surcharges, taxes, tips, fees or other extra details. The function 'all' is used to assert
   * that every one of these conditions is true.
   */
  private fun isSupportedUninterestingSingleCustomAmountLineItem(cart: Cart): Boolean =
    with(cart) {
      // Cart-level totals must carry no discount, surcharge, tax or tip; a null value or zero
      // passes.
      fun Amounts.nullOrZero(): Boolean =
        discount_money.isNullOrZero() &&
          surcharge_money.isNullOrZero() &&
          tax_money.isNullOrZero() &&
          tip_money.isNullOrZero()

      // Cart-level line items must hold no fees, discounts, rounding adjustment, voids or
      // surcharges; a null list counts as empty.
      fun LineItems.cartIsEmpty() =
        fee.isNullOrEmpty() &&
          discount.isNullOrEmpty() &&
          rounding_adjustment == null &&
          void_itemization.isNullOrEmpty() &&
          surcharge.isNullOrEmpty()

      // Checks one itemization against the full profile of a manually entered custom amount.
      fun Itemization.isOnlyCustomAmountOnCart(): Boolean {
        val itemPrice = amounts.item_variation_price_times_quantity_money

        // Quantity is compared as a string with "1", so "1.0" or "2" fails; the itemization must
        // have a price and an id pair, no unit, and manual entry.
        val clientUserDefined =
          itemPrice != null &&
            itemization_id_pair != null &&
            quantity == BigDecimal.ONE.toPlainString() &&
            measurement_unit == null &&
            quantity_entry_type == Itemization.QuantityEntryType.MANUALLY_ENTERED

        // The && short-circuits, so the !! assertions run only after configuration was found
        // non-null; the configured price must equal the itemization's price.
        val customAmount =
          configuration != null &&
            configuration!!.backing_type == Itemization.Configuration.BackingType.CUSTOM_AMOUNT &&
            configuration!!.category == null &&
            configuration!!.selected_options == null &&
            MoneyMath.isEqualNullSafe(
              configuration!!.item_variation_price_money,
              itemPrice
            )

        // Missing write-only details pass through the ?: true default, and present ones must
        // reference no menu, category or item.
        val writeOnlyDetails =
          write_only_backing_details?.let { it.menu == null && it.category == null && it.item == null }
            ?: true

        // Gross sales may be absent or zero, or else must equal the item price. For example, with
        // a price of 500, a gross of 500 passes but 450 fails.
        val amounts =
          amounts.discount_money.isNullOrZero() &&
            (amounts.gross_sales_money.isNullOrZero() ||
              MoneyMath.isEqualNullSafe(amounts.gross_sales_money, itemPrice)) &&
            amounts.tax_money.isNullOrZero() &&
            MoneyMath.isEqualNullSafe(amounts.item_variation_price_money, itemPrice)

        // True only when the itemization has no employee attributions.
        val isAttributedToEmployee = employee_attributions.isNullOrEmpty()

        // True only when none of the listed feature details is set. A null feature_details makes
        // each safe call yield null, so every clause holds; the infix and evaluates every clause.
        val isAnyFeatureDetailsUsed =
          feature_details.let {
            (it?.pricing_engine_state?.blacklisted_discount_ids.isNullOrEmpty()
              and it?.pricing_engine_state?.blocklisted_tax_ids.isNullOrEmpty()
              and (it?.appointments_service_details == null)
              and (it?.course_id_pair == null)
              and (it?.inherited_itemization_details == null)
              and (it?.kitchen_display == null)
              and (it?.seating == null))
          }

        // Uses the file-level vararg helper, so a single false among the six checks rejects the
        // itemization.
        return all(
          clientUserDefined,
          customAmount,
          writeOnlyDetails,
          amounts,
          isAttributedToEmployee,
          isAnyFeatureDetailsUsed
        )
      }

      // all line items
      val uninterestingLineItems = amounts.nullOrZero() && line_items.cartIsEmpty()

      // only line item
      uninterestingLineItems && line_items.itemization.singleOrNull()?.isOnlyCustomAmountOnCart()
        ?: false
    }

  /**
   * One split is a normal payment; only more than one counts as split tender.
   */
  private fun isSplitTender() = transaction.getNumSplitsTotal() > 1

  /**
   * Whether the cart has surcharges, fees, or tax money on the cart or on any itemization.
   */
  private fun hasTaxes(cart: Cart): Boolean {
    // Counts surcharge and fee line items, cart tax money, and tax on any single itemization; an
    // itemization with null amounts counts as untaxed.
    with(cart) {
      val hasSurcharge = line_items.surcharge.isNotEmpty()
      val hasFees = line_items.fee.isNotEmpty()
      val hasTax = amounts.tax_money.isNotNullOrZero()
      val itemizationHasTax = line_items.itemization.any {
        it.amounts?.tax_money?.isNotNullOrZero() ?: false
      }
      return hasSurcharge || hasFees || hasTax || itemizationHasTax
    }
  }

  /**
   * Whether the cart has discount line items, or discount money on the cart or on any itemization.
   */
  private fun hasDiscounts(cart: Cart): Boolean {
    // Same structure as hasTaxes, but for discount lines and discount money; used only for
    // analytics.
    with(cart) {
      val hasDiscountLines = line_items.discount.isNotEmpty()
      val hasDiscountMoney = amounts.discount_money.isNotNullOrZero()
      val itemizationHasDiscount = line_items.itemization.any {
        it.amounts?.discount_money?.isNotNullOrZero() ?: false
      }
      return hasDiscountLines || hasDiscountMoney || itemizationHasDiscount
    }
  }

  /**
   * Any default dining option on the cart blocks Orders.
   */
  private fun hasDiningOption(cart: Cart) = cart.line_items.default_dining_option != null

  /**
   * A null feature_details or a missing open_ticket means no open ticket.
   */
  private fun isOpenTicket(cart: Cart) = cart.feature_details?.open_ticket != null

  /**
   * The merchant may still be offered to name the ticket: kitchen printing is enabled, the cart
   * can still be named, no ticket exists yet and tickets are not numbered automatically.
   */
  private fun mayShowBuyerTicketScreen(): Boolean {
    return printerStations.hasEnabledKitchenPrintingStations() &&
      transaction.canStillNameCart() &&
      !transaction.hasTicket() &&
      !printerStations.isTicketAutoNumberingEnabled()
  }

  /**
   * True when the cart's kitchen printing name is non-empty; a missing feature_details,
   * kitchen_printing or name counts as no ticket.
   */
  private fun hasOrderTicket(cart: Cart): Boolean {
    return !cart.feature_details?.kitchen_printing?.name.isNullOrEmpty()
  }

  /**
   * Store-and-forward being enabled is what counts as offline mode here.
   */
  private fun isOfflineModeEnabled() =
    accountStatusSettings.storeAndForwardSettings.isStoreAndForwardEnabled

  /**
   * Merges conditions into one: it passes only when all of them pass, and otherwise puts the
   * heading before the flattened failure reasons in list order. An empty list passes with no
   * reasons.
   */
  private fun collapse(
    conditions: List<RolloutCondition>,
    prependIfFalse: String
  ): RolloutCondition {
    // Nested conditions already carry their own headings, so flattening keeps the whole failure
    // tree as one ordered list.
    val isSupported = conditions.all { it.condition }
    val reasonsNotSupported =
      conditions
        .filter { !it.condition }
        .flatMap(RolloutCondition::messageIfFalse)
    return if (isSupported) {
      // On success, reasonsNotSupported is always empty, because the filter keeps only failing
      // conditions.
      RolloutCondition(true, reasonsNotSupported)
    } else {
      // Example: inputs [true, false with [Taxes not supported]] and heading "Bills Cart not
      // supported for orders" give false with [Bills Cart not supported for orders, Taxes not
      // supported].
      RolloutCondition(false, listOf(prependIfFalse) + reasonsNotSupported)
    }
  }
}

/** True when every one of the given conditions holds. */
internal fun all(vararg conditions: Boolean): Boolean = conditions.all { it }
