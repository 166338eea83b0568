package com.squareup.sdk.reader2.payment.ui

import androidx.annotation.DrawableRes
import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.StatusScreen.Glyph

/**
 * The drawable a status screen shows for its glyph. LOADING's stays hidden behind the spinner.
 */
@DrawableRes
internal fun Glyph.resourceId(): Int = when (this) {
  Glyph.ERROR -> R.drawable.circle_alert_96
  Glyph.CHIP_CARD -> R.drawable.payment_card_chip_24
  Glyph.APPROVED -> R.drawable.circle_check_96
  Glyph.LOADING -> R.drawable.payment_card_chip_24
  Glyph.SWIPE_CARD -> R.drawable.payment_card_swipe_24
  Glyph.SWIPE_CARD_SWIPING -> R.drawable.card_swipe_icon
  Glyph.TAP_CARD -> R.drawable.anim_nfc_circle
}
