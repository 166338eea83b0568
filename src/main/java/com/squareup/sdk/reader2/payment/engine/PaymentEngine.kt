/*
 * Declares the payment engine as a workflow with its properties, output and rendering types.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.Workflow

interface PaymentEngine :
  Workflow<PaymentEngineProperties, PaymentEngineOutput, PaymentEngineRendering>
