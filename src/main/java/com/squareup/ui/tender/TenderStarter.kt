package com.squareup.ui.tender

import shadow.mortar.Scoped

/** Top level entry-points for taking a tender: the tender flow, split tender and the next tender. */
interface TenderStarter : Scoped {
  /** Shows the tender flow if it isn't showing already. */
  fun ensurePipTenderFlowIsShowing()

  /** Goes to the split tender screen, to pay the rest of the bill with another tender. */
  fun goToSplitTender()

  /**
   * Completes the tender in edit and goes on to what comes after it: the next tender of a split
   * bill, or the buyer flow ([startBuyerFlowAuthorize] asks it to authorize first).
   */
  fun completeTenderAndAdvance(startBuyerFlowAuthorize: Boolean)

  /** Warns the seller when a contactless reader is connected while the device's NFC is on. */
  fun warnIfNfcEnabled()
}
