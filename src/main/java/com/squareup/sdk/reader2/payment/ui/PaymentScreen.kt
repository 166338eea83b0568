package com.squareup.sdk.reader2.payment.ui

import com.squareup.ui.model.resources.TextModel
import java.util.Locale
import shadow.com.squareup.Card

/**
 * Full-screen UIs of the payment flow, each with an optional cancel action.
 */
sealed class PaymentScreen {
  /**
   * Nullable here so StatusScreen can omit cancel. The other screens narrow this to a non-null
   * type, so only a StatusScreen can lack one.
   */
  abstract val onCancel: (() -> Unit)?

  /** What the back button and the system back do: cancel, where the screen offers it. */
  val onBack: () -> Unit
    get() = { onCancel?.invoke() }

  data class DeveloperScreen(
    val manualEntryFlowHandler: () -> Unit,
    val cancelHandler: () -> Unit
  ) : PaymentScreen() {
    override val onCancel get() = cancelHandler
  }

  /**
   * The handler gets the entered Card together with whether entry succeeded.
   */
  data class ManualEntryScreen(
    val handler: (Card, success: Boolean) -> Unit,
    val formattedAmount: String,
    val formattedTipBreakdown: TextModel<CharSequence>,
    val buyerLocale: Locale,
    val cancelHandler: () -> Unit
  ) : PaymentScreen() {
    override val onCancel get() = cancelHandler
  }

  /**
   * Status shown with a glyph; its cancel [handler] and [retryHandler] may be absent.
   */
  data class StatusScreen(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>,
    val glyph: Glyph,
    val formattedAmountTextModel: String,
    val formattedTipBreakdown: TextModel<CharSequence>,
    val handler: (() -> Unit)?,
    val retryHandler: (() -> Unit)? = null
  ) : PaymentScreen() {
    override val onCancel get() = handler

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
   * The handler receives the position of the chosen entry within options.
   */
  data class SelectionScreen(
    val title: TextModel<CharSequence>,
    val options: List<TextModel<CharSequence>>,
    val formattedAmount: String,
    val handler: (index: Int) -> Unit,
    val cancelHandler: () -> Unit
  ) : PaymentScreen() {
    override val onCancel get() = cancelHandler
  }
}
