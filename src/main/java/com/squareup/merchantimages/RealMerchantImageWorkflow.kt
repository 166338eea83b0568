/*
 * Renders the merchant image from a stream of curated image URIs and keeps the latest one in
 * state. Each emission replaces the state, with an empty value becoming a null URI, so the next
 * render reports it.
 */
package com.squareup.merchantimages

import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.rx2.asWorker
import javax.inject.Inject

class RealMerchantImageWorkflow @Inject constructor(
  private val curatedImage: CuratedImage
) : StatefulWorkflow<Unit, CuratedImageWorkflowState, Nothing, WorkflowMerchantImage>(),
      MerchantImageWorkflow {
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ) = CuratedImageWorkflowState(null)

  override fun render(
    props: Unit,
    state: CuratedImageWorkflowState,
    context: RenderContext<CuratedImageWorkflowState, Nothing>
  ): WorkflowMerchantImage {

    // Running under a fixed key keeps one subscription alive across renders rather than starting
    // another.
    context.runningWorker(
        curatedImage.merchantImageUri()
            .asWorker(),
        key = CURATED_IMAGE_WORKER_KEY
    ) { optionalMerchantImageUri ->
      updateStateAction(optionalMerchantImageUri.valueOrNull)
    }

    return WorkflowMerchantImage(state.merchantImageUri)
  }

  /**
   * Reduces from [merchantImageUri].
   */
  private fun updateStateAction(merchantImageUri: String?) = action {
    nextState = CuratedImageWorkflowState(merchantImageUri)
  }

  /**
   * Nothing is saved, so a restored workflow starts again from a null URI.
   */
  override fun snapshotState(state: CuratedImageWorkflowState): Snapshot = Snapshot.EMPTY

  companion object {
    private const val CURATED_IMAGE_WORKER_KEY = "CURATED_IMAGE_WORKER"
  }
}
