package com.squareup.checkoutflow.emoney.brandselection

/** Whether the network is reachable and whether offline mode is on. */
data class EmoneyBrandSelectionState(
  val isConnectedToNetwork: Boolean,
  val isInOfflineMode: Boolean
)
