package com.squareup.ui.buyer

import com.squareup.CountryCode
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.payment.Transaction
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.BuyerAmountText
import javax.inject.Inject

/**
 * The transaction's amounts as the buyer screens show them, in the buyer's language: the total
 * (amount due and tip) and how it breaks down into amount, tip and auto gratuity.
 */
class BuyerAmountTextProvider @Inject constructor(
  private val transaction: Transaction,
  private val moneyFormatter: Formatter<Money>,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val countryCode: CountryCode,
  private val buyerAmountText: BuyerAmountText
) : FormattedTotalProvider {

  override fun getFormattedTotalAmount(): CharSequence =
    buyerAmountText.totalAmountText(transaction.amountDue, transaction.tip, moneyFormatter)
        .evaluate(buyerLocaleOverride.localeContext)

  /** How the total breaks down; null when it is the amount due alone. */
  fun getFormattedAmountDueAutoGratuityAndTip(): CharSequence? =
    buyerAmountText.discountAndAutoGratuityAndTipText(
        transaction.amountDue,
        transaction.tip,
        transaction.takeIf { it.hasAutoGratuity() }?.autoGratuityAmountDue,
        null,
        moneyFormatter,
        countryCode
    )?.evaluate(buyerLocaleOverride.localeContext)
}
