/*
 * Holds the immutable state of a refund in progress: the server's residual bill, per-item and
 * per-tender rows, the selected items, the reason, gift card and cash drawer details, and derives
 * refund totals and readiness from them. The companion builds it from a residual bill response
 * plus bill history, choosing item-based or amount-based mode. It can then enrich the item rows
 * from the local catalog and, for cross-location returns, from an inventory service call. Every
 * change goes through a copyWith method returning a new instance. Most of these copies also
 * redistribute the refund across tenders through resetTenderDetails, so per-tender amounts stay in
 * step with the selection or amount.
 */
package com.squareup.activity.refund

import com.squareup.activity.refund.PartialRefundSupport.SupportsPartialRefunds
import com.squareup.activity.refund.RefundMode.AMOUNT
import com.squareup.activity.refund.RefundMode.ITEMS
import com.squareup.api.items.CalculationPhase
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory.Type.CASH
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.OrderDestination
import com.squareup.checkout.OrderVariationNamer
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.ReturnCartItem
import com.squareup.checkout.ReturnTip
import com.squareup.cogs.Cogs
import com.squareup.money.MoneyMath
import com.squareup.payment.SwedishRounding
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.GetResidualBillResponse.ResidualItemization
import com.squareup.protos.client.bills.GetResidualBillResponse.ResidualTip
import com.squareup.protos.client.bills.Refund.ReasonOption
import com.squareup.protos.client.bills.Refund.ReasonOption.OTHER_REASON
import com.squareup.protos.client.bills.ReturnTipLineItem
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.posfe.inventory.GetInventoryTrackingEnabledRequest
import com.squareup.protos.client.posfe.inventory.GetInventoryTrackingEnabledResponse
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailureLogger
import com.squareup.server.inventory.InventoryService
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.util.BigDecimals
import com.squareup.util.Res
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlin.jvm.JvmStatic
import okio.ByteString
import shadow.com.squareup.Card

/**
 * Collection of data required to process a [com.squareup.protos.client.bills.Refund].
 */
