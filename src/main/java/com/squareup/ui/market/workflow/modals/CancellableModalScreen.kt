package com.squareup.ui.market.workflow.modals

/**
 * Cancellable [MarketModalScreen] with a required [onCancel] callback.
 */
sealed class CancellableModalScreen<out M : Any>(
  modal: M,
  val onCancel: () -> Unit
) : MarketModalScreen<M>(modal)
