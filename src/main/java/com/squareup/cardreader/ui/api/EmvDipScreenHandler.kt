package com.squareup.cardreader.ui.api

import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import shadow.mortar.MortarScope

/**
 * Hands chip card inserts and removals to the processor added last; earlier ones take over again
 * once it is removed.
 */
interface EmvDipScreenHandler {
  /** Adds [processor] for as long as [scope] lives. */
  fun registerEmvCardInsertRemoveProcessor(scope: MortarScope, processor: EmvCardInsertRemoveProcessor)

  fun addEmvCardInsertRemoveProcessor(processor: EmvCardInsertRemoveProcessor)

  fun removeEmvCardInsertRemoveProcessor(processor: EmvCardInsertRemoveProcessor)
}
