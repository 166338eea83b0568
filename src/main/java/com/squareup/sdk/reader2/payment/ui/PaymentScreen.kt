package com.squareup.sdk.reader2.payment.ui

import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import shadow.com.squareup.Card

/**
 * Full-screen UIs of the payment flow, each with an optional cancel action.
 */
internal sealed class PaymentScreen {
  /**
   * Nullable here so StatusScreen can omit cancel. The other screens narrow this to a non-null
   * type, so only a StatusScreen can lack one.
   */
  abstract val onCancel: (() -> Unit)?

  data class DeveloperScreen(
    val onManualEntryFlow: () -> Unit,
    override val onCancel: () -> Unit
  ) : PaymentScreen()

  /**
   * onResult reports the entered Card together with whether entry succeeded.
   */
  data class ManualEntryScreen(
    val onResult: (Card, success: Boolean) -> Unit,
    val amount: String,
    val breakdown: TextModel<CharSequence>,
    val locale: Locale,
    override val onCancel: () -> Unit
  ) : PaymentScreen()

  /**
   * Status shown with a glyph; [onCancel] and [onRetry] may be absent.
   */
  data class StatusScreen(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>,
    val glyph: Glyph,
    val amount: String,
    val breakdown: TextModel<CharSequence>,
    override val onCancel: (() -> Unit)?,
    val onRetry: (() -> Unit)? = null
  ) : PaymentScreen() {
    enum class Glyph {
      ERROR,
      CHIP_CARD,
      APPROVED,
      LOADING,
      SWIPE_CARD,
      SWIPE_CARD_SWIPING,
      TAP_CARD,
    }

  }

  /**
   * onSelected receives the position of the chosen entry within options.
   */
  data class SelectionScreen(
    val title: TextModel<CharSequence>,
    val options: List<TextModel<CharSequence>>,
    val amount: String,
    val onSelected: (index: Int) -> Unit,
    override val onCancel: () -> Unit
  ) : PaymentScreen()
}
