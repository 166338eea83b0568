/*
 * Contract for the cash-received step: it takes SellerCashReceivedInput, renders a legacy Screen
 * and outputs SellerCashReceivedDone.
 */
package com.squareup.tenderpayment.sellercashreceived

import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface SoloSellerCashReceivedWorkflow :
  Workflow<SellerCashReceivedInput, SellerCashReceivedDone, Screen<*, *>>
