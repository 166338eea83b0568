/*
 * Holds at most one pending HUD toast for after a payment. prepare sets a title with the change,
 * or leaves nothing when neither the skip-receipt-screen setting nor sign-on-printed-receipt is
 * on. prepareRemainingBalanceToast sets a message instead. Each prepare call clears first, so the
 * later call replaces the earlier one. toastIfAvailable shows what is pending and then empties it,
 * so a prepared toast shows once.
 */
package com.squareup.ui.settings.signatureAndReceipt

import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.hudtoaster.HudToaster
import com.squareup.money.MoneyFormatter
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.CompletedPayment
import com.squareup.sdk.reader.api.R
import com.squareup.tenderpayment.ChangeHudToaster
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Shows the change in a HUD when no receipt screen will show it: the seller skips the receipt
 * screen, or signs on the printed receipt instead.
 */
class DefaultChangeHudToaster @Inject constructor(
  private val hudToaster: HudToaster,
  private val res: Res,
  private val moneyFormatter: MoneyFormatter,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val paperSignatureSettings: PaperSignatureSettings
) : ChangeHudToaster {
  private var title: CharSequence? = null
  private var message: CharSequence? = null

  override fun prepare(payment: CompletedPayment) {
    // Clearing first means a payment whose settings keep the receipt screen leaves nothing
    // pending, not an older toast.
    clear()
    if (!skipReceiptScreenSettings.skipReceiptScreenForFastCheckout() &&
        !paperSignatureSettings.isSignOnPrintedReceiptEnabled()
    ) return
    title = if (payment.change.amount > 0) {
      res.phrase(R.string.change_hud_amount_change)
          .put("amount", moneyFormatter.format(payment.change))
          .format()
    } else {
      res.getString(R.string.change_hud_no_change)
    }
  }

  override fun prepareRemainingBalanceToast(text: CharSequence) {
    clear()
    message = text
  }

  override fun toastIfAvailable() {
    // With both null there is nothing to show, so no empty HUD appears.
    if (title == null && message == null) return
    hudToaster.toastLongHud(Glyph.CIRCLE_CHECK, title, message)
    clear()
  }

  override fun clear() {
    title = null
    message = null
  }
}
