@file:JvmName("FlowRunnerKt")

package com.squareup.container.inversion

import shadow.flow.Flow
import shadow.mortar.MortarScope

/**
 * getFlowRunner and getFlow look up these same two service names, so both lookups need this
 * builder.
 */
fun MortarScope.Builder.withFlowRunner(flow: Flow): MortarScope.Builder {
  return withService(FlowRunner.SERVICE_NAME, FlowRunner(flow))
      // Required to make Flow#get(Context) work.
      .withService("shadow.flow.Flow.FLOW_SERVICE", flow)
}

fun MortarScope.getFlowRunner(): FlowRunner =
  getService<FlowRunner>(FlowRunner.SERVICE_NAME)

/**
 * Get a reference to the [Flow] registered by [withFlowRunner].
 */
fun MortarScope.getFlow(): Flow =
  getService<Flow>("shadow.flow.Flow.FLOW_SERVICE")
