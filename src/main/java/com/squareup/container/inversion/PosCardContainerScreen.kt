package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Modal [BackStackScreen] representation for cards in the POS flow.
 */
data class PosCardContainerScreen<B : Any, T>(
  override val beneathModals: B,
  override val modals: List<BackStackScreen<T>> = emptyList()
) : HasModals<B, BackStackScreen<T>>
