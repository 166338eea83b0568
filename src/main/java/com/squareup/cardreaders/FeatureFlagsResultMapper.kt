/*
 * Turns a reader output received while waiting for feature flags into the next action: success
 * returns the injected tamper-status action, and failure completes with FeatureFlagsFailed.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.workflow1.WorkflowAction

internal class FeatureFlagsResultMapper(
  private val waitingForTamperStatusAction: WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput>,
  private val workflow: LcrInitializationWorkflow
) : (ReaderMessage.ReaderOutput) -> WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {
  override fun invoke(lcrMessage: ReaderMessage.ReaderOutput): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> = when (lcrMessage) {
    is ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess -> waitingForTamperStatusAction
    is ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsFailed -> workflow.completeFailed(LcrFailure.FeatureFlagsFailed)
    else -> WorkflowAction.noAction()
  }
}
