/*
 * Routes chip insert and remove events through a stack of processors that screens push and pop.
 * registerEmvCardInsertRemoveProcessor ties a processor's lifetime to a Mortar scope: it adds the
 * processor now and removes it when the scope exits. Each insert or remove event goes to whichever
 * processor is on top when that event arrives.
 */
package com.squareup.cardreader.dipper

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Hands a chip card put in or taken out to the processor of the screen added last, or, while no
 * screen takes cards, to the [defaultProcessor]. All of it runs on the main thread.
 */
@SingleIn(ActivityScope::class)
class RealEmvDipScreenHandler @Inject constructor(
  private val defaultProcessor: DefaultEmvCardInsertRemoveProcessor,
  @Main private val threadEnforcer: ThreadEnforcer
) : EmvDipScreenHandler, EmvCardInsertRemoveProcessor {
  /**
   * The last element is the active processor; add and remove keep each processor in here at most
   * once.
   */
  private val processors = ArrayDeque<EmvCardInsertRemoveProcessor>()

  override fun registerEmvCardInsertRemoveProcessor(
    scope: MortarScope,
    processor: EmvCardInsertRemoveProcessor
  ) {
    addEmvCardInsertRemoveProcessor(processor)
    scope.register(object : Scoped {
      override fun onEnterScope(scope: MortarScope) = Unit

      // Removal passes through the same confine() check, so the scope has to exit on the enforced
      // thread.
      override fun onExitScope() = removeEmvCardInsertRemoveProcessor(processor)
    })
  }

  override fun addEmvCardInsertRemoveProcessor(processor: EmvCardInsertRemoveProcessor) {
    threadEnforcer.confine()
    // Removing first moves an already added processor to the top instead of listing it twice; with
    // [A, B], adding A gives [B, A].
    processors.remove(processor)
    processors.addLast(processor)
  }

  override fun removeEmvCardInsertRemoveProcessor(processor: EmvCardInsertRemoveProcessor) {
    threadEnforcer.confine()
    processors.remove(processor)
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
    threadEnforcer.confine()
    current().processEmvCardInserted(cardReaderInfo)
  }

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
    threadEnforcer.confine()
    current().processEmvCardRemoved(cardReaderInfo)
  }

  private fun current(): EmvCardInsertRemoveProcessor = processors.lastOrNull() ?: defaultProcessor
}
