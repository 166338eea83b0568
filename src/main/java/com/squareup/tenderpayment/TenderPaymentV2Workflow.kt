/*
 * Declares a workflow that takes TenderPaymentProps, emits TenderPaymentOutput and renders screens
 * keyed by PosLayering.
 */
package com.squareup.tenderpayment

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface TenderPaymentV2Workflow :
  Workflow<TenderPaymentProps, TenderPaymentOutput, Map<PosLayering, Screen<*, *>>>
