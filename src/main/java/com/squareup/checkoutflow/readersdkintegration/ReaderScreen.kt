package com.squareup.checkoutflow.readersdkintegration

import com.squareup.ui.model.resources.TextModel

/**
 * What the Reader SDK payment shows inside the checkout flow.
 */
sealed class ReaderScreen {
  abstract val onCancel: (() -> Unit)?

  /** Nothing to show; the payment can still be left. */
  data class NoScreen(override val onCancel: () -> Unit) : ReaderScreen()

  /** The buyer picks one of [options]. */
  data class ReaderSelectionScreen(
    val title: TextModel<CharSequence>,
    val options: List<TextModel<CharSequence>>,
    val onSelected: (index: Int) -> Unit,
    override val onCancel: () -> Unit
  ) : ReaderScreen()

  /** Where the payment is, with the glyph [state] names. */
  data class ReaderStatusScreen(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>,
    val state: ReaderStatusScreenState,
    override val onCancel: (() -> Unit)?
  ) : ReaderScreen() {
    enum class ReaderStatusScreenState {
      Error,
      ChipCard,
      Approved,
      Loading,
      SwipeCard,
      SwipeCardSwiping,
      TapCard
    }
  }
}
