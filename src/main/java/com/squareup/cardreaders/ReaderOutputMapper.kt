/*
 * Routes reader outputs during early initialization. When the card reader feature is initialized,
 * an audio reader that may not use R6 completes as magstripe, and otherwise the code waits,
 * powering on audio readers. When the comms version arrives, it sends an initialize message to
 * each reader feature and returns an action that applies CommsVersionUpdater. Every other output
 * yields no action. The sends run while invoke builds the action, before that action is applied.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage
import com.squareup.protos.client.bills.CardData
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class ReaderOutputMapper(
  private val renderProps: CardreaderIdentifier,
  private val workflow: LcrInitializationWorkflow
) : (ReaderMessage.ReaderOutput) -> WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {
  override fun invoke(lcrMessage: ReaderMessage.ReaderOutput): WorkflowAction<CardreaderIdentifier, LcrInitState, LcrInitOutput> {
    return when {
      lcrMessage is ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCardReaderFeatureInitialized -> {
        // Only audio readers can take the magstripe path; any other identifier type always
        // continues toward smart-reader setup.
        if (renderProps is CardreaderIdentifier.AudioCardreaderIdentifier &&
            !workflow.initParameters.canUseR6) {
          workflow.completeMagstripe()
        } else {
          if (renderProps is CardreaderIdentifier.AudioCardreaderIdentifier) {
            // Non-audio readers get no power-on message here and simply wait for the next output.
            workflow.readerMessenger.send(ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader)
          }
          WorkflowAction.noAction()
        }
      }
      lcrMessage is ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnCommsVersionAcquired -> {
        if (renderProps is CardreaderIdentifier.AudioCardreaderIdentifier) {
          // For audio readers the shared reader type provider is set to R6 at this point; other
          // identifiers leave it unchanged.
          workflow.lcrReaderTypeProvider.type = CardData.ReaderType.R6
        }
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature)
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature)
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature)
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature)
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature)
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.EcrFeatureMessage.InitializeEcrFeature)
        workflow.readerMessenger.send(ReaderMessage.ReaderInput.CoreDumpFeatureMessage.InitializeCoreDumpFeature)
        workflow.readerMessenger.send(
            ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature(workflow.initParameters.mcc, workflow.initParameters.currencyCode)
        )
        // The state change is wrapped in workflow.action, running CommsVersionUpdater's apply on
        // this action's Updater.
        workflow.action {
          CommsVersionUpdater(lcrMessage).run { apply() }
        }
      }
      else -> WorkflowAction.noAction()
    }
  }
}