data class RefundData(
  /** Contains all data required to build any refund endpoint request. */
  val residualBillResponse: GetResidualBillResponse,

  /** These both represent the items and tips of the bill, after partial refunds. */
  val itemizationDetails: List<ItemizationDetails> = emptyList(),
  /** These both represent the items and tips already refunded on the bill. */
  val refundedItemizationDetails: List<ItemizationDetails> = emptyList(),

  /** These both represent the tenders  of the bill, after partial refunds. */
  val tenderDetails: List<TenderDetails> = emptyList(),
  /** The combined value of all tender residual amounts. */
  val refundableAmount: Money,

  val refundMode: RefundMode = RefundMode.ITEMS,

  /* Indicates whether only an amount-based refund can be issued. */
  val canOnlyIssueAmountBasedRefund: Boolean,

  val sourceBillId: IdPair,
  val authorizedEmployeeToken: String? = null,
  val clientToken: String,
  val restockRequest: BatchAdjustVariationInventoryRequest? = null,

  val refundReason: String? = null,
  val reasonOption: ReasonOption,
  val otherReason: String,

  /** The value the user deliberately enter if this refund amount is `AMOUNT` type. */
  val amountRefundMoney: Money,

  /**
   * A map of source tender token to the total amount refunded for that bill tender
   * so far.
   */
  val previouslyRefundedTenders: Map<String, Money>,

  /**
   * Item tokens keyed by variation token, populated from the local catalog. Null until then.
   */
  val itemTokensByVariationTokens: Map<String, String>? = null,

  /**
   * Indicates that the refund is to be fulfilled by the [destinationGiftCard].
   */
  val isRefundingToGiftCard: Boolean = false,
  /**
   * There can only be one [destinationGiftCard], even when there are multiple
   * refundable tenders to it.
   */
  val destinationGiftCard: Card = Card.Builder().build(),
  /** Whether to show the gift card refund button. */
  val shouldShowRefundGiftCard: Boolean = false,
  /** Whether the bill that is being refunded was paid for by a single tender. */
  val isSingleTender: Boolean = false,

  /**
   * Indicates that the [destinationGiftCard] has been processed to identify an associated gift card.
   */
  val hasResolvedGiftCard: Boolean = false,
  /**
   * Indicates that the [destinationGiftCard] errored when processed to identify an associated
   * gift card.
   */
  val hasInvalidGiftCard: Boolean = false,

  /**
   * Whether this bill supports partial refunds on the client.
   */
  val partialRefundSupport: PartialRefundSupport = SupportsPartialRefunds,

  /** True if this Refund is part of a return for an exchange. */
  val isExchange: Boolean = false,

  /** True if this Refund is being processed from a different location than where it was originally sold from. */
  val isCrossLocationReturn: Boolean = false,

  /**
   * The money expected to be in the cash drawer at this time. This _does
   * not_ include the effect of any pending refunds and will need to be adjusted accordingly. Null
   * if no cash drawer is open.
   */
  private val currentCashDrawerMoney: Money? = null,

  /**
   * Indices into [itemizationDetails] selected for refund. Ignored in [RefundMode.AMOUNT].
   */
  private val selectedItemIndices: List<Int>,

  /**
   * Indices selected for restocking. Ignored in [RefundMode.AMOUNT].
   */
  private val selectedItemForRestockIndices: List<Int>,

  /**
   * The rounding mode to use when calculating math.
   */
  private val mathRoundingMode: RoundingMode,

  /**
   * Set only for exchanges.
   */
  private val exchangeRefundMoney: Money? = null
) {
  /**
   * Taken from refundableAmount, so every zero and sum built here shares the residual tenders'
   * currency.
   */
  val currencyCode: CurrencyCode
    get() = refundableAmount.currency_code

  /**
   * An exchange amount, when set, overrides the amount derived from the selection or the typed
   * amount.
   */
  val refundMoney: Money
    get() = exchangeRefundMoney ?: getRefundAmount(selectedItemIndices)

  /**
   * Caps the shown amount at refundableAmount: with 10.00 refundable and 12.00 selected, 10.00 is
   * shown. Below the cap, the amount is Swedish-rounded only when every tender with residual money
   * is cash.
   */
  val displayRefundMoney: Money
    get() = exchangeRefundMoney
        ?: if (MoneyMath.greaterThan(refundableAmount, refundMoney)) {
          // Only a refund from cash tenders alone is Swedish-rounded; any residual non-cash
          // tender gets the exact amount.
          if (tendersWithResidualMoney.any { it.type != CASH }) {
            // this is paid w/ some form of non-cash residual money
            refundMoney
          } else {
            // this is paid _only_ w/ cash tender residual money
            SwedishRounding.apply(refundMoney)
          }
        } else {
          refundableAmount
        }

  /**
   * Subtracts each tender's refund money from displayRefundMoney: with 10.00 displayed and tenders
   * set to 6.00 and 3.00, 1.00 remains to be assigned.
   */
  val remainingRefundMoney: Money
    get() = tenderDetails
        .map(TenderDetails::refundMoney)
        .fold(displayRefundMoney, MoneyMath::subtract)

  /**
   * Only tenders with a strictly positive residual count, so a fully refunded tender drops out of
   * the checks below.
   */
  val tendersWithResidualMoney: List<TenderDetails>
    get() = tenderDetails.filter { it.residualRefundableMoney.amount > 0 }

  /**
   * Set once in init, so they reflect the constructor's itemizationDetails, refundMode and
   * selection of this instance only.
   */
  val hasItemizationsFromMultipleSourceBills: Boolean
  val hasSelectedIndices: Boolean
  val hasDisabledIndices: Boolean

  init {
    // Itemization rows may come from several source bills; grouping by their bill token counts how
    // many bills are present.
    val groupedByBillToken = itemizationDetails.groupBy { it.sourceBillServerToken }

    hasItemizationsFromMultipleSourceBills = groupedByBillToken.size > 1
    hasSelectedIndices = selectedIndices.isNotEmpty()
    // Disabled indices exist only when rows span more than one bill and something is already
    // selected.
    hasDisabledIndices = hasItemizationsFromMultipleSourceBills && hasSelectedIndices
  }

  /**
   * Return false if not [RefundMode.ITEMS].
   */
  val isTaxableItemSelected: Boolean get() = isItemizedAndAnyTaxIncluded(selectedIndices)

  /**
   * A fresh zero in currencyCode, used as the starting value of the sums below.
   */
  val zeroMoney: Money
    get() = Money(0L, currencyCode)

  /**
   * Reads index 0 directly, so it throws when tenderDetails is empty.
   */
  val firstTenderRefundAmount: Money get() = tenderDetails[0].refundMoney

  /**
   * The gift card button is enabled only for single-tender bills; with several tenders it is shown
   * disabled instead.
   */
  val shouldShowEnabledGiftCardButton: Boolean
    get() = shouldShowRefundGiftCard && isSingleTender

  val shouldShowDisabledGiftCardButton: Boolean
    get() = shouldShowRefundGiftCard && !isSingleTender

  /**
   * Tenders move to the gift card only when the button is shown and the user chose the gift card.
   */
  val shouldShiftTendersToGiftCard: Boolean
    get() = shouldShowRefundGiftCard && isRefundingToGiftCard

  /**
   * With no open drawer the result is zero. Refunding to a gift card leaves the drawer unchanged,
   * and otherwise the cash tenders' refund money is taken out.
   */
  val cashDrawerMoneyAfterRefund: Money
    get() =
      when {
        currentCashDrawerMoney == null -> null
        isRefundingToGiftCard -> currentCashDrawerMoney
        else -> MoneyMath.subtract(currentCashDrawerMoney, refundableCashTendersMoney)
      } ?: zeroMoney

  /**
   * Sums refund money over CASH tenders only, for example 5.00 and 2.50 cash give 7.50.
   */
  private val refundableCashTendersMoney: Money
    get() = tenderDetails
        .filter { it.type == CASH }
        .map { it.refundMoney }
        .fold(zeroMoney, MoneyMath::sum)

  /**
   * The source bill token of the first selected itemization, or the server id of the
   * [sourceBillId] if nothing is selected.
   */
  val selectedBillServerToken: String? get() = selectedIndices.firstOrNull()
      ?.let { itemizationDetails[it].sourceBillServerToken }
      ?: sourceBillId.server_id

  /**
   * Recomputes tender amounts for the new selection and clears the restock choices, which referred
   * to the previous selection.
   */
  fun copyWithSelectedItemIndices(indices: List<Int>): RefundData {
    return copy(
        tenderDetails = resetTenderDetails(getRefundAmount(indices)),
        selectedItemIndices = indices,
        selectedItemForRestockIndices = listOf()
    )
  }

  fun copyWithSelectedItemForRestockIndices(indices: List<Int>) = copy(
      selectedItemForRestockIndices = indices
  )

  /**
   * Stores the typed amount and redistributes it over the tenders in one copy, so the two stay
   * consistent.
   */
  fun copyWithRefundAmount(refundAmount: Money) = copy(
      tenderDetails = resetTenderDetails(refundAmount),
      amountRefundMoney = refundAmount
  )

  /**
   * Two copies are needed because refundMoney depends on refundMode; calling it on the first copy
   * gives the amount for the new mode.
   */
  fun copyWithRefundMode(refundMode: RefundMode) = copy(refundMode = refundMode).let {
    it.copy(tenderDetails = it.resetTenderDetails(it.refundMoney))
  }

  fun copyWithRefundReason(
    reasonText: String,
    reasonOption: ReasonOption
  ): RefundData = when (reasonOption) {
    // Only OTHER_REASON also updates otherReason; any other option keeps the previously typed
    // other reason.
    OTHER_REASON -> copy(
        refundReason = reasonText,
        reasonOption = reasonOption,
        otherReason = reasonText
    )

    else -> copy(
        refundReason = reasonText,
        reasonOption = reasonOption
    )
  }

  /**
   * Replaces every tender whose source token matches and keeps the order. With no match, the list
   * is copied unchanged.
   */
  fun copyWithTenderDetails(tenderDetail: TenderDetails): RefundData {
    val copiedTenderDetails: MutableList<TenderDetails> =
      ArrayList(this.tenderDetails.size)

    for (original: TenderDetails in this.tenderDetails) {
      val appendMe: TenderDetails =
        if (original.sourceTenderToken == tenderDetail.sourceTenderToken) tenderDetail
        else original

      copiedTenderDetails.add(appendMe)
    }

    return copy(tenderDetails = copiedTenderDetails)
  }

  /**
   * A new [RefundData] object whose [firstTenderRequiringCardAuthorization] has been added with
   * the given card authorization data.
   */
  fun copyWithAuthorizationData(
    readerType: CardData.ReaderType,
    cardData: ByteString
  ): RefundData {
    // Throws if no tender requires card authorization, so callers should check
    // hasTenderRequiringCardAuthorization first.
    val tenderBeingAuthorized = firstTenderRequiringCardAuthorization
    val copiedTenderDetails: MutableList<TenderDetails> =
      ArrayList(this.tenderDetails.size)

    for (original: TenderDetails in this.tenderDetails) {
      val appendMe: TenderDetails =
        if (original == tenderBeingAuthorized)
          original.copyWithCardData(readerType, cardData)
        else
          original

      copiedTenderDetails.add(appendMe)
    }

    return copy(tenderDetails = copiedTenderDetails)
  }

  fun copyClearingAuthorizationData(): RefundData {
    val newDetails: MutableList<TenderDetails> =
      ArrayList(this.tenderDetails.size)

    for (details: TenderDetails in tenderDetails) {
      // Clears card data on all tenders, not just the one that was authorized.
      newDetails.add(details.copyClearingCardData())
    }

    return copy(tenderDetails = newDetails)
  }

  fun copyWithRestockRequest(restockRequest: BatchAdjustVariationInventoryRequest) = copy(
      restockRequest = restockRequest
  )

  fun copyWithGiftCard(
    isRefundingToGiftCard: Boolean,
    destinationGiftCard: Card,
    hasResolvedGiftCard: Boolean
  ) = copy(
      isRefundingToGiftCard = isRefundingToGiftCard,
      destinationGiftCard = destinationGiftCard,
      hasResolvedGiftCard = hasResolvedGiftCard,
      hasInvalidGiftCard = false
  )

  fun copyWithInvalidGiftCard(destinationGiftCard: Card) = copy(
      destinationGiftCard = destinationGiftCard,
      hasResolvedGiftCard = false,
      hasInvalidGiftCard = true
  )

  /**
   * A null shift returns this same instance, keeping any drawer amount already stored.
   */
  fun copyWithCashDrawerShift(cashDrawerShift: CashDrawerShift?): RefundData {
    return cashDrawerShift
        ?.let { shift ->
          copy(currentCashDrawerMoney = shift.expected_cash_money)
        } ?: this
  }

  /**
   * Without an amount the exchange flag is set and tenders are left as they are. With an amount,
   * the tenders are redistributed for it.
   */
  fun copyAsExchange(exchangeRefundMoney: Money?): RefundData = when {
    exchangeRefundMoney == null -> copy(isExchange = true)
    else -> copy(
        tenderDetails = resetTenderDetails(exchangeRefundMoney),
        isExchange = true,
        exchangeRefundMoney = exchangeRefundMoney
    )
  }

  fun getReturnItemizations(
    indices: List<Int>
  ): List<ReturnItemization> = when (refundMode) {
    // Amount-based refunds carry no line items.
    AMOUNT -> listOf()

    // The indices point into itemizationDetails. Tip rows are dropped, and rows for the same
    // source itemization are merged into one return itemization. Three selected rows of one
    // itemization give quantity 3, unless it is unit-priced, where the residual quantity is used.
    // The `!!` throws if a selected row has no residual itemization.
    ITEMS -> indices
        .map { itemizationDetails[it] }
        .filter { it.isItemization }
        .groupBy { it.sourceItemizationTokenPair }
        .map { sourceTokenGroup ->
          getResidualItemsBySourceToken()[sourceTokenGroup.key]!!.let {
            createReturnItemization(
                it,
                it.unitQuantityOrNull() ?: sourceTokenGroup.value.size.toBigDecimal(),
                mathRoundingMode
            )
          }
        }
  }

  fun getReturnTips(
    indices: List<Int>
  ): List<ReturnTipLineItem> = when (refundMode) {
    AMOUNT -> emptyList()

    // Each selected tip row maps to the residual tip of its tender; a missing residual tip throws
    // through `!!`.
    ITEMS -> indices
        .map { itemizationDetails[it] }
        .filter { it.isTip }
        .map { tipDetails ->
          createReturnTip(getResidualTipsByTenderToken()[tipDetails.sourceTipTenderToken]!!)
        }
  }

  /**
   * Return empty list if not [RefundMode.ITEMS].
   */
  val selectedIndices: List<Int>
    get() = when (refundMode) {
      // In AMOUNT mode the stored selection is kept but hidden, so switching back to ITEMS
      // restores it.
      AMOUNT -> emptyList()
      ITEMS -> selectedItemIndices
    }

  /**
   * Return empty list if not [RefundMode.ITEMS].
   */
  val restockIndices: List<Int>
    get() = when (refundMode) {
      AMOUNT -> emptyList()
      ITEMS -> selectedItemForRestockIndices
    }

  fun hasTenderRequiringCardAuthorization(): Boolean =
    tenderDetails.any(TenderDetails::requiresCardAuthorization)

  /**
   * Returns the first match in tenderDetails order and throws NoSuchElementException when none
   * matches.
   */
  val firstTenderRequiringCardAuthorization: TenderDetails
    get() = tenderDetails
      .first(TenderDetails::requiresCardAuthorization)

  /**
   * Checks run in order. A missing reason, an empty OTHER_REASON text, a cash tender needing
   * Swedish rounding, or any tender driven below zero residual each block the refund. A zero
   * remainder is ready.
   */
  val isReadyForRefund: Boolean get() {
    if (refundReason == null) return false
    if (reasonOption == OTHER_REASON && refundReason.isEmpty()) return false
    if (tenderDetails.any {
          it.type == CASH && SwedishRounding.isRequired(it.refundMoney)
        }) return false
    if (tenderDetails.any { it.residualAfterThisRefund.amount < 0 }) return false

    if (remainingRefundMoney.amount == 0L) return true

    // Covers a refund larger than what the tenders can still return: if every tender is then
    // drained to exactly zero, the refund is ready despite a nonzero remainder.
    val totalRefundableMoney = tenderDetails
        .map { tenderDetails -> tenderDetails.residualRefundableMoney }
        .fold(Money(0L, refundMoney.currency_code), MoneyMath::sum)
    val refundableAmountLessThanRefundAmount =
      totalRefundableMoney.amount < refundMoney.amount
    if (refundableAmountLessThanRefundAmount) {
      if (tenderDetails.all { it.residualAfterThisRefund.amount == 0L }) {
        return true
      }
    }

    val hasTendersWithResidual = tendersWithResidualMoney.any {
      it.type != CASH
    }

    // A non-cash tender with residual money could absorb the remainder exactly, so a leftover
    // amount means the split is incomplete.
    if (hasTendersWithResidual) return false

    // With only cash tenders left, a remainder that Swedish-rounds to zero is treated as fully
    // assigned, for example a sub-rounding-unit difference.
    val swedishRoundedRemainder =
      SwedishRounding.apply(remainingRefundMoney)

    return swedishRoundedRemainder.amount == 0L
  }

  fun isProcessingRestock(): Boolean = restockRequest != null

  /**
   * A zero tender refund is allowed only when the whole bill has nothing refundable and this
   * tender was never refunded before. Any nonzero refund must be positive.
   */
  fun canRefundTender(tenderDetail: TenderDetails): Boolean = when (tenderDetail.refundMoney.amount) {
    0L -> if (!MoneyMath.isZero(refundableAmount) || tenderHasBeenAtLeastPartiallyRefunded(tenderDetail)) {
      false
    } else {
      true
    }

    else -> tenderDetail.refundMoney.amount > 0
  }

  /**
   * Only the presence of a key counts; a recorded amount of zero still marks the tender as
   * refunded.
   */
  fun tenderHasBeenAtLeastPartiallyRefunded(tenderDetail: TenderDetails): Boolean =
    previouslyRefundedTenders[tenderDetail.sourceTenderToken] != null

  val indicesOfRestockableSelectedItems: List<Int> get() = when (refundMode) {
    // Returns positions within selectedItemIndices, not indices into itemizationDetails: with
    // selection [4, 7] where only row 7 is tracked and has a catalog token, the result is [1].
    ITEMS -> selectedItemIndices.indices.filter { i ->
      val itemization = itemizationDetails[selectedItemIndices[i]]
      itemization.isItemization && itemization.isInventoryTrackedAtSaleLocation && itemization.merchantCatalogToken != null
    }
    AMOUNT -> emptyList()
  }

  fun getItemNames() = itemizationDetails.map(ItemizationDetails::name)
      .toTypedArray()

  /**
   * Create a [ReturnCart] from the itemizations on this [RefundData] in order to be able to modify
   * the item quantities of the return cart.
   */
  fun createCartReturnData(
    res: Res,
    namer: OrderVariationNamer,
    categoryFactory: CatalogModelCategoryFactory
  ): ReturnCart {
    // selectedBillServerToken falls back to sourceBillId.server_id, which may itself be null, and
    // then this throws.
    val billServerId =
      selectedBillServerToken ?: error("Cannot create a ReturnCart with a null billServerId")

    // The total, items and tips all come from the same selectedIndices, so the cart's amount
    // matches its contents.
    return ReturnCart(
        billServerId,
        currencyCode,
        getRefundAmount(selectedIndices),
        ReturnCartItem.fromProtos(
            getReturnItemizations(selectedIndices),
            res,
            namer,
            emptyList(),
            categoryFactory
        ),
        ReturnTip.fromReturnTipLineItems(getReturnTips(selectedIndices))
    )
  }

  /**
   * The difference between the tenders' total refund money and [refundMoney], or null when
   * they match.
   */
  fun getRoundingAdjustment(): RoundingAdjustmentLineItem? {
    // Sums the tenders' refund money in refundMoney's currency.
    val tenderTotal = tenderDetails
        .map { it.refundMoney }
        .fold(Money(0L, refundMoney.currency_code), MoneyMath::sum)

    // Positive when the tenders refund more than refundMoney: tenders totalling 10.00 against 9.98
    // give an adjustment of 0.02.
    val netAdjustment = MoneyMath.subtract(tenderTotal, refundMoney)
    if (netAdjustment.amount == 0L) {
      return null
    }

    // Each call generates a new random client id, so repeated calls produce line items that
    // differ.
    return RoundingAdjustmentLineItem.Builder()
        .amounts(
            RoundingAdjustmentLineItem.Amounts.Builder()
                .applied_money(netAdjustment)
                .build()
        )
        .calculation_phase(CalculationPhase.SWEDISH_ROUNDING_PHASE)
        .rounding_adjustment_line_item_id_pair(
            IdPair.Builder()
                .client_id(UUID.randomUUID().toString())
                .build()
        )
        .build()
  }

  /**
   * Updates [RefundData.itemizationDetails] with catalog values, and adds
   * [RefundData.itemTokensByVariationTokens] to the data.
   */
  private fun populateCatalogInfo(
    cogs: Cogs
  ): Single<RefundData> {

    // Rows without a cogs id are skipped; the set removes duplicate variations before the catalog
    // lookup.
    val uniqueVariationCogsIds = itemizationDetails.mapNotNull { it.cogsId }
        .toSet()

    // The work runs inside cogs.asSingle against the local catalog, and the resulting RefundData
    // is emitted as a Single.
    return cogs.asSingle<RefundData> { local: Catalog.Local ->
      val variationsByIds = local
          .findObjectsByIds(CatalogItemVariation::class.java, uniqueVariationCogsIds)

      val itemTokensByVariationTokens = variationsByIds
          .map {
            val variationToken = it.value.merchantCatalogObjectToken
            // Looks up the parent item of each found variation to pair variation tokens with item
            // tokens.
            val itemToken = local.findById(CatalogItem::class.java, it.value.itemId)
                .merchantCatalogObjectToken
            variationToken to itemToken
          }.toMap()

      // Rows whose variation is not found keep their current tracking flag and catalog token.
      val updatedDetails: List<ItemizationDetails> = itemizationDetails.map { itemizationDetails ->
        val variation = variationsByIds[itemizationDetails.cogsId]

        // For cross-location returns the local catalog is not the sale location's, so the
        // existing tracking state is kept.
        val isInventoryTrackedAtSaleLocation: Boolean = variation?.isInventoryTracked
            ?.takeUnless { isCrossLocationReturn }
            ?: itemizationDetails.isInventoryTrackedAtSaleLocation
        // Keep an already known token when the variation isn't in the local catalog.
        val merchantCatalogToken =
          variation?.merchantCatalogObjectToken ?: itemizationDetails.merchantCatalogToken

        itemizationDetails.copy(
            isInventoryTrackedAtSaleLocation = isInventoryTrackedAtSaleLocation,
            merchantCatalogToken = merchantCatalogToken
        )
      }

      copy(
          itemizationDetails = updatedDetails,
          itemTokensByVariationTokens = itemTokensByVariationTokens
      )
    }
  }

  /**
   * Needs merchantCatalogToken on the rows, so it runs after populateCatalogInfo; with no tokens
   * no request is sent.
   */
  private fun populateCrossLocationInventoryTrackingStatuses(
    inventoryService: InventoryService
  ): Single<RefundData> {
    val uniqueVariationTokens = itemizationDetails.mapNotNull { it.merchantCatalogToken }
    if (uniqueVariationTokens.isEmpty()) {
      return Single.just(this)
    }
    val inventoryTrackingRequest = GetInventoryTrackingEnabledRequest.Builder()
        .variation_token(uniqueVariationTokens)
        .bill_token(sourceBillId.server_id)
        .build()

    // The request is scoped to the source bill's server id and the rows' variation tokens.
    return inventoryService.getInventoryTrackingEnabled(inventoryTrackingRequest)
        .successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> populateInventoryTrackingStatusFromResponse(it.response)
            is SuccessOrFailure.ShowFailure -> {
              // On failure the error is logged and the data is returned unchanged, so the refund
              // continues with the existing tracking flags.
              SuccessOrFailureLogger.logFailure(
                  it,
                  "fetching inventory tracking statuses for cross-location return"
              )
              this
            }
          }
        }
  }

  /**
   * Statuses without a token are dropped and a null enabled counts as false. Any row whose token
   * is absent from the response is set to untracked, overwriting its previous flag.
   */
  private fun populateInventoryTrackingStatusFromResponse(response: GetInventoryTrackingEnabledResponse): RefundData =
    response.statuses
        .filter { it.variation_token != null }
        .map { it.variation_token!! to (it.enabled ?: false) }
        .toMap()
        .let { trackingByVariationToken ->
          itemizationDetails.map { itemizationDetails ->
            val isInventoryTrackedAtSaleLocation =
              trackingByVariationToken[itemizationDetails.merchantCatalogToken] ?: false
            itemizationDetails.copy(isInventoryTrackedAtSaleLocation = isInventoryTrackedAtSaleLocation)
          }.let {
            copy(itemizationDetails = it)
          }
        }

  /**
   * When several residual itemizations share a source token pair, only the first is kept.
   */
  private fun getResidualItemsBySourceToken(): Map<IdPair, ResidualItemization> =
    residualBillResponse.residual_itemization.groupBy {
      it.source_itemization_token_pair
    }
        .mapValues { it.value.first() }

  /**
   * Keyed by tender server token; the first residual tip per tender wins.
   */
  private fun getResidualTipsByTenderToken(): Map<String, ResidualTip> =
    residualBillResponse.residual_tip.groupBy {
      it.residual_tip.tender_server_token
    }
        .mapValues { it.value.first() }

  /**
   * AMOUNT uses the typed amount as is. ITEMS sums the total money of the merged return
   * itemizations and the applied money of the selected tips.
   */
  private fun getRefundAmount(indices: List<Int>): Money = when (refundMode) {
    AMOUNT -> amountRefundMoney
    ITEMS -> {
      val memo = getReturnItemizations(indices)
          .let { getRefundAmountForItemizationList(it) }

      val returnTips = getReturnTips(indices)
      val tipsTotal = returnTips.map { it.tip_line_item.amounts.applied_money }
          .fold(zeroMoney, MoneyMath::sum)

      MoneyMath.sum(memo, tipsTotal)
    }
  }

  /**
   * Any merged return itemization with positive tax money counts as taxable.
   */
  private fun isItemizedAndAnyTaxIncluded(selectedLineItemIndices: List<Int>) = when (refundMode) {
    AMOUNT -> false

    ITEMS -> getReturnItemizations(selectedLineItemIndices)
        .any {
          it.itemization.amounts.tax_money.amount > 0
        }
  }

  private fun getRefundAmountForItemizationList(itemizations: List<ReturnItemization>) = itemizations
      .map { it.itemization.amounts.total_money }
      .fold(zeroMoney, MoneyMath::sum)

  /**
   * Either fills each tender up to its residual or zeroes all tenders so the user can split the
   * amount by hand.
   */
  private fun resetTenderDetails(refundAmount: Money): List<TenderDetails> {
    return when {
      // if we are refunding all that is left, nothing, or only a single tender has residual
      // money, refund as much of the refundAmount as possible on each tender
      MoneyMath.greaterThanOrEqualTo(refundAmount, refundableAmount) ||
          MoneyMath.isZero(refundAmount) ||
          tendersWithResidualMoney.size == 1 -> {
        // Each tender gets min(refundAmount, its residual), with cash Swedish-rounded. Refunding
        // 20.00 over cash 5.00 and card 15.00 residuals gives 5.00 and 15.00. Tenders with no
        // residual get zero.
        tenderDetails.map { details ->
          val n = MoneyMath.min(refundAmount, details.residualRefundableMoney)
          details.copy(
              refundMoney = if (details.type == CASH) {
                SwedishRounding.apply(n)
              } else {
                n
              },
              isRefundZeroed = false
          )
        }
      }
      // if we are refunding something less than all of the money we get to distribute it
      // over multiple tenders w/ zero refunds on all of them
      else -> tenderDetails.map { details ->
        details.copy(
            refundMoney = zeroMoney,
            isRefundZeroed = true
        )
      }
    }
  }

  companion object {
    /**
     * Combines the REST model data with [BillHistory] data for the source bill to
     * provide a complete representation of the partial refunds, refundable and residual refund
     * amounts, and the source bill's IDs (to include in any refund requests).
     */
    @JvmStatic fun fromResidualBill(
      authorizedEmployeeToken: String?,
      clientToken: String,
      sourceBill: BillHistory,
      residualBillResponse: GetResidualBillResponse,
      roundingType: RoundingType,
      res: Res,
      perUnitFormatter: PerUnitFormatter,
      shouldShowRefundGiftCard: Boolean,
      itemizationMaxReturnableQuantity: Map<String, BigDecimal>?,
      isCrossLocationReturn: Boolean,
      categoryFactory: CatalogModelCategoryFactory
    ): RefundData {
      // Rows are collected into these mutable lists while the residual response is walked, then
      // passed to the constructor.
      val itemizationDetails = mutableListOf<ItemizationDetails>()
      val refundedItemizationDetails = mutableListOf<ItemizationDetails>()
      val tenderDetails = mutableListOf<TenderDetails>()
      val mathRoundingMode = roundingTypeToMathRoundingMode(roundingType)
      // A zero in the source bill's currency that starts the refundable sum and the default typed
      // amount.
      val payLaterResidual = Money(0L, sourceBill.total.currency_code)

      val relatedRefunds = sourceBill.relatedRefundBills
      val previouslyRefundedTenders =
        previouslyRefundedTenders(relatedRefunds)
      // The refundable amount is the sum of every residual tender's total money.
      val refundableAmount =
        residualBillResponse.residual_tender
            .map { it.tender.amounts.total_money }
            .fold(payLaterResidual, MoneyMath::sum)
      val partialRefundSupport = getPartialRefundSupport(residualBillResponse)
      val supportsPartialRefunds =
        partialRefundSupport is SupportsPartialRefunds
      val canOnlyIssueAmountBasedRefund =
        residualBillResponse.can_only_issue_amount_based_refund
      val refundMode: RefundMode
      var defaultRefundableAmount = true

      // Item mode needs all four conditions: the server allows more than amount-only refunds,
      // residual itemizations exist, at least one has a nonzero quantity, and partial refunds are
      // supported. Otherwise the refund is amount-based.
      if (!canOnlyIssueAmountBasedRefund &&
          residualBillResponse.residual_itemization.isNotEmpty() &&
          residualBillResponse.residual_itemization
              .any { !BigDecimals.isZero(it.itemization.quantity.toBigDecimal()) } &&
          supportsPartialRefunds
      ) {
        refundMode = ITEMS

        // With a max returnable quantity map, itemizations whose tokens are missing from it
        // are left out.
        residualBillResponse.residual_itemization
            .filterNot {
              // When a max returnable map is given, itemizations whose client and server ids are
              // both absent from it are skipped. This keeps maxReturnableQuantity from raising an
              // error for them.
              itemizationMaxReturnableQuantity != null &&
                  it.source_itemization_token_pair != null &&
                  !itemizationMaxReturnableQuantity.containsKey(it.source_itemization_token_pair.client_id) &&
                  !itemizationMaxReturnableQuantity.containsKey(it.source_itemization_token_pair.server_id)
            }
            .forEach {
              val maxReturnableQuantity = it.maxReturnableQuantity(itemizationMaxReturnableQuantity)
              val seats = OrderDestination.seatsFromFeatureDetails(sourceBill.cart.feature_details)
              val refundables = ItemizationDetails.ofRefundableItemization(
                  it,
                  maxReturnableQuantity,
                  mathRoundingMode,
                  res,
                  perUnitFormatter,
                  seats,
                  categoryFactory
              )
              itemizationDetails.addAll(refundables)
              // The source itemization must exist in the bill history, otherwise building the data
              // fails with IllegalArgumentException.
              val sourceItemization = sourceBill.allRelatedItemizations
                  .firstOrNull { itemization ->
                    itemization.itemization_id_pair == it.source_itemization_token_pair
                  }
                  ?: throw IllegalArgumentException("ResidualItemization token " + it.source_itemization_token_pair +
                      " not found in source bill's cart")
              // Unit-priced itemizations use their residual quantity; others count one row per
              // refundable unit.
              val returnedQuantity = it.unitQuantityOrNull() ?: refundables.size.toBigDecimal()
              // Refunded quantity is what could be returned minus what remains: a max of 5 with 3
              // refundable rows gives 2 already refunded.
              val refundedQuantity = maxReturnableQuantity.subtract(returnedQuantity)
              refundedItemizationDetails.addAll(
                  ItemizationDetails.ofRefundedItemization(
                      it,
                      sourceItemization,
                      refundedQuantity,
                      mathRoundingMode,
                      res,
                      perUnitFormatter,
                      OrderDestination.seatsFromFeatureDetails(sourceBill.cart.feature_details),
                      categoryFactory,
                  )
              )
            }

        // Each residual tip adds a refundable row and a refunded row, tied to its residual tender.
        // A tip without a matching tender throws.
        residualBillResponse.residual_tip.forEach { tip ->
          val tender = residualBillResponse.residual_tender
              .firstOrNull { tender -> tender.source_tender_server_token == tip.residual_tip.tender_server_token }
              ?: throw IllegalArgumentException("ResidualTip tender server token ${tip.residual_tip.tender_server_token} not found in residual tender")
          itemizationDetails.addAll(ItemizationDetails.ofRefundableTip(tip, tender, res))
          refundedItemizationDetails.addAll(ItemizationDetails.ofRefundedTip(tip, tender, res))
        }
        // Records item mode in this local flag, which is passed to the constructor as
        // canOnlyIssueAmountBasedRefund.
        defaultRefundableAmount = false
      } else {
        refundMode = AMOUNT
        defaultRefundableAmount = true
      }

      // With partial refunds supported the typed amount starts at zero; otherwise it starts at the
      // full refundable amount.
      var amountRefundable = if (supportsPartialRefunds) {
        payLaterResidual
      } else {
        refundableAmount
      }

      // One TenderDetails per residual tender, in response order.
      residualBillResponse.residual_tender.onEach { tender ->
        tenderDetails.add(TenderDetails.of(tender, sourceBill, res, supportsPartialRefunds))
      }

      val sourceBillId = sourceBill.sourceBillId
      val selectedIndices = listOf<Int>()
      val restockIndices = listOf<Int>()
      val mostProbablyReasonOption = ReasonOption.UNKNOWN_REASON
      // isSingleTender counts residual tenders here, not the tenders of the original bill.
      val hasSingleTender = tenderDetails.size == 1

      // The refund starts with no selection, no restock choices, an unknown reason and an empty
      // other reason.
      return RefundData(
          residualBillResponse = residualBillResponse,
          itemizationDetails = itemizationDetails,
          refundedItemizationDetails = refundedItemizationDetails,
          tenderDetails = tenderDetails,
          refundableAmount = refundableAmount,
          refundMode = refundMode,
          canOnlyIssueAmountBasedRefund = defaultRefundableAmount,
          sourceBillId = sourceBillId,
          authorizedEmployeeToken = authorizedEmployeeToken,
          clientToken = clientToken,
          reasonOption = mostProbablyReasonOption,
          otherReason = "",
          amountRefundMoney = amountRefundable,
          previouslyRefundedTenders = previouslyRefundedTenders,
          shouldShowRefundGiftCard = shouldShowRefundGiftCard,
          isSingleTender = hasSingleTender,
          partialRefundSupport = partialRefundSupport,
          isCrossLocationReturn = isCrossLocationReturn,
          selectedItemIndices = selectedIndices,
          selectedItemForRestockIndices = restockIndices,
          mathRoundingMode = mathRoundingMode,
      )
    }

    /**
     * Builds the data, fills catalog info and, for a cross-location return, fetches tracking
     * statuses from the server.
     */
    @JvmStatic fun fromResidualBillAndCatalog(
      authorizedEmployeeToken: String?,
      unitToken: String,
      clientToken: String,
      sourceBill: BillHistory,
      residualBillResponse: GetResidualBillResponse,
      roundingType: RoundingType,
      res: Res,
      perUnitFormatter: PerUnitFormatter,
      cogs: Cogs,
      shouldShowRefundGiftCard: Boolean,
      itemizationMaxReturnableQuantity: Map<String, BigDecimal>?,
      inventoryService: InventoryService,
      categoryFactory: CatalogModelCategoryFactory,
    ): Single<RefundData> {
      // A return is cross-location only when the sale unit token is present, not empty, and
      // differs from unitToken.
      val isCrossLocationReturn = residualBillResponse.sold_from_unit_token
        ?.run { isNotEmpty() && this != unitToken }
        ?: false

      val partial = fromResidualBill(
          authorizedEmployeeToken,
          clientToken,
          sourceBill,
          residualBillResponse,
          roundingType,
          res,
          perUnitFormatter,
          shouldShowRefundGiftCard,
          itemizationMaxReturnableQuantity,
          isCrossLocationReturn,
          categoryFactory,
      ).populateCatalogInfo(cogs)

      // The catalog step runs first because it supplies the merchant catalog tokens the
      // cross-location lookup sends.
      return if (isCrossLocationReturn) {
        partial.flatMap { it.populateCrossLocationInventoryTrackingStatuses(inventoryService) }
      } else {
        partial
      }
    }

    /**
     * Without a map, the full source quantity is returnable. Otherwise the client id is checked
     * before the server id, and a missing entry raises an error.
     */
    private fun ResidualItemization.maxReturnableQuantity(
      itemizationMaxReturnableQuantity: Map<String, BigDecimal>?
    ): BigDecimal {
      return when {
        itemizationMaxReturnableQuantity == null -> BigDecimal(source_itemization_quantity)
        itemizationMaxReturnableQuantity.containsKey(source_itemization_token_pair.client_id) ->
          itemizationMaxReturnableQuantity.getValue(source_itemization_token_pair.client_id)
        itemizationMaxReturnableQuantity.containsKey(source_itemization_token_pair.server_id) ->
          itemizationMaxReturnableQuantity.getValue(source_itemization_token_pair.server_id)
        else -> error("Expected max returnable to be present in itemizationMaxReturnableQuantity.")
      }
    }

    /**
     * Non-null only for unit-priced itemizations; callers then fall back to counting rows.
     */
    private fun ResidualItemization.unitQuantityOrNull(): BigDecimal? {
      return if (ItemQuantities.isUnitPriced(itemization)) {
        itemization.quantity.toBigDecimal()
      } else {
        null
      }
    }
  }
}
