package com.squareup.checkoutflow.datamodels

import com.squareup.container.PosLayering
import com.squareup.wire.internal.newMutableMap
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence

/**
 * Renderings for the main, modal and buyer facing display layers of the checkout flow,
 * which can be mapped onto POS's [PosLayering]s with [toPosScreen].
 */
class CheckoutflowLayering(
  val main: LayerRendering?,
  val modal: LayerRendering?,
  val buyerFacingDisplay: LayerRendering?,
  val persistent: Boolean = false
) {
  /**
   * These factories set no persistence, so results keep the false default and modal and buyer
   * facing display stay null.
   */
  companion object {
    fun onlyScreen(main: LayerRendering) =
        CheckoutflowLayering(
            main,
            null,
            null
        )

    fun LayerRendering.toCheckoutflowLayering() = onlyScreen(this)

    /** [main] as the only screen. */
    @JvmName("toCheckoutflowLayeringOf")
    fun toCheckoutflowLayering(main: LayerRendering) = onlyScreen(main)

    /**
     * Places the main and modal renderings on the given POS layers; the buyer facing display
     * rendering is not included.
     */
    fun CheckoutflowLayering.toPosScreen(
      posMain: PosLayering,
      posModal: PosLayering
    ): Map<PosLayering, Screen<*, *>> =
        newMutableMap<PosLayering, Screen<*, *>>()
            .apply {
              // A null rendering adds no entry, so the map holds zero, one or two layers.
              main?.let {
                put(posMain, it.asLegacyScreen())
              }
              // If posModal is the same layer as posMain, the modal rendering replaces the main
              // one.
              modal?.let {
                put(posModal, it.asLegacyScreen())
              }
            }
            .toMap()
            .withPersistence(persistent)
  }
}
