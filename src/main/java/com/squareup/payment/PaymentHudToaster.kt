package com.squareup.payment

import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyFormatter
import com.squareup.protos.common.CurrencyCode
import com.squareup.sdk.reader.api.R
import com.squareup.util.Res
import javax.inject.Inject

/** Tells the seller, in a HUD, why a card or gift card can't pay the amount due. */
class PaymentHudToaster @Inject constructor(
  private val hudToaster: HudToaster,
  private val moneyFormatter: MoneyFormatter,
  private val res: Res,
  private val currencyCode: CurrencyCode
) {
  /** Shows the card minimum when the amount due is below it, else the card maximum. */
  fun toastPaymentOutOfRange(transaction: Transaction) {
    if (transaction.paymentIsBelowMinimum()) {
      toast(R.string.payment_type_below_minimum_card, transaction.transactionMinimum)
    } else {
      toast(R.string.payment_type_above_maximum_card, transaction.transactionMaximum)
    }
  }

  /** [minimum]: the gift card minimum, in cents of the account's currency. */
  fun toastOutOfRangeGiftCard(minimum: Long) {
    toast(R.string.payment_type_below_minimum_gift_card, minimum)
  }

  private fun toast(pattern: Int, cents: Long) {
    val amount = moneyFormatter.format(MoneyBuilder.of(cents, currencyCode))
    hudToaster.toastShortHud(Glyph.CIRCLE_WARNING, res.phrase(pattern).put("amount", amount).format(), null)
  }
}
