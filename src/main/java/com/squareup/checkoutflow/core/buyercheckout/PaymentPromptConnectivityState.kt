/*
 * Maps online and offline payment prompts to the icon, text and card display that the prompt view
 * shows.
 */
package com.squareup.checkoutflow.core.buyercheckout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.sdk.reader.api.R

enum class PaymentPromptConnectivityState(
  @DrawableRes val paymentTypeIconRes: Int,
  @StringRes val paymentTypeTextRes: Int,
  val cardVisibility: Boolean,
  val animateCard: Boolean
) {
  ONLINE(
    R.drawable.nfc_icon,
    R.string.payment_prompt_charge_text,
    cardVisibility = true,
    animateCard = true
  ),
  /**
   * Offline shows a swipe icon and hides the card, with no animation.
   */
  OFFLINE(
    R.drawable.card_swipe_icon,
    R.string.payment_methods_prompt_offline_mode,
    cardVisibility = false,
    animateCard = false
  )
}
