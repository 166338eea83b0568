package com.squareup.ui.buyer.storeandforward

internal sealed class StoreAndForwardQuickEnableState {
  /**
   * Showing the screen that proposes enabling offline mode.
   */
  // No internal state to save.
  object ShowingScreen : StoreAndForwardQuickEnableState()

  /**
   * We have a permission question in flight.
   */
  // No internal state to save.
  object RequestingPermission : StoreAndForwardQuickEnableState()

  /**
   * A restore also lands here, because snapshotState saves nothing.
   */
  companion object {
    fun start(): StoreAndForwardQuickEnableState = ShowingScreen
  }
}
