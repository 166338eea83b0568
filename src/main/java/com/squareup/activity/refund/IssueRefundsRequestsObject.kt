package com.squareup.activity.refund

import com.squareup.payment.Order
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.InventoryAdjustment
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.ReturnCartDetails
import shadow.com.squareup.Card

/** The requests a refund sends: the refund itself (alone or in an exchange) and its restock. */
object IssueRefundsRequests {
  fun interface CardDataFactory {
    fun getCardData(card: Card): CardData
  }

  /**
   * The refund of [refundData] for the bill of [requestUnitToken]; its returned items are
   * recorded as returned by this device's unit, [unitToken].
   */
  @JvmStatic fun createIssueRefundRequest(
    unitToken: String,
    requestUnitToken: String,
    creatorDetails: CreatorDetails?,
    refundData: RefundData,
    cardDataFactory: CardDataFactory
  ): IssueRefundsRequest = IssueRefundsRequest.Builder()
      .unit_token(requestUnitToken)
      .creator_details(creatorDetails)
      .refund_request(refundData.createRefundsFromTenderDetails(cardDataFactory))
      .return_cart_details(refundData.createReturnCartDetailsOrNull(unitToken))
      .build()

  /** The refund half of an exchange: the items returned are those of [order]'s return cart. */
  @JvmStatic fun createExchangeRequest(
    unitToken: String,
    creatorDetails: CreatorDetails?,
    refundData: RefundData,
    order: Order,
    cardDataFactory: CardDataFactory
  ): IssueRefundsRequest = IssueRefundsRequest.Builder()
      .unit_token(unitToken)
      .creator_details(creatorDetails)
      .refund_request(refundData.createRefundsFromTenderDetails(cardDataFactory))
      .return_cart_details(
          order.returnCart?.let { returnCart ->
            ReturnCartDetails.Builder()
                .cart(
                    Cart.Builder()
                        .return_line_items(listOf(returnCart.toReturnLineItems()))
                        .created_by_unit_token(unitToken)
                        .build()
                )
                .build()
          } ?: refundData.createReturnCartDetailsOrNull(unitToken)
      )
      .build()

  /**
   * Puts back into [unitToken]'s stock the items of [refundData] chosen for restock, one unit a
   * row, counted by variation, against the refund bill [refundBillServerToken].
   */
  @JvmStatic fun createRestockRequest(
    unitToken: String,
    refundBillServerToken: String,
    refundData: RefundData
  ): BatchAdjustVariationInventoryRequest {
    val selected = refundData.selectedIndices
    val counts = refundData.restockIndices
        .mapNotNull { refundData.itemizationDetails[selected[it]].merchantCatalogToken }
        .groupingBy { it }
        .eachCount()
    return BatchAdjustVariationInventoryRequest.Builder()
        .adjustments(counts.map { (variationToken, count) ->
          InventoryAdjustment.Builder()
              .variation_token(variationToken)
              .unit_token(unitToken)
              .adjust_count(count.toLong())
              .refund_bill_server_token(refundBillServerToken)
              .build()
        })
        .build()
  }
}
