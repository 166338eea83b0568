package com.squareup.ui.main.errors

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * What a reader warning screen does: the text and buttons it shows ([from]), the back key, and a chip card
 * inserted or pulled while it is up. A screen that handles none of these shows the parameters it was given,
 * lets back leave it, and ignores the card.
 */
abstract class ReaderWarningScreenHandler : EmvCardInsertRemoveProcessor, Scoped {
  open fun from(params: ReaderWarningParameters): ReaderWarningParameters = params

  /** True when the handler took the back key. */
  open fun handleBackPressed(): Boolean = false

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) = Unit

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) = Unit

  override fun onEnterScope(scope: MortarScope) = Unit

  override fun onExitScope() = Unit
}
