/*
 * Defines a workflow contract that takes no props, renders layered screens and ends with either a
 * typed response or a cancellation.
 */
package com.squareup.onboardingv2.common

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface DataRequestWorkflow<ResponseT> :
  Workflow<Unit, DataRequestWorkflow.Output<ResponseT>, Map<PosLayering, Screen<*, *>>> {

  data class Output<out ResponseT>(
    val result: RequestResult<ResponseT>
  )

  sealed class RequestResult<out ResponseT> {
    data class Success<out ResponseT>(val response: ResponseT) : RequestResult<ResponseT>()
    /**
     * Typed as Nothing, so through the out variance this single object serves as a result for any
     * ResponseT.
     */
    object Canceled : RequestResult<Nothing>()
  }
}
