package com.squareup.activity.refund

import androidx.annotation.StringRes
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.TenderHistory
import com.squareup.calc.constants.RoundingType
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.card.toCardBrand
import com.squareup.card.toCharSequence
import com.squareup.glyph.GlyphTypeface
import com.squareup.money.MoneyMath
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.GetResidualBillResponse.ResidualItemization
import com.squareup.protos.client.bills.GetResidualBillResponse.ResidualTender
import com.squareup.protos.client.bills.GetResidualBillResponse.ResidualTip
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.ReturnTipLineItem
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.quantity.ItemQuantities
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.server.payment.RelatedBillHistory
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.util.Res
import java.math.BigDecimal
import java.math.RoundingMode
import okio.ByteString
import shadow.com.squareup.Card

/** How a refund is chosen: by the items (and tips) returned, or by an amount. */
enum class RefundMode { ITEMS, AMOUNT }

/** Whether a bill can be refunded in part; if not, why. */
sealed class PartialRefundSupport {
  object SupportsPartialRefunds : PartialRefundSupport()

  data class NoPartialRefund(@StringRes val reason: Int) : PartialRefundSupport()
}

/** An electronic money (FeliCa) tender is refunded whole, so its bill is too. */
fun getPartialRefundSupport(response: GetResidualBillResponse): PartialRefundSupport =
  if (response.residual_tender.any { it.tender?.method?.card_tender?.card?.felica_brand != null }) {
    PartialRefundSupport.NoPartialRefund(R.string.refund_partial_not_supported_emoney)
  } else {
    PartialRefundSupport.SupportsPartialRefunds
  }

/** The money each tender of the bill has been refunded so far, by its server token. */
fun previouslyRefundedTenders(relatedRefunds: List<RelatedBillHistory>): Map<String, Money> =
  relatedRefunds.flatMap { it.tendersRefundMoney.entries }
      .groupBy({ it.key.server_id }, { it.value })
      .filterKeys { it != null }
      .mapKeys { it.key!! }
      .mapValues { (_, amounts) -> amounts.reduce(MoneyMath::sum) }

fun roundingTypeToMathRoundingMode(roundingType: RoundingType): RoundingMode = when (roundingType) {
  RoundingType.BANKERS -> RoundingMode.HALF_EVEN
  RoundingType.TRUNCATE -> RoundingMode.DOWN
  else -> RoundingMode.HALF_UP
}

fun createReturnItemization(
  residualItemization: ResidualItemization,
  returnQuantity: BigDecimal,
  roundingMode: RoundingMode
) = residualItemization.createReturnItemization(returnQuantity, roundingMode)

fun createReturnTip(residualTip: ResidualTip): ReturnTipLineItem = residualTip.createReturnTip()

/** A tender of the bill being refunded: what is left of it and what this refund takes from it. */
data class TenderDetails(
  val sourceTenderToken: String,
  val type: TenderHistory.Type,
  val name: String,
  val residualRefundableMoney: Money,
  val refundMoney: Money,
  val editable: Boolean,
  val glyph: GlyphTypeface.Glyph,
  val imageResourceId: Int = 0,
  val isRefundZeroed: Boolean = false,
  val cardBrand: Card.Brand? = null,
  val cardLastFour: String? = null,
  /** The account a debit card paid from; the bill's card tender doesn't carry it. */
  val accountType: CrPaymentAccountType? = null,
  val felicaBrand: CardTender.Card.FelicaBrand? = null,
  /** The card must be presented again (tapped or dipped) to refund it. */
  val requiresCardPresence: Boolean = false,
  val cardEntryMethod: CardTender.Card.EntryMethod = CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD,
  val cardReaderType: CardData.ReaderType = CardData.ReaderType.UNKNOWN,
  /** The card's data from the reader, once presented for this refund; empty before. */
  val cardAuthorizationData: ByteString = ByteString.EMPTY
) {
  val residualAfterThisRefund: Money
    get() = MoneyMath.subtract(residualRefundableMoney, refundMoney)

  fun hasCardAuthorizationData() = cardAuthorizationData.size > 0

  fun requiresCardAuthorization() =
    requiresCardPresence && MoneyMath.isPositive(refundMoney) && !hasCardAuthorizationData()

  fun copyWithRefundAmount(refundMoney: Money) = copy(refundMoney = refundMoney, isRefundZeroed = false)

  fun copyWithCardData(readerType: CardData.ReaderType, cardData: ByteString) =
    copy(cardReaderType = readerType, cardAuthorizationData = cardData)

  fun copyClearingCardData() =
    copy(cardReaderType = CardData.ReaderType.UNKNOWN, cardAuthorizationData = ByteString.EMPTY)

  companion object {
    @JvmStatic fun of(
      residualTender: ResidualTender,
      sourceBill: BillHistory,
      res: Res,
      supportsPartialRefunds: Boolean
    ): TenderDetails {
      val tender = residualTender.tender
      val card = tender.method?.card_tender?.card
      val residual = tender.amounts.total_money
      val type = when (tender.type) {
        Tender.Type.CARD -> TenderHistory.Type.CARD
        Tender.Type.CASH -> TenderHistory.Type.CASH
        Tender.Type.OTHER -> TenderHistory.Type.OTHER
        else -> sourceBill.tenders.firstOrNull { it.id?.server_id == residualTender.source_tender_server_token }
            ?.type ?: TenderHistory.Type.UNKNOWN
      }
      val brandName = card?.brand?.toCharSequence(res)?.toString()
      return TenderDetails(
          sourceTenderToken = residualTender.source_tender_server_token,
          type = type,
          name = when (type) {
            TenderHistory.Type.CARD -> listOfNotNull(brandName, card?.pan_suffix).joinToString(" ")
            TenderHistory.Type.CASH -> res.getString(R.string.tender_cash)
            else -> res.getString(R.string.tender_other)
          },
          residualRefundableMoney = residual,
          refundMoney = Money(0L, residual.currency_code),
          // A bill refunded only whole leaves its tenders' amounts as they are given.
          editable = supportsPartialRefunds,
          glyph = when (type) {
            TenderHistory.Type.CARD -> GlyphTypeface.Glyph.pinCard(card?.brand.toCardBrand())
            TenderHistory.Type.CASH -> GlyphTypeface.Glyph.CASH
            else -> GlyphTypeface.Glyph.OTHER_TENDER
          },
          cardBrand = card?.brand?.toCardBrand(),
          cardLastFour = card?.pan_suffix,
          felicaBrand = card?.felica_brand,
          requiresCardPresence = card?.felica_brand != null || card?.brand == CardTender.Card.Brand.INTERAC,
          cardEntryMethod = card?.entry_method ?: CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD
      )
    }
  }
}

