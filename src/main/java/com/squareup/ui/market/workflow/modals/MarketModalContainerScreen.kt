package com.squareup.ui.market.workflow.modals

import com.squareup.workflow1.ui.modal.HasModals

/**
 * Container for [MarketModalScreen]s, such as popovers, dialogs or sheets. The [beneathModals] can be
 * any [Screen], which will be displayed below the dialogs.
 */
data class MarketModalContainerScreen<BeneathModalsScreenT : Any, ModalScreenT>(
  override val beneathModals: BeneathModalsScreenT,
  override val modals: List<MarketModalScreen<ModalScreenT>>
) : HasModals<BeneathModalsScreenT, MarketModalScreen<ModalScreenT>> {

  /**
   * Convenience for zero or one modal: a null modal gives an empty list, so only beneathModals is
   * shown.
   */
  constructor(
    beneathModals: BeneathModalsScreenT,
    modal: MarketModalScreen<ModalScreenT>?
  ) : this(beneathModals, listOfNotNull(modal))
}
