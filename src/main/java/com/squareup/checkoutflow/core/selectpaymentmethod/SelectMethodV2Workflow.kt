/*
 * Workflow contract that takes SelectPaymentMethodProps, emits SelectPaymentMethodOutput, and
 * renders a legacy Screen for each PosLayering key.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface SelectMethodV2Workflow :
  Workflow<SelectPaymentMethodProps, SelectPaymentMethodOutput, Map<PosLayering, Screen<*, *>>>
