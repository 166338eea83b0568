package com.squareup.ui.buyer.actionbar

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.CashPaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.CashPaymentInfo.Change
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.RemainingBalance
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.RemainingAmount
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BuyerAmountText
import com.squareup.util.LocaleTextModel
import java.util.Locale
import javax.inject.Inject

/**
 * Writes the title and subtitle of the buyer action bar, in the buyer's language and with amounts
 * formatted for the buyer's locale: the amount to pay (with the tip chosen) and how it breaks
 * down, or on the receipt screens what was paid.
 */
class BuyerActionBarTextCreator @Inject constructor(
  private val buyerAmountText: BuyerAmountText
) {
  /** The amount due plus the tip chosen so far. */
  fun createTitle(
    buyerLocale: Locale,
    amount: Money,
    tipSelection: TipSelection
  ): TextModel<CharSequence> = LocaleTextModel(
      buyerLocale,
      buyerAmountText.totalAmountText(amount, tipSelection.tip(), formatter(buyerLocale))
  )

  /** How the title breaks down into amount, tip, auto gratuity and discount; null when it doesn't. */
  fun createSubtitle(
    buyerLocale: Locale,
    autoGratuity: AutoGratuity,
    cardLinkedDiscountedAmount: CardLinkedDiscountedAmount,
    tipSelection: TipSelection,
    amountDue: Money,
    countryCode: CountryCode
  ): TextModel<CharSequence>? = buyerAmountText.discountAndAutoGratuityAndTipText(
      amountDue,
      tipSelection.tip(),
      (autoGratuity as? AutoGratuity.HasAutoGratuity)?.amount,
      (cardLinkedDiscountedAmount as? CardLinkedDiscountedAmount.Discount)?.amount,
      formatter(buyerLocale),
      countryCode
  )?.let { LocaleTextModel(buyerLocale, it) }

  /** What was paid: the amount charged, or for cash the change due. */
  fun createReceiptTitle(
    paymentTypeInfo: PaymentTypeInfo,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    val formatter = formatter(buyerLocale)
    val text = when (paymentTypeInfo) {
      is PaymentInfo -> buyerAmountText.totalAmountText(
          paymentTypeInfo.tenderedAmount, paymentTypeInfo.tipSelection.tip(), formatter
      )
      is CashPaymentInfo -> when (val change = paymentTypeInfo.change) {
        is Change.HasChange -> buyerAmountText.changeText(change.change, formatter)
        Change.NoChange -> buyerAmountText.noChangeText()
      }
    }
    return LocaleTextModel(buyerLocale, text)
  }

  /**
   * What is left to pay on a split bill; otherwise the balance left on the card, or how the
   * amount broke down (for cash, the amount tendered).
   */
  fun createReceiptSubtitle(
    paymentTypeInfo: PaymentTypeInfo,
    countryCode: CountryCode,
    buyerLocale: Locale
  ): LocaleTextModel<CharSequence> {
    val formatter = formatter(buyerLocale)
    val remaining = (paymentTypeInfo.remainingAmount as? RemainingAmount.HasRemainingAmount)
        ?.remainingAmount
    val text = when (paymentTypeInfo) {
      is CashPaymentInfo -> if (remaining != null) {
        buyerAmountText.cashRemainingAmountText(remaining, paymentTypeInfo.tenderedAmount, formatter)
      } else {
        buyerAmountText.cashText(paymentTypeInfo.tenderedAmount, formatter)
      }
      is PaymentInfo -> when {
        remaining != null -> buyerAmountText.remainingAmountText(remaining, formatter)
        paymentTypeInfo.remainingBalance is RemainingBalance.HasRemainingBalance ->
          (paymentTypeInfo.remainingBalance as RemainingBalance.HasRemainingBalance).remainingBalanceText
        else -> buyerAmountText.discountAndAutoGratuityAndTipText(
            paymentTypeInfo.tenderedAmount,
            paymentTypeInfo.tipSelection.tip(),
            (paymentTypeInfo.autoGratuity as? AutoGratuity.HasAutoGratuity)?.amount,
            (paymentTypeInfo.cardLinkedDiscountedAmount as? CardLinkedDiscountedAmount.Discount)?.amount,
            formatter,
            countryCode
        ) ?: TextModel.empty
      }
    }
    return LocaleTextModel(buyerLocale, text)
  }

  private fun TipSelection.tip(): Money? = (this as? TipSelection.HasTip)?.tip

  private fun formatter(buyerLocale: Locale): Formatter<Money> =
    MoneyFormatter({ buyerLocale }, MoneyLocaleFormatter())
}
