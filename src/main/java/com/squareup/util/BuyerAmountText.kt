/*
 * Builds the buyer-facing text models for payment amounts: change due, no change, remaining
 * balance, cash tendered, tips, auto gratuity and discounts. Each public method formats Money
 * values with the caller's formatter, wraps them as FixedText, and puts them into a PhraseModel
 * under placeholder keys, or returns a plain ResourceString or FixedText.
 * discountAndAutoGratuityAndTipText picks one phrase resource based on which optional amounts are
 * present, then fills only those keys through maybeWith. autoGratuityText supplies a
 * country-dependent gratuity label to both it and the deprecated variants, and no state is kept
 * between calls.
 */
package com.squareup.util

import com.squareup.CountryCode
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

/**
 * Formats TextModels for texts related to the payment amount.
 */
class BuyerAmountText @Inject constructor() {

  /**
   * Puts the formatted change into the single "amount" placeholder of the cash-change receipt
   * title.
   */
  fun changeText(
    change: Money,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> {
    return PhraseModel(R.string.buyer_send_receipt_title_cash_change_only)
        .with("amount", FixedText(moneyFormatter.format(change)))
  }

  fun noChangeText(): TextModel<CharSequence> {
    return ResourceString(R.string.buyer_send_receipt_title_no_change)
  }

  /**
   * The phrase takes two values: "amount" gets the remaining balance and "total" gets the tendered
   * cash.
   */
  fun cashRemainingAmountText(
    remainingAmount: Money,
    tenderAmount: Money,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> {
    return PhraseModel(R.string.buyer_send_receipt_title_no_change_sub_with_remaining_balance)
        .with("amount", FixedText(moneyFormatter.format(remainingAmount)))
        .with("total", FixedText(moneyFormatter.format(tenderAmount)))
  }

  fun remainingAmountText(
    remainingAmount: Money,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> {
    return PhraseModel(R.string.buyer_remaining_payment_due)
        .with("amount", FixedText(moneyFormatter.format(remainingAmount)))
  }

  fun cashText(
    tenderAmount: Money,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> {
    return PhraseModel(R.string.buyer_send_receipt_title_no_change_sub)
        .with("total", FixedText(moneyFormatter.format(tenderAmount)))
  }

  /**
   * Tip, auto gratuity and discount are each optional, and whichever are non-null decide both the
   * phrase used and the placeholders filled. Returns null when all three are null.
   */
  fun discountAndAutoGratuityAndTipText(
    tenderAmount: Money,
    tipAmount: Money?,
    autoGratuityAmount: Money?,
    discountedAmount: Money?,
    moneyFormatter: Formatter<Money>,
    countryCode: CountryCode
  ): TextModel<CharSequence>? {
    // Computes the base amount shown to the buyer as tender minus auto gratuity plus discount,
    // using the null-tolerant helpers because both adjustments may be absent. For example, a
    // tender of 50.00 with 5.00 auto gratuity and a 3.00 discount yields 48.00.
    val subtotalMinusAutoGrat = MoneyMath.sumNullSafe(
        MoneyMath.subtractNullSafe(tenderAmount, autoGratuityAmount),
        discountedAmount
    )
    val tenderTotal: TextModel<CharSequence> = FixedText(moneyFormatter.format(subtotalMinusAutoGrat))
    val discountedAmountText = discountedAmount?.let { FixedText(moneyFormatter.format(it)) }
    val autoGratuityText =
      autoGratuityAmount?.let { autoGratuityText(it, moneyFormatter, countryCode) }
    val tipAmountText = tipAmount?.let { FixedText(moneyFormatter.format(it)) }
    // Branches are tried top to bottom, so the order matters. Both tip-with-gratuity cases are
    // matched before the tip-plus-discount branch, which is therefore only reached when gratuity
    // is null. Likewise, no tip with both discount and gratuity is matched before the
    // discount-only branch.
    val phraseRes = when {
      // tip and manual amount
      tipAmountText != null && autoGratuityText == null && discountedAmountText == null -> {
        R.string.buyer_tip_plus_amount
      }
      // tip and auto gratuity and discount amount
      tipAmountText != null && autoGratuityText != null && discountedAmountText != null -> {
        R.string.buyer_tip_plus_auto_grat_plus_amount_plus_discount
      }
      // tip and auto gratuity no discount amount
      tipAmountText != null && autoGratuityText != null && discountedAmountText == null -> {
        R.string.buyer_tip_plus_auto_grat_plus_amount
      }
      // tip and no manual amount, just discount
      discountedAmountText != null && tipAmountText != null -> {
        R.string.buyer_tip_plus_discount
      }
      // no tip, but auto gratuity and discount
      discountedAmountText != null && autoGratuityText != null -> {
        R.string.buyer_tip_no_tip_plus_auto_grat_plus_discount
      }
      // no tip, but discount
      discountedAmountText != null && tipAmountText == null -> {
        R.string.buyer_tip_no_tip_plus_discount
      }
      // no tip, but auto gratuity
      autoGratuityText != null && tipAmountText == null -> {
        R.string.buyer_tip_no_tip_amount_plus_auto_grat
      }
      // no tip and no auto gratuity
      else -> {
        // Reached only when tip, auto gratuity and discount are all null, because every other
        // combination matches an earlier branch. Callers must handle the null result.
        return null
      }
    }
    // "amount" is always set, and the other keys are added only when their text exists, so each
    // chosen phrase receives just the values it has placeholders for.
    return PhraseModel(phraseRes)
        .with("amount", tenderTotal)
        .maybeWith("discounted_amount", discountedAmountText)
        .maybeWith("auto_grat_text", autoGratuityText)
        .maybeWith("tip", tipAmountText)
  }

  @Deprecated(
      message = "Use [discountAndAutoGratuityAndTipText]",
      replaceWith = ReplaceWith(
          expression = "discountAndAutoGratuityAndTipText",
          imports = arrayOf(
              "com.squareup.util.BuyerAmountText.discountAndAutoGratuityAndTipText"
          )
      )
  )
  fun autoGratuityAndTipText(
    tenderAmount: Money,
    tipAmount: Money,
    autoGratuityAmount: Money,
    moneyFormatter: Formatter<Money>,
    countryCode: CountryCode
  ): TextModel<CharSequence> {
    // Unlike the newer method, all amounts are required here, and the non-null subtract is used
    // with no discount term.
    val tenderAmountMinusAutoGrat = MoneyMath.subtract(tenderAmount, autoGratuityAmount)
    return PhraseModel(R.string.buyer_tip_plus_auto_grat_plus_amount)
        .with("amount", FixedText(moneyFormatter.format(tenderAmountMinusAutoGrat)))
        .with("auto_grat_text", autoGratuityText(autoGratuityAmount, moneyFormatter, countryCode))
        .with("tip", FixedText(moneyFormatter.format(tipAmount)))
  }

  @Deprecated(
      message = "Use [discountAndAutoGratuityAndTipText]",
      replaceWith = ReplaceWith(
          expression = "discountAndAutoGratuityAndTipText",
          imports = arrayOf(
              "com.squareup.util.BuyerAmountText.discountAndAutoGratuityAndTipText"
          )
      )
  )
  fun autoGratuityNoTipText(
    tenderAmount: Money,
    autoGratuityAmount: Money,
    moneyFormatter: Formatter<Money>,
    countryCode: CountryCode
  ): TextModel<CharSequence> {
    val tenderAmountMinusAutoGrat = MoneyMath.subtract(tenderAmount, autoGratuityAmount)
    return PhraseModel(R.string.buyer_tip_no_tip_amount_plus_auto_grat)
        .with("amount", FixedText(moneyFormatter.format(tenderAmountMinusAutoGrat)))
        .with("auto_grat_text", autoGratuityText(autoGratuityAmount, moneyFormatter, countryCode))
  }

  @Deprecated(
      message = "Use [discountAndAutoGratuityAndTipText]",
      replaceWith = ReplaceWith(
          expression = "discountAndAutoGratuityAndTipText",
          imports = arrayOf(
              "com.squareup.util.BuyerAmountText.discountAndAutoGratuityAndTipText"
          )
      )
  )
  fun tipText(
    tenderAmount: Money,
    tipAmount: Money,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> {
    // The tender amount is shown as given, with no gratuity or discount adjustment.
    return PhraseModel(R.string.buyer_tip_plus_amount)
        .with("amount", FixedText(moneyFormatter.format(tenderAmount)))
        .with("tip", FixedText(moneyFormatter.format(tipAmount)))
  }

  fun totalAmountText(
    tenderAmount: Money,
    tipAmount: Money?,
    moneyFormatter: Formatter<Money>
  ): TextModel<CharSequence> {
    // Adds the tip onto the tender when one is given, so 20.00 plus a 3.00 tip formats as 23.00.
    // The !! asserts that the nullable-returning helper produced a value.
    val total = MoneyMath.sumNullSafe(tenderAmount, tipAmount)!!
    return FixedText(moneyFormatter.format(total))
  }

  private fun autoGratuityText(
    amount: Money,
    moneyFormatter: Formatter<Money>,
    countryCode: CountryCode
  ): TextModel<CharSequence> {
    // GB, IE, AU and FR share their own gratuity label string, and every other country uses the
    // default one.
    val stringId = when (countryCode) {
      CountryCode.GB, CountryCode.IE, CountryCode.AU, CountryCode.FR ->
        R.string.buyer_auto_gratuity_name_gb_au_ie_fr
      else -> R.string.buyer_auto_gratuity_name
    }
    return PhraseModel(stringId)
        .with("auto_grat_amount", FixedText(moneyFormatter.format(amount)))
  }

  /**
   * Acts as a conditional with: a null value leaves the receiver unchanged, which lets the chained
   * calls above skip absent placeholders without breaking the chain.
   */
  private fun PhraseModel.maybeWith(
    key: String,
    maybeValue: TextModel<out CharSequence>?
  ): PhraseModel {
    return if (maybeValue != null) with(key, maybeValue) else this
  }
}
