/*
 * Declares a workflow taking no input, emitting BillSignatureOutput, rendering legacy screens.
 */
package com.squareup.ui.buyer.signature

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

@Deprecated(message = "Should be using [SignatureWorkflow]")
interface BillSignatureWorkflow : Workflow<Unit, BillSignatureOutput, Screen<*, *>>
