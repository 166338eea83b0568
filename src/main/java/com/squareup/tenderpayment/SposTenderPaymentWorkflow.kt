package com.squareup.tenderpayment

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * Tender payment workflow that renders legacy screens keyed by layer.
 */
interface SposTenderPaymentWorkflow :
  Workflow<SposTenderPaymentProps, TenderPaymentOutput, Map<PosLayering, Screen<*, *>>>
