/*
 * Looks up the WorkflowTracing service in a Mortar scope and asks it for a named tracer, or
 * returns a no-op interceptor when the service is absent.
 */
@file:JvmName("WorkflowTracingKt")

package com.squareup.container

import com.squareup.workflow1.NoopWorkflowInterceptor
import com.squareup.workflow1.WorkflowInterceptor
import shadow.mortar.MortarScope

fun MortarScope.getWorkflowTracer(name: String): WorkflowInterceptor =
  if (hasService(WorkflowTracing.SERVICE_NAME))
    (getService<Any?>(WorkflowTracing.SERVICE_NAME) as WorkflowTracing)
        .getTracer(name)
  else NoopWorkflowInterceptor
