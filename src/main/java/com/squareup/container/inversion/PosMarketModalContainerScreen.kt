package com.squareup.container.inversion

import com.squareup.ui.market.workflow.modals.MarketModalScreen
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Market modals (dialogs, sheets, popovers) of the POS flow over [beneathModals].
 */
data class PosMarketModalContainerScreen<B : Any, T>(
  override val beneathModals: B,
  override val modals: List<MarketModalScreen<T>> = emptyList()
) : HasModals<B, MarketModalScreen<T>>
