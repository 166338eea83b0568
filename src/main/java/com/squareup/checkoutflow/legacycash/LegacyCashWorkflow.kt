/*
 * Declares a workflow that takes cash-payment props, renders a legacy layer and emits
 * LegacyCashOutput.
 */
package com.squareup.checkoutflow.legacycash

import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.LayerRendering

interface LegacyCashWorkflow :
  Workflow<PayCashProps, LegacyCashOutput, LayerRendering>
