package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.workflow.Workflow

/**
 * Lets the user choose a receipt option.
 */
interface ReceiptWorkflow :
  Workflow<ReceiptProps,
      ReceiptResult,
      CheckoutflowLayering>
