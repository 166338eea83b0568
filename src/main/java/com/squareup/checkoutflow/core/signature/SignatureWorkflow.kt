package com.squareup.checkoutflow.core.signature

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * A [Workflow] that requests and displays the customer's signature.
 */
interface SignatureWorkflow : Workflow<SignatureProps, SignatureOutput, Screen<*, *>>
