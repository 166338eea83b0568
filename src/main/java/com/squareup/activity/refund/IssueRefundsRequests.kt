/*
 * Builds the request messages for issuing refunds from a RefundData: one RefundRequest per
 * refundable tender, plus an optional ReturnCartDetails that describes the returned items and
 * tips. Return itemizations are copies of residual itemizations for a smaller quantity. The
 * configuration is prorated first, scaling each discount and fee line item by the return ratio.
 * The itemization amounts are then recomputed from those prorated options. Card details on a
 * refund come either from smart-card authorization data, keyed by reader type, or from a
 * destination gift card through CardDataFactory. Each newly created refund or line item gets a
 * fresh random client id.
 */
package com.squareup.activity.refund

import com.squareup.activity.refund.IssueRefundsRequests.CardDataFactory
import com.squareup.api.items.Fee
import com.squareup.checkout.asAppliedModifiers
import com.squareup.money.MoneyMath
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardData.R12Card
import com.squareup.protos.client.bills.CardData.R6Card
import com.squareup.protos.client.bills.CardData.ReaderType
import com.squareup.protos.client.bills.CardData.T2Card
import com.squareup.protos.client.bills.CardData.X2Card
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod as CardEntryMethod
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.bills.RefundRequest
import com.squareup.protos.client.bills.RefundRequest.PresentedCardDetails
import com.squareup.protos.client.bills.ReturnCartDetails
import com.squareup.protos.client.bills.ReturnTipLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.itemBaseAmount
import com.squareup.quantity.itemVariationPriceTimesQuantityMoney
import com.squareup.quantity.modifierOptionTimesQuantityMoney
import com.squareup.quantity.modifierQuantityTimesItemizationQuantity
import com.squareup.util.ISO8601Dates
import com.squareup.util.Preconditions
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.UUID
import okio.ByteString
import shadow.com.squareup.Card
import shadow.timber.log.Timber

/**
 * Creates a refund request for each refundable tender of a [RefundData] instance.
 */
internal fun RefundData.createRefundsFromTenderDetails(
  cardDataFactory: CardDataFactory
): List<RefundRequest> {
  // Tenders that fail canRefundTender are dropped, so the result can be shorter than
  // tenderDetails, or empty.
  return tenderDetails.filter { canRefundTender(it) }
      .map { tenderDetails ->
        RefundRequest.Builder().apply {
          refund = Refund.Builder().apply {
            state = Refund.State.NEW
            // The server id is left null and the client id is a random UUID, so each call yields
            // refunds with new identities.
            refund_id_pair = IdPair(null, UUID.randomUUID().toString())
            write_only_linked_bill_server_token = selectedBillServerToken
            write_only_linked_tender_server_token = tenderDetails.sourceTenderToken
            reason = this@createRefundsFromTenderDetails.refundReason
            reason_option = this@createRefundsFromTenderDetails.reasonOption
            write_only_amount = tenderDetails.refundMoney

            write_only_requested_at = ISO8601Dates.now()
          }.build()
          // Smart-card authorization data takes precedence: if it is present, gift-card details
          // are not attached even when refunding to a gift card. With neither,
          // presented_card_details stays unset.
          if (tenderDetails.hasCardAuthorizationData()) {
            presented_card_details = constructSmartCardDetails(
                tenderDetails.cardEntryMethod,
                tenderDetails.cardReaderType,
                tenderDetails.cardAuthorizationData
            )
          } else if (isRefundingToGiftCard && destinationGiftCard.pan != null) {
            // Reached only when the destination gift card has a non-null pan.
            presented_card_details =
              constructGiftCardDetails(cardDataFactory, destinationGiftCard)
          }
        }.build()
      }
}

/**
 * Packages up a @[RefundData] into a @[ReturnCartDetails] if the data has items selected.
 */
