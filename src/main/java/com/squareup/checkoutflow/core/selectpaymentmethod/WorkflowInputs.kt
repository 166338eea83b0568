package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow1.Sink

/** This sink as the input of a legacy screen. */
fun <T> Sink<T>.toWorkflowInput(): WorkflowInput<T> = WorkflowInput { send(it) }
