package com.squareup.checkoutflow.core.orderpaymentui

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * [Workflow] for order payment, rendering the screens to show on each [PosLayering].
 */
interface OrderPaymentScreenWorkflow :
  Workflow<OrderPaymentScreenProps, Unit, Map<PosLayering, Screen<*, *>>>
