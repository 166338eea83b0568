package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

/**
 * Presents the states of running an Emoney payment.
 */
interface EmoneyPaymentProcessingWorkflow : Workflow<
    EmoneyPaymentProcessingInput, EmoneyPaymentProcessingResult, Map<PosLayering, Screen<*, *>>>