internal fun RefundData.createReturnCartDetailsOrNull(createdByUnitToken: String): ReturnCartDetails? {
  // With no selected items the result is null, not a cart with empty lists.
  if (selectedIndices.isEmpty()) return null
  val returnItemizations = getReturnItemizations(selectedIndices)
  val returnTips = getReturnTips(selectedIndices)
  // The return total comes from displayRefundMoney. Tax, discount and tip are summed from the
  // returned lines.
  val returnAmounts = calculateReturnAmounts(displayRefundMoney, returnItemizations, returnTips)

  return ReturnCartDetails.Builder()
      .cart(
          Cart.Builder().apply {
            // Net is the return with every amount negated; for example, a return total of 500
            // gives a net total of -500.
            amount_details = Cart.AmountDetails.Builder()
                .return_(returnAmounts)
                .net(returnAmounts.negate())
                .build()
            return_line_items = listOf(
                Cart.ReturnLineItems.Builder().apply {
                  source_bill_server_id = selectedBillServerToken
                  return_itemization = returnItemizations
                  return_tip_line_item = returnTips
                  rounding_adjustment = getRoundingAdjustment()
                }.build()
            )
            created_by_unit_token = createdByUnitToken
          }.build()
      ).build()
}

/**
 * Convert ResidualItemization to ReturnItemization.
 *
 * The residual itemization is what remains of an itemization on the bill; the return itemization
 * is a copy of it for [returnQuantity] units, with its amounts prorated accordingly.
 *
 * @param returnQuantity the quantity to return; must not exceed the residual quantity.
 *
 * @param roundingMode how to round the prorated discount and fee amounts.
 */
fun GetResidualBillResponse.ResidualItemization.createReturnItemization(
  returnQuantity: BigDecimal,
  roundingMode: RoundingMode
): Cart.ReturnLineItems.ReturnItemization {
  // The itemization quantity is a decimal string. A value that does not parse makes the BigDecimal
  // constructor throw NumberFormatException.
  val residualQuantity = BigDecimal(itemization.quantity)
  // Returning more than what remains on the bill fails this state check before anything is built.
  Preconditions.checkState(
      returnQuantity <= residualQuantity,
      "Return quantity must not be greater than residual quantity"
  )
  // Divided with 34 significant digits; for example, returning 1 of 3 gives 0.3333…. A residual
  // quantity of zero makes divide throw ArithmeticException.
  val returnRatio = returnQuantity
      .divide(residualQuantity, MathContext.DECIMAL128)

  return Cart.ReturnLineItems.ReturnItemization.Builder().apply {
    source_itemization_id_pair = source_itemization_token_pair
    itemization = this@createReturnItemization.itemization.newBuilder().apply {
      itemization_id_pair = IdPair(null, UUID.randomUUID().toString())
      quantity = returnQuantity.toString()
      // The configuration must be prorated first. The next line reads the builder's new
      // configuration, so the amounts are summed from the already prorated fees and discounts.
      configuration = configuration.prorateForReturn(
          returnQuantity, returnRatio, roundingMode
      )
      amounts = amounts.prorateForReturn(returnQuantity, configuration.selected_options)
    }.build()
  }.build()
}

fun GetResidualBillResponse.ResidualTip.createReturnTip(): ReturnTipLineItem {
  // The residual tip is copied whole with a new client id; tip amounts are not prorated.
  val tipLineItem = residual_tip.newBuilder()
      .tip_line_item_id_pair(IdPair(null, UUID.randomUUID().toString()))
      .build()
  return ReturnTipLineItem.Builder()
      .tip_line_item(tipLineItem)
      .build()
}

private fun calculateReturnAmounts(
  totalRefundMoney: Money,
  returnItemizations: List<Cart.ReturnLineItems.ReturnItemization>,
  returnTip: List<ReturnTipLineItem>
) = Cart.Amounts.Builder()
    .apply {
      Timber.tag("IssueRefundsRequests")
          .d("ONCALL-109446: IssueRefundsRequest with totalRefundMoney: %d",
              totalRefundMoney.amount)
      // Zero in the refund's currency seeds each fold, so empty itemization or tip lists yield
      // zero amounts.
      val zero = Money(0, totalRefundMoney.currency_code)

      tax_money = returnItemizations.map { it.itemization.amounts.tax_money }
          .fold(zero) { sum, money -> MoneyMath.sum(sum, money) }
      discount_money = returnItemizations.map { it.itemization.amounts.discount_money }
          .fold(zero) { sum, money -> MoneyMath.sum(sum, money) }
      tip_money = returnTip.map { it.tip_line_item.amounts.applied_money }
          .fold(zero) { sum, money -> MoneyMath.sum(sum, money) }

      // The total is not the sum of the component amounts, so it can differ from tax plus discount
      // plus tip.
      total_money = totalRefundMoney

      // No surcharge is returned by this path.
      surcharge_money = zero
    }
    .build()

