/*
 * Workflow contract for the emoney miryo flow, rendering its screens keyed by POS layer.
 */
package com.squareup.checkoutflow.emoney.miryo

import com.squareup.container.PosLayering
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface EmoneyMiryoWorkflow :
    Workflow<EmoneyMiryoProps, EmoneyMiryoOutput, Map<PosLayering, Screen<*, *>>>