/** A line of the bill being refunded: an item (one row a unit) or a tip. */
data class ItemizationDetails(
  val name: String,
  val totalMoney: Money?,
  val note: String? = null,
  val sourceBillServerToken: String? = null,
  /** The itemization the row returns, or null for a tip or a summary row. */
  val sourceItemizationTokenPair: IdPair? = null,
  /** The tender of the tip the row returns, or null for an item. */
  val sourceTipTenderToken: String? = null,
  val cogsId: String? = null,
  val merchantCatalogToken: String? = null,
  val isInventoryTrackedAtSaleLocation: Boolean = false
) {
  val isItemization: Boolean
    get() = sourceItemizationTokenPair != null

  val isTip: Boolean
    get() = sourceTipTenderToken != null

  companion object {
    /**
     * The rows of what is left of an itemization: one a unit, or one for a unit-priced
     * (weighed) item.
     */
    @JvmStatic fun ofRefundableItemization(
      residual: ResidualItemization,
      maxReturnableQuantity: BigDecimal,
      roundingMode: RoundingMode,
      res: Res,
      perUnitFormatter: PerUnitFormatter,
      seats: List<Any>,
      categoryFactory: CatalogModelCategoryFactory
    ): List<ItemizationDetails> {
      val itemization = residual.itemization
      val left = itemization.quantity.toBigDecimal().min(maxReturnableQuantity)
      val rows = if (ItemQuantities.isUnitPriced(itemization)) 1 else left.toInt()
      val quantity = if (ItemQuantities.isUnitPriced(itemization)) left else BigDecimal.ONE
      if (rows <= 0) return emptyList()
      val row = rowOf(residual, itemization, quantity, roundingMode)
      return List(rows) { row }
    }

    /** The rows of what was already returned of an itemization, like those left. */
    @JvmStatic fun ofRefundedItemization(
      residual: ResidualItemization,
      sourceItemization: Itemization,
      refundedQuantity: BigDecimal,
      roundingMode: RoundingMode,
      res: Res,
      perUnitFormatter: PerUnitFormatter,
      seats: List<Any>,
      categoryFactory: CatalogModelCategoryFactory
    ): List<ItemizationDetails> {
      if (refundedQuantity.signum() <= 0) return emptyList()
      val unitPriced = ItemQuantities.isUnitPriced(sourceItemization)
      val quantity = if (unitPriced) refundedQuantity else BigDecimal.ONE
      val row = rowOf(residual, sourceItemization, quantity, roundingMode)
      return List(if (unitPriced) 1 else refundedQuantity.toInt()) { row }
    }

    @JvmStatic fun ofRefundableTip(tip: ResidualTip, tender: ResidualTender, res: Res) =
      listOfNotNull(tip.residual_tip.amounts?.applied_money?.takeIf { MoneyMath.isPositive(it) }?.let {
        ItemizationDetails(
            res.getString(R.string.tip), it, sourceTipTenderToken = tender.source_tender_server_token
        )
      })

    /** The tip of the tender already refunded: what the tender tipped, less what is left. */
    @JvmStatic fun ofRefundedTip(tip: ResidualTip, tender: ResidualTender, res: Res): List<ItemizationDetails> {
      val tipped = tender.tender.amounts?.tip_money ?: return emptyList()
      val refunded = MoneyMath.subtract(tipped, tip.residual_tip.amounts.applied_money)
      return if (MoneyMath.isPositive(refunded)) listOf(ItemizationDetails(res.getString(R.string.tip), refunded)) else emptyList()
    }

    private fun rowOf(
      residual: ResidualItemization,
      itemization: Itemization,
      quantity: BigDecimal,
      roundingMode: RoundingMode
    ): ItemizationDetails {
      val returned = residual.createReturnItemization(quantity, roundingMode).itemization
      val variation = itemization.configuration?.selected_options?.item_variation_details
          ?.write_only_backing_details?.item_variation
      return ItemizationDetails(
          name = itemization.write_only_backing_details?.item?.name.orEmpty(),
          totalMoney = returned.amounts?.total_money,
          note = itemization.custom_note,
          sourceItemizationTokenPair = residual.source_itemization_token_pair,
          cogsId = variation?.id,
          isInventoryTrackedAtSaleLocation = variation?.track_inventory == true
      )
    }
  }
}
