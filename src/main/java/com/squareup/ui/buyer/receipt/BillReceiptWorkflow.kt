package com.squareup.ui.buyer.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Runs the receipt screens for a bill payment, passing on what the buyer chose.
 */
interface BillReceiptWorkflow :
    Workflow<BillReceiptProps, ReceiptResult, Map<PosLayering, Screen<*, *>>>