/**
 * Negates only these five amounts. Other fields of the Amounts are copied unchanged by newBuilder.
 */
private fun Cart.Amounts.negate() = newBuilder()
    .apply {
      total_money = MoneyMath.negate(total_money)
      tax_money = MoneyMath.negate(tax_money)
      tip_money = MoneyMath.negate(tip_money)
      discount_money = MoneyMath.negate(discount_money)
      surcharge_money = MoneyMath.negate(surcharge_money)
    }
    .build()

/**
 * Recomputes the itemization amounts for [returnQuantity] from the already prorated
 * [selectedOptions].
 */
private fun Itemization.Amounts.prorateForReturn(
  returnQuantity: BigDecimal,
  selectedOptions: Itemization.Configuration.SelectedOptions?
) = newBuilder()
    .apply {
      // Tax sums every fee line item, both additive and inclusive, with a null list giving zero.
      tax_money = feesMoneySum(
          selectedOptions?.fee, tax_money.currency_code
      )
      discount_money = discountMoneySum(
          selectedOptions?.discount, discount_money.currency_code
      )
      // Unit price times the returned quantity, without modifiers.
      item_variation_price_times_quantity_money =
        itemVariationPriceTimesQuantityMoney(item_variation_price_money, returnQuantity)
      val newTotal = itemBaseAmount(
          item_variation_price_money, returnQuantity, asAppliedModifiers(selectedOptions)
      )
      // The total is the base amount with modifiers, plus the discount sum, plus only the additive
      // fees. Inclusive fees are not added here.
      total_money = MoneyMath.sumAll(
          newTotal,
          discount_money,
          additiveFeesMoneySum(selectedOptions?.fee, total_money.currency_code)
      )
      // Gross sales is overwritten only when the residual itemization already carried it.
      if (gross_sales_money != null) {
        gross_sales_money = newTotal // Base amount of the returned items, modifiers included.
      }
    }
    .build()

private fun additiveFeesMoneySum(
  feeLineItems: List<FeeLineItem>?,
  currencyCode: CurrencyCode
): Money {
  // Only fees whose backing fee has inclusion type ADDITIVE are summed. A null list yields zero in
  // the given currency.
  return feeLineItems?.filter { it.write_only_backing_details.fee.inclusion_type == Fee.InclusionType.ADDITIVE }
      ?.map { it.amounts.applied_money }
      ?.fold(Money(0, currencyCode)) { sum, money -> MoneyMath.sum(sum, money) }
      ?: Money(0, currencyCode)
}

private fun feesMoneySum(
  feeLineItems: List<FeeLineItem>?,
  currencyCode: CurrencyCode
): Money {
  // Sums every fee's applied money, whatever its inclusion type.
  return feeLineItems?.map { it.amounts.applied_money }
      ?.fold(Money(0, currencyCode)) { sum, money -> MoneyMath.sum(sum, money) }
      ?: Money(0, currencyCode)
}

private fun discountMoneySum(
  discountLineItems: List<DiscountLineItem>?,
  currencyCode: CurrencyCode
): Money {
  // The same null-to-zero rule as the fee sums.
  return discountLineItems?.map { it.amounts.applied_money }
      ?.fold(Money(0, currencyCode)) { sum, money -> MoneyMath.sum(sum, money) }
      ?: Money(0, currencyCode)
}

