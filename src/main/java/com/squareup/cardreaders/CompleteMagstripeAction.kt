/*
 * Ends initialization for a magstripe-only reader: the state becomes Ready and the output reports
 * an R4 reader.
 */
package com.squareup.cardreaders

import com.squareup.workflow1.WorkflowAction

internal class CompleteMagstripeAction : WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>() {
  override fun Updater.apply() {
    state = LcrInitState.Ready
    setOutput(LcrInitOutput.MagstripeReady(CardreaderType.R4))
  }
}
