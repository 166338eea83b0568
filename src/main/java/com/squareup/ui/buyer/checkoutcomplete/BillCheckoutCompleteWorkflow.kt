package com.squareup.ui.buyer.checkoutcomplete

import com.squareup.checkoutflow.core.complete.CheckoutCompleteOutput
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Shows checkout complete for a bill payment, passing on what the buyer does there.
 */
interface BillCheckoutCompleteWorkflow :
    Workflow<BillCheckoutCompleteProps, CheckoutCompleteOutput, Map<PosLayering, Screen<*, *>>>