private fun Itemization.Configuration.prorateForReturn(
  returnQuantity: BigDecimal,
  returnRatio: BigDecimal,
  roundingMode: RoundingMode
) = newBuilder()
    .apply {
      // An itemization without selected options keeps null; only existing options are prorated.
      selected_options = selected_options?.let {
        selected_options.newBuilder()
            .apply {
              // Each modifier option gets a new client id, and its money is recomputed for the
              // returned quantity.
              modifier_option = modifier_option.map {
                it.newBuilder().apply {
                  modifier_option_line_item_id_pair =
                    IdPair(null, UUID.randomUUID().toString())
                  amounts = it.amounts.newBuilder().apply {
                    // Quantity of the modifier applied to a single unit of the itemization, if any.
                    val pricePerUnit = it.feature_details?.quantities?.modifier_quantity?.toIntOrNull()
                    // feature_details is rewritten only when the per-unit quantity parsed.
                    pricePerUnit?.let { quantity ->
                      feature_details = it.feature_details.newBuilder().quantities(
                          it.feature_details.quantities.newBuilder().apply {
                            modifier_quantity_times_itemization_quantity =
                                modifierQuantityTimesItemizationQuantity(quantity, returnQuantity)
                          }.build()
                      ).build()
                    }

                    // An unparsed per-unit quantity falls back to 1 modifier per unit.
                    modifier_option_times_quantity_money =
                      modifierOptionTimesQuantityMoney(modifier_option_money, pricePerUnit ?: 1, returnQuantity)
                  }.build()
                }.build()
              }

              // Each discount gets a new id and its applied money scaled by the return ratio.
              discount = discount.map {
                it.newBuilder().apply {
                  discount_line_item_id_pair = IdPair(null, UUID.randomUUID().toString())
                  val discountLineItemAmounts = it.amounts.newBuilder()
                      .apply {
                        // For example, applied money 100 with a ratio of 1/3 gives 33.33…, rounded
                        // with roundingMode.
                        applied_money = MoneyMath.multiply(applied_money, returnRatio, roundingMode)
                      }
                      .build()
                  amounts = discountLineItemAmounts
                }.build()
              }

              // Fees are prorated the same way as discounts.
              fee = fee.map {
                it.newBuilder()
                    .apply {
                      fee_line_item_id_pair = IdPair(null, UUID.randomUUID().toString())
                      val feeLineItemAmount = it.amounts
                          .newBuilder()
                          .apply {
                            // Rounding happens per line item, so prorated amounts across several
                            // partial returns need not add up to the original amount.
                            applied_money = MoneyMath.multiply(applied_money, returnRatio, roundingMode)
                          }
                          .build()
                      amounts = feeLineItemAmount
                    }
                    .build()
              }
            }
            .build()
      }
    }
    .build()

private fun constructGiftCardDetails(
  cardDataFactory: CardDataFactory,
  card: Card
) = PresentedCardDetails.Builder().apply {
  // Only MANUAL input counts as KEYED; every other input type is reported as SWIPED.
  val entryMethod = when (card.inputType) {
    Card.InputType.MANUAL -> CardEntryMethod.KEYED
    else -> CardEntryMethod.SWIPED
  }
  // CardData comes from the injected factory, not from buildCardData.
  card_data = cardDataFactory.getCardData(card)
  this.entry_method = entryMethod
  // The gift card is marked as where the money goes.
  is_refund_destination = true
}.build()

private fun constructSmartCardDetails(
  entryMethod: CardEntryMethod,
  readerType: ReaderType,
  encryptedReaderData: ByteString
): PresentedCardDetails {
  // The smart-card details carry the encrypted authorization data and are flagged as not the
  // refund destination.
  return PresentedCardDetails.Builder()
      .card_data(buildCardData(readerType, encryptedReaderData))
      .entry_method(entryMethod)
      .is_refund_destination(false)
      .build()
}

private fun buildCardData(
  readerType: ReaderType,
  encryptedReaderData: ByteString = ByteString.EMPTY
) = CardData.Builder()
    .apply {
      // Only X2, T2, R6 and R12 readers are handled; any other reader type throws
      // IllegalStateException from error.
      when (readerType) {
        ReaderType.X2 -> x2_card = X2Card.Builder()
            .encrypted_reader_data(encryptedReaderData)
            .build()
        ReaderType.T2 -> t2_card = T2Card.Builder()
            .encrypted_reader_data(encryptedReaderData)
            .build()
        ReaderType.R6 -> r6_card = R6Card.Builder()
            .encrypted_reader_data(encryptedReaderData)
            .build()
        ReaderType.R12 -> r12_card = R12Card.Builder()
            .encrypted_reader_data(encryptedReaderData)
            .build()
        else -> error("Can't handle readerType '$readerType'")
      }
      // reader_type is set in addition to the card field chosen above.
      reader_type = readerType
    }
    .build()
