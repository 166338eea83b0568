/*
 * Immutable rendering for the payment sound settings screen: the toggle state, its setter, and
 * back-navigation behaviour.
 */
package com.squareup.checkoutflow.settings.paymentsounds

import com.squareup.workflow.pos.legacy.LayerRendering

data class PaymentSoundSettingsScreen(
  val allowCardNetworkSounds: Boolean,
  val setAllowCardNetworkSounds: (Boolean) -> Unit,
  val shouldShowBackButton: Boolean,
  val onBack: () -> Unit
) : LayerRendering
