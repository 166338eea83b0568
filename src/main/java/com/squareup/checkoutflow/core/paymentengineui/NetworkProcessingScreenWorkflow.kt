package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.workflow1.Workflow

/** The buyer's status screen while a payment is on its way to the server, and once it went through. */
interface NetworkProcessingScreenWorkflow : Workflow<NetworkProcessingScreenProps, Unit, CheckoutflowLayering>
