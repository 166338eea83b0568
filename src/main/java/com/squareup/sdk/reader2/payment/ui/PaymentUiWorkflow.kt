package com.squareup.sdk.reader2.payment.ui

import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.workflow1.Workflow

/** The [Workflow] that can transform [PaymentEngineProperties] to [PaymentScreen]. */
interface PaymentUiWorkflow :
  Workflow<PaymentEngineProperties, PaymentUiOutput, PaymentScreen>
