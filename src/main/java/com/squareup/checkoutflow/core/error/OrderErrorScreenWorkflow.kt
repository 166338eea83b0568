package com.squareup.checkoutflow.core.error

import com.squareup.workflow1.Workflow

/** Shows why an order payment failed, with the action the buyer can take. */
interface OrderErrorScreenWorkflow :
  Workflow<OrderErrorWorkflowProps, OrderErrorWorkflowOutput, OrderErrorScreenWorkflowScreen>
