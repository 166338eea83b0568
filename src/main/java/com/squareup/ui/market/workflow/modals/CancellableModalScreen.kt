package com.squareup.ui.market.workflow.modals

/**
 * Cancellable [MarketModalScreen] with a required [onCancel] callback.
 */
abstract class CancellableModalScreen<M : Any> private constructor(
  modal: M,
  val onCancel: () -> Unit
) : MarketModalScreen<M>(modal)
