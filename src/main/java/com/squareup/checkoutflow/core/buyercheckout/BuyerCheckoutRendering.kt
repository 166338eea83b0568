package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen

/**
 * @param [readerState] specifies how payment readers react to card taps/swipes
 * @param [screen] drives the on-screen display of the buyer checkout UI, nullable
 */
data class BuyerCheckoutRendering(
  val readerState: ReaderState,
  val screen: LayerRendering?,
  val posLayering: Map<PosLayering, Screen<*, *>>
) {
  /**
   * Sealed so a when over reader states stays exhaustive; each rendering carries exactly one, and
   * only the payment-events state varies, by NFC.
   */
  sealed class ReaderState {
    /** Ignore all screens/layers, reader interaction is impossible. */
    object ReaderInteractionDisabled : ReaderState()

    /**
     * Prevent starting NFC activity for tip screen, enable other readers.
     */
    object ReaderEnabledForTipScreen : ReaderState()

    /**
     * Enable readers for accepting payments.
     * @param [nfcEnabled] specifies whether NFC/tap on reader is enabled, in addition to
     * reader (swipe, dip) and keyed code entry.
     */
    data class ReaderEnabledForPaymentEvents(
      val nfcEnabled: Boolean
    ) : ReaderState()
  }
}
